/*
 * Runs a two-step password reset: a phone-entry layout is shown when no phone arrives in the
 * intent, and the code-and-password layout when one does. changeLayout switches between the two
 * steps and stores the number in account. One text watcher recomputes the submit button's state
 * for whichever step is visible. A successful SMS request records the user id from the response
 * and unlocks submission. The reset then goes through the login model with that id, the account,
 * the new password and the code, and the callback either closes the screen or calls Const.quit
 * depending on the isForget extra.
 */
package com.welderel.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.utils.CheckEditUtils;
import com.welderel.commot.utils.CountDownButtonHelper;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityResetPwdBinding;
import com.welderel.model.LoginModel;
import com.welderel.model.callback.login.LoginCallBack;
import com.welderel.model.callback.login.ResetPasswordCallBack;
import com.welderel.model.callback.login.SmsCallBack;
import com.welderel.model.impl.LoginModeImpl;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;

public class ResetPwdActivity extends ToolbarBaseActivity<ActivityResetPwdBinding> implements SmsCallBack, ResetPasswordCallBack, LoginCallBack {
    private LoginModel loginModel;
    /**
     * Set only in onSms on success; the reset step refuses to submit until it is true.
     */
    private boolean isGetSmsSuccess = false;
    private CountDownButtonHelper countDownButtonHelper;
    private String userId;
    /**
     * Holds the number the code is sent to and the reset is made for; only changeLayout writes it,
     * so it is the number that opened the second step.
     */
    private String account;
    private boolean isForget;

    /**
     * An empty or null phone makes the screen open on the phone-entry step instead of the code
     * step.
     */
    public static void startThis(Context context, String phone, boolean isForget) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isForget", isForget);
        context.startActivity(intent);
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected ActivityResetPwdBinding setContentLayout() {
        return ActivityResetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("重置密码");
        String phone = getIntent().getStringExtra("phone");
        isForget = getIntent().getBooleanExtra("isForget", false);
        viewBinding.phone.setText(phone);
        changeLayout(phone);
        loginModel = new LoginModeImpl();
        // A stored user id is used as a starting value, but a successful onSms replaces it with
        // the id the server returns.
        String readUserInfo = UserDb.readUserInfo();
        // Skips parsing when nothing is stored or the stored value is an empty JSON object, so
        // userId stays null in those cases.
        if (!TextUtils.isEmpty(readUserInfo) && !readUserInfo.equals("{}")) {
            UserInfo userInfo = JSON.parseObject(readUserInfo, UserInfo.class);
            this.userId = userInfo.yicai_user_id;
        }
    }

