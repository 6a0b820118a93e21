package com.welderel.model;

/** A subscription code of an order (/v5/subscription_codes/list); state 1 means activated. */
public class ActiveModel {
    public String code;
    public int state;
    public String activation_state;
    public String activation_date;
    /** The phone number of the account that activated the code. */
    public String loginName;
}
