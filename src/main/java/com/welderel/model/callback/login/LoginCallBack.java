/*
 * Separate no-argument methods signal success and failure, carrying no details.
 */
package com.welderel.model.callback.login;

public interface LoginCallBack {
    void onLoginSuc();
    void onLoginFail();
}
