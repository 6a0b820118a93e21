/*
 * JSON model for a column, whose parent_column is typed as TopicsBean rather than
 * ParentColumnBean.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class ColumnBean implements Serializable {

    public int id;
    public String name;
    public int articles_count;
    public int weight;

    public TopicsBean parent_column;
}
