/*
 * Success and failure methods that take no arguments, like the login callbacks.
 */
package com.welderel.model.callback.user;

public interface ChangeUserInfoCallBack {
    void onChangeSuc();

    void onChangeFail();
}
