/*
 * Delivers a page of CommentBean items with paging flags, or the failed page number.
 */
package com.welderel.model.callback.comment;

import com.welderel.commot.bean.CommentBean;

import java.util.List;

public interface CommentListCallBack {
    void onCommentList(List<CommentBean> list, boolean pageEnd, int total, int pageSize, boolean isTop);
    void onCommentListFail(int page);
}
