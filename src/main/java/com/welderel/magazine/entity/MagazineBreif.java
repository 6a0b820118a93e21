package com.welderel.magazine.entity;

import io.realm.RealmObject;

/**
 * The issue an article belongs to, in brief.
 */
public class MagazineBreif extends RealmObject {
    private int id;
    private String name;
    private String listing_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getListing_name() {
        return listing_name;
    }
}
