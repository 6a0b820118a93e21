/*
 * Changes the account's phone number in two stages held in two layouts. The first stage takes a
 * new number. Next checks it and swaps to the second layout, which shows the number masked and
 * asks for an SMS code and a password. Send-SMS requests a code through the login model and starts
 * a countdown on success. The reset call sends the stored user id, the number saved by
 * changeLayout, the password and the code, so next must leave the first stage before a reset can
 * carry a number.
 */
package com.welderel.ui.activity.mine.myData;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.utils.CheckEditUtils;
import com.welderel.commot.utils.CountDownButtonHelper;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityChangePhoneCodeBinding;
import com.welderel.model.LoginModel;
import com.welderel.model.callback.login.ResetPhoneCallBack;
import com.welderel.model.callback.login.SmsCallBack;
import com.welderel.model.impl.LoginModeImpl;
import com.welderel.ui.activity.mine.MyDataActivity;

/**
 * 修改手机号验证码
 */

public class ChangePhoneCodeActivity extends ToolbarBaseActivity<ActivityChangePhoneCodeBinding> implements SmsCallBack, ResetPhoneCallBack {
    private LoginModel loginModel;
    /**
     * Number saved by changeLayout and later sent to resetPhone.
     */
    private String account;
    /**
     * Built on the first successful SMS send, reused for later sends, and ended and cleared in
     * onDestroy.
     */
    private CountDownButtonHelper countDownButtonHelper;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context,ChangePhoneCodeActivity.class));
    }

    @Override
    protected ActivityChangePhoneCodeBinding setContentLayout() {
        return ActivityChangePhoneCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("修改手机号");
        loginModel = new LoginModeImpl();
    }

    @Override
    protected void initEvent() {
        viewBinding.sendSms.setOnClickListener(v -> {
            String account = viewBinding.phone.getText().toString();
            if(TextUtils.isEmpty(account)) {
                ToastUtils.show(viewBinding.phone.getHint());
                return;
            }
            if(!CheckEditUtils.isPhone(account)) {
                ToastUtils.show("手机号格式不正确");
                return;
            }
            // Disabled while the request is pending so repeated taps send only one; onSms
            // re-enables it on failure or hands it to the countdown.
            viewBinding.sendSms.setEnabled(false);
            loginModel.sms(3,account,this);
        });
        viewBinding.next.setOnClickListener(v -> {
            // The first layout's visibility tells which stage is showing.
            if(viewBinding.layout.getVisibility() == View.VISIBLE) {
                String phone = viewBinding.phone.getText().toString();
                if(CheckEditUtils.isPhone(phone)) {
                    changeLayout(phone);
                }else {
                    ToastUtils.show("手机号格式不正确");
                }
            }else {
                String code = viewBinding.code.getText().toString();
                if(TextUtils.isEmpty(code)) {
                    ToastUtils.show(viewBinding.code.getHint());
                    return;
                }
                String pass = viewBinding.password.getText().toString();
                if(TextUtils.isEmpty(pass)) {
                    ToastUtils.show(viewBinding.password.getHint());
                    return;
                }
                showProgress("",false,false);
                UserInfo userInfo = JSON.parseObject(UserDb.readUserInfo(), UserInfo.class);
                // account is the number saved when next left the first stage, not what the field
                // holds now.
                loginModel.resetPhone(userInfo.yicai_user_id,account,pass,code,this);
            }
        });

    }

    private void changeLayout(String phone) {
        account = phone;
        // An empty number keeps the first layout. Numbers of eight or more characters are masked
        // from their first three characters and everything from the eighth on, e.g. "12345678901"
        // becomes "+86 123****8901". Shorter numbers leave the label unchanged.
        boolean isVisible = !TextUtils.isEmpty(phone);
        viewBinding.layout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        viewBinding.layout2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if(isVisible && phone.length() >= 8) {

            viewBinding.sendPhone.setText("+86 " + phone.substring(0,3) + "****" + phone.substring(7));
        }
    }

    @Override
    public void onSms(boolean suc, String errMsg) {
        // Skips view updates if the reply arrives after the activity began finishing.
        if(isFinishing()) return;
        if(suc) {
            if(countDownButtonHelper == null) {
                countDownButtonHelper = new CountDownButtonHelper(viewBinding.sendSms, "获取验证码", 60, 1);
            }
            countDownButtonHelper.start();
        }else {
            viewBinding.sendSms.setEnabled(true);
        }
    }

    @Override
    public void onResetPhone(boolean suc) {
        // Progress closes on both outcomes; on failure the screen stays on the code stage.
        dismissProgress();
        if(suc) {
            ToastUtils.show("修改成功");
            startActivity(MyDataActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownButtonHelper != null) {
            countDownButtonHelper.end();
            countDownButtonHelper = null;
        }
        super.onDestroy();
    }

    @Override
    protected void obtainData() {

    }
}
