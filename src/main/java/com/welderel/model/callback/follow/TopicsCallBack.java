package com.welderel.model.callback.follow;

/**
 * Carries paging state and a total, but no list of items.
 */
public interface TopicsCallBack {
    void onTopics(int page, boolean pageEnd, boolean b, int total);
}
