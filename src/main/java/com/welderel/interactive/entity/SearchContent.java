/*
 * Holds the content of one search hit and exposes it through getters and setters. Each String
 * getter passes its field through getString, so a null or empty value comes back as "" rather than
 * null. The members that are not Strings (parent_column, follow and authors) come back exactly as
 * stored and may be null. The int members read 0 until they are set.
 */
package com.welderel.interactive.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 搜索 ——content
 */

public class SearchContent {

    private String cover_url;
    private String article_type;
    private int articles_count;
    private String default_mini_icon;
    private String selected_mini_icon;
    private MagazineColumn parent_column;
    private int id;
    private String summary;
    private String title;
    private String publish_at;
    private String name;
    private Follow follow;

    private List<SearchAuthor> authors;

    public String getCover_url() {
        return getString(cover_url);
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getArticle_type() {

        return getString(article_type);
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public int getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(int articles_count) {
        this.articles_count = articles_count;
    }

    public String getDefault_mini_icon() {
        return getString(default_mini_icon);
    }

    public void setDefault_mini_icon(String default_mini_icon) {
        this.default_mini_icon = default_mini_icon;
    }

    public String getSelected_mini_icon() {
        return getString(selected_mini_icon);
    }

    public void setSelected_mini_icon(String selected_mini_icon) {
        this.selected_mini_icon = selected_mini_icon;
    }

    /**
     * There is no fallback here, unlike the String getters: a column that was never set comes back
     * as null.
     */
    public MagazineColumn getParent_column() {
        return parent_column;
    }

    public void setParent_column(MagazineColumn parent_column) {
        this.parent_column = parent_column;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSummary() {
        return getString(summary);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return getString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_at() {
        return getString(publish_at);
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    /**
     * Returns the stored list itself with no empty-list fallback, so a caller must handle null
     * before iterating.
     */
    public List<SearchAuthor> getAuthors() {
        return authors;
    }

    public void setAuthors(List<SearchAuthor> authors) {
        this.authors = authors;
    }

    public String getName() {
        return getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned as stored, so this may be null when the hit carries no follow state.
     */
    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become "", and any other string is
     * returned unchanged. For example, null gives "", while " " (one space) is not empty and is
     * returned as is.
     */
    private String getString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
