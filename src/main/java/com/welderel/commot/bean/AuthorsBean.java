/*
 * JSON model for an author profile with follow state and article counters.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class AuthorsBean implements Serializable {

    public int id;
    public String name;
    public int articles_count;
    public String introduction;
    public String avatar;
    public FollowBean follow;
    public boolean has_latest_articles;
    public int updated_articles_count ;
    public int followers_count;
    /**
     * role is typed Object, so callers must check its runtime type before using it.
     */
    public Object role;
}
