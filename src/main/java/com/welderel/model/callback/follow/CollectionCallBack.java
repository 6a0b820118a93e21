package com.welderel.model.callback.follow;

/**
 * Success and failure share this one method, and code comes back alongside isSuc.
 */
public interface CollectionCallBack {
    void onCollection(boolean isSuc, int code);
}
