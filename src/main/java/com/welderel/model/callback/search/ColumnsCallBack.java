/*
 * Delivers one page of SearchColumnsBean items with page number, end flag and total.
 */
package com.welderel.model.callback.search;

import com.welderel.commot.bean.SearchColumnsBean;

import java.util.List;

public interface ColumnsCallBack {
    void getColumns(List<SearchColumnsBean> list, int page, boolean pageEnd, int total);
}
