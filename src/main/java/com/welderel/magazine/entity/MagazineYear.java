package com.welderel.magazine.entity;

/**
 * A year of the magazine shelf: its title and cover.
 */
public class MagazineYear {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
