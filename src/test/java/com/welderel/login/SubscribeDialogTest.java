package com.welderel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.welderel.TestSupport;
import com.welderel.commom.view.PayWayDialog;
import com.welderel.commom.view.SubscribeDialog;
import com.welderel.interactive.ui.activity.SubscriptionInforsActivity;
import com.welderel.login.pay.PayActivity;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The subscribe sheet sends the chosen plan to the payment screen; the pay-way sheet's cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeDialogTest {

    @Test
    public void halfYearOpensPayment() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        SubscriptionInforsActivity info = Robolectric.buildActivity(SubscriptionInforsActivity.class).setup().get();
        info.findViewById(R.id.subscription_subscribe).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof SubscribeDialog);
        sheet.findViewById(R.id.half_year).performClick();
        assertFalse(sheet.isShowing());
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("half_year", next.getStringExtra("order_type"));

        PayWayDialog way = new PayWayDialog(info);
        boolean[] cancelled = {false};
        way.setOnCancelListener(d -> cancelled[0] = true);
        way.show();
        way.findViewById(R.id.cancel_dialog).performClick();
        TestSupport.settle();
        assertTrue(cancelled[0]);
        assertFalse(way.isShowing());
    }
}
