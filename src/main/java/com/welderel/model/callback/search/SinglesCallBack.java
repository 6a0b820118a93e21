/*
 * Delivers one page of ArticlesBean items with end flag and total.
 */
package com.welderel.model.callback.search;

import com.welderel.commot.bean.ArticlesBean;

import java.util.List;

public interface SinglesCallBack {
    void getSearchSingles(int page, List<ArticlesBean> list, boolean pageEnd, int total);
}
