/*
 * Author record that Realm can store and that can pass between Android components as a Parcelable;
 * the parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.welderel.interactive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Author extends RealmObject implements Parcelable {

    private int id;
    private String name;
    private String avatar;
    private String avatar_offline;
    /**
     * articles_count is a String here, while AuthorDetail holds it as an int.
     */
    private String articles_count;

    public Author() {
    }


    /**
     * Reads id, name, avatar, avatar_offline and articles_count in exactly the order writeToParcel
     * writes them; reordering either side mixes up the string fields.
     */
    protected Author(Parcel in) {
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        avatar_offline=in.readString();
        articles_count=in.readString();
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    /**
     * Writes through the getters, not the fields, so a Realm-managed instance supplies its stored
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getAvatar());
        dest.writeString(getAvatar_offline());
        dest.writeString(getArticles_count());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_offline() {
        return avatar_offline;
    }

    public void setAvatar_offline(String avatar_offline) {
        this.avatar_offline = avatar_offline;
    }

    public String getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(String articles_count) {
        this.articles_count = articles_count;
    }

    @Override
    public String toString() {
        return "Author{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
