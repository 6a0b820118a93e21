package com.welderel.model.callback.home;

import com.welderel.commot.bean.ArticlesBean;

import java.util.List;

/**
 * The list and the column id arrive together, and there is no failure method.
 */
public interface ArticleDirectoryCallBack {
    void getArticleDirectory(List<ArticlesBean> list, int columnId);
}
