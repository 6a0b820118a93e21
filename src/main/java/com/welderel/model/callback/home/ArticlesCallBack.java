/*
 * Hands one ArticlesBean to the implementer through a single method.
 */
package com.welderel.model.callback.home;

import com.welderel.commot.bean.ArticlesBean;

public interface ArticlesCallBack {
    void getArticles(ArticlesBean articlesBean);
}
