package com.welderel.model.callback.follow;

/**
 * One method reports every outcome, and isFollow, b and total come with the id and position.
 */
public interface FollowAuthorsCallBack {
    void onFollowAuthors(String id, int position, boolean isFollow, boolean b, int total);
}
