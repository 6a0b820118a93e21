package com.welderel.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogAlertBinding;

/**
 * Centered prompt with a title, a message and up to two buttons. Only the parts that were set are
 * shown; a tapped button closes the dialog, then runs its listener (which may be null).
 */
public class AlertDialog extends BaseDialog<DialogAlertBinding> {
    private String title, msg, posText, negText;
    private View.OnClickListener posListener, negListener;

    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        posText = text;
        posListener = listener;
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negText = text;
        negListener = listener;
        return this;
    }

    @Override
    protected DialogAlertBinding getLayoutView() {
        return DialogAlertBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        viewBinding.btnPos.setOnClickListener(v -> {
            dismiss();
            if (posListener != null) posListener.onClick(v);
        });
        viewBinding.btnNeg.setOnClickListener(v -> {
            dismiss();
            if (negListener != null) negListener.onClick(v);
        });
    }

    @Override
    public void show() {
        showText(viewBinding.txtTitle, title);
        showText(viewBinding.txtMsg, msg);
        // With no button set, a plain "确定" still lets the user close the dialog.
        showText(viewBinding.btnPos, posText == null && negText == null ? "确定" : posText);
        showText(viewBinding.btnNeg, negText);
        boolean both = posText != null && negText != null;
        viewBinding.imgLine.setVisibility(both ? View.VISIBLE : View.GONE);
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }

    private void showText(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
