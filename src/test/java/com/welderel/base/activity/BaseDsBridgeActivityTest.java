package com.welderel.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welderel.TestSupport;
import com.welderel.commot.bean.BaseWebViewBean;
import com.welderel.commot.utils.JsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The bridge page: it loads its URL under its title, and the page's calls open the next page or close it. */
@RunWith(RobolectricTestRunner.class)
public class BaseDsBridgeActivityTest {

    @Test
    public void pageCallsOpenTheNextPageAndGoBack() throws Exception {
        TestSupport.consented();
        BaseWebViewBean bean = new BaseWebViewBean();
        bean.setWebUrl("https://h5.magazine.example/a.html");
        bean.setTitleName("活动");
        Intent intent = new Intent().putExtra("pageModel", bean);
        BaseDsBridgeActivity activity = Robolectric.buildActivity(BaseDsBridgeActivity.class, intent).setup().get();
        assertEquals("活动", activity.baseBinding.baseTitle.getText().toString());
        ShadowWebView web = shadowOf(activity.viewBinding.webView);
        assertEquals("https://h5.magazine.example/a.html", web.getLastLoadedUrl());

        JsApi api = (JsApi) web.getJavascriptInterface("dsbridge");
        api.jumpPageChange("{\"pageStatus\":\"0\",\"webUrl\":\"https://h5.magazine.example/b.html\"}");
        TestSupport.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseDsBridgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.magazine.example/b.html", ((BaseWebViewBean) next.getSerializableExtra("pageModel")).getWebUrl());

        api.goBack(true);
        TestSupport.settle();
        assertTrue(activity.isFinishing());
    }
}
