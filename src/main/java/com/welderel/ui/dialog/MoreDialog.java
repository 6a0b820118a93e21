/*
 * Shows a full-width bottom sheet with three options and a cancel button, and reports the chosen
 * option to the caller as a type string. The night-mode preference stored under "nightSwitch" sets
 * the icon and label of the first option when the views are set up. It is read again on each show
 * to toggle an overlay view. Every option dismisses the sheet before calling the optional
 * callback.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogMoreLayoutBinding;

import skin.support.content.res.SkinCompatResources;

public class MoreDialog extends BaseDialog<DialogMoreLayoutBinding> {

    /**
     * When true, the mulu option is hidden (GONE), so only the other two options can be chosen.
     */
    private boolean isEmptyMulu;

    private OnMoreClickInterface onMoreClickInterface;

    public MoreDialog(Context context, boolean isEmptyMulu, OnMoreClickInterface onMoreClickInterface) {
        super(context);
        this.isEmptyMulu = isEmptyMulu;
        this.onMoreClickInterface = onMoreClickInterface;
    }

    @Override
    protected int getDialogWight() {
        return UIUtil.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected DialogMoreLayoutBinding getLayoutView() {
        return DialogMoreLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // A missing preference counts as day mode (false). The icon is tinted with the skin's
        // article_title color, so it follows whichever skin is active.
        boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        int color = SkinCompatResources.getColor(getContext(), R.color.article_title);
        // Day mode shows the yejian icon and its label, and night mode shows the rijian icon and
        // its label.
        if (!isNight) {
            viewBinding.imgYejian.setImageDrawable(UIUtil.tintDrawable(R.mipmap.yejian, color));
            viewBinding.tvYejian.setText("夜间模式");
        } else {
            viewBinding.imgYejian.setImageDrawable(UIUtil.tintDrawable(R.mipmap.rijian, color));
            viewBinding.tvYejian.setText("日间模式");
        }
        viewBinding.mulu.setVisibility(isEmptyMulu ? View.GONE : View.VISIBLE);
        viewBinding.yejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports "yejian". A null callback just closes the sheet.
                // The ziti and mulu options below follow the same order.
                dismiss();
                if (onMoreClickInterface != null) {
                    onMoreClickInterface.setOnMoreClick("yejian");
                }
            }
        });

        viewBinding.ziti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onMoreClickInterface != null) {
                    onMoreClickInterface.setOnMoreClick("ziti");
                }
            }
        });

        viewBinding.mulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onMoreClickInterface != null) {
                    onMoreClickInterface.setOnMoreClick("mulu");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Cancel only dismisses and never reaches the callback.
        viewBinding.cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Read on every show rather than once, so the overlay matches the preference at the moment
        // of showing even if the dialog is shown again later.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }

    /**
     * Receives "yejian", "ziti" or "mulu", depending on which option was tapped.
     */
    public interface OnMoreClickInterface {
        void setOnMoreClick(String type);
    }
}
