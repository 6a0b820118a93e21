/*
 * Screen contract for showing column search results with their query, or a load error.
 */
package com.welderel.search.view;

import com.welderel.commom.base.BaseView;
import com.welderel.search.entity.SearchColumns;

public interface ColumnsView extends BaseView {

    void showErrors(Throwable throwable);

    void showColumns(SearchColumns searchColumns, String query);

}
