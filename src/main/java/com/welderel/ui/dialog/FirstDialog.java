/*
 * Centered consent dialog with the user agreement and privacy text, in which two linked phrases
 * open the matching web pages. Both buttons dismiss the dialog and then report the choice through
 * OnFirstListener, yes as true and no as false. Tapping outside does not close it.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogFirstAppBinding;
import com.welderel.ui.activity.WebActivity;
import com.stx.xhb.xbanner.OnDoubleClickListener;

public class FirstDialog extends BaseDialog<DialogFirstAppBinding> {

    /**
     * Must be non-null, since both button handlers call it directly.
     */
    private OnFirstListener onFirstListener;

    public interface OnFirstListener {
        void onYes(boolean isYes);
    }

    public FirstDialog(Context context, OnFirstListener listener) {
        super(context);
        this.onFirstListener = listener;
    }

    @Override
    protected int getDialogWight() {
        // Fixed width of 250 dp converted to pixels, the same on every screen size.
        return UIUtil.dip2px(250);
    }

    @Override
    protected DialogFirstAppBinding getLayoutView() {
        return DialogFirstAppBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The span ranges below are character offsets into this exact string. Any edit to the text
        // before or inside the two titles shifts them, and both setSpan ranges must then be
        // changed to match.
        SpannableString spString = new SpannableString("欢迎您使用示例阅读应用！为了更好的保护您的隐私和信息安全，我们将通过 《用户协议》" +
                "和《隐私条款》帮助您了解我们收集、使用、储存和共享个人信息的情况。请您使用之前务必仔细阅读。若您需要继续使用我们的产品或服务，" +
                "请点击同意后再开始使用。如您对协议内容有任何疑问，可以随时通过官方渠道联系我们。");
        // the two spans cover the bracketed agreement and privacy titles in the text above
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startThis(getContext(), "用户协议", "https://files.magazine.example/help/pages/license/index.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set, opaque 0xFF0091FF. Because super is not called, the
                // default link underline is not applied.
                ds.setColor(0xFF0091FF);
            }
        }, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startThis(getContext(), "隐私条款", "https://files.magazine.example/help/pages/privacy/index.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF0091FF);
            }
        }, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.content.setText(spString);
        // Without LinkMovementMethod the spans are drawn, but taps on them never reach onClick.
        viewBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initEvent() {
        viewBinding.no.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dismiss runs before the callback, so the listener sees the dialog already
                // closed.
                FirstDialog.this.dismiss();
                onFirstListener.onYes(false);
            }
        });
        viewBinding.yes.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FirstDialog.this.dismiss();
                onFirstListener.onYes(true);
            }
        });
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Outside taps are ignored, so the user answers through yes or no.
        return false;
    }

}
