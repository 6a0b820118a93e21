/*
 * Delivers a list of AdBean items, and no failure method is declared.
 */
package com.welderel.model.callback.sys;

import com.welderel.commot.bean.AdBean;

import java.util.List;

public interface AdCallBack {
    void getAd(List<AdBean> adBean);
}
