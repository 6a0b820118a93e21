/*
 * Magazine issue record stored in Realm under its id, and Serializable so it can go through Java
 * serialization. Besides the plain accessors, getMagazineFromRealm copies values from a
 * Realm-backed instance into a new unmanaged Magazine, and toString lists the main fields.
 */
package com.welderel.interactive.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Magazine extends RealmObject implements Serializable {

    private String listing_name;
    /**
     * id is the Realm primary key, so no two stored magazines share an id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String summary;
    private String package_path;
    private String cover_url;
    /**
     * Year, month and day are kept as three separate ints beside the publish_at string; nothing
     * here keeps them in step.
     */
    private int maga_year;
    private int maga_month;
    private int maga_day;
    private String publish_at;
    private String image_path;
    private boolean isSelected;
    private int maga_all_number;
    private int maga_year_number;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getMaga_year() {
        return maga_year;
    }

    public void setMaga_year(int maga_year) {
        this.maga_year = maga_year;
    }

    public int getMaga_month() {
        return maga_month;
    }

    public void setMaga_month(int maga_month) {
        this.maga_month = maga_month;
    }

    public int getMaga_day() {
        return maga_day;
    }

    public void setMaga_day(int maga_day) {
        this.maga_day = maga_day;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public String getPackage_path() {
        return package_path;
    }

    public void setPackage_path(String package_path) {
        this.package_path = package_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    /**
     * Reads only from the argument and ignores its own fields, so any instance can call it; the
     * result is made with new, so Realm does not manage it and it stays usable after the Realm
     * that supplied the argument is closed.
     */
    public Magazine getMagazineFromRealm(Magazine realmMagazine) {
        Magazine magazine = new Magazine();
        // Each value is read through the argument's getters, which is how a managed Realm object
        // yields its stored data.
        magazine.setCover_url(realmMagazine.getCover_url());
        magazine.setImage_path(realmMagazine.getImage_path());
        magazine.setName(realmMagazine.getName());
        magazine.setId(realmMagazine.getId());
        magazine.setMaga_day(realmMagazine.getMaga_day());
        magazine.setMaga_month(realmMagazine.getMaga_month());
        magazine.setMaga_year(realmMagazine.getMaga_year());
        magazine.setPackage_path(realmMagazine.getPackage_path());
        magazine.setSummary(realmMagazine.getSummary());
        magazine.setPublish_at(realmMagazine.getPublish_at());
        magazine.setMaga_all_number(realmMagazine.getMaga_all_number());
        return magazine;
    }

    public int getMaga_all_number() {
        return maga_all_number;
    }

    public void setMaga_all_number(int maga_all_number) {
        this.maga_all_number = maga_all_number;
    }

    public int getMaga_year_number() {
        return maga_year_number;
    }

    public void setMaga_year_number(int maga_year_number) {
        this.maga_year_number = maga_year_number;
    }

    public String getListing_name() {
        return listing_name;
    }

    public void setListing_name(String listing_name) {
        this.listing_name = listing_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Includes id, name, summary, paths, cover URL and date fields; the listing name, selection
     * flag and the two issue numbers are not printed.
     */
    @Override
    public String toString() {
        return "Magazine{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", package_path='" + package_path + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", maga_year=" + maga_year +
                ", maga_month=" + maga_month +
                ", maga_day=" + maga_day +
                ", publish_at='" + publish_at + '\'' +
                ", image_path='" + image_path + '\'' +
                '}';
    }
}
