/*
 * A parent column with its icons and the list of ChildColumnsBean under it.
 */
package com.welderel.commot.bean;

import java.util.List;

public class SearchColumnsBean {

    public int id;
    public String name;
    public String default_mini_icon;
    public String selected_mini_icon;
    public String icon;
    public List<ChildColumnsBean> child_columns;

}
