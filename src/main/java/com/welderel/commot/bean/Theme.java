package com.welderel.commot.bean;

import java.io.Serializable;

/**
 * A theme tag of a home feed entry.
 */
public class Theme implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
