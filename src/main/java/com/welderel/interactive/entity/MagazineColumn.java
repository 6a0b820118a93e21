/*
 * Column entry whose child columns are held as Topics. The name and icon getters never return
 * null: getString turns a null or empty value into an empty string.
 */
package com.welderel.interactive.entity;

import android.text.TextUtils;

import java.util.List;

public class MagazineColumn {
    private int id;
    private String name;
    private String default_mini_icon;
    private String selected_mini_icon;
    private List<Topics> child_columns;

    /**
     * Returned as stored, so this list may be null, unlike the string getters.
     */
    public List<Topics> getChild_columns() {
        return child_columns;
    }

    public void setChild_columns(List<Topics> child_columns) {
        this.child_columns = child_columns;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefault_mini_icon() {
        return getString(default_mini_icon);
    }

    public void setDefault_mini_icon(String default_mini_icon) {
        this.default_mini_icon = default_mini_icon;
    }

    public String getSelected_mini_icon() {
        return getString(selected_mini_icon);
    }

    public void setSelected_mini_icon(String selected_mini_icon) {
        this.selected_mini_icon = selected_mini_icon;
    }

    /**
     * TextUtils.isEmpty is true for null and for length zero, so null becomes "" and any other
     * string comes back unchanged.
     */
    private String getString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
