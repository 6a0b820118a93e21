/*
 * Plain holder for one author's detail as returned by the author detail endpoint. It holds id,
 * name, avatar, article counts, introduction, follower count and a nested Follow state, with a
 * getter and setter for each.
 */
package com.welderel.interactive.entity;

public class AuthorDetail {
    private int id;
    private String name;
    private String avatar;
    /**
     * Unlike Author, the article count is an int here.
     */
    private int articles_count;
    private String introduction;

    /**
     * updated_articles_count and has_latest_articles are separate fields; nothing here derives one
     * from the other.
     */
    private int updated_articles_count;
    private boolean has_latest_articles;
    /**
     * Held by reference; getFollow returns the same object that was set, or null if none was set.
     */
    private Follow follow;
    private int followers_count;

    public AuthorDetail() {
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }

    public boolean isHas_latest_articles() {
        return has_latest_articles;
    }

    public void setHas_latest_articles(boolean has_latest_articles) {
        this.has_latest_articles = has_latest_articles;
    }

    public int getUpdated_articles_count() {
        return updated_articles_count;
    }

    public void setUpdated_articles_count(int updated_articles_count) {
        this.updated_articles_count = updated_articles_count;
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

    public int getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(int articles_count) {
        this.articles_count = articles_count;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
