/*
 * Binding-based fragment base that holds back initView, obtainData and initEvent until the view
 * exists and the fragment is visible, then runs them once per created view. Three flags carry the
 * state: isViewReady is set after the activity is created, isFragmentVisible is updated by
 * onHiddenChanged and setUserVisibleHint, and isLoaded blocks repeats. Each of these three
 * callbacks calls onFragmentVisiable, so whichever one completes both conditions triggers the
 * load. onDestroyView resets the view and load flags, so a recreated view loads again.
 */
package com.welderel.base.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.welderel.commot.utils.StatusBarUtils;

public abstract class BaseLazyFragment<T extends ViewBinding> extends PermissionsFragment implements IBaseFragment {

    /**
     * 定义ViewBinding工具的对象
     */
    public T viewBinding;
    protected boolean isViewReady = false;  //视图是否初始化完成
    /**
     * Starts false, so loading waits until onHiddenChanged or setUserVisibleHint reports the
     * fragment as visible.
     */
    protected boolean isFragmentVisible;   //当前fragment是否可见
    protected boolean isLoaded = false;  //是否已加载过

    //设置布局
    protected abstract T setContentLayout(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = setContentLayout(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        onFragmentVisiable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentVisible = !hidden;
        onFragmentVisiable();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        onFragmentVisiable();
    }

    /**
     * Example: a pager page gets setUserVisibleHint(true) before its view is ready, so this call
     * returns early. onActivityCreated then finds both flags true and loads. A later hide and show
     * hits isLoaded and returns.
     */
    private void onFragmentVisiable() {
        if (!isViewReady || !isFragmentVisible) {//视图未初始化或者应当前隐藏
            return;
        }
        if (isLoaded) {//true视图已经加载
            return;
        }
        isLoaded = true;
        initView();// 控件初始化数据
        obtainData();
        initEvent();// 设置监听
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
        // Returns 0 or null while the fragment is not added, because getResources needs an
        // attached fragment.
        return isAdded() ? ResourcesCompat.getColor(getResources(), colorId, null) : 0;
    }

    //获取String。
    public String getResourceString(@StringRes int stringId) {
        return isAdded() ? getResources().getString(stringId) : null;
    }

    public Drawable getResourceDrawable(int id) {
        return isAdded() ? ResourcesCompat.getDrawable(getResources(), id, null) : null;
    }

    protected float getDimension(int res) {
        if (res == WindowManager.LayoutParams.MATCH_PARENT) {
            return WindowManager.LayoutParams.MATCH_PARENT;//即：-1
        } else if (res == WindowManager.LayoutParams.WRAP_CONTENT) {
            return WindowManager.LayoutParams.WRAP_CONTENT;//即：-2
        }
        return getContext().getResources().getDimension(res);
    }

    protected void setStatusBarPadding(View linear_bar) {
        // Uses the status bar height as top padding and sets the other three paddings to zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = StatusBarUtils.getStatusHeight(getContext());
            linear_bar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        if (viewBinding != null) {
            viewBinding = null;
        }
        // isFragmentVisible is kept, so a view recreated while the fragment is still visible loads
        // again as soon as onActivityCreated runs.
        isViewReady = false;
        isLoaded = false;
        super.onDestroyView();
    }

}
