/*
 * Reports a single boolean outcome through one method, with no details.
 */
package com.welderel.model.callback.sys;

public interface ActivateCallBack {
    void activate(boolean isSuc);
}
