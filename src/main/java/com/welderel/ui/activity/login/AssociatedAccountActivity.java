/*
 * Shows one of two account-linking forms, chosen by the boolean "isHave" extra. True gives a
 * password login form with a forgot-password link; false gives a form that sends a code to a phone
 * number or email. initView reads the extra and sets visibility and texts, and initEvent wires
 * forgot-password to ResetPwdActivity and the next button to MainActivity.
 */
package com.welderel.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.databinding.ActivityAssociatedAccountBinding;
import com.welderel.ui.activity.MainActivity;

public class AssociatedAccountActivity extends ToolbarBaseActivity<ActivityAssociatedAccountBinding> {

    private boolean isHave;

    public static void startThis(Context context, boolean isHave) {
        Intent intent = new Intent(context, AssociatedAccountActivity.class);
        intent.putExtra("isHave", isHave);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAssociatedAccountBinding setContentLayout() {
        return ActivityAssociatedAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initView() {
        // A missing extra reads as false, so the new-account form with the code fields is shown.
        isHave = getIntent().getBooleanExtra("isHave", false);
        baseBinding.baseTitle.setText(isHave ? "关联已有账户" : "关联新账户");
        viewBinding.tip.setText(isHave ? "请登录您要关联的星河账户" : "请输入您的手机号或邮箱，我们将向您发送一条由6位数组成的验证码。");
        viewBinding.codeLl.setVisibility(isHave ? View.GONE : View.VISIBLE);
        viewBinding.codeTv.setVisibility(isHave ? View.GONE : View.VISIBLE);
        viewBinding.next.setText(isHave ? "登录" : "完成");
        viewBinding.passwordEt.setVisibility(isHave ? View.VISIBLE : View.GONE);
        viewBinding.passwordTv.setVisibility(isHave ? View.VISIBLE : View.GONE);
        viewBinding.forgetPassword.setVisibility(isHave ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        viewBinding.forgetPassword.setOnClickListener(v -> {
            ResetPwdActivity.startThis(getContext(), null, true);
        });
        viewBinding.next.setOnClickListener(v -> {
            // Next opens MainActivity in both forms, without reading the entered fields.
            startActivity(MainActivity.class);
        });
    }
}
