/*
 * Runs a phone login screen with two modes, switched by the selected state of the changeLoginModel
 * toggle: selected shows the SMS code field, unselected shows the password field. Text watchers on
 * all three inputs call setEnable, which keeps the submit button's enabled state and look in step
 * with the current mode. Submitting validates the phone number and the mode's field, shows a
 * progress dialog and calls loginModel.login, whose results return through onLoginSuc and
 * onLoginFail. Sending a code calls loginModel.sms, and onSms either starts a countdown on the
 * send button or re-enables it.
 */
package com.welderel.ui.activity.login;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.CheckEditUtils;
import com.welderel.commot.utils.CountDownButtonHelper;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityLoginBinding;
import com.welderel.model.LoginModel;
import com.welderel.model.callback.login.LoginCallBack;
import com.welderel.model.callback.login.SmsCallBack;
import com.welderel.model.impl.LoginModeImpl;
import com.welderel.ui.activity.WebActivity;
import com.welderel.ui.adapter.OnTextWatcherAdapter;

public class LoginActivity extends ToolbarBaseActivity<ActivityLoginBinding> implements LoginCallBack, SmsCallBack {

    /**
     * Created in initView; results of its calls come back to this activity as LoginCallBack and
     * SmsCallBack.
     */
    private LoginModel loginModel;

    @Override
    protected ActivityLoginBinding setContentLayout() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("");
        baseBinding.baseTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));
        loginModel = new LoginModeImpl();
        viewBinding.agreement.setText(Html.fromHtml("<u>点击登录即表示已同意<br/><font color='#0091ff'>《星河》杂志注册用户协议 </font></u>"));
        // Starting selected puts the screen in code mode, matching changeTab(1) below.
        viewBinding.changeLoginModel.setSelected(true);
        changeTab(1);
    }

    @Override
    protected void initEvent() {
        // Each input recomputes the submit button state on every change, whichever mode is shown.
        viewBinding.account.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                setEnable();
            }
        });
        viewBinding.password.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                setEnable();
            }
        });
        viewBinding.code.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                setEnable();
            }
        });
        // The toggle's selected state is the only mode flag, and setEnable and the submit handler
        // both read it back from the view.
        viewBinding.changeLoginModel.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            changeTab(v.isSelected() ? 1 : 0);
        });
        viewBinding.agreement.setOnClickListener(v -> {
            WebActivity.startThis(getContext(), "注册协议", "https://files.magazine.example/help/pages/license/index.html");
        });
        viewBinding.btn.setOnClickListener(v -> {
            // True when the toggle is unselected, that is in password mode, so this branch sends
            // login type 0 with the password; the other sends type 1 with the code.
            boolean isCode = !viewBinding.changeLoginModel.isSelected();
            String account = viewBinding.account.getText().toString();
            // The phone-format check runs first and applies to both modes, so an account that
            // fails it never reaches the per-mode checks.
            if (!CheckEditUtils.isPhone(account)) {
                ToastUtils.show("手机号格式不正确");
                return;
            }
            if (isCode) {
                String password = viewBinding.password.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(viewBinding.account.getHint());
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(viewBinding.password.getHint());
                    return;
                }
                // The progress dialog stays up until onLoginSuc or onLoginFail dismisses it.
                showProgress("",false,false);
                loginModel.login(0, account, password, LoginActivity.this);
            } else {
                String code = viewBinding.code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(viewBinding.code.getHint());
                    return;
                }
                showProgress("",false,false);
                loginModel.login(1, account, code, LoginActivity.this);
            }
        });
        viewBinding.forgetPassword.setOnClickListener(v -> {
            ResetPwdActivity.startThis(getContext(), null, true);
        });
        viewBinding.tvSendsms.setOnClickListener(v -> {
            String account = viewBinding.account.getText().toString();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show(viewBinding.account.getHint());
                return;
            }
            if (!CheckEditUtils.isPhone(account)) {
                ToastUtils.show("手机号格式不正确");
                return;
            }
            // Disabled before the request so repeated taps send no second code; onSms re-enables
            // it on failure or hands it to the countdown on success.
            viewBinding.tvSendsms.setEnabled(false);
            loginModel.sms(1, account, LoginActivity.this);
        });
    }

    /**
     * Index 0 shows the password fields and forgot-password link; any other index shows the code
     * row and tip. The required fields change, so the button state is recomputed at the end.
     */
    public void changeTab(int index) {
        if (index == 0) {
            viewBinding.changeLoginModel.setText("手机号快捷登录");
            viewBinding.title.setText("账号密码登录");
            viewBinding.password.setVisibility(View.VISIBLE);
            viewBinding.llPassword.setVisibility(View.VISIBLE);
            viewBinding.codeLl.setVisibility(View.GONE);
            viewBinding.forgetPassword.setVisibility(View.VISIBLE);
            viewBinding.tip.setVisibility(View.GONE);
        } else {
            viewBinding.changeLoginModel.setText("账号密码登录");
            viewBinding.title.setText("手机号快捷登录");
            viewBinding.password.setVisibility(View.GONE);
            viewBinding.llPassword.setVisibility(View.GONE);
            viewBinding.codeLl.setVisibility(View.VISIBLE);
            viewBinding.forgetPassword.setVisibility(View.GONE);
            viewBinding.tip.setVisibility(View.VISIBLE);
        }
        setEnable();
    }

    /**
     * Enables submit only when the account and the current mode's second field are both non-empty;
     * for example, in code mode an account with an empty code gives false.
     */
    private void setEnable() {
        boolean isCode = !viewBinding.changeLoginModel.isSelected();
        String account = viewBinding.account.getText().toString();
        boolean enable;
        if (isCode) {
            String password = viewBinding.password.getText().toString();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                enable = false;
            } else {
                enable = true;
            }
        } else {
            String code = viewBinding.code.getText().toString();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
                enable = false;
            } else {
                enable = true;
            }
        }
        // Background and shadow are rebuilt only when the enabled state flips, not on every
        // keystroke. Enabled uses opaque 0xFF0091FF with a shadow of alpha 0x4A; disabled uses
        // gray 0xFFD2D2D2 with a fully transparent shadow.
        if (enable != viewBinding.btn.isEnabled()) {
            viewBinding.btn.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(45.0F), null, enable ? 0xFF0091FF : 0xFFD2D2D2));
            viewBinding.btn.setEnabled(enable);
            viewBinding.sl.setmShadowColor(enable ? 0x4A0091FF : 0x00D2D2D2);
        }
    }

    @Override
    public void onLoginSuc() {
        // Posts the "paysuccess" event before closing the screen.
        EventBusUtils.postEvent("paysuccess");
        dismissProgress();
        finish();
    }

    @Override
    public void onLoginFail() {
        dismissProgress();
    }

    /**
     * Created on the first successful send and reused for later sends; ended and cleared in
     * onDestroy.
     */
    private CountDownButtonHelper countDownButtonHelper;

    @Override
    public void onSms(boolean isSuc, String info) {
        // A reply that arrives while the activity is finishing is ignored, leaving its views
        // untouched.
        if (isFinishing()) {
            return;
        }
        if (isSuc) {
            if (countDownButtonHelper == null) {
                countDownButtonHelper =
                        new CountDownButtonHelper(viewBinding.tvSendsms, "获取验证码", 60, 1);
            }
            countDownButtonHelper.start();
        } else {
            viewBinding.tvSendsms.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is ended and dropped here, so none outlives the screen.
        if (countDownButtonHelper != null) {
            countDownButtonHelper.end();
            countDownButtonHelper = null;
        }
        super.onDestroy();
    }
}
