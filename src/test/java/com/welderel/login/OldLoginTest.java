package com.welderel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.welderel.TestSupport;
import com.welderel.login.ui.activity.LoginActivty;
import com.welderel.login.ui.activity.PromptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old login signs a user in with phone and password, a new user registers with an SMS code; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    static void type(Activity screen, String phone, String password) {
        ((TextInputLayout) screen.findViewById(R.id.text_input_one)).getEditText().setText(phone);
        ((TextInputLayout) screen.findViewById(R.id.text_input_two)).getEditText().setText(password);
        screen.findViewById(R.id.action).performClick();
    }

    @Test
    public void signInWithPassword() throws Exception {
        TestSupport.consented();
        Activity login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        type(login, "13800138001", "reader2024");
        assertTrue(TestSupport.waitFor(() -> LoginManager.getInstance().isLogin()));
        assertEquals("林间读者", LoginManager.getInstance().getUserInfo().getNickname());
        assertEquals(server.StubServer.store().userByToken(LoginManager.getInstance().getToken()).getString("login_name"), "13800138001");
        android.content.Intent prompt = shadowOf(login).getNextStartedActivity();
        assertEquals(PromptActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("登录成功", prompt.getStringExtra(PromptActivity.PARAM_PROMPT));
        Activity shown = Robolectric.buildActivity(PromptActivity.class, prompt).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        TestSupport.consented();
        android.os.Bundle phone = new android.os.Bundle();
        phone.putString("phone", "13900139000");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.welderel.login.ui.fragment.UserOperateActivity.class)
                .putExtra("operate", 3).putExtra("thirdInfo", phone);
        Activity setPwd = Robolectric.buildActivity(com.welderel.login.ui.fragment.UserOperateActivity.class, intent).setup().get();
        setPwd.findViewById(R.id.tv_verify_code).performClick();
        assertTrue(TestSupport.waitFor(() -> server.StubServer.store().smsCode("13900139000") != null));
        ((TextInputLayout) setPwd.findViewById(R.id.text_input_three)).getEditText().setText("newpass1");
        type(setPwd, server.StubServer.store().smsCode("13900139000"), "newpass1");
        assertTrue(TestSupport.waitFor(() -> server.StubServer.store().userByPhone("13900139000") != null && LoginManager.getInstance().isLogin()));
        assertEquals("newpass1", server.StubServer.store().userByPhone("13900139000").getString("password"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        TestSupport.consented();
        Activity login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        type(login, "13800138001", "wrong-pass");
        assertTrue(TestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        assertFalse(LoginManager.getInstance().isLogin());
    }
}
