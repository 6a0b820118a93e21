package com.welderel.homepage.presenter;

import android.content.Context;

/**
 * Loads one page of a topic's articles per call.
 */
public interface ArticlesPresenter {
    /**
     * 获取专题的文章
     * @param context
     * @param authorization
     * @param id
     * @param page
     */
    void loadArticles(Context context, String authorization, String apitype, int id, int page);
}
