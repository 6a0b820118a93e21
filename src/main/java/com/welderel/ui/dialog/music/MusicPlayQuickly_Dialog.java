/*
 * A bottom sheet for picking a playback speed from five fixed options, tv1 to tv5, which stand for
 * 0.75, 1, 1.25, 1.5 and 2. Before showing, the caller passes the current speed to setfloat so the
 * matching option is marked as selected. Tapping an option closes the dialog and then reports that
 * speed through OnPersonListener, which the caller registers with setOnPersonListener. The close
 * icon only dismisses. show applies the night overlay from the "nightSwitch" preference each time
 * the dialog opens.
 */
package com.welderel.ui.dialog.music;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogQuicklyBinding;

public class MusicPlayQuickly_Dialog extends BaseDialog<DialogQuicklyBinding> {
    public MusicPlayQuickly_Dialog(@NonNull Context context) {
        super(context);
    }
    /**
     * Exact comparisons work here because 0.75, 1.25 and 1.5 are exactly representable as floats.
     * For example, setfloat(1.5f) selects only tv4. A speed outside the five values, such as 1.1f,
     * matches no branch and leaves the previous selection as it was.
     */
    public void setfloat(float flo){
        Log.e("倍速",""+flo);
        if (flo==0.75){
            viewBinding.tv1.setSelected(true);
            viewBinding.tv2.setSelected(false);
            viewBinding.tv3.setSelected(false);
            viewBinding.tv4.setSelected(false);
            viewBinding.tv5.setSelected(false);
        }else if (flo==1){
            viewBinding.tv1.setSelected(false);
            viewBinding.tv2.setSelected(true);
            viewBinding.tv3.setSelected(false);
            viewBinding.tv4.setSelected(false);
            viewBinding.tv5.setSelected(false);
        }else if (flo==1.25){
            viewBinding.tv1.setSelected(false);
            viewBinding.tv2.setSelected(false);
            viewBinding.tv3.setSelected(true);
            viewBinding.tv4.setSelected(false);
            viewBinding.tv5.setSelected(false);
        }else if (flo==1.5){
            viewBinding.tv1.setSelected(false);
            viewBinding.tv2.setSelected(false);
            viewBinding.tv3.setSelected(false);
            viewBinding.tv4.setSelected(true);
            viewBinding.tv5.setSelected(false);
        }else if (flo==2){
            viewBinding.tv1.setSelected(false);
            viewBinding.tv2.setSelected(false);
            viewBinding.tv3.setSelected(false);
            viewBinding.tv4.setSelected(false);
            viewBinding.tv5.setSelected(true);
        }
    }
    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        // The sheet spans the full width and takes only the height its content needs.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected DialogQuicklyBinding getLayoutView() {
        return DialogQuicklyBinding.inflate(getLayoutInflater());
    }






    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        viewBinding.imClose.setOnClickListener(v -> {
            dismiss();
        });
        viewBinding.tv1.setOnClickListener(v -> {
            // Each option closes the dialog first and then reports its speed, so the listener runs
            // after dismissal. With no listener set, a tap only closes the dialog.
            dismiss();
            if (onPersonListener != null) {
                onPersonListener.onSure(0.75f);
            }
        });
        viewBinding.tv2.setOnClickListener(v -> {
            dismiss();
            if (onPersonListener != null) {
                onPersonListener.onSure(1f);
            }
        });
        viewBinding.tv3.setOnClickListener(v -> {
            dismiss();
            if (onPersonListener != null) {
                onPersonListener.onSure(1.25f);
            }
        });
        viewBinding.tv4.setOnClickListener(v -> {
            dismiss();
            if (onPersonListener != null) {
                onPersonListener.onSure(1.5f);
            }
        });
        viewBinding.tv5.setOnClickListener(v -> {
            dismiss();
            if (onPersonListener != null) {
                onPersonListener.onSure(2f);
            }
        });
    }

    /**
     * Null until setOnPersonListener is called; every option checks for null before using it.
     */
    private MusicPlayQuickly_Dialog.OnPersonListener onPersonListener;

    public MusicPlayQuickly_Dialog  setOnPersonListener(MusicPlayQuickly_Dialog.OnPersonListener onPersonListener) {
        this.onPersonListener = onPersonListener;
        return this;
    }

    /**
     * Receives the chosen speed as a float, one of the five values set in initEvent.
     */
    public interface OnPersonListener {
        void onSure(float p);
    }

    /**
     * The overlay is recomputed on every show, so a change to the night setting applies the next
     * time the sheet opens.
     */
    public void show() {
        boolean setting = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(setting ? View.VISIBLE : View.GONE);
        super.show();
    }


}
