/*
 * JSON model for a followable entry with counters, a parent column and a nested FollowBean of the
 * same type, so follow data can nest repeatedly.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class FollowBean implements Serializable {

    public int id;
    public String topic_type;
    public String name;
    public String avatar;
    public int articles_count;
    public int followers_count;
    public int weight;
    public FollowBean follow;
    public String created_at;

    public ParentColumnBean parent_column;
    public int updated_articles_count;
    public boolean has_latest_articles;
}
