package com.welderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.bean.ActiveNews;
import com.welderel.bean.Order;
import com.welderel.bean.UserInfo;
import com.welderel.database.LPDataBaseHelper;
import com.welderel.net.service.GetRegisterService;
import com.welderel.util.GloableParams;
import com.welderel.util.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** The oldest (weekly) version's search, subscription, account, settings and activity screens, each started directly. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyAccountTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.StubServer.start();
        server.StubServer.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the version keeps its state in statics, which outlive one test's application
        for (Object[] f : new Object[][]{{LPDataBaseHelper.class, "lpDataBaseHelper"}, {UserInfo.class, "userInfo"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        GloableParams.USERINFO = null;
        GloableParams.ORDERLIST = null;
        GloableParams.ORDERLIST_DETAIL = new ArrayList<>();
        GloableParams.ISSUELIST = new ArrayList<>();
        GloableParams.ISSUE_NO = null;
        GloableParams.IS_READ_AUTH = false;
        context = RuntimeEnvironment.getApplication();
    }

    /** Signed in as a seeded reader, as the splash's login leaves it. */
    private static UserInfo signedIn(String phone, String psw) {
        GloableParams.USERINFO = UserInfo.getUserInfo();
        GloableParams.USERINFO.setUsername(phone);
        GloableParams.USERINFO.setUemail(phone);
        GloableParams.USERINFO.setPsw(psw);
        return GloableParams.USERINFO;
    }

    private static JSONObject user(String phone) {
        return server.StubServer.store().userByPhone(phone);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void searchListsMatchingArticlesAndOpensOne() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, R.id.weekly_et_serach, "书");
        search.findViewById(R.id.btn_search).performClick();
        ListView list = search.findViewById(R.id.weekly_search_list);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findText(list, "旧书市场") != null));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ArticleDetailForHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("chaptId"));
    }

    @Test
    public void aCodeActivatesASubscriptionThatTheOrdersListShows() throws Exception {
        signedIn("13800138002", "guest2024");
        OrderCodeActivity code = Robolectric.buildActivity(OrderCodeActivity.class).setup().get();
        type(code, R.id.weekly_order_code, "ZK2024VIP01");
        code.findViewById(R.id.weekly_order_code_ok).performClick();
        assertTrue(TestSupport.waitFor(code::isFinishing));
        assertFalse(user("13800138002").getString("read_pro_expired_at").isEmpty());

        // signing in again (the splash) brings the order
        GloableParams.USERINFO = null;
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context, GloableParams.SHARE_PREFERENCES_NAME);
        prefs.putBoolean("isFirstInstall", false);
        prefs.putString("username", "13800138002");
        prefs.putString("psw", "guest2024");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(TestSupport.waitFor(() -> GloableParams.ORDERLIST_DETAIL.size() == 1));
        OrderInfoListActivity orders = Robolectric.buildActivity(OrderInfoListActivity.class).setup().get();
        TestSupport.settle();
        assertNotNull(TestSupport.findText(orders, "金额：0.00"));
    }

    @Test
    public void aUsedCodeIsRefusedAndSubscribingFindsNoWeChatToPayWith() throws Exception {
        signedIn("13800138001", "reader2024");
        OrderCodeActivity code = Robolectric.buildActivity(OrderCodeActivity.class).setup().get();
        type(code, R.id.weekly_order_code, "NOSUCHCODE");
        code.findViewById(R.id.weekly_order_code_ok).performClick();
        assertTrue(TestSupport.waitFor(() -> "订阅码不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(code.isFinishing());

        DingyueActivity subscribe = Robolectric.buildActivity(DingyueActivity.class).setup().get();
        subscribe.findViewById(R.id.weekly_dingyue).performClick();
        assertEquals("微信未安装或不支持", ShadowToast.getTextOfLatestToast());
        assertEquals("2030-12-31", user("13800138001").getString("read_pro_expired_at"));
    }

    @Test
    public void aReaderRegistersFromTheSignInLinkSignsInChangesTheirPasswordAndActivatesACode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.weekly_login_et_phone, "13900139000");
        login.findViewById(R.id.weekly_login_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.weekly_register_et_username, "新读者");
        type(register, R.id.weekly_register_et_password1, "abc12345");
        type(register, R.id.weekly_register_et_password2, "abc12345");
        register.findViewById(R.id.weekly_register_ll_submit).performClick();
        assertTrue(TestSupport.waitFor(register::isFinishing));
        type(login, R.id.weekly_login_et_password, "abc12345");
        login.findViewById(R.id.weekly_login_ll_submit).performClick();
        assertTrue(TestSupport.waitFor(login::isFinishing));
        assertEquals("新读者", GloableParams.USERINFO.getNickname());

        PersonalUpdatePasswordActivity change = Robolectric.buildActivity(PersonalUpdatePasswordActivity.class).setup().get();
        type(change, R.id.weekly_personal_update_password1, "abc12345");
        type(change, R.id.weekly_personal_update_password2, "xyz98765");
        type(change, R.id.weekly_personal_update_password3, "xyz98765");
        change.findViewById(R.id.weekly_personal_update_ok).performClick();
        assertTrue(TestSupport.waitFor(change::isFinishing));
        assertEquals("xyz98765", user("13900139000").getString("password"));

        // the session signs the next call in with the new password
        OrderCodeActivity code = Robolectric.buildActivity(OrderCodeActivity.class).setup().get();
        type(code, R.id.weekly_order_code, "ZK2024VIP01");
        code.findViewById(R.id.weekly_order_code_ok).performClick();
        assertTrue(TestSupport.waitFor(code::isFinishing));
    }

    @Test
    public void registeringWantsMatchingPasswordsAndANewPhone() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class).putExtra("phone", "13800138001")).setup().get();
        type(register, R.id.weekly_register_et_username, "新读者");
        type(register, R.id.weekly_register_et_password1, "abc12345");
        type(register, R.id.weekly_register_et_password2, "abc12346");
        register.findViewById(R.id.weekly_register_ll_submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.weekly_register_et_password2, "abc12345");
        register.findViewById(R.id.weekly_register_ll_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        assertEquals("reader2024", user("13800138001").getString("password"));
    }

    @Test
    public void aReaderChangesTheirQqOnThePersonalPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.weekly_login_et_phone, "13800138001");
        type(login, R.id.weekly_login_et_password, "reader2024");
        login.findViewById(R.id.weekly_login_ll_submit).performClick();
        assertTrue(TestSupport.waitFor(login::isFinishing));

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.weekly_personal_qq).performClick();
        Intent asked = shadowOf(personal).getNextStartedActivityForResult().intent;
        PersonalUpdateUserInfoActivity update = Robolectric.buildActivity(PersonalUpdateUserInfoActivity.class, asked).setup().get();
        type(update, R.id.yc_personal_et_update_userinfo, "123456789");
        update.findViewById(R.id.yc_personal_update_userinfo_ok).performClick();
        assertTrue(TestSupport.waitFor(update::isFinishing));
        shadowOf(personal).receiveResult(asked, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        assertEquals("QQ：123456789", ((TextView) personal.findViewById(R.id.weekly_personal_qq)).getText().toString());
        assertEquals("123456789", user("13800138001").getString("qq"));
    }

    @Test
    public void aWrongOldPasswordChangesNothing() throws Exception {
        signedIn("13800138001", "reader2024");
        PersonalUpdatePasswordActivity change = Robolectric.buildActivity(PersonalUpdatePasswordActivity.class).setup().get();
        type(change, R.id.weekly_personal_update_password1, "wrong");
        type(change, R.id.weekly_personal_update_password2, "xyz98765");
        type(change, R.id.weekly_personal_update_password3, "xyz98765");
        change.findViewById(R.id.weekly_personal_update_ok).performClick();
        assertTrue(TestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());
        assertEquals("reader2024", user("13800138001").getString("password"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndAnotherAccountIsBound() throws Exception {
        GetRegisterService sms = new GetRegisterService();
        sms.getServiceSMS("13800138002");
        String mcode = server.StubServer.store().smsCode("13800138002");
        assertEquals("true", sms.CheckSMSForForget("13800138002", mcode).get("result"));
        PersonalResetPasswordActivity reset = Robolectric.buildActivity(PersonalResetPasswordActivity.class,
                new Intent(context, PersonalResetPasswordActivity.class).putExtra("phone", "13800138002").putExtra("mcode", mcode)).setup().get();
        type(reset, R.id.weekly_personal_reset_password2, "fresh2025");
        type(reset, R.id.weekly_personal_reset_password3, "fresh2025");
        reset.findViewById(R.id.weekly_personal_reset_ok).performClick();
        assertTrue(TestSupport.waitFor(reset::isFinishing));
        assertEquals("fresh2025", user("13800138002").getString("password"));

        signedIn("13800138002", "fresh2025");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        type(bind, R.id.weekly_username, "13800138001");
        type(bind, R.id.weekly_pwd, "reader2024");
        bind.findViewById(R.id.bind_weekly_num).performClick();
        assertTrue(TestSupport.waitFor(bind::isFinishing));
        assertEquals(3, shadowOf(bind).getResultCode());
        assertEquals("13800138001", user("13800138002").getString("bound_to"));
    }

    @Test
    public void settingsSwitchNightModeAndOpenHelp() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((ToggleButton) settings.findViewById(R.id.open_yejian)).setChecked(true);
        ((ToggleButton) settings.findViewById(R.id.open_lixian)).setChecked(false);
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context, GloableParams.SHARE_PREFERENCES_NAME);
        assertTrue(prefs.getBoolean("if_yejian"));
        assertFalse(prefs.getBoolean("if_liXian", true));

        settings.findViewById(R.id.iv_weekly_help).performClick();
        assertEquals(WeeklyHelpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.clear_cache).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdLinkAVideoTodaysActivitiesCitiesAndASignUpResultAreShown() throws Exception {
        ADLinkActivity ad = Robolectric.buildActivity(ADLinkActivity.class,
                new Intent(context, ADLinkActivity.class).putExtra("adUrl", "http://ad.example/spring")).setup().get();
        assertEquals("http://ad.example/spring", shadowOf((WebView) ad.findViewById(R.id.ad_link)).getLastLoadedUrl());
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(context, VideoPlayerActivity.class).putExtra("videoUrl", "http://video.example/1.mp4")).setup().get();
        assertEquals("http://video.example/1.mp4", shadowOf((WebView) video.findViewById(R.id.playerView)).getLastLoadedUrl());

        ActiveNews walk = new ActiveNews();
        walk.setActName("城市夜跑");
        walk.setActNotes("周五晚上八点集合");
        ActiveTodayActivity today = Robolectric.buildActivity(ActiveTodayActivity.class,
                new Intent(context, ActiveTodayActivity.class).putExtra("todayActiveList", new ArrayList<>(Arrays.asList(walk)))).setup().get();
        assertNotNull(TestSupport.findText(today, "城市夜跑"));

        signedIn("13800138001", "reader2024");
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        ListView cityList = cities.findViewById(R.id.yc_city_list_listview);
        assertEquals(34, cityList.getAdapter().getCount());
        cityList.performItemClick(cityList.getChildAt(2), 2, 2);
        assertTrue(TestSupport.waitFor(cities::isFinishing));
        assertEquals(5, shadowOf(cities).getResultCode());
        assertEquals(cityList.getAdapter().getItem(2), user("13800138001").getString("HOMEPROV"));

        Order order = new Order();
        order.setActName("城市夜跑");
        order.setActDate("2026-12-18 20:00:00");
        order.setCreateDate("2026-12-15 09:30:00");
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class,
                new Intent(context, OrderResultActivity.class).putExtra("ordersObj", order)).setup().get();
        assertNotNull(TestSupport.findText(result, "2026年12月18日"));
        assertNotNull(TestSupport.findText(result, "09:30"));
    }
}
