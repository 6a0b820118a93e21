/*
 * Delivers AuthorArticleBean items with total and end flag, while failure passes no page or code.
 */
package com.welderel.model.callback.user;

import com.welderel.commot.bean.AuthorArticleBean;

import java.util.List;

public interface AuthorsArticlesCallBack {
    void onAuthorsArticles(List<AuthorArticleBean> list, int total, boolean pageEnd);
    void onAuthorsArticlesFail();
}
