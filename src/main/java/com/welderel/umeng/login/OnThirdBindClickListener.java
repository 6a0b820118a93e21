package com.welderel.umeng.login;

/**
 * ThirdLoginUtil.login always passes loginType 1 on every failure or cancel.
 */
public interface OnThirdBindClickListener {
    void onError(int loginType,int media);//授权失败,media 1 新浪 2 微信 3 QQ
    void getAccording();
}
