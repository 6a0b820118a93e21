package com.welderel.model.callback.home;

import com.welderel.commot.bean.HomeBean;

import java.util.List;

/**
 * Failure still reports the page plus a code, but no list.
 */
public interface HomeCallBack {
    void getHome(int page, List<HomeBean> list);

    void getHomeFail(int page, int code);
}
