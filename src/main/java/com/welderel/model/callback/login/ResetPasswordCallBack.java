/*
 * One method reports the outcome as a single boolean, with no message.
 */
package com.welderel.model.callback.login;

public interface ResetPasswordCallBack {
    void onResetPassword(boolean isSuccess);
}
