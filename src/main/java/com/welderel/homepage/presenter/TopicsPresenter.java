/*
 * Contract for loading the topics of one type for a view.
 */
package com.welderel.homepage.presenter;

import android.content.Context;

public interface TopicsPresenter {
    void loadTopics(Context context, String type);
}
