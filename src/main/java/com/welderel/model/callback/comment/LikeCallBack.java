/*
 * Reports like state, a comment id and a like count together.
 */
package com.welderel.model.callback.comment;

public interface LikeCallBack {
    void onCommentLike(boolean isLike, String commentId, int likes);
}
