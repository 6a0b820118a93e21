package com.welderel.homepage.entity;

import java.util.List;

/**
 * A block of the home page: its type ("articles", "themes", "alimama_adv", ...) and its items.
 */
public class FirstPageInfos {
    private String type;
    private List<Articles> data;

    public FirstPageInfos(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List<Articles> getData() {
        return data;
    }
}
