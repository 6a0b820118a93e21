/*
 * Single-method callback that reports one integer id chosen by the caller.
 */
package com.welderel.ui.listener;

public interface OnPayMonthSeasonListener {

    void onSelected(int id);
}
