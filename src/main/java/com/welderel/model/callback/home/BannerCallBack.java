package com.welderel.model.callback.home;

import com.welderel.commot.bean.BannerBean;

import java.util.List;

/**
 * type arrives alongside the banner list in a single callback.
 */
public interface BannerCallBack {
    void getBanner(String type, List<BannerBean> list);
}
