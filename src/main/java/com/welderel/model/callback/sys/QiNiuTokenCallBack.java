/*
 * Delivers a token string and a key string together in one call.
 */
package com.welderel.model.callback.sys;

public interface QiNiuTokenCallBack {
    void getQiNiuToken(String token, String key);
}
