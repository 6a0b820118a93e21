package com.welderel.search.entity;

/**
 * An author named in a search result.
 */
public class SearchAuthor {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
