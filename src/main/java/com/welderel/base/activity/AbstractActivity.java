/*
 * Base activity that declares view, data and event setup hooks for subclasses and routes the
 * AppCompat delegate through a skin-aware implementation.
 */
package com.welderel.base.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 请求数据
     */
    protected abstract void obtainData();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    @Override
    public AppCompatDelegate getDelegate() {
        // Returned for every delegate lookup instead of the AppCompat default.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

}
