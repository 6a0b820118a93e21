package com.welderel.model;

/**
 * An activation code the user holds. state 1 is an activated code; activation_state is its status
 * text.
 */
public class ActiveModel {
    public String code;
    public String activation_state;
    public String activation_date;
    public String loginName;
    public int state;
}
