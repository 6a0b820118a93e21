package com.welderel.model.callback.user;

import com.welderel.commot.bean.CollectionBean;

import java.util.List;

/**
 * Failure reports the error code, not the page that failed.
 */
public interface CollectionCallBack {
    void getCollection(int page, List<CollectionBean> list, boolean pageEnd, int total);
    void getCollectionFail(int code);
}
