/*
 * Callbacks that report an unfollow request's result string or its error.
 */
package com.welderel.interactive.view;

/**
 * 取消关注操作接口
 */

public interface FollowDeleteView {
    void showFollowDeleteSuccess(String success);

    void showFollowDeleteFail(Throwable throwable);

}
