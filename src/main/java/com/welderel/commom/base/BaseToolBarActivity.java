/*
 * Wraps each layout passed to setContentView(int) in a shared toolbar built by ToolBarHelper. That
 * toolbar becomes the support action bar with its title hidden, and onCreateCustomToolBar is then
 * called so subclasses can change it. By default the toolbar gets a back icon that finishes the
 * activity with a slide animation. Subclasses that set shouldAdjustToolbarToFitWindow make the
 * toolbar grow by the status bar height. setBack and that flag are read inside setContentView, so
 * they must be set before it is called.
 */
package com.welderel.commom.base;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.commom.R;
import com.welderel.commom.utils.ScreenUtils;
import com.welderel.commom.utils.ToolBarHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class BaseToolBarActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView toolbarTextView;
    public ViewPager toolbarViewPager;
    private ToolBarHelper mToolBarHelper;
    /**
     * Static, so it is shared by every instance: it keeps the first toolbar height seen, and later
     * adjustments start from the base instead of an already enlarged height. For example, with
     * base 56 and status bar 24 each toolbar becomes 80, not 104.
     */
    private static int sToolbarHeight = 0;
    public boolean setBack = true;
    /**
     * 需要调整toolbar(titlebar)以适应手机
     */
    protected boolean shouldAdjustToolbarToFitWindow = false;
    //permission
    private PermissionCallback permissionRunnable;
    private int permissionRequestCode = 88;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        //初始化自定义的Toolbar
        toolbarTextView = mToolBarHelper.getToolbarTextview();
        toolbar = mToolBarHelper.getToolBar();
        toolbarViewPager = mToolBarHelper.getToolbarViewPager();
        // This calls the View overload of setContentView with the wrapped layout, so it does not
        // recurse into this method.
        setContentView(mToolBarHelper.getContentView());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        onCreateCustomToolBar(toolbar);
    }

    public void onCreateCustomToolBar(Toolbar toolbar) {
        // Zeroing the relative content insets lets custom toolbar content start at the very edge.
        toolbar.setContentInsetsRelative(0, 0);
        if (setBack) {
            toolbar.setNavigationIcon(R.drawable.back_normal);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                }
            });
        }

        if (shouldAdjustToolbarToFitWindow) {
            adjustToolbarToFitWindow(toolbar);
        }
    }

    /**
     * 让toolbar的高度增加一个statusbar的高度来适应status bar
     */
    protected void adjustToolbarToFitWindow(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            if (sToolbarHeight == 0) {
                sToolbarHeight = params.height;
            }
            // The top padding equal to the status bar height pushes the toolbar's contents below
            // the bar, and the height grows by the same amount.
            toolbar.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
            params.height = sToolbarHeight + ScreenUtils.getStatusBarHeight(this);
            toolbar.setLayoutParams(params);
        }
    }


    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The home item finishes the activity and reports itself handled; every other item goes to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
