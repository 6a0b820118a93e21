/*
 * Contract for a paged document search; SearchDocumentsPresenterImpl implements it.
 */
package com.welderel.search.presenter;

import android.content.Context;

public interface SearchDocumentsPresenter {
    void loadSearchDocuments(Context mContext, String token, int page, int per, String query, String type, boolean isClear);
}
