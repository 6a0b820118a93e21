/*
 * Holds app-wide constants: the production switch, the API base URL, int codes for share
 * platforms, string event keys for login, likes, token state, subscription, third-party binding
 * and follows, and ad slot and analytics ids.
 */
package com.welderel.commom;

public class Constants {
    // 是否为正式环境
    public static final boolean ENV_PRD = true;

    public static final String BASE_URL = "https://api.magazine.example/v1/";
    public static final String QINIU_TOKEN = "YOUR_QINIU_TOKEN";

    /*分享类型*/
    public static final int                WX = 1; // 微信
    public static final int               QQ  = 2; // QQ
    public static final int              SINA = 3; // 新浪
    public static final int              BIND = 4; // 绑定 wx qq sina
    public static final int          REMOVE  = 5; // 移除 wx qq sina
    public static final int                ALL = 4; // 全平台

    public static final String MAGAZINE_QUARTER_FRAGMENT_YEAR = "year";


    /*登录 登出 */
    public static final String  USER_LOGIN = "user_login";
    public static final String USER_LOGOUT = "user_logout";

    /*点赞 取消点赞*/
    public static final String     USER_LIKE =  "user_like";
    public static final String    USER_UNLIKE = "user_unlike";
    public static final String  REFRESH_LIKE  = "refresh_like";
    public static final String REFRESH_UNLIKE = "refresh_unlike";

    /*token 过期*/
    public static final String  UNEXPIRED = "unexpired";
    public static final String    EXPIRED =   "expired";

    /*邮箱订阅*/
    public static final String USER_SUBSCRIBE_SUCCEED = "user_subscribe_succeed";

    /*绑定第三方*/
    public static final String  BINDWXSUCESS = "bind_wx_success";
    public static final String   BINDWXFAILED = "bind_wx_failed";
    public static final String  BINDQQSUCESS = "bind_qq_success";
    public static final String   BINDQQFAILED = "bind_qq_failed";
    public static final String  BINDSINASUCESS = "bind_sina_success";
    public static final String   BINDSINAFAILED = "bind_sina_failed";

    /*标签关注*/
    public static final String LABEL_FOLLOW = "label_follow";
    public static final String ALL_LABEL_FOLLOW = "all_label_follows";

    /*专栏关注*/
    public static final String COLUMN_FOLLOW = "column_follow";
    public static final String ALL_COLUMN_FOLLOW = "all_column_follow";

    /*作者关注*/
    public static final String AUTHOR_FOLLOW = "author_follow";
    public static final String ALL_AUTHOR__FOLLOW = "all_author_follow";

    /*首页广告*/
    public static final String HOMEPAGE_FIRST_ADV = "YOUR_HOMEPAGE_FIRST_ADV_SLOT_ID";
    public static final String HOMEPAGE_SECOND_ADV = "YOUR_HOMEPAGE_SECOND_ADV_SLOT_ID";
    public static final String HOMEPAGE_THIRD_ADV = "YOUR_HOMEPAGE_THIRD_ADV_SLOT_ID";

    /*文章详情页广告*/
    public static String DETAIL_ADV_STG = "YOUR_DETAIL_ADV_STG_SLOT_ID";
    public static String DETAIL_ADV_PRD = "YOUR_DETAIL_ADV_PRD_SLOT_ID";

    /**
     * DETAIL_ADV is chosen once, when the class is initialised. With ENV_PRD true it takes the
     * value of DETAIL_ADV_PRD. Reassigning either source field later does not update it.
     */
    public static String DETAIL_ADV = ENV_PRD ? DETAIL_ADV_PRD : DETAIL_ADV_STG;

    /*开屏广告*/
    public static final String WELCOME_ADV = "YOUR_WELCOME_ADV_SLOT_ID";

    /* GrowingIo id*/
    public static final String GROWINGIO_ID = "YOUR_GROWINGIO_ID";

}
