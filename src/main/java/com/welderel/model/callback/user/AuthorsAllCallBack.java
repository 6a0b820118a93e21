/*
 * Delivers a page of AuthorsBean items with an end flag, or the failed page number.
 */
package com.welderel.model.callback.user;

import com.welderel.commot.bean.AuthorsBean;

import java.util.List;

public interface AuthorsAllCallBack {
    void onAuthorsAll(List<AuthorsBean> list, int page, boolean pageEnd);
    void onAuthorsAllFail(int page);
}
