/*
 * Hosts one login-related screen chosen by an integer operate extra: onCreate reads the mode, and
 * initView maps it to a toolbar title and a fragment, then places that fragment in the
 * fragment_opreate container. Most modes pass the thirdInfo bundle from the same intent through as
 * the fragment's arguments. The toolbar's up arrow closes the activity, and so does a broadcast
 * with action end; the receiver for it is registered in onResume and unregistered in onDestroy.
 * Option clicks are also reported to the GrowingIO agent.
 */
package com.welderel.login.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.welderel.commom.base.BaseEditTextActivity;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.login.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserOperateActivity extends BaseEditTextActivity {

    /**
     * Mode values for the operate extra; initView switches on them, and values 1, 2 and any
     * unknown number reach cases that build no fragment.
     */
    public static final int OPERATE_FORGET_PWD = 0;
    public static final int OPERATE_MAIL_PWD = 1;
    public static final int OPERATE_PHONE_PWD = 2;
    public static final int OPERATE_SET_PWD = 3;
    public static final int OPERATE_RESET_PWD = 4;
    public static final int OPERATE_RELATED_USER = 5;//关联用户
    public static final int OPERATE_RELATED_EXIST_USER = 6;//关联已有用户
    public static final int OPERATE_MODIFY_USER_NAME = 7;
    public static final int OPERATE_MODIFY_USER_PASSOWRD = 8;
    public static final int OPERATE_RELATIVE_NEW_USER = 9;//关联新用户
    /**
     * Intent extra keys: callers put the mode under operate and the fragment arguments bundle
     * under thirdInfo.
     */
    public static final String PARAM_OPERATE_TPYE = "operate";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_THIRD_INFO = "thirdInfo";
    private int mOperateType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opreate);
        Intent intent = getIntent();
        // A missing extra defaults to the forgot-password mode, so an intent without it still
        // opens a screen.
        mOperateType = intent.getIntExtra(PARAM_OPERATE_TPYE, OPERATE_FORGET_PWD);
        initView();
    }


    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Stays null for modes with an empty case body. In the cases that forward arguments, args
        // is replaced by the intent's bundle, so the empty Bundle created here is never what a
        // fragment receives.
        Fragment fragment = null;
        Bundle args = new Bundle();
        switch (mOperateType) {
            case OPERATE_FORGET_PWD:
                toolbar.setTitle("找回密码");
                // Forwards the caller's third-party bundle as the fragment arguments;
                // getBundleExtra returns null when the extra is absent.
                args = getIntent().getBundleExtra(PARAM_THIRD_INFO);
                fragment = new ForgetPwdFragment();
                fragment.setArguments(args);
                break;
            case OPERATE_MAIL_PWD:
                break;
            case OPERATE_PHONE_PWD:
                break;
            case OPERATE_RESET_PWD://重置密码
                toolbar.setTitle("重置密码");
                args = getIntent().getBundleExtra(PARAM_THIRD_INFO);
                fragment = new ResetPwdFragment();
                fragment.setArguments(args);
                break;
            case OPERATE_SET_PWD:
                toolbar.setTitle("设置密码");
                args = getIntent().getBundleExtra(PARAM_THIRD_INFO);
                fragment = new SetPwdFragment();
                fragment.setArguments(args);
                break;
            case OPERATE_RELATED_USER:
                // An empty title means this mode shows no toolbar text.
                toolbar.setTitle("");
                args = getIntent().getBundleExtra(PARAM_THIRD_INFO);
                fragment = new RelatedUserFragment();
                fragment.setArguments(args);
                break;
            case OPERATE_RELATED_EXIST_USER:
                toolbar.setTitle("关联已有帐号");
                args = getIntent().getBundleExtra(PARAM_THIRD_INFO);
                fragment = new LoginFragment();
                fragment.setArguments(args);
                break;

            // The two modify modes take no arguments from the intent.
            case OPERATE_MODIFY_USER_NAME:
                toolbar.setTitle("修改用户名");
                fragment = new ModifyUserNameFragment();

                break;
            case OPERATE_MODIFY_USER_PASSOWRD:
                toolbar.setTitle("修改密码");
                fragment = new ModifyUserPwdFragment();
                break;
            case OPERATE_RELATIVE_NEW_USER:
                fragment = new RegisterFragment();
                toolbar.setTitle("关联新账号");
                args = getIntent().getBundleExtra(PARAM_THIRD_INFO);
                // Writes relate=true into the same bundle the intent holds, so RegisterFragment
                // receives the third-party data plus this flag.
                args.putBoolean("relate",true);
                fragment.setArguments(args);
                break;
            default:
                break;
        }
        // Runs after the switch, so the title chosen above is already on the toolbar; it also
        // shows the up arrow, which onOptionsItemSelected handles as home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_opreate);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the selection to the GrowingIO agent before handling it; each return path below
        // also reports whether the click was handled.
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
            case android.R.id.home:
                finish();
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("end");
        // While the receiver is registered, a broadcast with action end closes this screen.
        registerReceiver(broadcastReceiver,filter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes regardless of the intent's contents; only the filter's action decides which
            // broadcasts arrive here.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        unregisterReceiver(broadcastReceiver);
    }
}
