/*
 * Builds one bracketed command string for a profile update, posts it through HttpClientUtil, and
 * turns the JSON reply into an ErrNo/ErrMsg map for the caller.
 */
package com.welderel.net.service;

import com.welderel.bean.UserInfo;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个人信息
 */
public class UpdateUserInfoService {
    @SuppressWarnings("unused")
    private String TAG = "UpdateUserInfoService";

    /**
     * Sets the field named by sign to text on the signed-in reader's account (the session, its
     * password hashed as sent everywhere); ErrNo "0" on success, else the server's ErrMsg.
     */
    public Map<String,String> updateServiceUserInfo(UserInfo info, String sign, String text) {
        HttpClientUtil util = null;

        util = new HttpClientUtil();
        // Every value sits in square brackets after its name, and sign supplies the field name, so
        // sign "nickname" with text "Li" adds nickname=[Li] to the command.
        String s = "cloud name=UpdateuserInfo username=[" + GloableParams.USERINFO.getUsername() + "] password=["
                + Md5Utils.encode(GloableParams.USERINFO.getPsw()) + "] " + sign + "=[" + text + "] source=[ANDROID1] key=[YOUR_API_KEY]";
        String responseJson = util.sendStreamPost(s);
        Map<String,String> map = new HashMap<String,String>();
        try {
            // A null or blank reply leaves the map empty, so callers find no ErrNo key.
            if (!StringUtils.isBlank(responseJson)) {
                JSONObject objReturn = new JSONObject(responseJson);
                // getString throws when ErrNo is absent, so the catch below leaves the map with
                // neither key; a missing ErrMsg becomes an empty string through optString.
                map.put("ErrNo", objReturn.getString("ErrNo"));
                map.put("ErrMsg", objReturn.optString("ErrMsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
