package com.welderel;

import com.alibaba.fastjson.JSONObject;
import com.welderel.commot.db.UserDb;

import server.Store;
import server.StubServer;

/** The reader's tests: a fresh store, and a user signed in as after the login screen. */
public final class ReaderSupport {
    public static final String MEMBER = "13800138001", GUEST = "13800138002";

    private ReaderSupport() {
    }

    /** Consent given and the stand-in back to its seed. */
    public static void fresh() throws Exception {
        TestSupport.consented();
        StubServer.reset();
    }

    /** Stores the login reply (token, id, user) as LoginActivity does; returns the server's record. */
    public static JSONObject signIn(String phone) {
        Store s = StubServer.store();
        JSONObject reply;
        synchronized (s) {
            reply = s.signIn(s.userByPhone(phone), new JSONObject());
        }
        UserDb.saveToken(reply.getString("token"));
        UserDb.saveUserId(reply.getString("id"));
        UserDb.saveUserInfo(reply.toJSONString());
        return s.userByPhone(phone);
    }
}
