/*
 * Base for dialogs whose content is a view binding supplied by the subclass. Every constructor
 * runs init, which gets the binding from getLayoutView, places and sizes the window through the
 * overridable getDialogGravity, getDialogWight and getDialogHeight hooks, applies the cancel
 * flags, and then calls initView and initEvent. initData is held back until the first show. The
 * class also owns a LoadingDialog, created on first use, for progress messages shown on top of
 * this dialog.
 */
package com.welderel.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.ui.dialog.LoadingDialog;

/**
 * T is the binding type returned by getLayoutView, and viewBinding holds it from construction on.
 */
public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    protected T viewBinding;
    private LoadingDialog progressDialog;
    public final String TAG = getClass().getSimpleName();
    /**
     * Set by the first show, so initData runs once per instance even if the dialog is dismissed
     * and shown again.
     */
    private boolean isLoad = false;

    protected abstract T getLayoutView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * The cancelable argument goes to the framework, but init then resets cancelability from
     * getCanceledOnTouchOutside. A false argument therefore has to be applied again afterwards.
     */
    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        if (!cancelable) {
            setCancelable(false);
        }
    }

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.NoDialogStyle);
    }

    /**
     * Runs from the BaseDialog constructor, before subclass field initializers have run. The
     * abstract hooks and size hooks called here must not rely on subclass fields.
     */
    private void init() {
        viewBinding = getLayoutView();
        setContentView(viewBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = getDialogGravity();
        attributes.width = getDialogWight();
        attributes.height = getDialogHeight();
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        // The back key follows the same flag as outside touches, so one override controls both.
        setCancelable(getCanceledOnTouchOutside());
        initView();
        initEvent();
    }

    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogWight() {
        double width = StatusBarUtils.getScreenWidth(getContext());
        // Eighty percent of the screen width, truncated to an int. For example, a 1080 px screen
        // gives 864.
        return (int) (width * 0.8);
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public void setDialogHeight(@DimenRes int resH) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = (int) getDimension(resH);
        window.setAttributes(attributes);
    }

    /**
     * Accepts either a dimension resource id or the MATCH_PARENT and WRAP_CONTENT constants. The
     * constants pass through unchanged, so setDialogHeight(WRAP_CONTENT) sets a height of -2. Any
     * other value is looked up as a resource and returned in pixels.
     */
    protected float getDimension(int res) {
        if (res == WindowManager.LayoutParams.MATCH_PARENT) {
            return WindowManager.LayoutParams.MATCH_PARENT;//即：-1
        } else if (res == WindowManager.LayoutParams.WRAP_CONTENT) {
            return WindowManager.LayoutParams.WRAP_CONTENT;//即：-2
        }
        return getContext().getResources().getDimension(res);
    }

    protected int getResourceColor(@ColorRes int colorId) {
        return ResourcesCompat.getColor(getContext().getResources(), colorId, null);
    }

    protected String getResourceString(@StringRes int stringId) {
        return getContext().getResources().getString(stringId);
    }

    protected Drawable getResourceDrawable(int id) {
        return ResourcesCompat.getDrawable(getContext().getResources(), id, null);
    }

    @Override
    public void show() {
        // Does nothing when the dialog is already visible. On the first call only, initData runs
        // before super.show, so the data is loaded before the dialog appears.
        if (!isShowing()) {
            if (!isLoad) {
                isLoad = true;
                initData();
            }
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Creates the loading dialog on first use and reuses it afterwards. If it is already visible,
     * it is dismissed and shown again with the new text and cancel flags.
     */
    public void showProgress(String msg, boolean touchCancel, boolean hardwareKeyV) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext());
        }
        progressDialog.setText(msg);
        progressDialog.setCanceledOnTouchOutside(touchCancel);//输入false,则点击外侧不消失;true点击外侧消失
        progressDialog.setCancelable(hardwareKeyV);//输入false,则点击返回键不消失;true点击返回键消失
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing when showProgress was never called or when the loading dialog is hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
