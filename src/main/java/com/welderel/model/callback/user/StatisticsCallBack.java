/*
 * Passes four values as strings rather than numbers, in one call.
 */
package com.welderel.model.callback.user;

public interface StatisticsCallBack {
    void getStatistics(String vote, String fan, String purchase, String coupon);
}
