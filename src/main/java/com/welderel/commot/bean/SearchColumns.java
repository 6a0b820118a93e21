/*
 * Response shape for column search: paging meta plus data holding the parent columns.
 */
package com.welderel.commot.bean;

import java.util.List;

public class SearchColumns {

    public MetaBean meta;

    public DataBean data;

    public static class DataBean {
        public List<SearchColumnsBean> parent_columns;
    }
}
