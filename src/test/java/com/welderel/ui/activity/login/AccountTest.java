package com.welderel.ui.activity.login;

import static com.welderel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.TestSupport;
import com.welderel.app.Const;
import com.welderel.commot.db.UserDb;
import com.welderel.databinding.DialogAlertBinding;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.SplashActivity;
import com.welderel.ui.activity.mine.MyDataActivity;
import com.welderel.ui.activity.mine.myData.ChangeNameActivity;
import com.welderel.ui.activity.mine.myData.ChangePhoneCodeActivity;
import com.welderel.ui.fragment.MineFragment;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.Store;
import server.StubServer;

/** Log in, reset or change the password, edit the profile, the Mine dashboard, link an account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        TestSupport.consented();
        StubServer.reset();
        store = StubServer.store();
    }

    /** As after an earlier login: the stand-in's token and user kept in UserDb. */
    private void signedIn(String phone) {
        JSONObject view = store.signIn(store.userByPhone(phone), new JSONObject());
        UserDb.saveToken(view.getString("token"));
        UserDb.saveUserInfo(view.toJSONString());
        UserDb.saveUserId(view.getString("id"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String smsCode(String phone) throws InterruptedException {
        // the app has the reply once it shows the stand-in's message
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        return StubServer.lastSmsCode(phone);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The main screen, reached from the launcher as a user does. */
    private static ActivityController<MainActivity> launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(waitFor(splash::isFinishing));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** The Mine tab's page. */
    private static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    private static void assertRestarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isReset", false));
        assertTrue(TextUtils.isEmpty(UserDb.readToken()));
    }

    @Test
    public void passwordLoginKeepsTokenAndUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.changeLoginModel.performClick();
        assertEquals("账号密码登录", login.viewBinding.title.getText().toString());
        login.viewBinding.account.setText("13800138002");
        login.viewBinding.password.setText("guest2024");
        assertTrue(login.viewBinding.btn.isEnabled());
        login.viewBinding.btn.performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals(2, store.userByToken(UserDb.readToken()).getIntValue("id"));
        assertEquals("13800138002", JSON.parseObject(UserDb.readUserInfo()).getString("login_name"));
        assertEquals("2", UserDb.readUserId());
    }

    @Test
    public void smsLoginOfANewPhoneRegistersIt() throws Exception {
        String phone = "13900001111";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.account.setText(phone);
        login.viewBinding.tvSendsms.performClick();
        login.viewBinding.code.setText(smsCode(phone));
        login.viewBinding.btn.performClick();
        assertTrue(waitFor(login::isFinishing));
        JSONObject user = store.userByPhone(phone);
        assertNotNull(user);
        assertEquals(user, store.userByToken(UserDb.readToken()));
    }

    @Test
    public void loginErrorsShowTheCodesMessages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.tvSendsms.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.viewBinding.btn.isEnabled());

        login.viewBinding.changeLoginModel.performClick();
        login.viewBinding.account.setText("13800138002");
        login.viewBinding.password.setText("wrong-pass");
        login.viewBinding.btn.performClick();
        assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // a phone with no account is sent to the SMS login, which registers it
        login.viewBinding.account.setText("13900009999");
        login.viewBinding.btn.performClick();
        assertTrue(waitFor(() -> "请选用【手机号快捷登录】".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(UserDb.readToken()));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewBinding.changeLoginModel.performClick();
        login.viewBinding.forgetPassword.performClick();
        ResetPwdActivity reset = next(login);
        reset.viewBinding.phone.setText("13800138002");
        reset.viewBinding.submit.performClick();
        assertEquals("+86 138****8002", reset.viewBinding.sendPhone.getText().toString());
        reset.viewBinding.sendSms.performClick();
        reset.viewBinding.code.setText(smsCode("13800138002"));
        reset.viewBinding.password.setText("newpass9");
        reset.viewBinding.password2.setText("newpass8");
        reset.viewBinding.submit.performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        reset.viewBinding.password2.setText("newpass9");
        reset.viewBinding.submit.performClick();
        assertTrue(waitFor(reset::isFinishing));
        assertEquals("newpass9", store.userByPhone("13800138002").getString("password"));
    }

    @Test
    public void changingThePasswordLogsOut() throws Exception {
        signedIn("13800138002");
        String oldToken = UserDb.readToken();
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        data.viewBinding.changePassword.performClick();
        ResetPwdActivity reset = next(data);
        assertEquals(View.VISIBLE, reset.viewBinding.layout2.getVisibility());
        reset.viewBinding.sendSms.performClick();
        reset.viewBinding.code.setText(smsCode("13800138002"));
        reset.viewBinding.password.setText("changed77");
        reset.viewBinding.password2.setText("changed77");
        reset.viewBinding.submit.performClick();
        assertTrue(waitFor(() -> TextUtils.isEmpty(UserDb.readToken())));
        assertEquals("changed77", store.userByPhone("13800138002").getString("password"));
        assertRestarted(reset);
        assertNull(store.userByToken(oldToken));
        assertFalse(Const.isVip);
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        signedIn("13800138002");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picked);
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        data.viewBinding.head.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestSupport.findText(sheet.getWindow().getDecorView(), "从手机相册选择").performClick();

        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(data).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        String avatar = store.userByPhone("13800138002").getString("avatar");
        assertTrue(avatar, avatar.startsWith(Store.FILES + "/uploads/avatar-2-"));
        assertEquals(avatar, JSON.parseObject(UserDb.readUserInfo()).getString("avatar"));
        assertEquals(avatar, data.viewBinding.name.getTag());
    }

    @Test
    public void nicknameAndPhoneAreChangedThenLogOut() throws Exception {
        signedIn("13800138002");
        ActivityController<MyDataActivity> controller = Robolectric.buildActivity(MyDataActivity.class).setup();
        MyDataActivity data = controller.get();
        assertEquals("138****8002", data.viewBinding.phone.getText().toString());

        data.viewBinding.changeName.performClick();
        ChangeNameActivity name = next(data);
        assertEquals("晨读者", name.viewBinding.name.getText().toString());
        name.viewBinding.name.setText("晨读者二号");
        name.viewBinding.save.performClick();
        assertTrue(waitFor(name::isFinishing));
        assertEquals("晨读者二号", store.userByPhone("13800138002").getString("nickname"));

        data.viewBinding.changePhone.performClick();
        ChangePhoneCodeActivity phone = next(data);
        phone.viewBinding.phone.setText("13900002222");
        phone.viewBinding.next.performClick();
        phone.viewBinding.sendSms.performClick();
        phone.viewBinding.code.setText(smsCode("13900002222"));
        phone.viewBinding.password.setText("guest2024");
        phone.viewBinding.next.performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(MyDataActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        assertEquals(store.userByPhone("13900002222"), store.userByToken(UserDb.readToken()));

        controller.pause().resume();
        assertEquals("晨读者二号", data.viewBinding.name.getText().toString());
        assertEquals("139****2222", data.viewBinding.phone.getText().toString());

        data.viewBinding.logout.performClick();
        DialogAlertBinding alert = TestSupport.binding(ShadowDialog.getLatestDialog());
        assertEquals("确认退出", alert.btnNeg.getText().toString());
        alert.btnNeg.performClick();
        assertRestarted(data);
    }

    @Test
    public void mineShowsCountersAndMembership() throws Exception {
        signedIn("13800138001");
        View main = mine(launch().get());
        assertTrue(waitFor(() -> "2030-12-31".equals(text(main, R.id.vipTime)) && "1".equals(text(main, R.id.collectionCount))));
        assertTrue(Const.isVip);
        assertEquals("林间读者", text(main, R.id.name));
        assertEquals("138****8001", text(main, R.id.phone));
    }

    @Test
    public void aLiteMemberWhoLogsOutSeesNoSubscription() throws Exception {
        synchronized (store) {
            store.userByPhone("13800138002").put("read_ability_expired_at", "2030-06-30");
        }
        signedIn("13800138002");
        ActivityController<MainActivity> controller = launch();
        View main = mine(controller.get());
        assertTrue(waitFor(() -> "2030-06-30".equals(text(main, R.id.vipLiteTime))));
        assertEquals(View.GONE, main.findViewById(R.id.vipTime).getVisibility());
        Const.quit(controller.get());
        controller.pause().resume();
        assertEquals("暂无订阅", text(main, R.id.vipTime));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vipTime).getVisibility());
    }

    @Test
    public void mineLoggedOutOffersLoginAndANonMemberHasNoSubscription() throws Exception {
        ActivityController<MainActivity> controller = launch();
        View main = mine(controller.get());
        assertEquals("点击登录", text(main, R.id.name));
        assertEquals("暂无订阅", text(main, R.id.vipTime));
        main.findViewById(R.id.userCl).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        signedIn("13800138002");
        controller.pause().resume();
        assertTrue(waitFor(() -> "晨读者".equals(text(main, R.id.name)) && !Const.isVip));
        assertTrue(waitFor(() -> "暂无订阅".equals(text(main, R.id.vipTime))));
    }

    @Test
    public void linkAccountShowsTheFormOfEachMode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociatedAccountActivity.class).putExtra("isHave", true);
        AssociatedAccountActivity have = Robolectric.buildActivity(AssociatedAccountActivity.class, intent).setup().get();
        assertEquals("关联已有账户", have.baseBinding.baseTitle.getText().toString());
        assertEquals(View.VISIBLE, have.viewBinding.passwordEt.getVisibility());
        assertEquals(View.GONE, have.viewBinding.codeLl.getVisibility());
        have.viewBinding.forgetPassword.performClick();
        assertEquals(ResetPwdActivity.class.getName(), shadowOf(have).getNextStartedActivity().getComponent().getClassName());
        have.viewBinding.next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(have).getNextStartedActivity().getComponent().getClassName());

        intent.putExtra("isHave", false);
        AssociatedAccountActivity fresh = Robolectric.buildActivity(AssociatedAccountActivity.class, intent).setup().get();
        assertEquals("完成", fresh.viewBinding.next.getText().toString());
        assertEquals(View.VISIBLE, fresh.viewBinding.codeLl.getVisibility());
        assertEquals(View.GONE, fresh.viewBinding.passwordEt.getVisibility());
    }
}
