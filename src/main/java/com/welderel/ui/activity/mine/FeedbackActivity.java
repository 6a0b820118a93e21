/*
 * Collects a feedback message, a required email and an optional phone number, checks them, and
 * sends them through SysModel. It closes the screen when the reply code is 201. Text watchers on
 * the message and email fields keep the finish button's enabled state and colours in step with
 * whether both fields hold text. The sysModel created in initView is used by the click handler,
 * and its reply comes back through feedbacks.
 */
package com.welderel.ui.activity.mine;

import android.text.TextUtils;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.CheckEditUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityFeedbackBinding;
import com.welderel.model.SysModel;
import com.welderel.model.callback.sys.FeedbackCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.ui.adapter.OnTextWatcherAdapter;

/**
 * 意见反馈
 */
public class FeedbackActivity extends ToolbarBaseActivity<ActivityFeedbackBinding> implements FeedbackCallBack {
    /**
     * Created in initView and used only when the finish button sends a request.
     */
    private SysModel sysModel;

    @Override
    protected ActivityFeedbackBinding setContentLayout() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("意见反馈");
        sysModel = new SysModelImpl();
    }

    @Override
    protected void obtainData() {

    }


    @Override
    protected void initEvent() {
        viewBinding.content.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int length) {
                // Shows how many characters have been typed out of 500, e.g. "37/500"; this
                // watcher only displays the count and does not cut the text.
                viewBinding.maxLength.setText(length + "/500");
                // The button state is rechecked on every edit because the message field is one of
                // its two conditions.
                setEnable();
            }
        });
        viewBinding.email.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int length) {
                setEnable();
            }
        });
        // Checks run in a fixed order: message present, email present, email format, then the
        // optional phone. The first check that fails shows a toast and returns before any request
        // is sent.
        viewBinding.finish.setOnClickListener(v -> {
            String content = viewBinding.content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写反馈内容");
                return;
            }
            String email = viewBinding.email.getText().toString();
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show("请填写邮箱");
                return;
            }
            if (!CheckEditUtils.isEmail(email)) {
                ToastUtils.show("邮箱格式不正确");
                return;
            }
            String mobile = viewBinding.phone.getText().toString();
            // The phone is optional. An empty value skips the format check, and a non-empty one
            // must pass isPhone.
            if (!TextUtils.isEmpty(mobile) && !CheckEditUtils.isPhone(mobile)) {
                ToastUtils.show("手机号格式不正确");
                return;
            }
            // The progress indicator stays up until the feedbacks callback dismisses it.
            showProgress("", false, false);
            sysModel.feedbacks(mobile, email, content, FeedbackActivity.this);
        });
    }

    /**
     * Enables the button only when both the message and the email are non-empty; email format is
     * not checked here. The background and shadow are rebuilt only when the state actually flips,
     * so typing more characters into fields that are already filled does not redraw it.
     */
    private void setEnable() {
        String content = viewBinding.content.getText().toString();
        String email = viewBinding.email.getText().toString();
        boolean enable = !TextUtils.isEmpty(content) && !TextUtils.isEmpty(email);
        if (enable != viewBinding.finish.isEnabled()) {
            viewBinding.finish.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(45f), null, enable ? 0xFF0091FF : 0xFFD2D2D2));
            viewBinding.finish.setEnabled(enable);
            // When enabled, the shadow is a translucent blue with alpha 0x4A; when disabled, its
            // alpha is 0x00, so it is fully transparent.
            viewBinding.sl.setmShadowColor(enable ? 0x4A0091FF : 0x00D2D2D2);
        }
    }

    @Override
    public void feedbacks(int code, String msg) {
        dismissProgress();
        // Only code 201 counts as success. Any other code shows the server message and leaves the
        // screen open so the user can send again.
        if (code == 201) {
            ToastUtils.show("反馈成功");
            finish();
        } else {
            ToastUtils.show(msg);
        }
    }
}
