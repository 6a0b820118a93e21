/*
 * Callbacks that report a follow request's result string or its error.
 */
package com.welderel.interactive.view;

/**
 * 关注操作接口
 */

public interface FollowView {


    void followSuccess(String success);

    void followFail(Throwable throwable);
}
