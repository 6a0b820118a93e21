/*
 * Contract for sending a like or an unlike for one article with an authorization token.
 */
package com.welderel.homepage.presenter;

import android.content.Context;

public interface LikePresenter {
    void loadLike(Context context, String authorization, int article_id);

    void loadUnLike(Context context, String authorization, int article_id);
}
