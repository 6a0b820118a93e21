/*
 * Integer codes for share targets and third-party logins; only the LOGIN_ codes select a branch in
 * ThirdLoginUtil.login.
 */
package com.welderel.umeng;

public class Social {

    //分享到微信
    public static final int SHARE_WEIXIN = 0;
    //分享到朋友圈
    public static final int SHARE_WEIXIN_CIRCLES = 1;
    //分享到新浪
    public static final int SHARE_SINA = 2;
    //分享到支付宝
    public static final int SHARE_ALIPAY = 3;
    //新浪登录
    public static final int LOGIN_SINA = 4;
    //微信登录
    public static final int LOGIN_WEIXIN = 5;
    //QQ登录
    public static final int LOGIN_QQ = 6;
}