    @Override
    protected void initEvent() {
        viewBinding.phone.addTextChangedListener(textWatcher);
        viewBinding.code.addTextChangedListener(textWatcher);
        viewBinding.password.addTextChangedListener(textWatcher);
        viewBinding.password2.addTextChangedListener(textWatcher);
        viewBinding.password.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int length) {
                // Caches the password check on every edit; the submit handler reads isPwd rather
                // than checking again.
                isPwd = CheckEditUtils.checkPassword(s.toString());
                if (isPwd) {
                    viewBinding.pwdTip.setText("输入密码");
                } else {
                    SpannableString ss = new SpannableString("输入密码(6~16位数字、英文、符号，至少两种组合的字符)");
                    // The text is 29 characters long and the first four are the label, so the
                    // range 4 to 29 shrinks and reddens exactly the parenthesised rule through to
                    // the closing bracket.
                    ss.setSpan(new RelativeSizeSpan(0.71F), 4, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 4, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewBinding.pwdTip.setText(ss);
                }
            }
        });
        viewBinding.sendSms.setOnClickListener(v -> {
            // account is only set by changeLayout, so this fires if the code step was somehow
            // reached without a number.
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(viewBinding.phone.getHint());
                return;
            }
            // Disabled at once to block repeat requests; onSms re-enables it on failure, and the
            // countdown helper takes it over on success.
            viewBinding.sendSms.setEnabled(false);
            loginModel.sms(2, account, this);
        });
        viewBinding.submit.setOnClickListener(v -> {
            // The phone-entry layout being visible means this tap is the first step: validate the
            // number and move on.
            if (viewBinding.layout.getVisibility() == View.VISIBLE) {
                String phone = viewBinding.phone.getText().toString();
                if (CheckEditUtils.isPhone(phone)) {
                    changeLayout(phone);
                } else {
                    ToastUtils.show("手机号格式不正确");
                }
                // Needed after a switch, because setEnable judges by which layout is visible and
                // the code step starts with empty fields.
                setEnable();
            } else {//重置密码
                if (!isGetSmsSuccess) {
                    ToastUtils.show("请先获取验证码");
                    return;
                }
                String code = viewBinding.code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(viewBinding.code.getHint());
                    return;
                }
                String password = viewBinding.password.getText().toString();
                String password2 = viewBinding.password2.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(viewBinding.password.getHint());
                    return;
                }
                if (!isPwd) {
                    ToastUtils.show("密码为6~16位数字、英文、符号，至少两种组合的字符");
                    return;
                }
                // Runs after the isPwd check, so a mismatch is reported only once the first
                // password is valid.
                if (!password.equals(password2)) {
                    ToastUtils.show("两次密码不一致");
                    return;
                }
                showProgress("", false, false);
                loginModel.forgetPassword(userId, account, password, code, this);
            }
        });
    }

    private void changeLayout(String phone) {
        account = phone;
        boolean hasPhone = !TextUtils.isEmpty(phone);
        viewBinding.layout.setVisibility(hasPhone ? View.GONE : View.VISIBLE);
        viewBinding.layout2.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        // The length check keeps substring(7) in range; for 13812345678 the label reads "+86
        // 138****5678".
        if (hasPhone && phone.length() >= 8) {
            viewBinding.sendPhone.setText("+86 " + phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    private OnTextWatcherAdapter textWatcher = new OnTextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start) {
            setEnable();
        }
    };
    /**
     * Starts false, so until the password field changes the reset step rejects submission with the
     * format message.
     */
    private boolean isPwd;

    private void setEnable() {
        // Despite its name, hasPhone is true while the phone-entry layout is shown, where only a
        // non-empty number is needed.
        boolean hasPhone = viewBinding.layout.getVisibility() == View.VISIBLE;
        boolean enable = false;
        if (hasPhone) {
            enable = !TextUtils.isEmpty(viewBinding.phone.getText().toString());
        } else {
            String code = viewBinding.code.getText().toString();
            String password = viewBinding.password.getText().toString();
            String password2 = viewBinding.password2.getText().toString();
            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password2) && !TextUtils.isEmpty(code)) {
                enable = true;
            }
        }
        // The drawable and shadow are rebuilt only when the enabled state actually flips, not on
        // every keystroke.
        if (enable != viewBinding.submit.isEnabled()) {
            viewBinding.submit.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(45), null, enable ? 0xff0091ff : 0xffd2d2d2));
            viewBinding.submit.setEnabled(enable);
            // The disabled shadow colour has no alpha byte, so its alpha is zero.
            viewBinding.sl.setmShadowColor(enable ? 0x4a0091ff : 0xd2d2d2);
        }
    }

    @Override
    public void onSms(boolean isSuc, String msg) {
        // The SMS callback can arrive after the screen starts closing, so view updates are skipped
        // then.
        if (isFinishing()) return;
        if (isSuc) {
            if (countDownButtonHelper == null) {
                countDownButtonHelper = new CountDownButtonHelper(viewBinding.sendSms, "获取验证码", 60, 1);
            }
            countDownButtonHelper.start();
            // The success message is parsed as JSON, and its id field becomes the userId sent with
            // the reset.
            JSONObject json = JSONObject.parseObject(msg);
            userId = json.getString("id");
            isGetSmsSuccess = true;
        } else {
            viewBinding.sendSms.setEnabled(true);
        }
    }

    @Override
    public void onResetPassword(boolean isSuc) {
        if (isSuc) {
            dismissProgress();
            ToastUtils.show("密码已修改");
            // Opened from a forgotten-password flow, the screen just closes; otherwise Const.quit
            // is called with this context.
            if (isForget) {
                finish();
            } else {
                Const.quit(getContext());
            }
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onLoginSuc() {
        dismissProgress();
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onLoginFail() {
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down so it does not keep updating the
        // button.
        if (countDownButtonHelper != null) {
            countDownButtonHelper.end();
            countDownButtonHelper = null;
        }
        super.onDestroy();
    }
}
