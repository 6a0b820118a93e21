/*
 * A Realm-persisted topic record made of a numeric id, a display name and an article count, each
 * kept in a private field behind its own getter and setter.
 */
package com.welderel.magazine.entity;

import io.realm.RealmObject;

public class Topic extends RealmObject{

    private int id;
    private String name;
    private int articles_count;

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

    public int getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(int articles_count) {
        this.articles_count = articles_count;
    }
}
