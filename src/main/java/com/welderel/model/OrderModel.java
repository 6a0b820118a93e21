package com.welderel.model;

import android.text.TextUtils;

/**
 * A mall order of /v5/mallOrder/orderList. orderStatus: "0" waiting to ship, "1" shipped, "2"
 * received (confirmHarvest sets it); images is a comma-separated list of URLs.
 */
public class OrderModel {
    public String orderId;
    public String orderNo;
    public String commodityName;
    /** How many of the item were bought. */
    public String commodity;
    public String orderPrice;
    public String commodityPrice;
    public String orderStatus;
    public String images;
    public String expressCompany;
    public String expressNo;

    public int getOrderStatus() {
        try {
            return Integer.parseInt(orderStatus);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getOrderStatusText() {
        switch (getOrderStatus()) {
            case 0:
                return "待发货";
            case 1:
                return "已发货";
            default:
                return "已完成";
        }
    }

    /** The first image, or null. */
    public String getSingleImage() {
        return TextUtils.isEmpty(images) ? null : images.split(",")[0];
    }
}
