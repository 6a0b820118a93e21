/*
 * Realm object holding a font size under a fixed primary key.
 */
package com.welderel.interactive.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Config extends RealmObject {
    public static final int DEFAULT_FONT_SIZE = 18;

    /**
     * Starts at 1, so every new Config targets the same row unless setId changes it.
     */
    @PrimaryKey
    private int id = 1;

    private int fontSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
