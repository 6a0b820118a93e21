package com.welderel.model;

/**
 * A coupon of /v5/coupon/user/list. id 0 is the "no coupon" entry the choose dialog adds; count and
 * isSelected are kept by the app.
 */
public class CouponBean {
    public int id;
    public String couponName;
    public String couponPrice;
    public String couponTermEnd;
    public String couponType;
    public String couponProductsType;
    public int count;
    public boolean isSelected;
}
