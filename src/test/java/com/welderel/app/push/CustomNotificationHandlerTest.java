package com.welderel.app.push;

import static com.welderel.TestSupport.findText;
import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.welderel.ReaderTest;
import com.welderel.ui.activity.read.ReadDetailNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a push notification (handler registered by App.init) opens its article. */
@RunWith(RobolectricTestRunner.class)
public class CustomNotificationHandlerTest extends ReaderTest {
    private final Application app = RuntimeEnvironment.getApplication();


    private void tap(String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        PushAgent.getInstance(app).tap(app, message);
    }

    @Test
    public void tapOpensTheArticle() throws Exception {
        tap("{\"type\":\"article\",\"data\":{\"id\":102}}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ReadDetailNewActivity.class.getName(), next.getComponent().getClassName());
        ReadDetailNewActivity reader = Robolectric.buildActivity(ReadDetailNewActivity.class, next).setup().get();
        assertTrue(waitFor(() -> findText(reader, "新能源车企的出海之路") != null));
    }

    @Test
    public void payloadWithoutAnArticleOpensNothing() {
        tap("{\"type\":\"article\"}");
        tap("not json");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
