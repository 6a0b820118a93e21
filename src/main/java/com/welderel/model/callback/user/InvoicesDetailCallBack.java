/*
 * Hands one InvoicesDetailBean to the implementer, with no failure method.
 */
package com.welderel.model.callback.user;

import com.welderel.commot.bean.InvoicesDetailBean;

public interface InvoicesDetailCallBack {
    void getInvoicesDetail(InvoicesDetailBean invoicesDetailBean);
}
