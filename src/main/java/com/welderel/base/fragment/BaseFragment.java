/*
 * Base for fragments whose view comes from a view binding built by the subclass. onCreateView
 * stores the binding and returns its root. Once the activity is created, the subclass hooks run in
 * the fixed order initView, obtainData, initEvent, so data loading can rely on views being set up
 * and listeners are attached last. The resource helpers return 0 or null while the fragment is not
 * added. onDestroyView drops the binding, and further helpers hide the soft keyboard and fit a bar
 * view to the status bar height.
 */
package com.welderel.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.welderel.commot.utils.StatusBarUtils;

public abstract class BaseFragment<T extends ViewBinding> extends PermissionsFragment implements IBaseFragment {

    /**
     * 定义ViewBinding工具的对象
     */
    protected T viewBinding;

    public final String TAG = getClass().getSimpleName();
    // 强制隐藏键盘
    InputMethodManager inputManager;

    // 强制隐藏键盘
    public void hideKeyboard() {
        if (inputManager == null) {
            inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        //软键盘已设为隐藏状态时不再处理
        if (requireActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (requireActivity().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //设置布局
    protected abstract T setContentLayout(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must return a non-null binding, because its root becomes the fragment's
        // view.
        viewBinding = setContentLayout(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化view
        initView();
        //数据初始化
        obtainData();
        //事件初始化
        initEvent();
    }


    //初始化view
    protected abstract void initView();

    //获取数据
    protected abstract void obtainData();

    //初始化事件
    protected abstract void initEvent();

    protected void startActivity(Class clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    //获取颜色
    public int getResourceColor(@ColorRes int colorId) {
        // getResources needs an attached fragment, so 0 is returned for the color while the
        // fragment is not added.
        return isAdded() ? ResourcesCompat.getColor(getResources(), colorId, null) : 0;
    }

    //获取String。
    public String getResourceString(@StringRes int stringId) {
        return isAdded() ? getResources().getString(stringId) : null;
    }

    public Drawable getResourceDrawable(int id) {
        return isAdded() ? ResourcesCompat.getDrawable(getResources(), id, null) : null;
    }

    /**
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged. Any other value is read as a
     * dimension resource in pixels.
     */
    protected float getDimension(int res) {
        if (res == WindowManager.LayoutParams.MATCH_PARENT) {
            return WindowManager.LayoutParams.MATCH_PARENT;//即：-1
        } else if (res == WindowManager.LayoutParams.WRAP_CONTENT) {
            return WindowManager.LayoutParams.WRAP_CONTENT;//即：-2
        }
        return getContext().getResources().getDimension(res);
    }

    /**
     * The status bar height is read right away, but setting the bar's height is posted, so it runs
     * after the view is attached and its layout params exist.
     */
    protected void setStatusBar(View linear_bar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusHeight(getContext());
            linear_bar.post(() -> {
                ViewGroup.LayoutParams layoutParams = linear_bar.getLayoutParams();
                layoutParams.height = statusBarHeight;
                linear_bar.setLayoutParams(layoutParams);
            });
        }
    }

    /**
     * Moves the bar's content below the status bar by using that height as top padding. The other
     * three paddings are set to zero.
     */
    protected void setStatusBarPadding(View linear_bar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusHeight(getContext());
            linear_bar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared because the fragment can outlive its view, for example on the back stack.
        // viewBinding stays null until onCreateView runs again.
        if (viewBinding != null) {
            viewBinding = null;
        }
        super.onDestroyView();
    }

}
