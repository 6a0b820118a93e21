/*
 * Lists the user's subscription information. The presenter is created with this activity as its
 * SubscriptionTypeView and asked to load with the login token; it hands each SubscriptionType back
 * through showSubscription, which passes it to the RecyclerView adapter. The subscribe button
 * hands off to SubscriptionUtil, the back button closes the screen with a slide animation, and a
 * 401 load error closes it as well.
 */
package com.welderel.interactive.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.SubscriptionType;
import com.welderel.interactive.presenter.SubscriptionTypePresenter;
import com.welderel.interactive.presenter.impl.SubscriptionTypePresenterImpl;
import com.welderel.interactive.ui.adapter.SubscriptionInfosAdatper;
import com.welderel.interactive.view.SubscriptionTypeView;
import com.welderel.login.LoginManager;
import com.welderel.login.pay.SubscriptionUtil;

import rx.Subscription;

public class SubscriptionInforsActivity extends BaseActivity implements View.OnClickListener, SubscriptionTypeView {
    private ImageView back;
    private TextView title;
    private RecyclerView recyclerView;
    private SubscriptionInfosAdatper adapter;
    private Button subscribe;
    private SubscriptionTypePresenter presenter;
    protected Subscription subscription;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_subscription_infors);
        initview();
    }
    private void initview(){
        title= (TextView) findViewById(R.id.title_text_left);
        back= (ImageView) findViewById(R.id.title_btn);
        recyclerView= (RecyclerView) findViewById(R.id.subscription_infors_rv);
        subscribe= (Button) findViewById(R.id.subscription_subscribe);

        recyclerView.setLayoutManager(new LinearLayoutManager(SubscriptionInforsActivity.this));
        adapter=new SubscriptionInfosAdatper(this);
        recyclerView.setAdapter(adapter);
        title.setVisibility(View.VISIBLE);
        title.setText("订阅信息");
        subscribe.setOnClickListener(this);
        back.setOnClickListener(this);

        presenter=new SubscriptionTypePresenterImpl(this);
        // Loading starts only after the adapter is attached, because showSubscription writes into
        // it as soon as a result arrives.
        loadData();
    }
    private void loadData() {
        presenter.loadSubscriptionType(this,LoginManager.getInstance().getToken());
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.title_btn) {
            finish();
            // The slide animation replaces the default exit transition; it is called right after
            // finish() so that it applies to this exit.
            overridePendingTransition(R.anim.left_in,R.anim.right_out);
        } else if (vid == R.id.subscription_subscribe) {
            SubscriptionUtil.getInstance().startSubscription(this);
        }
    }

    @Override
    public void showSubscription(SubscriptionType type) {
        // Each result from the presenter is passed to addData without clearing what the adapter
        // already holds.
        adapter.addData(type);
    }

    @Override
    public void accessError(Throwable throwable) {
        // Only error code 401 closes the screen; any other error leaves it open with whatever the
        // list already shows.
        if (ErrorHandler.getErrorCode(throwable) == 401){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    @Override
    protected void unsubscribe() {
        // The null and isUnsubscribed checks make this a no-op when nothing was started or it was
        // already cancelled, so repeated calls do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
