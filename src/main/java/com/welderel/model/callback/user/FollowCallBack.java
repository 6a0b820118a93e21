package com.welderel.model.callback.user;

import com.welderel.commot.bean.FollowBean;

import java.util.List;

/**
 * Same shape as ExcerptsCallBack: a paged success, and a failure that passes code.
 */
public interface FollowCallBack {
    void getFollows(int page, List<FollowBean> list, boolean pageEnd, int total);
    void getFollowsFail(int code);
}
