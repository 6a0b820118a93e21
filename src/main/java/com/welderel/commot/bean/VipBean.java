package com.welderel.commot.bean;

import java.io.Serializable;

public class VipBean implements Serializable {

    public int id;
    public int product_id;
    public String product_type;
    public String phone_type;
    public String name;
    public String description;
    public int price_id;
    /**
     * price is a String, so parse it before doing arithmetic.
     */
    public String price;
    public String order_type;
    public String created_at;
    public String updated_at;

    /** Monthly products are bought through the Alipay agreement (/v5/aliPay/userAgree). */
    public boolean month_type;
    public String product_allias;
    public String original_price;
    public String preferentialPrice;
    /** HTML. */
    public String introduce;
    /** End of a limited offer, "yyyy-MM-dd'T'HH:mm:ss.SSS+08:00". */
    public String limited_end;
    public boolean limited;
    /** Whether coupons can be used on the product. */
    public boolean coupon;

    public boolean isLimited() {
        return limited;
    }

    public boolean isCoupon() {
        return coupon;
    }
}
