package com.welderel.net.service;

import com.welderel.bean.UserInfo;
import com.welderel.net.util.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人信息
 */
public class UpdateUserInfoService {
    @SuppressWarnings("unused")
    private String TAG = "UpdateUserInfoService";

    /**
     * Returns a new empty map on every call; none of the arguments are read here.
     */
    public Map<String,String> updateServiceUserInfo(UserInfo info, String sign, String text) {
        HttpClientUtil util = null;

        util = new HttpClientUtil();
        Map<String,String> map = new HashMap<String,String>();
        return map;
    }
}
