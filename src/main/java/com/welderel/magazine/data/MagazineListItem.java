/*
 * Holds one magazine article as a Realm object that can also be passed between Android components
 * as a Parcelable. It stores an id, title, cover URL, summary, content, offline path, a Column, a
 * list of Author objects, a primary key and a display time. As in the column class, the public
 * accessors go through realmGet$/realmSet$ so a Realm-managed subclass can supply stored values.
 * Only id, title, cover_url, summary, offline_path, authors, column and display_time travel
 * through a Parcel, so content and key come back null after unparcelling.
 */
package com.welderel.magazine.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Column;

import io.realm.MagazineListItemRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MagazineListItem extends RealmObject implements Parcelable,MagazineListItemRealmProxyInterface{

    private int id;
    private String title;
    private String cover_url;
    private String summary;
    private String content;
    private String offline_path;
    private Column column;
    /**
     * Starts empty so the Parcel constructor can fill it with addAll, and the getter never returns
     * null on a fresh item.
     */
    private RealmList<Author> authors = new RealmList<>();
    @PrimaryKey
    private String key;
    private String display_time;

    public MagazineListItem(){

    }

    /**
     * Reads in the same order writeToParcel writes: id, the four strings, the authors array, the
     * column, then display_time. Changing one side without the other misreads every value after
     * the change.
     */
    protected MagazineListItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        cover_url = in.readString();
        summary = in.readString();
        offline_path = in.readString();

        // Each element written from the authors list is rebuilt here and cast to Author, so every
        // element must come back as an Author or the cast throws ClassCastException. An empty
        // array leaves authors empty.
        Object[] array = in.readArray(getClass().getClassLoader()) ;
        List<Author> temp = new ArrayList<Author>();
        Timber.i("hxq array:" + array);
        for (int i = 0; i < array.length ; i++) {
            Timber.i("hxq i:" + array[i]);
            temp.add((Author)array[i]);
        }
        authors.addAll(temp);

        // The Column class loader lets Parcel find the class it needs to rebuild the column. A
        // null written by writeParcelable comes back as null.
        column = in.readParcelable(Column.class.getClassLoader());
        display_time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$cover_url());
        dest.writeString(realmGet$summary());
        dest.writeString(realmGet$offline_path());

        // The authors list must be non-null here, because toArray is called on it directly.
        dest.writeArray(realmGet$authors().toArray());

        // The incoming flags are passed on, so the column is written under the same parcelable
        // flags as this item.
        dest.writeParcelable(realmGet$column(),flags);
        dest.writeString(realmGet$display_time());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MagazineListItem> CREATOR = new Creator<MagazineListItem>() {
        @Override
        public MagazineListItem createFromParcel(Parcel in) {
            return new MagazineListItem(in);
        }

        @Override
        public MagazineListItem[] newArray(int size) {
            return new MagazineListItem[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public String getCover_url() {
        return realmGet$cover_url();
    }

    public void setCover_url(String cover_url) {
        this.realmSet$cover_url(cover_url);
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public void setSummary(String summary) {
        this.realmSet$summary(summary);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        this.realmSet$content(content);
    }

    public String getOffline_path() {
        return realmGet$offline_path();
    }

    public void setOffline_path(String offline_path) {
        this.realmSet$offline_path(offline_path);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        this.realmSet$key(key);
    }

    public RealmList<Author> getAuthors() {
        return realmGet$authors();
    }

    public void setAuthors(RealmList<Author> authors) {
        this.realmSet$authors(authors);
    }

    public Column getColumn() {
        return realmGet$column();
    }

    public void setColumn(Column column) {
        this.realmSet$column(column);
    }

    public String getDisplay_time() {
        return realmGet$display_time();
    }

    public void setDisplay_time(String display_time) {
        this.realmSet$display_time(display_time);
    }

    /**
     * Omits display_time, and prints content even though content is not parcelled.
     */
    @Override
    public String toString() {
        return "MagazineListItem{" +
                "id=" + realmGet$id() +
                ", title='" + realmGet$title() + '\'' +
                ", cover_url='" + realmGet$cover_url() + '\'' +
                ", summary='" + realmGet$summary() + '\'' +
                ", content='" + realmGet$content() + '\'' +
                ", offline_path='" + realmGet$offline_path() + '\'' +
                ", column=" + realmGet$column() +
                ", authors=" + realmGet$authors() +
                ", key='" + realmGet$key() + '\'' +
                '}';
    }

    /**
     * Proxy interface accessors: these plain versions touch the fields directly, while a
     * Realm-managed subclass supplies stored values instead.
     */
    @Override
    public RealmList realmGet$authors() {
        return authors;
    }

    @Override
    public Column realmGet$column() {
        return column;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$cover_url() {
        return cover_url;
    }

    @Override
    public String realmGet$display_time() {
        return display_time;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$offline_path() {
        return offline_path;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    @Override
    public void realmSet$authors(RealmList authors) {
        this.authors = authors;
    }

    /**
     * Stores the Column reference as given, which may be null; writeParcelable then writes a null
     * marker for it.
     */
    @Override
    public void realmSet$column(Column column) {
        this.column = column;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$cover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    @Override
    public void realmSet$display_time(String display_time) {
        this.display_time = display_time;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$offline_path(String offline_path) {
        this.offline_path = offline_path;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
