package com.welderel.commom.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welderel.commom.thirdparty.swipeback.SwipeBackLayout;

import rx.Subscription;

/**
 * Base of the old version's screens: an AppCompat activity whose content sits in a swipe-back
 * layout. A screen's subscription ends with it.
 */
public class BaseActivity extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;
    protected Subscription subscription;

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
