/*
 * Callback for a completed third-party login: id, nickname, avatar URL, platform name.
 */
package com.welderel.umeng.login;

public interface TirdLoginListener{

    void onSuccess(String openid, String inickName, String headUrl,String media);
}
