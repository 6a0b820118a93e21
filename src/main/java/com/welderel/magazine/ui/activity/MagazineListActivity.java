/*
 * Hosts MagazineListFragment under a toolbar titled "杂志目录" whose back arrow finishes the activity.
 * A subscribe button is shown only while the user is not logged in, and that check runs on every
 * onResume. A click first asks LoginManager to ensure a login and starts the subscription flow
 * only if that call returns true. The VdsAgent calls report clicks and menu selections to the
 * GrowingIO SDK.
 */
package com.welderel.magazine.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.login.LoginManager;
import com.welderel.login.pay.SubscriptionUtil;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.fragment.MagazineListFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MagazineListActivity extends BaseActivity {

    public static final String PARAM_OFFLINE = "offline";
    public static final String PARAM_MAGAZINE = "magazine";
    private Button mSubscribe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("杂志目录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MagazineListFragment magazineListFragment = new MagazineListFragment();
        // A new fragment instance is added into the container each time onCreate runs.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), magazineListFragment, R.id.fragment_magazine_list);
        mSubscribe = findViewById(R.id.subscribe);
        mSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // ensureLogin receives this activity and gates the subscription call, so
                // startSubscription runs only when it returns true.
                if (LoginManager.getInstance().ensureLogin(MagazineListActivity.this))
                    SubscriptionUtil.getInstance().startSubscription(MagazineListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        // The check sits in onResume so that returning after a login hides the button without
        // recreating the activity.
        if (!LoginManager.getInstance().isLogin()) {
            mSubscribe.setVisibility(View.VISIBLE);
        } else {
            mSubscribe.setVisibility(View.GONE);
        }
        super.onResume();

    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The result is stored first so it can be reported to VdsAgent before it is returned. Only
        // the home item is handled here, by finishing the activity.
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

}
