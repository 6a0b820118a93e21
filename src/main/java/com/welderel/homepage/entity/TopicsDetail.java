/*
 * Holds the detail fields of one topic, the type that getTopicsDetail delivers inside its
 * HttpResult. Field names use snake_case and each getter and setter only reads or writes its field
 * with no checks or conversion. Counts and flags start at 0 or false, and the object fields start
 * as null until they are set.
 */
package com.welderel.homepage.entity;

import com.welderel.interactive.entity.Follow;
import com.welderel.magazine.entity.ParentColumn;

public class TopicsDetail {

    /**
     * Null unless set, so callers must check before reading into it.
     */
    private ParentColumn parent_column;
    private int followers_count;
    /**
     * Null unless set, like parent_column.
     */
    private Follow follow;
    private boolean has_latest_articles;
    private int updated_articles_count;
    private int id;
    private String name;
    /**
     * Any string is accepted; nothing here limits it to a fixed set of values.
     */
    private String topic_type;
    private int articles_count;

    public ParentColumn getParent_column() {
        return parent_column;
    }

    public void setParent_column(ParentColumn parent_column) {
        this.parent_column = parent_column;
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

    /**
     * Named with the is prefix that the boolean getter convention uses for this field.
     */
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

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public int getArticles_count() {
        return articles_count;
    }

    public void setArticles_count(int articles_count) {
        this.articles_count = articles_count;
    }

}
