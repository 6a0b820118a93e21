/*
 * Static helpers that keep the signed-in user's data through SPUtils keyed on the app context: a
 * user info JSON string, a token and a user id. updateUserInfo parses the stored JSON, merges new
 * values into it and writes the whole text back. The readers fall back to "{}" or "" so parsing
 * and string use don't meet null. readUserId and readYiCaiUserId can still return null.
 */
package com.welderel.commot.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.SPUtils;

import java.util.LinkedHashMap;
import java.util.Set;

public class UserDb {
    public static void saveUserInfo(String userInfo) {
        SPUtils.putString(App.getContext(), "userInfo", userInfo);
    }

    public static void updateUserInfo(LinkedHashMap<String, Object> userInfoHashMap) {
        // An empty map leaves the stored info untouched.
        if (!CollectionUtils.isEmpty(userInfoHashMap)) {
            // When nothing is stored, readUserInfo gives "{}", so there is always an object to put
            // into.
            JSONObject jsonObject = JSON.parseObject(readUserInfo());
            Set<String> keys = userInfoHashMap.keySet();
            for (String key :
                    keys) {
                // Existing keys are overwritten and new ones added. For example, stored
                // {"name":"a"} with map {name:"b", age:3} becomes {"name":"b","age":3}.
                jsonObject.put(key, userInfoHashMap.get(key));
            }
            saveUserInfo(jsonObject.toJSONString());
        }
    }

    public static String readUserInfo() {
        String cache = SPUtils.getString(App.getContext(), "userInfo", null);
        // A missing key reads as "{}" so callers can always parse the result as a JSON object.
        if (cache == null) {
            cache = "{}";
        }
        return cache;
    }

    public static void saveToken(String token) {
        SPUtils.putString(App.getContext(), "token", token);
    }

    public static String readToken() {
        String cache = SPUtils.getString(App.getContext(), "token", null);
        // A missing token reads as "" rather than null.
        if (cache == null) {
            cache = "";
        }
        return cache;
    }

    public static void saveUserId(String userId) {
        SPUtils.putString(App.getContext(), "userId", userId);
    }

    public static String readUserId() {
        return SPUtils.getString(App.getContext(), "userId", null);
    }

    /** The token of the v5 (yicai) calls: the one sign-in token, from the yicai_users login. */
    public static String readYiCaiToken() {
        return readToken();
    }

    /** The yicai user id of the login reply (yicai_user_id), or null. */
    public static String readYiCaiUserId() {
        // Parses the whole stored info on each call; getString gives null when the key is absent.
        return JSON.parseObject(readUserInfo()).getString("yicai_user_id");
    }
}
