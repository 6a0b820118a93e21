package com.welderel.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.welderel.TestSupport;
import com.welderel.interactive.ui.activity.ActivateSubscriptionActivity;
import com.welderel.login.LoginManager;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A subscription code gives the member a year's reading once; the same code is refused afterwards. */
@RunWith(RobolectricTestRunner.class)
public class ActivateCodeTest {

    static Activity activate(String code) {
        Activity screen = Robolectric.buildActivity(ActivateSubscriptionActivity.class).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.enter_subscription_code)).getEditText().setText(code);
        screen.findViewById(R.id.activation_subscription_code).performClick();
        return screen;
    }

    @Test
    public void codeWorksOnce() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        Activity first = activate("ZK2024VIP01");
        assertTrue(TestSupport.waitFor(first::isFinishing));
        assertTrue(LoginManager.getInstance().getUserInfo().isHas_read_ability());
        com.alibaba.fastjson.JSONObject code = server.StubServer.store().seed.getJSONArray("codes").getJSONObject(0);
        assertEquals(1, code.getIntValue("used_by"));

        Activity again = activate("ZK2024VIP01");
        TestSupport.settle();
        assertFalse(again.isFinishing());
    }
}
