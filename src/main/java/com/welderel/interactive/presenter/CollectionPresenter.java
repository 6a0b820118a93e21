/*
 * Declares loading one page of the user's collection with a token.
 */
package com.welderel.interactive.presenter;

import android.content.Context;

public interface CollectionPresenter {
    void loadCollection(Context context, String token, int page);
}
