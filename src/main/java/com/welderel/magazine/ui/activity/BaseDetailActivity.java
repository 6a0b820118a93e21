/*
 * Base for detail screens that notes whether the screen was closed by the swipe-back gesture and,
 * in that case, clears all MagazineHistory rows when it is destroyed. isNormalExit starts false
 * and is set only in the swipe listener's onActivityFinish. Subclasses such as
 * ArticleDetailActivity read it in onStop to decide whether to save a history row. The class also
 * empties the text-selection action menu when the selection starts in a WebView, finding the
 * originating view through reflection.
 */
package com.welderel.magazine.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.ActionMode;
import android.view.Menu;
import android.webkit.WebView;

import com.welderel.commom.base.BaseEditTextActivity;
import com.welderel.commom.thirdparty.swipeback.SwipeBackLayout;
import com.welderel.magazine.data.MagazineHistory;

import io.realm.Realm;

import java.lang.reflect.Field;

import timber.log.Timber;

public class BaseDetailActivity extends BaseEditTextActivity {

    /**
     * Public so subclasses can read it in their own onStop.
     */
    public boolean isNormalExit = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }

            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onActivityFinish() {
                Timber.i("hxq onActivityFinish:");
                isNormalExit = true;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        Menu menu = mode.getMenu();
        Field mOriginatingViewFiled;
        Object focusView = null;
        try {
            // Reads a field named mOriginatingView from the concrete ActionMode class. If the
            // lookup or read throws, the error is logged, focusView stays null, and the menu is
            // kept.
            mOriginatingViewFiled = mode.getClass().getDeclaredField("mOriginatingView");
            mOriginatingViewFiled.setAccessible(true);
            focusView = mOriginatingViewFiled.get(mode);
        } catch (Exception e) {
            Timber.e(e);
        }

        // Suppress the text selection menu inside web views
        if (null != focusView && focusView instanceof WebView) {
            menu.clear();
        }

        super.onActionModeStarted(mode);
    }

    @Override
    protected void onDestroy() {
        // Only a swipe-back exit clears the table; other exits keep the row a subclass saved in
        // onStop.
        if (isNormalExit) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(MagazineHistory.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
        }

        super.onDestroy();
    }
}
