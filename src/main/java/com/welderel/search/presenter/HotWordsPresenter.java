/*
 * Contract for requesting hot search words; HotWordsPresenterImpl implements it.
 */
package com.welderel.search.presenter;

import android.content.Context;

public interface HotWordsPresenter {
    void loadHotWords(Context mContext);
}
