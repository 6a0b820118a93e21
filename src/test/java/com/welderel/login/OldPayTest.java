package com.welderel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.welderel.TestSupport;
import com.welderel.login.pay.PayActivity;
import com.welderel.magazine.MagazineShelfTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying a year's membership makes an unpaid order; Ping++ comes back cancelled, so no rights are given. */
@RunWith(RobolectricTestRunner.class)
public class OldPayTest {

    @Test
    public void alipayOrderStaysUnpaid() throws Exception {
        TestSupport.consented();
        MagazineShelfTest.signInMember();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("order_type", "year");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        pay.findViewById(R.id.alipay).performClick();
        assertTrue(TestSupport.waitFor(() -> server.StubServer.store().seed.getJSONArray("orders").toJavaList(JSONObject.class).stream().anyMatch(o -> "alipay".equals(o.getString("channel")))));
        TestSupport.settle();
        JSONObject order = server.StubServer.store().seed.getJSONArray("orders").toJavaList(JSONObject.class).stream().filter(o -> "alipay".equals(o.getString("channel"))).findFirst().get();
        assertEquals("unpaid", order.getString("status"));
        assertEquals("178.00", order.getString("amount"));
        assertFalse(pay.isFinishing());
    }
}
