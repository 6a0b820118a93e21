/*
 * Small loading dialog that sizes its width to its content and shows an optional message. setText
 * shows the label for non-empty text, hides it for null or empty text, and returns this for
 * chaining.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.base.dialog.BaseDialog;
import com.welderel.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    private TextView mTextView;
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogLoadingBinding getLayoutView() {
        return DialogLoadingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the label for setText, which relies on this having run.
        mTextView = viewBinding.lTv;
    }

    @Override
    protected void initData() {

    }

    public LoadingDialog setText(String str) {
        if (!TextUtils.isEmpty(str)) {
            mTextView.setText(str);
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Looks up the string resource and applies the same rule: an empty string hides the label.
     */
    public LoadingDialog setText(int resid) {
        setText(getContext().getResources().getString(resid));
        return this;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getDialogWight() {
        // WRAP_CONTENT lets the layout decide the width instead of a fixed pixel size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
