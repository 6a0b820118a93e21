package com.welderel.model.callback.home;

import com.welderel.commot.bean.BannerBean;

import java.util.List;

/**
 * desc arrives alongside the banner list in a single callback.
 */
public interface BannerCallBack {
    void getBanner(String desc, List<BannerBean> list);
}
