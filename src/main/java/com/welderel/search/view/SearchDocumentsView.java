/*
 * Screen contract for showing a list of matching documents together with the query text.
 */
package com.welderel.search.view;

import com.welderel.commom.base.BaseView;
import com.welderel.search.entity.SearchDocuments;

import java.util.List;

public interface SearchDocumentsView extends BaseView {
    void showSearchDocuments(List<SearchDocuments> searchDocumentses, String query);
}
