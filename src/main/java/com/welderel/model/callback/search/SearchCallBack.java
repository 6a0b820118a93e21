/*
 * Two paged result methods, one keyed by page and desc, the other by tagId and type, each with end
 * flag and total.
 */
package com.welderel.model.callback.search;

import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchTagListBean;

import java.util.List;

public interface SearchCallBack {
    void getSearch(int page, String desc, List<SearchBean> list, boolean pageEnd, int total);

    void getSearchTag(int tagId, String type, String desc, List<SearchTagListBean> list, boolean pageEnd, int total);
}
