/*
 * Advert popup with a skip countdown. setDrawable supplies the image, the click action and the
 * starting count. show starts a one-second Handler tick, and each tick lowers the count and
 * updates the skip label until the dialog dismisses itself. Skip, close and the countdown all
 * dismiss, while only an image tap runs the caller's listener; outside taps do not close it.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogMainAdBinding;
import com.stx.xhb.xbanner.OnDoubleClickListener;

public class MainAdDialog extends BaseDialog<DialogMainAdBinding> {

    private View.OnClickListener listener;
    /**
     * Seconds left. Only setDrawable sets it, and show does not reset it, so reopening the dialog
     * continues from the remaining value.
     */
    private int countdown = 5;

    public MainAdDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogWight() {
        return UIUtil.dip2px(250);
    }

    @Override
    protected DialogMainAdBinding getLayoutView() {
        return DialogMainAdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        viewBinding.skip.setOnClickListener(v -> MainAdDialog.this.dismiss());
        viewBinding.close.setOnClickListener(v -> MainAdDialog.this.dismiss());
        viewBinding.img.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * GIF drawables are started here so the animation plays. The count appears in the label at
     * once: 3 gives "3s 跳过广告".
     */
    public void setDrawable(Drawable drawable, int countdown, View.OnClickListener listener) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
        viewBinding.img.setImageDrawable(drawable);
        this.listener = listener;
        this.countdown = countdown;
        viewBinding.skip.setText(countdown + "s 跳过广告");
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears pending ticks, so a closed dialog stops counting down and no later tick calls
        // dismiss again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void show() {
        super.show();
        // Drops any earlier tick before scheduling the first one, so repeated show calls do not
        // run two countdowns at twice the rate.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the dialog, so
     * handleMessage updates the label on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            viewBinding.skip.setText(countdown + "s 跳过广告");
            // Stops once the count goes negative. Starting from 5, the label reads 4, 3, 2, 1, 0
            // and then -1 on the sixth tick, when the dialog dismisses, about six seconds after
            // show.
            if (countdown >= 0) {
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                dismiss();
            }
        }
    };
}
