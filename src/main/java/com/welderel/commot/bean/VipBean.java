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
}
