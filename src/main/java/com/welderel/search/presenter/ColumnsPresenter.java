/*
 * Contract for requesting search columns with a token; ColumnsPresenterImpl implements it.
 */
package com.welderel.search.presenter;

import android.content.Context;

public interface ColumnsPresenter {
    void loadColumns(Context mContext, String token);
}
