/*
 * Same method name as ArticlesCallBack, but delivers an ArticlesBeanMusic instead.
 */
package com.welderel.model.callback.home;

import com.welderel.commot.bean.ArticlesBeanMusic;

public interface ArticlesTwoCallBack {
    void getArticles(ArticlesBeanMusic articlesBean);
}
