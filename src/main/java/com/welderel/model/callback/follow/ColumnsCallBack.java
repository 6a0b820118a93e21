package com.welderel.model.callback.follow;

import android.view.View;

/**
 * Positions and a View arrive together in one method, with no failure method.
 */
public interface ColumnsCallBack {
    void onColumns(int position, int childPosition, View view, boolean isFollow, boolean isSuc, int code);
}
