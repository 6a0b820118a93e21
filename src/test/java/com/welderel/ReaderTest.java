package com.welderel;

import com.alibaba.fastjson.JSONObject;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.db.UserDb;
import com.welderel.ui.activity.read.ReadDetailNewActivity;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

import server.Store;
import server.StubServer;

/**
 * The reader's tests: consent given, the stand-in back to its seed, and a user signed in as after
 * the login screen. Statics live on between tests as they would not between app starts: SysDb (a
 * singleton over one app's preferences) is dropped around each test, the reader's start debounce reset.
 */
public abstract class ReaderTest {
    public static final String MEMBER = "13800138001", GUEST = "13800138002";

    @Before
    public void freshStart() throws Exception {
        forgetSysDb();
        TestSupport.consented();
        StubServer.reset();
        allowReaderStart();
    }

    /** The reader's start debounce is static: a test's first start is not dropped for an earlier test's. */
    public static void allowReaderStart() throws Exception {
        Field debounce = ReadDetailNewActivity.class.getDeclaredField("startThisTime");
        debounce.setAccessible(true);
        debounce.set(null, 0L);
    }

    @After
    public void forgetSysDb() throws Exception {
        TestSupport.freshSysDb();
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

    /** What the reader page's selection script hands to its "JSInterface" bridge for a menu item. */
    public static void selectionMenu(android.app.Activity reader, String text, String item) throws Exception {
        Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView))
                .getJavascriptInterface("JSInterface");
        java.lang.reflect.Method callback = bridge.getClass().getMethod("callback", String.class, String.class);
        callback.setAccessible(true);
        callback.invoke(bridge, text, item);
    }
}
