/*
 * Same shape as LoginCallBack: success and failure methods that take no arguments.
 */
package com.welderel.model.callback.login;

public interface RegisterCallback {
    void onRegisterSuc();
    void onRegisterFail();
}
