/*
 * Reports a single boolean outcome, and no id or message is returned.
 */
package com.welderel.model.callback.user;

public interface CreateExcerptCallBack {
    void onCreateExcerpt(boolean isSuc);
}
