/*
 * Describes one points-earning task. The constructor stores the type code, and dealData fills in
 * the display name, description, points per action, daily count and icon resource for that code.
 * Only the switch cases in dealData assign these fields, so a code without a case keeps the Java
 * defaults.
 */
package com.welderel.commot.bean;

import com.welderel.R;

public class MissionBean {
    public static final int TYPE_REGISTER = 10;
    // 完善个人信息
    public static final int TYPE_COMPLETE_INFO = 11;

    // 登录
    public static final int TYPE_LOGIN = 20;
    // 连续登录天数
    public static final int TYPE_LONG_LOGIN = 21;

    public static final int TYPE_BROWSE_ARTICLE = 30;
    public static final int TYPE_LIKE_ARTICLE = 31;
    public static final int TYPE_COMMENT_ARTICLE = 32;
    public static final int TYPE_LISTEN_THE_NEWS = 33;


    // 关注
    public static final int TYPE_ATTENTION = 50;
    // 订阅
    public static final int TYPE_SUBSCRIBE_PRODUCT = 51;
    // 广告阅览
    public static final int TYPE_READ_ADS = 52;
    // 消费
    public static final int TYPE_CONSUME = 60;


    public int eventTypeCode;
    public String name;
    public String desc;
    // 每次能获得点积分
    public int point;
    // 每日最多领取的次数
    public int count;
    public int fetchPoint;
    // 今日还可以领取的次数
    public int addCount;
    /**
     * Stays 0 when dealData sets no icon for the code, for example with TYPE_READ_ADS or
     * TYPE_REGISTER.
     */
    public int resId = 0;

    public MissionBean(int typeCode) {
        this.eventTypeCode = typeCode;
        dealData(typeCode);
    }

    /**
     * Points times count gives the daily cap quoted in desc, e.g. TYPE_COMMENT_ARTICLE gives 5 × 2
     * = 10 and TYPE_BROWSE_ARTICLE gives 2 × 3 = 6. Codes with no case, such as TYPE_REGISTER or
     * TYPE_LONG_LOGIN, leave name and desc null. A second call with such a code keeps the values
     * set by the earlier call, and eventTypeCode is never changed here.
     */
    public void dealData(int typeCode) {
        switch (typeCode) {
            case TYPE_COMPLETE_INFO:
                name = "完善个人信息";
                desc = "首次完善个人信息可获取20积分";
                point = 20;
                count = 1;
                resId = R.mipmap.ic_point_complete_info;
                break;
            case TYPE_LOGIN:
                name = "登录";
                desc = "每日首次登录APP或一财官网2积分";
                point = 2;
                count = 1;
                resId = R.mipmap.ic_point_login;
                break;
            case TYPE_BROWSE_ARTICLE:
                name = "阅读3篇文章或者视频";
                desc = "每有效阅览1篇2积分，单日上限6分预览时长须大于10秒";
                point = 2;
                count = 3;
                resId = R.mipmap.ic_point_browse;
                break;
            case TYPE_LIKE_ARTICLE:
                name = "点赞3篇文章或者视频";
                desc = "每点赞1篇2积分，单日上限6分重复点赞不计算积分";
                point = 2;
                count = 3;
                resId = R.mipmap.ic_point_like;
                break;
            case TYPE_COMMENT_ARTICLE:
                name = "评论2篇文章或视频";
                desc = "每有效评论1篇5积分，单日上限10分同篇文章重复评论活回复他人不算分";
                point = 5;
                count = 2;
                resId = R.mipmap.ic_point_comment;
                break;
            case TYPE_LISTEN_THE_NEWS:
                name = "听新闻";
                desc = "每有效收听1篇2积分，单日上限4分单片收听时长须大于10秒";
                point = 2;
                count = 2;
                resId = R.mipmap.ic_point_listen_news;
                break;
            case TYPE_ATTENTION:
                name = "关注";
                desc = "关注一个主题词或一财号2积分单日上限10分，重复关注无效";
                point = 2;
                count = 5;
                resId = R.mipmap.ic_point_attention;
                break;
            case TYPE_SUBSCRIBE_PRODUCT:
                name = "订阅会员产品或服务";
                desc = "每订阅一款产品或服务2积分重复订阅不计算积分";
                point = 2;
                // Count 99 is used here and for TYPE_CONSUME, the two tasks whose desc gives no
                // daily limit.
                count = 99;
                resId = R.mipmap.ic_point_subscribe;
                break;
            case TYPE_READ_ADS:
                name = "广告阅览";
                desc = "每点击访问1则广告2积分，单日上限6分";
                point = 2;
                count = 3;
                break;
            case TYPE_CONSUME:
                name = "购买产品";
                desc = "在一财旗舰端/网站及杂志APP，任意消费即可获取消费金额的2倍积分";
                // Point is 0 because desc ties this reward to twice the amount spent rather than
                // to a fixed amount per action.
                point = 0;
                count = 99;
                resId = R.mipmap.ic_point_consume;
                break;
        }
    }
}
