package com.welderel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.app.App;
import com.welderel.commot.db.SysDb;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the server stand-in, a user's consent and permissions, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in; the app then runs as after a start whose consent was given. */
    public static void consented() throws Exception {
        freshSysDb();
        server.StubServer.start();
        io.realm.Realm.deleteAll(); // the in-memory database outlives a test: start each one empty
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
        if (!SysDb.getInstance().readFirstApp()) {
            SysDb.getInstance().saveFirstApp();
            App.getApp().init();
        }
    }

    /**
     * Drops the SysDb singleton, which would keep the preferences of an earlier test's
     * application (consent, search history) in this JVM.
     */
    public static void freshSysDb() {
        ReflectionHelpers.setStaticField(SysDb.class, "sysDb", null);
    }

    /** Runs the main looper (and the stand-in's replies) until the condition holds, 10 s at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets the looper and the stand-in's replies run for about two seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The first view under root (depth first) that shows the text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The view binding a dialog built on BaseDialog holds. */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Dialog dialog) throws Exception {
        Field field = com.welderel.base.dialog.BaseDialog.class.getDeclaredField("viewBinding");
        field.setAccessible(true);
        return (T) field.get(dialog);
    }
}
