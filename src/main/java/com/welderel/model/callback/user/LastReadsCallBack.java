package com.welderel.model.callback.user;

import com.welderel.commot.bean.RecentlyReadBean;

import java.util.List;

/**
 * Success carries no total, while failure passes only code.
 */
public interface LastReadsCallBack {
    void onLastReads(List<RecentlyReadBean> list, int page, boolean pageEnd);
    void onLastReadsFail(int code);
}
