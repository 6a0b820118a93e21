package com.welderel.search.entity;

/**
 * The hot search words: {data: [String]}.
 */
public class HotWords {
    private String[] data;

    public String[] getData() {
        return data;
    }
}
