/*
 * Delivers a page of SearchTagListBean items, plus a position passed alongside the paging values.
 */
package com.welderel.model.callback.search;

import com.welderel.commot.bean.SearchTagListBean;

import java.util.List;

public interface SearchTagListCallBack {
    void getList(List<SearchTagListBean> list, int page, int total, boolean pageEnd, int position);
}
