/*
 * Reports whether an update exists and whether it is forced, plus a URL and a message.
 */
package com.welderel.model.callback.sys;

public interface CheckAppUpdateCallBack {
    void onUpdateApp(boolean isUpDate, boolean isForce, String url, String message);
}
