package com.welderel.interactive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welderel.TestSupport;
import com.welderel.interactive.ui.activity.SubscriptionInforsActivity;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscription info screen lists the member's running period, here one a code gave. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionInfoTest {

    @Test
    public void showsPeriodFromCode() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        Activity code = ActivateCodeTest.activate("ZK2024VIP01");
        assertTrue(TestSupport.waitFor(code::isFinishing));

        Activity info = Robolectric.buildActivity(SubscriptionInforsActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(info, "2030-12-31-2031-12-31") != null));
        assertNotNull(TestSupport.findText(info, "订阅信息"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void listsEndedPeriodsWithoutARunningOne() throws Exception {
        TestSupport.consented();
        server.StubServer.reset(); // the seed's member has ended periods only
        MagazineShelfTest.signInMember();
        Activity info = Robolectric.buildActivity(SubscriptionInforsActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(info, "2023-10-02-2024-01-02") != null));
    }
}
