package com.welderel.magazine.entity;

/**
 * The column a sub-column belongs to.
 */
public class ParentColumn {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
