package com.welderel.model.callback.follow;

/**
 * There is no failure method, so atyId, page and is make up the whole result.
 */
public interface LikeCallBack {
    void onLike(String atyId, int page, boolean is);
}
