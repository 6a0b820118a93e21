/*
 * Declares one method that hands a single CommentBean to its implementer.
 */
package com.welderel.model.callback.comment;

import com.welderel.commot.bean.CommentBean;

public interface CommentCallBack {
    void onComment(CommentBean commentBean);
}
