package com.welderel.model;

import com.welderel.model.callback.comment.CommentCallBack;
import com.welderel.model.callback.comment.CommentListCallBack;
import com.welderel.model.callback.comment.LikeCallBack;

/**
 * Every method is void. Outcomes reach the caller only through the supplied callback, never by
 * return value.
 */
public interface CommentModel {
    void commentArticles(String id, String s, String number, CommentCallBack commentCallBack);

    void like(String commentId, int position, LikeCallBack likeCallBack);

    void getComment(boolean isRemake,String id, String item_type, int page,int size,
                    CommentListCallBack commentListCallBack);

    void getMusicComment(String id,String type,int page,int size,CommentListCallBack commentListCallBack);
}
