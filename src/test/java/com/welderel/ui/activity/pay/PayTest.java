package com.welderel.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.welderel.R;
import com.welderel.SignedIn;
import com.welderel.TestSupport;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.DialogBuyPayBinding;
import com.welderel.databinding.DialogPayBinding;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.SplashActivity;
import com.welderel.ui.dialog.BuyPayDialog;
import com.welderel.ui.dialog.PayDialog;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Buying membership from the mine tab's VIP card through the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(String event) {
        events.add(event);
    }

    @Test
    public void vipIsCancelledUnlessTheTestPays() throws Exception {
        JSONObject user = SignedIn.as("13800138002");
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(3).performClick();
        TestSupport.settle();
        main.findViewById(R.id.vipCl).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyPayDialog));
        DialogBuyPayBinding buy = TestSupport.binding(ShadowDialog.getLatestDialog());
        assertTrue(buy.buy1.getText().toString().contains("年度会员"));
        buy.btn.performClick();
        DialogPayBinding pay = TestSupport.binding(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        pay.llSecond.performClick();
        pay.sure.performClick();
        assertTrue(TestSupport.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast())));
        JSONArray orders = server.StubServer.store().seed.getJSONArray("orders");
        assertEquals("pending", orders.getJSONObject(orders.size() - 1).getString("status"));
        assertEquals("", user.getString("read_pro_expired_at"));

        EventBusUtils.register(this);
        PayTask.answerNextPaid();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        buy.btn.performClick();
        pay.sure.performClick();
        assertTrue(TestSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        EventBusUtils.unregister(this);
        assertEquals(List.of("paysuccess"), events);
        assertEquals(LocalDate.now().plusMonths(12).toString(), user.getString("read_pro_expired_at"));
    }
}
