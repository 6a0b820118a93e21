/*
 * Declares loading a page of an author's articles and that author's details.
 */
package com.welderel.interactive.presenter;

import android.content.Context;

public interface AuthorArticlesPresenter {
    void loadAuthorArticles(Context context, int id, int page, int per);
    void loadAuthorDetail(Context context, String token, int id);
}
