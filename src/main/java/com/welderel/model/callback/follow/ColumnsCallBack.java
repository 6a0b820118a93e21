package com.welderel.model.callback.follow;

import android.view.View;

/**
 * Paging fields and a View arrive together in one method, with no failure method.
 */
public interface ColumnsCallBack {
    void onColumns(int page, int position, View view, boolean pageEnd, boolean b, int total);
}
