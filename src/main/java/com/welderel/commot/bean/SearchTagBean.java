/*
 * JSON model for one search tag entry with topic type, follow state, and article and follower
 * counts.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class SearchTagBean implements Serializable {

    public int id;
    public String topic_type;
    public FollowBean follow;
    public String name;
    public int articles_count;
    public int followers_count;
    public boolean has_latest_articles;
    public int updated_articles_count;
}
