/*
 * Reports an integer type with a description string in one method.
 */
package com.welderel.model.callback.sys;

public interface FeedbackCallBack {
    void feedbacks(int type, String desc);
}
