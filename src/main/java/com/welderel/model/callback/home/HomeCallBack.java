package com.welderel.model.callback.home;

import com.welderel.commot.bean.HomeBean;

import java.util.List;

/**
 * Failure still reports total plus a badNetwork value, but no list.
 */
public interface HomeCallBack {
    void getHome(int total, List<HomeBean> list);

    void getHomeFail(int total, int badNetwork);
}
