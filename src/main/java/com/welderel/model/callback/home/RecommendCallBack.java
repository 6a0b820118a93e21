/*
 * Delivers a list of ArticlesBean items, and no failure method is declared.
 */
package com.welderel.model.callback.home;

import com.welderel.commot.bean.ArticlesBean;

import java.util.List;

public interface RecommendCallBack {
    void getRecommendList(List<ArticlesBean> list);
}
