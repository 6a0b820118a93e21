/*
 * Declares comment operations: posting a comment, liking one, and fetching comment lists for
 * articles or music. Each method returns void and takes a callback as its last parameter.
 */
package com.welderel.model;

import com.welderel.model.callback.comment.CommentCallBack;
import com.welderel.model.callback.comment.CommentListCallBack;
import com.welderel.model.callback.comment.LikeCallBack;

public interface CommentModel {
    void commentArticles(String musicid, String id, String content, CommentCallBack commentCallBack);

    void like(String commentId, int position, LikeCallBack likeCallBack);

    /**
     * order and id are both Strings, and page and per are both ints, so swapped arguments still
     * compile.
     */
    void getComment(boolean isDetail,String order, String id, int page,int per,
                    CommentListCallBack commentListCallBack);

    void getMusicComment(String type,String id,int page,int per,CommentListCallBack commentListCallBack);
}
