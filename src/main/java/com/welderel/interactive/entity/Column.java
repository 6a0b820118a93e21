/*
 * Column record that Realm can store and that can pass through Parcels, linked to a parent through
 * parent_column, which is another Column. The parcel constructor and writeToParcel handle the same
 * nine fields in the same order. The parent goes last as a nested Parcelable, so a column carries
 * its whole parent chain with it.
 */
package com.welderel.interactive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Column extends RealmObject implements Parcelable {

    private int id;
    private String icon;
    private String name;
    private String default_mini_icon;
    private String selected_mini_icon;
    private String default_mini_icon_offline;
    private String selected_mini_icon_offline;
    private int articles_count;
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private Column parent_column;

    public Column() {
    }

    /**
     * Field order must match writeToParcel: both default icons come before both selected icons,
     * which differs from the declaration order.
     */
    protected Column(Parcel in) {
        id = in.readInt();
        icon = in.readString();
        name = in.readString();
        default_mini_icon = in.readString();
        default_mini_icon_offline = in.readString();
        selected_mini_icon = in.readString();
        selected_mini_icon_offline = in.readString();
        articles_count = in.readInt();
        // Uses Column's class loader so the nested parent, itself a Column, is rebuilt through
        // CREATOR; this repeats once per ancestor.
        parent_column = in.readParcelable(Column.class.getClassLoader());
    }

    public static final Creator<Column> CREATOR = new Creator<Column>() {
        @Override
        public Column createFromParcel(Parcel in) {
            return new Column(in);
        }

        @Override
        public Column[] newArray(int size) {
            return new Column[size];
        }
    };

    public int getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(int articles_count) {
        this.articles_count = articles_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefault_mini_icon() {
        return default_mini_icon;
    }

    public void setDefault_mini_icon(String default_mini_icon) {
        this.default_mini_icon = default_mini_icon;
    }

    public String getSelected_mini_icon() {
        return selected_mini_icon;
    }

    public void setSelected_mini_icon(String selected_mini_icon) {
        this.selected_mini_icon = selected_mini_icon;
    }

    public String getDefault_mini_icon_offline() {
        return default_mini_icon_offline;
    }

    public void setDefault_mini_icon_offline(String default_mini_icon_offline) {
        this.default_mini_icon_offline = default_mini_icon_offline;
    }

    public String getSelected_mini_icon_offline() {
        return selected_mini_icon_offline;
    }

    public void setSelected_mini_icon_offline(String selected_mini_icon_offline) {
        this.selected_mini_icon_offline = selected_mini_icon_offline;
    }

    public Column getParent_column() {
        return parent_column;
    }

    public void setParent_column(Column parent_column) {
        this.parent_column = parent_column;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes through getters so a Realm-managed instance supplies its stored values; each ancestor
     * adds another nested parcel, so a column with a parent and a grandparent writes three sets of
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getIcon());
        dest.writeString(getName());
        dest.writeString(getDefault_mini_icon());
        dest.writeString(getDefault_mini_icon_offline());
        dest.writeString(getSelected_mini_icon());
        dest.writeString(getSelected_mini_icon_offline());
        dest.writeInt(getArticles_count());
        dest.writeParcelable(getParent_column(), flags);
    }

}
