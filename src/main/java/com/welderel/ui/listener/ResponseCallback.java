/*
 * Callback contract for a request's outcome: success takes no data, failure supplies an error code
 * and message.
 */
package com.welderel.ui.listener;

public interface ResponseCallback {

    public void requestSuccess();

    public void requestFailed(int errorCode, String errorMessage);

}
