package com.welderel.interactive.entity;

/**
 * A favourite: the article it keeps.
 */
public class Collection {
    private int id;
    private Article article;

    public int getId() {
        return id;
    }

    public Article getArticle() {
        return article;
    }
}
