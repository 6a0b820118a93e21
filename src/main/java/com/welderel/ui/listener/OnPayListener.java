/*
 * Single-method callback that hands one string identifier to its implementer.
 */
package com.welderel.ui.listener;

public interface OnPayListener {
    void onPay(String payId);
}
