package com.welderel.interactive.entity;

import com.welderel.login.model.User;

/**
 * A comment on an article.
 */
public class Comment {
    private int id;
    private String content;
    private String display_time;
    private int like_times;
    private boolean is_like;
    private User user;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDisplay_time() {
        return display_time;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public User getUser() {
        return user;
    }
}
