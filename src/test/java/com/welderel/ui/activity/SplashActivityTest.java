package com.welderel.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.welderel.TestSupport;
import com.welderel.commot.db.SysDb;
import com.welderel.databinding.DialogFirstAppBinding;
import com.welderel.ui.dialog.FirstDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Job 1: the first start asks for consent; refusing closes the app and stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void refusingConsentFinishesAndAsksAgain() throws Exception {
        TestSupport.fresh();
        server.StubServer.start();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FirstDialog);
        assertTrue(dialog.isShowing());

        ((DialogFirstAppBinding) TestSupport.binding(dialog)).no.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        assertFalse(SysDb.getInstance().readFirstApp());

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
