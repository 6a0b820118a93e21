/*
 * Confirmation dialog where the left button and the close icon only dismiss it. The right button
 * first notifies the optional listener and then dismisses. The width is the screen width minus 40
 * dp, and the day-count text is set once in initData.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.view.View;

import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogVipTryGetLayoutBinding;

public class VipTryGetDialog extends BaseDialog<DialogVipTryGetLayoutBinding> {

    private VipTryGetInterface vipTryGetInterface;

    public VipTryGetDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogVipTryGetLayoutBinding getLayoutView() {
        return DialogVipTryGetLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getDialogWight() {
        // Leaves 40 dp split around the dialog. If dip2px(40) yields 120 px, a 1080 px screen
        // gives a 960 px wide dialog.
        return StatusBarUtils.getScreenWidth(getContext()) - UIUtil.dip2px(40);
    }

    @Override
    protected void initView() {
        viewBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Without one, confirming behaves like the left button
                // and only closes the dialog.
                if (vipTryGetInterface != null) {
                    vipTryGetInterface.updateVipTryGetData();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        viewBinding.tvDayNum.setText("确认领取7天");
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Can be set at any time before the right button is tapped, because the field is read at click
     * time, not when the views are set up.
     */
    public void setVipTryGetInterface(VipTryGetInterface vipTryGetInterface) {
        this.vipTryGetInterface = vipTryGetInterface;
    }

    public interface VipTryGetInterface {
        void updateVipTryGetData();
    }
}
