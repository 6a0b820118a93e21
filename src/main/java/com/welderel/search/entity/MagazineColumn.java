/*
 * Holds one column: its id, its name, two mini-icon strings and a list of child entries typed as
 * Topics. String getters pass through getString, so a null or empty field reads as an empty
 * string. The child list is returned as stored and may be null.
 */
package com.welderel.search.entity;

import android.text.TextUtils;

import java.util.List;

public class MagazineColumn {
    private int id;
    private String name;
    private String default_mini_icon;
    private String selected_mini_icon;
    private List<Topics> child_columns;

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
     * TextUtils.isEmpty is true for both null and zero-length input, so getName() on an unset name
     * returns "" and never null.
     */
    private String getString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }
}
