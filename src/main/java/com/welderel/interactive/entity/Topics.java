/*
 * Describes one followed topic with counts, a flag, text fields and a Follow object. Name,
 * topic_type and illustration are read through TextUitls.getString. Avatar and introduction are
 * returned exactly as stored and may be null, so callers of those two getters need their own null
 * handling. The int counters read 0, and has_latest_articles reads false, until they are set.
 */
package com.welderel.interactive.entity;

import com.welderel.commom.utils.TextUitls;

/**
 * 用户关注话题
 */

public class Topics {

    private int total_visit_times;
    private int followers_count;
    private boolean has_latest_articles;
    private int id;
    private String name;
    private String topic_type;
    private int articles_count;
    private String avatar;
    private String introduction;
    private Follow follow;
    private int updated_articles_count;
    private String illustration;

    public int getUpdated_articles_count() {
        return updated_articles_count;
    }

    public void setUpdated_articles_count(int updated_articles_count) {
        this.updated_articles_count = updated_articles_count;
    }

    /**
     * Returns the Follow object as stored, which is null when it was never set.
     */
    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }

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

    /**
     * Unlike getName, this is not wrapped in TextUitls.getString, so a missing avatar comes back
     * as null.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Also returned raw, and null when it was never set.
     */
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
