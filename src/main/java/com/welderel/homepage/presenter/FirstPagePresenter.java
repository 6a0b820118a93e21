/*
 * Contract for loading the first-page entries for a position on behalf of a view.
 */
package com.welderel.homepage.presenter;

import android.content.Context;

public interface FirstPagePresenter {
    void loadFirstPageInfos(Context context, String authorization, int position);
}
