package com.welderel;

import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.utils.SPUtils;

/** A test's user signed in as the login screen leaves them, on a fresh stand-in store. */
public final class SignedIn {
    private SignedIn() {
    }

    public static JSONObject as(String phone) throws Exception {
        TestSupport.consented();
        server.StubServer.reset();
        JSONObject user = server.StubServer.store().userByPhone(phone);
        JSONObject view = server.StubServer.store().signIn(user, new JSONObject());
        UserDb.saveToken(view.getString("token"));
        UserDb.saveUserInfo(view.toJSONString());
        UserDb.saveUserId(view.getString("id"));
        SPUtils.putString(App.getContext(), "yicaiuserid", view.getString("yicai_user_id"));
        return user;
    }
}
