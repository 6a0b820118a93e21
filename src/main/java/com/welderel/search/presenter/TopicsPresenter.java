/*
 * Contract for a paged, typed topic query; TopicsPresenterImpl implements it.
 */
package com.welderel.search.presenter;

import android.content.Context;

public interface TopicsPresenter {
    void loadTopics(Context mContext, String query, int page, int per, String type);
}
