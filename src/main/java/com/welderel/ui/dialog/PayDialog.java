/*
 * Shows a bottom, full-width payment sheet where the user picks one of two payment channels and
 * confirms. Each row's click handler sets the shared channel field and swaps the check images. The
 * confirm button dismisses the sheet and passes the current channel to the OnPayListener, if one
 * was set. show() applies the night overlay before each display.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogPayBinding;
import com.welderel.ui.listener.OnPayListener;
import com.stx.xhb.xbanner.OnDoubleClickListener;

public class PayDialog extends BaseDialog<DialogPayBinding> {
    /**
     * Defaults to "wx", so confirming without tapping either row reports "wx"; the rows only ever
     * set "wx" or "alipay".
     */
    private String channel = "wx";
    private OnPayListener onPayListener;

    public PayDialog(Context context) {
        super(context);
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    @Override
    protected DialogPayBinding getLayoutView() {
        return DialogPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        viewBinding.llFirst.setOnClickListener(v -> {
            channel = "wx";
            viewBinding.imChioce1.setImageResource(R.mipmap.chiocetrue);
            viewBinding.imChioce2.setImageResource(R.mipmap.chiocefalse);
        });

        viewBinding.llSecond.setOnClickListener(v -> {
            channel = "alipay";
            viewBinding.imChioce1.setImageResource(R.mipmap.chiocefalse);
            viewBinding.imChioce2.setImageResource(R.mipmap.chiocetrue);
        });

        viewBinding.sure.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The sheet is dismissed before the listener runs, and with no listener set the
                // tap only closes it.
                dismiss();
                if (onPayListener != null){
                    onPayListener.onPay(channel);
                }
            }
        });
    }

    @Override
    public void show() {
        // Read on every show, so changing the preference between displays takes effect the next
        // time the sheet opens.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch",false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }
}
