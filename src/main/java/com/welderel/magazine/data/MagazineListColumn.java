/*
 * Holds one magazine column as a Realm object that can also be passed between Android components
 * as a Parcelable. It stores a name, several icon strings with offline variants, ids, an article
 * count, a primary key, an offline flag and a list of MagazineListItem articles. Every public
 * getter and setter goes through the realmGet$/realmSet$ accessors of
 * MagazineListColumnRealmProxyInterface rather than the fields, so a Realm-managed subclass can
 * serve stored values. writeToParcel and the Parcel constructor must handle the same values in the
 * same order. key and offline are not parcelled, so a column rebuilt from a Parcel has a null key
 * and offline set to false.
 */
package com.welderel.magazine.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.MagazineListColumnRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MagazineListColumn extends RealmObject implements Parcelable,MagazineListColumnRealmProxyInterface {
    private String column_name;
    private String column_icon;
    private String column_icon_offline;
    private String column_default_mini_icon;
    private String column_default_mini_icon_offline;
    private String column_selected_mini_icon;
    private  String column_selected_mini_icon_offline;
    private int column_id;
    private int magazineId ;
    private int articles_count ;
    /**
     * Realm primary key, so two columns saved with the same key map to one stored row.
     */
    @PrimaryKey
    private String key;
    private boolean offline;
    /**
     * Initialised empty so the Parcel constructor can addAll into it, and a freshly built column
     * never starts with a null list.
     */
    private RealmList<MagazineListItem> articles = new RealmList<>();


    /**
     * Realm needs a public no-argument constructor to create instances; it leaves every field at
     * its default and articles empty.
     */
    public MagazineListColumn(){

    }

    /**
     * Reads values in exactly the order writeToParcel writes them: name, icon, articles_count, the
     * five other icon strings, column_id, magazineId, then the articles array. Moving one read
     * without its matching write shifts every later value, for example a string would be read
     * where an int was written.
     */
    protected MagazineListColumn(Parcel in) {
        column_name = in.readString();
        column_icon = in.readString();
        // articles_count is read third because writeToParcel writes it third, between column_icon
        // and column_icon_offline.
        articles_count = in.readInt();
        column_icon_offline = in.readString();
        column_default_mini_icon = in.readString();
        column_default_mini_icon_offline = in.readString();
        column_selected_mini_icon = in.readString();
        column_selected_mini_icon_offline = in.readString();
        column_id = in.readInt();
        magazineId = in.readInt();

        // readArray rebuilds each element that writeToParcel wrote from the articles list, using
        // this class loader to find its class. An element that is not a MagazineListItem makes the
        // cast below throw ClassCastException.
        Object[] array = in.readArray(getClass().getClassLoader()) ;
        List<MagazineListItem> temp = new ArrayList<MagazineListItem>();
        Timber.i("hxq array:" + array);
        for (int i = 0; i < array.length ; i++) {
            Timber.i("hxq i:" + array[i]);
            temp.add((MagazineListItem)array[i]);
        }
        // Field initialisers run before this body, so articles is already a non-null empty list
        // here. An empty parcelled array leaves it empty.
        articles.addAll(temp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads go through the accessors rather than the fields, so a Realm-managed column writes
        // its stored values.
        dest.writeString(realmGet$column_name());
        dest.writeString(realmGet$column_icon());
        dest.writeInt(realmGet$articles_count());
        dest.writeString(realmGet$column_icon_offline());
        dest.writeString(realmGet$column_default_mini_icon());
        dest.writeString(realmGet$column_default_mini_icon_offline());
        dest.writeString(realmGet$column_selected_mini_icon());
        dest.writeString(realmGet$column_selected_mini_icon_offline());
        dest.writeInt(realmGet$column_id());
        dest.writeInt(realmGet$magazineId());
        // toArray copies the current articles into an Object[], and writeArray then writes each
        // item through Parcel's generic value writing. The articles list must be non-null here,
        // because toArray is called on it directly.
        dest.writeArray(realmGet$articles().toArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild columns from a Parcel; newArray only allocates an array
     * of the given size filled with nulls.
     */
    public static final Parcelable.Creator<MagazineListColumn> CREATOR = new Parcelable.Creator<MagazineListColumn>() {
        @Override
        public MagazineListColumn createFromParcel(Parcel in) {
            return new MagazineListColumn(in);
        }

        @Override
        public MagazineListColumn[] newArray(int size) {
            return new MagazineListColumn[size];
        }
    };

    public RealmList<MagazineListItem> getArticles() {
        return realmGet$articles();
    }

    /**
     * Replaces the list reference but leaves articles_count alone; the count is a separate stored
     * value and is not derived from the list.
     */
    public void setArticles(RealmList<MagazineListItem> articles) {
        this.realmSet$articles(articles);
    }


    public int getMagazineId() {
        return realmGet$magazineId();
    }

    public int getArticles_count() {
        return realmGet$articles_count();
    }

    /**
     * Stored independently of the size of articles; nothing in this class keeps the two equal.
     */
    public void setArticles_count(int articles_count) {
        this.realmSet$articles_count(articles_count);
    }

    public void setMagazineId(int magazineId) {
        this.realmSet$magazineId(magazineId);
    }

    public String getColumn_name() {
        return realmGet$column_name();
    }

    public void setColumn_name(String column_name) {
        this.realmSet$column_name(column_name);
    }

    public String getColumn_icon() {
        return realmGet$column_icon();
    }

    public void setColumn_icon(String column_icon) {
        this.realmSet$column_icon(column_icon);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public boolean isOffline() {
        return realmGet$offline();
    }

    public void setOffline(boolean offline) {
        this.realmSet$offline(offline);
    }


    public int getColumn_id() {
        return realmGet$column_id();
    }

    public void setColumn_id(int column_id) {
        this.realmSet$column_id(column_id);
    }

    public String getColumn_default_mini_icon() {
        return realmGet$column_default_mini_icon();
    }

    public void setColumn_default_mini_icon(String column_default_mini_icon) {
        this.realmSet$column_default_mini_icon(column_default_mini_icon);
    }

    public String getColumn_selected_mini_icon() {
        return realmGet$column_selected_mini_icon();
    }

    public void setColumn_selected_mini_icon(String column_selected_mini_icon) {
        this.realmSet$column_selected_mini_icon(column_selected_mini_icon);
    }


    public String getColumn_icon_offline() {
        return realmGet$column_icon_offline();
    }

    public void setColumn_icon_offline(String column_icon_offline) {
        this.realmSet$column_icon_offline(column_icon_offline);
    }

    public String getColumn_default_mini_icon_offline() {
        return realmGet$column_default_mini_icon_offline();
    }

    public void setColumn_default_mini_icon_offline(String column_default_mini_icon_offline) {
        this.realmSet$column_default_mini_icon_offline(column_default_mini_icon_offline);
    }

    public String getColumn_selected_mini_icon_offline() {
        return realmGet$column_selected_mini_icon_offline();
    }

    public void setColumn_selected_mini_icon_offline(String column_selected_mini_icon_offline) {
        this.realmSet$column_selected_mini_icon_offline(column_selected_mini_icon_offline);
    }

    /**
     * Leaves out articles, articles_count and the three offline icon fields, so two columns can
     * print the same text yet still differ.
     */
    @Override
    public String toString() {
        return "MagazineListColumn{" +
                "column_name='" + realmGet$column_name() + '\'' +
                ", column_icon='" + realmGet$column_icon() + '\'' +
                ", column_default_mini_icon='" + realmGet$column_default_mini_icon() + '\'' +
                ", column_selected_mini_icon='" + realmGet$column_selected_mini_icon() + '\'' +
                ", column_id=" + realmGet$column_id() +
                ", magazineId=" + realmGet$magazineId() +
                ", key='" + realmGet$key() + '\'' +
                ", offline=" + realmGet$offline() +
                '}';
    }

    /**
     * Proxy interface accessors: these plain versions read and write the fields directly, while a
     * Realm-managed subclass supplies database values instead.
     */
    @Override
    public RealmList realmGet$articles() {
        return articles;
    }

    @Override
    public int realmGet$articles_count() {
        return articles_count;
    }

    @Override
    public String realmGet$column_default_mini_icon() {
        return column_default_mini_icon;
    }

    @Override
    public String realmGet$column_default_mini_icon_offline() {
        return column_default_mini_icon_offline;
    }

    @Override
    public String realmGet$column_icon() {
        return column_icon;
    }

    @Override
    public String realmGet$column_icon_offline() {
        return column_icon_offline;
    }

    @Override
    public int realmGet$column_id() {
        return column_id;
    }

    @Override
    public String realmGet$column_name() {
        return column_name;
    }

    @Override
    public String realmGet$column_selected_mini_icon() {
        return column_selected_mini_icon;
    }

    @Override
    public String realmGet$column_selected_mini_icon_offline() {
        return column_selected_mini_icon_offline;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$magazineId() {
        return magazineId;
    }

    @Override
    public boolean realmGet$offline() {
        return offline;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up in this
     * column.
     */
    @Override
    public void realmSet$articles(RealmList articles) {
        this.articles = articles;
    }

    @Override
    public void realmSet$articles_count(int articles_count) {
        this.articles_count = articles_count;
    }

    @Override
    public void realmSet$column_default_mini_icon(String column_default_mini_icon) {
        this.column_default_mini_icon = column_default_mini_icon;
    }

    @Override
    public void realmSet$column_default_mini_icon_offline(String column_default_mini_icon_offline) {
        this.column_default_mini_icon_offline = column_default_mini_icon_offline;
    }

    @Override
    public void realmSet$column_icon(String column_icon) {
        this.column_icon = column_icon;
    }

    @Override
    public void realmSet$column_icon_offline(String column_icon_offline) {
        this.column_icon_offline = column_icon_offline;
    }

    @Override
    public void realmSet$column_id(int column_id) {
        this.column_id = column_id;
    }

    @Override
    public void realmSet$column_name(String column_name) {
        this.column_name = column_name;
    }

    @Override
    public void realmSet$column_selected_mini_icon(String column_selected_mini_icon) {
        this.column_selected_mini_icon = column_selected_mini_icon;
    }

    @Override
    public void realmSet$column_selected_mini_icon_offline(String column_selected_mini_icon_offline) {
        this.column_selected_mini_icon_offline = column_selected_mini_icon_offline;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$magazineId(int magazineId) {
        this.magazineId = magazineId;
    }

    @Override
    public void realmSet$offline(boolean offline) {
        this.offline = offline;
    }
}
