/*
 * Holds one topic, used both by the paged topic endpoint and as the child entries of
 * MagazineColumn. It carries visit, follower and article counters, a recent-articles flag, the id,
 * the illustration, the name, the type and the follow state. The three String getters pass through
 * TextUitls.getString, not a private helper as in the other entities. Numeric fields default to 0
 * and the flag to false until set.
 */
package com.welderel.search.entity;

import com.welderel.commom.utils.TextUitls;

/**
 * 全部话题
 */

public class Topics {


    /**
     * The counters are plain int, so an entry whose counts were never set reads as 0, not null.
     */
    private int total_visit_times;
    private int followers_count;
    private boolean has_latest_articles;
    private int id;
    private String illustration;
    private String name;
    private String topic_type;
    private int articles_count;
    /**
     * Same Follow type as in SearchContent; getFollow returns it unguarded, so callers must handle
     * null.
     */
    private Follow follow;


    public String getIllustration() {
        return TextUitls.getString(illustration);
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    public int getTotal_visit_times() {
        return total_visit_times;
    }

    public void setTotal_visit_times(int total_visit_times) {
        this.total_visit_times = total_visit_times;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean isHas_latest_articles() {
        return has_latest_articles;
    }

    public void setHas_latest_articles(boolean has_latest_articles) {
        this.has_latest_articles = has_latest_articles;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return TextUitls.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic_type() {
        return TextUitls.getString(topic_type);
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

    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }


}
