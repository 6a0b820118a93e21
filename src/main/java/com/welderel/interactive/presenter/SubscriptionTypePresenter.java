/*
 * Declares loading subscription types for the user identified by a token.
 */
package com.welderel.interactive.presenter;

import android.content.Context;

public interface SubscriptionTypePresenter {
    void loadSubscriptionType(Context context, String token);
}
