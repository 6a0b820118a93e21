package com.welderel.model.callback.follow;

/**
 * Success and failure share this one method, and position comes back alongside isSuc.
 */
public interface CollectionCallBack {
    void onCollection(boolean isSuc, int position);
}
