// Stand-in for the Umeng share SDK: the share targets this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, MORE
}
