package com.welderel.search.entity;

/**
 * The user's follow of a topic, column or author (present when followed).
 */
public class Follow {
    private int id;

    public int getId() {
        return id;
    }
}
