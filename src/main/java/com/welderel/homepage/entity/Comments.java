package com.welderel.homepage.entity;

import com.welderel.login.model.User;

/**
 * An editor's choice comment shown under a home page article.
 */
public class Comments {
    private int id;
    private String content;
    private User user;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public User getUser() {
        return user;
    }
}
