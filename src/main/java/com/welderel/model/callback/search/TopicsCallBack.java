/*
 * Delivers one page of SearchTagBean items with end flag and total.
 */
package com.welderel.model.callback.search;

import com.welderel.commot.bean.SearchTagBean;

import java.util.List;

public interface TopicsCallBack {
    void getSearchTag(int page, List<SearchTagBean> list, boolean pageEnd, int total);
}
