/*
 * Paging data for a list response: page count, current and next page, and total item count.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class MetaBean implements Serializable {

    public int total_pages;
    public int current_page;
    public int next_page;
    public int total_count;
}
