/*
 * Reports a boolean outcome together with a text description string.
 */
package com.welderel.model.callback.login;

public interface SmsCallBack {
    void onSms(boolean isSuccess, String desc);
}
