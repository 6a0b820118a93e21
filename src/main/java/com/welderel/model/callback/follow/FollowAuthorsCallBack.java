package com.welderel.model.callback.follow;

/**
 * One method reports every outcome, and isFollow, isSuc and code come with the id and position.
 */
public interface FollowAuthorsCallBack {
    void onFollowAuthors(String id, int position, boolean isFollow, boolean isSuc, int code);
}
