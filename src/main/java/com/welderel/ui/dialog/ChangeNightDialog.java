/*
 * Full-screen dialog, sized to the whole screen through StatusBarUtils, that shows an optional
 * message label. setText can be chained after construction, and a null or empty string hides the
 * label instead of showing blank text.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.databinding.DialogChangeNightBinding;

public class ChangeNightDialog extends BaseDialog<DialogChangeNightBinding> {

    private TextView mTextView;
    public ChangeNightDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogWight() {
        return StatusBarUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogHeight() {
        return StatusBarUtils.getScreenHeight(getContext());
    }

    @Override
    protected DialogChangeNightBinding getLayoutView() {
        return DialogChangeNightBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the label for setText, which depends on this having run first.
        mTextView = viewBinding.lTv;
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns this so calls chain, e.g. new ChangeNightDialog(ctx).setText("...").show().
     */
    public ChangeNightDialog setText(String str) {
        if (!TextUtils.isEmpty(str)) {
            mTextView.setText(str);
            mTextView.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Resolves the string resource and delegates to setText(String), so an empty resource string
     * also hides the label.
     */
    public ChangeNightDialog setText(int resid) {
        setText(getContext().getResources().getString(resid));
        return this;
    }

    @Override
    protected void initEvent() {

    }

}
