/*
 * JSON model for a child column entry listed inside SearchColumnsBean, with follow state and
 * counters.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class ChildColumnsBean implements Serializable {
    public int id;
    public String name;
    public int articles_count;
    public FollowBean follow;
    public int followers_count;
    public int weight;
    public boolean has_latest_articles;
    public int updated_articles_count;
}
