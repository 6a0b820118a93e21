package com.welderel.model.callback.follow;

/**
 * Carries the item position, follow state, outcome and code, but no list of items.
 */
public interface TopicsCallBack {
    void onTopics(int position, boolean isFollow, boolean isSuc, int code);
}
