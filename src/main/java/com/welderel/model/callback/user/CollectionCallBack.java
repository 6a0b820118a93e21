package com.welderel.model.callback.user;

import com.welderel.commot.bean.CollectionBean;

import java.util.List;

/**
 * Failure reports an int named total, not the page that failed.
 */
public interface CollectionCallBack {
    void getCollection(int page, List<CollectionBean> list, boolean pageEnd, int total);
    void getCollectionFail(int total);
}
