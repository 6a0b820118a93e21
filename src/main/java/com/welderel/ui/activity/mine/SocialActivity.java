/*
 * Shows the community screen, where a long press on the code image saves that image to the gallery
 * on a background thread and reports the result in a toast. The isSaveIng flag makes presses
 * during a save do nothing.
 */
package com.welderel.ui.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.BitmapUtils;
import com.welderel.commot.utils.TimeUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.AcSocialLayoutBinding;

public class SocialActivity extends ToolbarBaseActivity<AcSocialLayoutBinding> {
    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("专属社群");
        baseBinding.baseRightTv.setTag(false);
    }

    /**
     * Set on the main thread when a save starts and cleared by the save thread when it ends.
     */
    private boolean isSaveIng = false;
    private Bitmap codeBitmap = null;

    @Override
    protected void initEvent() {
        // Decoded once here and reused for every save.
        codeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_social_code);
        viewBinding.imgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isSaveIng) {
                    isSaveIng = true;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // The saved image is named from the current time formatted by
                            // TimeUtils.
                            boolean isSave = BitmapUtils.saveImageToGallery(getContext(), codeBitmap, TimeUtils.longToYMDHMS(System.currentTimeMillis()));
                            ToastUtils.show(isSave ? "保存成功" : "保存失败");
                            isSaveIng = false;
                        }
                    }.start();
                }
                // Returning true consumes the long press even when a save is already running, so
                // no click follows it.
                return true;
            }
        });
    }

    @Override
    protected AcSocialLayoutBinding setContentLayout() {
        return AcSocialLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void obtainData() {

    }

}
