package com.welderel.model.callback.user;

import com.welderel.commot.bean.ExcerptsBean;

import java.util.List;

/**
 * Failure passes only code, the same shape as the user CollectionCallBack.
 */
public interface ExcerptsCallBack {
    void getExcerpts(int page, List<ExcerptsBean> list, boolean pageEnd, int total);
    void getExcerptsFail(int code);
}
