/*
 * Wraps one search result: its searchable type and id, a highlight string and the nested
 * SearchContent. The String getters are normalised to "" through a getString helper identical to
 * the one in SearchContent.
 */
package com.welderel.interactive.entity;

import android.text.TextUtils;

public class SearchDocuments{

    private String searchable_type;
    private int searchable_id;
    private String highlight;
    private SearchContent content;
    private int id;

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

    /**
     * Returns the nested content as stored. It may be null, so callers must check it before
     * reading its fields.
     */
    public SearchContent getContent() {
        return content;
    }

    public void setContent(SearchContent content) {
        this.content = content;
    }

    private String getString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
