package com.welderel.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.welderel.SignedIn;
import com.welderel.TestSupport;
import com.welderel.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My coupons, the discount purchase with a coupon and the paper magazine's address, an issue bought. */
@RunWith(RobolectricTestRunner.class)
public class OnSalePayTest {

    static void clickRow(View root, String text) {
        View row = TestSupport.findText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    static View dialogView(Activity activity, Class<? extends Fragment> type) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().map(Fragment::getView).orElse(null);
    }

    @Test
    public void aCouponLowersTheYearAndThePaperMagazineIsAskedFor() throws Exception {
        SignedIn.as("13800138002");
        Robolectric.buildActivity(SplashActivity.class).setup();
        OnSalePayActivity activity = Robolectric.buildActivity(OnSalePayActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> "1可使用".equals(activity.viewBinding.tvChooseCoupon.getText().toString())));
        assertEquals("￥198.0 立即开通", activity.viewBinding.tvPrice.getText().toString());
        activity.viewBinding.tvChooseCoupon.performClick();
        assertTrue(TestSupport.waitFor(() -> dialogView(activity, CouponChooseDialog.class) != null));
        View coupons = dialogView(activity, CouponChooseDialog.class);
        clickRow(coupons, "年度会员立减20元");
        coupons.findViewById(com.welderel.R.id.tv_submit).performClick();
        assertEquals("￥178.0 立即开通", activity.viewBinding.tvPrice.getText().toString());

        activity.viewBinding.rbAlipay.performClick();
        activity.viewBinding.cvSubmit.performClick();
        assertEquals("请先同意支付协议", ShadowToast.getTextOfLatestToast());
        activity.viewBinding.cbAgree.setChecked(true);
        PayTask.answerNextPaid();
        activity.viewBinding.cvSubmit.performClick();
        assertTrue(TestSupport.waitFor(() -> activity.isFinishing()));
        List<JSONObject> orders = server.StubServer.store().seed.getJSONArray("orders").toJavaList(JSONObject.class);
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("178.00", order.getString("amount"));
        assertEquals("paid", order.getString("status"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagerMagazineAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("order_no"), next.getStringExtra("orderNo"));
    }

    @Test
    public void anotherProductDoesNotKeepTheYearsCoupon() throws Exception {
        SignedIn.as("13800138002");
        server.StubServer.store().seed.getJSONArray("vip_products").getJSONObject(1).put("coupon", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        OnSalePayActivity activity = Robolectric.buildActivity(OnSalePayActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> "1可使用".equals(activity.viewBinding.tvChooseCoupon.getText().toString())));
        clickRow(activity.viewBinding.rvProduct, "季度会员");
        assertTrue(TestSupport.waitFor(() -> "暂无可用优惠券".equals(activity.viewBinding.tvChooseCoupon.getText().toString())));
        assertEquals("￥58.0 立即开通", activity.viewBinding.tvPrice.getText().toString());
    }

    @Test
    public void theAddressIsSentWithAreaAndDate() throws Exception {
        SignedIn.as("13800138001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagerMagazineAddressActivity.class).putExtra("orderNo", "ZK20240102501");
        PagerMagazineAddressActivity activity = Robolectric.buildActivity(PagerMagazineAddressActivity.class, intent).setup().get();
        activity.viewBinding.etName.setText("林读者");
        activity.viewBinding.etPhone.setText("13800138001");
        activity.viewBinding.etAddress.setText("某路1号");
        activity.viewBinding.btnSubmit.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        activity.viewBinding.tvArea.performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        CityChooseActivity city = Robolectric.buildActivity(CityChooseActivity.class, choose).setup().get();
        for (String name : new String[]{"上海市", "上海市", "静安区"}) {
            assertTrue(TestSupport.waitFor(() -> TestSupport.findText(city, name) != null && !city.isFinishing()));
            clickRow(city.getWindow().getDecorView(), name);
            TestSupport.settle();
        }
        assertTrue(city.isFinishing());
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("上海市-上海市-静安区", activity.viewBinding.tvArea.getText().toString());

        activity.viewBinding.tvDate.performClick();
        assertTrue(TestSupport.waitFor(() -> dialogView(activity, com.welderel.ui.dialog.PickerDialogFragment.class) != null));
        TestSupport.findText(dialogView(activity, com.welderel.ui.dialog.PickerDialogFragment.class), "确定").performClick();
        activity.viewBinding.btnSubmit.performClick();
        assertTrue(TestSupport.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject sent = server.StubServer.store().seed.getJSONArray("exchanges").getJSONObject(0);
        assertEquals("310106", sent.getString("areaId"));
        assertEquals(java.time.LocalDate.now().toString(), sent.getString("startAt"));
    }

    @Test
    public void myCouponLeadsToTheDiscountPurchase() throws Exception {
        SignedIn.as("13800138002");
        com.welderel.ui.activity.mine.MyCouponActivity activity = Robolectric.buildActivity(com.welderel.ui.activity.mine.MyCouponActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "年度会员立减20元") != null));
        assertTrue(TestSupport.findText(activity, "有效期截止 2030-12-31") != null);
        activity.findViewById(com.welderel.R.id.btn_submit).performClick();
        assertEquals(OnSalePayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIssueIsBoughtOnlyThroughAlipayWithoutWeChat() throws Exception {
        JSONObject user = SignedIn.as("13800138002");
        Robolectric.buildActivity(SplashActivity.class).setup();
        JSONObject article = server.StubServer.store().article(server.StubServer.store().articles.get(104), user, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPayActivity.class)
                .putExtra("article", com.alibaba.fastjson.JSON.parseObject(article.toJSONString(), com.welderel.commot.bean.ArticlesBean.class));
        ProductPayActivity activity = Robolectric.buildActivity(ProductPayActivity.class, intent).setup().get();
        activity.viewBinding.btnSubmit.performClick();
        assertTrue(TestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.welderel.ui.dialog.PayDialog));
        com.welderel.databinding.DialogPayBinding pay = TestSupport.binding(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        pay.sure.performClick();
        assertTrue(TestSupport.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast())));

        pay.llSecond.performClick();
        PayTask.answerNextPaid();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        pay.sure.performClick();
        assertTrue(TestSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[\"magazine-1\"]", user.getJSONArray("purchases").toJSONString());
    }
}
