package com.welderel.interactive.entity;

/**
 * An article in a list (an author's articles, a favourite).
 */
public class Article {
    private int id;
    private String title;
    private String summary;
    private String cover_url;
    private String article_type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getArticle_type() {
        return article_type;
    }
}
