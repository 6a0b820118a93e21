/*
 * Mirrors ResetPasswordCallBack: one boolean outcome and nothing else passed.
 */
package com.welderel.model.callback.login;

public interface ResetPhoneCallBack {
    void onResetPhone(boolean isSuccess);
}
