package com.welderel.ui.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.commot.db.UserDb;
import com.welderel.databinding.ActivityMyChallengeBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import server.StubServer;

/** Reading challenges, from the list to sign-up, node prizes, the lottery and the address. */
@RunWith(RobolectricTestRunner.class)
public class ReadChallengeActivityTest {
    private JSONObject user;

    @Before
    public void signIn() throws Exception {
        TestSupport.consented();
        StubServer.reset();
        user = StubServer.store().users.get(1);
        UserDb.saveToken(StubServer.store().signIn(user, new JSONObject()).getString("token"));
        UserDb.saveUserId("1");
    }

    /** SysDb keeps the first test application's preferences in a static field; drop it. */
    @After
    public void dropSysDb() throws Exception {
        TestSupport.freshSysDb();
    }

    /** The screen the last click started, built and set up. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        assertTrue(TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView rv, int position, int id) throws InterruptedException {
        assertTrue(TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private long received() {
        return user.getJSONArray("readPrizeRecords") == null ? 0 : user.getJSONArray("readPrizeRecords").stream()
                .filter(o -> ((JSONObject) o).getBooleanValue("received")).count();
    }

    private static Fragment dialog(PrizeFetchActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PrizeFetchDialog)
                .findFirst().orElse(null);
    }

    @Test
    public void joinReadClaimDrawAndGiveAddress() throws Exception {
        ReadChallengeActivity list = Robolectric.buildActivity(ReadChallengeActivity.class).setup().get();
        View join = row(list.findViewById(R.id.rv_hot), 0, R.id.btn_check);
        assertEquals("加入", ((TextView) join).getText().toString());
        join.performClick();
        ChallengeDetailActivity detail = next(list, ChallengeDetailActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(detail, "21天读书挑战") != null));
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(detail::isFinishing));
        assertTrue(user.getJSONArray("readSigns").contains(1));

        // Read on the two days before today: two days done, the nodes of day 1 and 2 reached, day 7 not.
        MyChallengeActivity mine = next(detail, MyChallengeActivity.class);
        ActivityMyChallengeBinding b = mine.viewBinding;
        assertTrue(TestSupport.waitFor(() -> "2".contentEquals(b.tvCurrentProgress.getText())));
        assertEquals("今日未完成挑战", b.tvCurrentStatus.getText().toString());
        assertFalse(row(b.rvLotteryContent, 2, R.id.btn_take).isEnabled());
        TextView claim = (TextView) row(b.rvLotteryContent, 1, R.id.btn_take);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        PrizeAddressActivity address = next(mine, PrizeAddressActivity.class);

        assertEquals(1, received());
        TestSupport.settle();
        row(b.rvLotteryContent, 0, R.id.btn_take).performClick();
        PrizeFetchActivity fetch = next(mine, PrizeFetchActivity.class);
        RecyclerView grid = fetch.findViewById(R.id.rv_content);
        row(grid, 4, R.id.iv_pic);
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(TestSupport.waitFor(() -> dialog(fetch) != null));
        dialog(fetch).requireView().findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> received() == 2));

        address.<TextView>findViewById(R.id.et_name).setText("林间");
        address.<TextView>findViewById(R.id.et_phone).setText("13800138001");
        address.<TextView>findViewById(R.id.et_address).setText("上海市测试路1号");
        address.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(address::isFinishing));
        JSONObject record = user.getJSONArray("readPrizeRecords").getJSONObject(0);
        assertEquals("上海市测试路1号", record.getString("address"));
    }

    /** A challenge that ended unfinished is counted and listed under the "失败" tab. */
    @Test
    public void endedUnfinishedChallengeIsListedAsFailed() throws Exception {
        StubServer.store().seed.getJSONArray("readActivities").getJSONObject(1).put("startDaysAgo", 30);
        user.put("readSigns", new com.alibaba.fastjson.JSONArray(java.util.List.of(2)));
        ChallengeRecordActivity records = Robolectric.buildActivity(ChallengeRecordActivity.class).setup().get();
        TextView failed = records.findViewById(R.id.rb_status2);
        assertTrue(TestSupport.waitFor(() -> "失败 1".contentEquals(failed.getText())));
        failed.performClick();
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(records, "周末共读") != null));
    }

    /** A prize address is sent only when every field is filled; the first empty one is named. */
    @Test
    public void addressWantsEveryField() throws Exception {
        PrizeAddressActivity address = Robolectric.buildActivity(PrizeAddressActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        address.<TextView>findViewById(R.id.et_name).setText("林间");
        address.findViewById(R.id.btn_submit).performClick();
        TestSupport.settle();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        assertNull(user.get("readPrizeRecords"));
    }
}
