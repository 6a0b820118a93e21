/*
 * Column header plus its articles, read through getters that never return null: each String getter
 * gives "" and getArticles gives an empty list when the field is unset. Setters store values as
 * given, so null can still be stored, and it is hidden only on read.
 */
package com.welderel.commot.bean;

import java.util.ArrayList;
import java.util.List;

public class SubscribeSecondBean {
    /**
     * column_id is an int and reads 0 when never set.
     */
    private int column_id;
    private String column_name;
    private String column_icon;
    private String column_default_mini_icon;
    private String column_selected_mini_icon;
    private String column_summary;
    private List<ArticlesBean> articles;

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name == null ? "" : column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_icon() {
        return column_icon == null ? "" : column_icon;
    }

    public void setColumn_icon(String column_icon) {
        this.column_icon = column_icon;
    }

    public String getColumn_default_mini_icon() {
        return column_default_mini_icon == null ? "" : column_default_mini_icon;
    }

    public void setColumn_default_mini_icon(String column_default_mini_icon) {
        this.column_default_mini_icon = column_default_mini_icon;
    }

    public String getColumn_selected_mini_icon() {
        return column_selected_mini_icon == null ? "" : column_selected_mini_icon;
    }

    public void setColumn_selected_mini_icon(String column_selected_mini_icon) {
        this.column_selected_mini_icon = column_selected_mini_icon;
    }

    public String getColumn_summary() {
        return column_summary == null ? "" : column_summary;
    }

    public void setColumn_summary(String column_summary) {
        this.column_summary = column_summary;
    }

    /**
     * When articles is null, each call returns a fresh empty ArrayList that is not kept, so items
     * added to it are lost; call setArticles to store a list.
     */
    public List<ArticlesBean> getArticles() {
        return articles == null ? new ArrayList<>() : articles;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
    }
}
