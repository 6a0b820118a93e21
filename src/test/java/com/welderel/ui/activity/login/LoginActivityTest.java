package com.welderel.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.EditText;

import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.commot.db.UserDb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Log in by phone and password against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        StubServer.reset();
    }

    private LoginActivity logIn(String phone, String password) throws Exception {
        TestSupport.consented();
        UserDb.saveToken("");
        EventBus.getDefault().register(this);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.change_login_model).performClick();   // to "账号密码登录"
        ((EditText) login.findViewById(R.id.account)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn).performClick();
        return login;
    }

    @Test
    public void seededUsersPasswordLogsIn() throws Exception {
        LoginActivity login = logIn("13800138001", "reader2024");
        assertTrue(TestSupport.waitFor(login::isFinishing));
        assertEquals(1, (int) StubServer.store().userByToken(UserDb.readToken()).getInteger("id"));
        assertEquals("1", UserDb.readUserId());
        assertTrue(events.contains("paysuccess"));
    }

    @Test
    public void wrongPasswordShowsServersMessage() throws Exception {
        LoginActivity login = logIn("13800138001", "wrong-password");
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(UserDb.readToken()));
    }
}
