/*
 * Contract for loading the articles of the theme tied to an article id.
 */
package com.welderel.homepage.presenter;

import android.content.Context;

public interface ThemePresenter {
    void loadThemeArticles(Context context, String authorization, int article_id);
}
