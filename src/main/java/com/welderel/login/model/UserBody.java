package com.welderel.login.model;

/**
 * Body of an answer that carries a user: {data: User}.
 */
public class UserBody {
    private User data;

    public User getData() {
        return data;
    }
}
