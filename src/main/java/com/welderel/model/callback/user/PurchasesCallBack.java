package com.welderel.model.callback.user;

import com.welderel.commot.bean.PurchasesBean;

import java.util.List;

/**
 * Failure passes both page and code, while success passes no total.
 */
public interface PurchasesCallBack {
    void getPurchases(int page, List<PurchasesBean> list, boolean pageEnd);
    void getPurchasesFail(int page, int code);
}
