package com.welderel.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.SignedIn;
import com.welderel.TestSupport;
import com.welderel.databinding.ActivityActivateCodeBinding;
import com.welderel.databinding.DialogAlertBinding;
import com.welderel.ui.activity.pay.ActivatedListActivity;
import com.welderel.ui.activity.pay.ExpressInfoDialog;
import com.welderel.databinding.ActivityInvoiceSubmitBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** A subscription code and the codes of an order, purchase records and an invoice for them, mall orders, points, a VIP trial. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    @Test
    public void aCodeGrantsMembershipOnce() throws Exception {
        JSONObject user = SignedIn.as("13800138002");
        ActivateCodeActivity activity = Robolectric.buildActivity(ActivateCodeActivity.class).setup().get();
        ActivityActivateCodeBinding b = activity.viewBinding;
        b.code.setText("ZK2024VIP01");
        b.save.performClick();
        assertTrue(TestSupport.waitFor(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", b.code.getText().toString());
        assertEquals(LocalDate.now().plusMonths(12).toString(), user.getString("read_pro_expired_at"));

        ShadowToast.reset();
        b.code.setText("ZK2024VIP01");
        b.save.performClick();
        TestSupport.settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("ZK2024VIP01", b.code.getText().toString());
        assertEquals(LocalDate.now().plusMonths(12).toString(), user.getString("read_pro_expired_at"));
    }

    @Test
    public void anOrdersCodesShowWhoActivatedThem() throws Exception {
        SignedIn.as("13800138002");
        ActivateCodeActivity activate = Robolectric.buildActivity(ActivateCodeActivity.class).setup().get();
        activate.viewBinding.code.setText("ZKGIFT0001");
        activate.viewBinding.save.performClick();
        assertTrue(TestSupport.waitFor(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast())));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivatedListActivity.class).putExtra("orderNo", "ZKG202405");
        ActivatedListActivity list = Robolectric.buildActivity(ActivatedListActivity.class, intent).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "ZKGIFT0002") != null));
        View used = row(list, "ZKGIFT0001"), unused = row(list, "ZKGIFT0002");
        assertEquals("已激活", ((TextView) used.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("13800138002", ((TextView) used.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.GONE, used.findViewById(R.id.btn_copy).getVisibility());
        assertEquals("未激活", ((TextView) unused.findViewById(R.id.tv_status)).getText().toString());
        unused.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZKGIFT0002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recordsAreInvoicedAndTheInvoiceShown() throws Exception {
        SignedIn.as("13800138001");
        BuyRecordsActivity records = Robolectric.buildActivity(BuyRecordsActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(records, "季度会员") != null));
        assertTrue(TestSupport.findText(records, "未开票") != null);
        records.findViewById(com.welderel.R.id.baseRightTv).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, next).setup().get();
        invoice.viewBinding.selAll.performClick();
        assertTrue(invoice.viewBinding.money.getText().toString().contains("256.00"));
        invoice.viewBinding.next.performClick();
        next = shadowOf(invoice).getNextStartedActivity();
        InvoiceSubmitActivity submit = Robolectric.buildActivity(InvoiceSubmitActivity.class, next).setup().get();
        ActivityInvoiceSubmitBinding b = submit.viewBinding;
        b.lookUp.setText("林间读者");
        b.contactMan.setText("林读者");
        b.address.setText("上海市静安区某路1号");
        b.contact.setText("13800138001");
        b.submit.performClick();
        assertTrue(TestSupport.waitFor(() -> "申请开票成功".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject order = server.StubServer.store().seed.getJSONArray("orders").getJSONObject(0);
        assertNotEquals(null, order.get("invoice"));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class)
                .putExtra("orderId", "501").putExtra("is_bill", "true");
        InvoiceDetailActivity shown = Robolectric.buildActivity(InvoiceDetailActivity.class, detail).setup().get();
        assertTrue(TestSupport.waitFor(() -> "256.00元".equals(shown.viewBinding.money.getText().toString())));
        assertEquals("林间读者", shown.viewBinding.up.getText().toString());
        assertEquals("已开票", shown.viewBinding.state.getText().toString());
    }

    @Test
    public void pointsShowTheMissionsDone() throws Exception {
        SignedIn.as("13800138001");
        // today's records count: the seed's login and one read today, its other read on an earlier day
        for (int i = 0; i < 2; i++) server.StubServer.store().seed.getJSONArray("points").getJSONObject(i).put("date", LocalDate.now().toString());
        PointsMallActivity activity = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "已完成") != null));
        View login = (View) TestSupport.findText(activity, "登录").getParent().getParent().getParent();
        assertEquals("+2", ((TextView) login.findViewById(R.id.tv_current_points)).getText().toString());
        View browse = (View) TestSupport.findText(activity, "阅读3篇").getParent().getParent().getParent();
        assertEquals("+2", ((TextView) browse.findViewById(R.id.tv_current_points)).getText().toString());
        assertEquals("去完成", ((TextView) browse.findViewById(R.id.btn_go)).getText().toString());
    }

    @Test
    public void mallOrdersAreReceivedShownAndDeleted() throws Exception {
        SignedIn.as("13800138001");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "读者帆布包") != null));
        View shipped = row(activity, "读者帆布包");
        shipped.findViewById(R.id.btn_confirm).performClick();
        ((DialogAlertBinding) TestSupport.binding(ShadowDialog.getLatestDialog())).btnPos.performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "读者帆布包") != null && "已完成".equals(((TextView) row(activity, "读者帆布包").findViewById(R.id.tv_order_status)).getText().toString())));
        assertEquals("2", server.StubServer.store().seed.getJSONArray("mall_orders").getJSONObject(0).getString("orderStatus"));

        row(activity, "读者帆布包").findViewById(R.id.btn_transform_num).performClick();
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof ExpressInfoDialog && TestSupport.findText(f.getView(), "SF1234567890") != null)));

        row(activity, "年度笔记本").findViewById(R.id.btn_delete).performClick();
        ((DialogAlertBinding) TestSupport.binding(ShadowDialog.getLatestDialog())).btnPos.performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(activity, "年度笔记本") == null));
        assertEquals(1, server.StubServer.store().seed.getJSONArray("mall_orders").size());
    }

    static View row(android.app.Activity activity, String text) {
        View v = TestSupport.findText(activity, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void aVipTrialIsClaimedOnceAndShownInItsDetail() throws Exception {
        JSONObject user = SignedIn.as("13800138002");
        server.StubServer.store().seed.getJSONArray("vip_trials").getJSONObject(0).put("days", 14);
        VipTryListActivity list = Robolectric.buildActivity(VipTryListActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "杂志会员7天试读") != null));
        row(list, "杂志会员7天试读").findViewById(R.id.tv_get).performClick();
        ((com.welderel.databinding.DialogVipTryGetLayoutBinding) TestSupport.binding(ShadowDialog.getLatestDialog())).tvRight.performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "杂志会员7天试读") != null && "已领取".equals(((TextView) row(list, "杂志会员7天试读").findViewById(R.id.tv_get)).getText().toString())));
        assertEquals(LocalDate.now().plusDays(14).toString(), user.getString("read_ability_expired_at"));

        row(list, "杂志会员7天试读").findViewById(R.id.tv_look).performClick();
        VipTryActivity detail = Robolectric.buildActivity(VipTryActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.waitFor(() -> detail.viewBinding.tvGet.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, detail.viewBinding.tvEndDay.getVisibility());
        // the claim's time is the stand-in's, in China's time
        assertEquals("会员有效期至\n" + LocalDate.now(java.time.ZoneOffset.ofHours(8)).plusDays(14), detail.viewBinding.tvEndDay.getText().toString());
        // the rules come in their own request
        assertTrue(TestSupport.waitFor(() -> "每个产品的试用只能领取一次，领取后立即生效。".equals(detail.viewBinding.tvRuleDetail.getText().toString())));
    }
}
