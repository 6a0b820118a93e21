/*
 * Models one entry of the list returned by getSearchDocument: the type and id of the searched
 * record, a highlight string and its SearchContent. String getters read as "" when the value is
 * null or empty. Content is returned unguarded and may be null.
 */
package com.welderel.search.entity;

import android.text.TextUtils;

public class SearchDocuments {

    private String searchable_type;
    private int id;
    private int searchable_id;
    private String highlight;
    /**
     * The nested payload applies its own empty-string rule in its getters; this class adds no
     * check on it.
     */
    private SearchContent content;

    public String getSearchable_type() {
        return getString(searchable_type);
    }

    public void setSearchable_type(String searchable_type) {
        this.searchable_type = searchable_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSearchable_id() {
        return searchable_id;
    }

    public void setSearchable_id(int searchable_id) {
        this.searchable_id = searchable_id;
    }

    public String getHighlight() {
        return getString(highlight);
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public SearchContent getContent() {
        return content;
    }

    public void setContent(SearchContent content) {
        this.content = content;
    }

    private String getString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }
}
