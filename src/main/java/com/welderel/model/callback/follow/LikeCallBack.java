package com.welderel.model.callback.follow;

/**
 * There is no failure method, so id, position and isSuc make up the whole result.
 */
public interface LikeCallBack {
    void onLike(String id, int position, boolean isSuc);
}
