/*
 * Lets the logged-in user enter a subscription code and activate it on the server. initview wires
 * the toolbar and the activation button. onClick checks the trimmed code and posts it with the
 * user's token, with the work on the IO scheduler and the results on the main thread. On success
 * the cached user is replaced, through LoginManager.updateUser, by a copy whose read flag is set
 * true, and the screen closes. On failure the message from ErrorHandler is shown under the input
 * field.
 */
package com.welderel.interactive.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.welderel.commom.R;
import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.api.PersonalApiService;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.login.LoginManager;
import com.welderel.login.model.User;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ActivateSubscriptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Input wrapper for the code; it also shows both the empty-code error and server errors.
     */
    private TextInputLayout subscription;
    private Button activation;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_activate_subscription);
        initview();
    }
    private void initview() {
        Toolbar toolbar = (Toolbar) findViewById(com.welderel.interactive.R.id.toolbar);
        toolbar.setTitle("激活订阅码");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        subscription = (TextInputLayout) findViewById(R.id.enter_subscription_code);
        // The floating hint is disabled on the wrapper, so the field shows no hint label.
        subscription.setHintEnabled(false);
        activation = (Button) findViewById(R.id.activation_subscription_code);
        activation.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Back-button id; finishing with left_in/right_out plays the slide that leaves the screen.
        if (view.getId() == R.id.title_btn) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (view.getId() == R.id.activation_subscription_code) {
            String subCode = subscription.getEditText().getText().toString().trim();
            // An empty or all-space code is rejected locally with an inline error and no request
            // is sent.
            if (TextUtils.isEmpty(subCode)) {
                subscription.setErrorEnabled(true);
                subscription.setError("订阅码为空");
            } else {
                String token = LoginManager.getInstance().getToken();
                PersonalHttpMethod.getPersonalApiService(this)
                        .activeSubscribeCode(token,new PersonalApiService.ActiveSubCodeParam(subCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                                // handleError returns the text that goes into the field's error
                                // slot.
                                String error = ErrorHandler.handleError(e);
                                subscription.setErrorEnabled(true);
                                subscription.setError(error);
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                Timber.i("dev active sub code:"+responseBody);
                                User user = LoginManager.getInstance().getUserInfo();
                                // A new User is built from the current one and then changed,
                                // instead of setting the flag on the object returned by
                                // getUserInfo, and the copy is stored with updateUser.
                                User newUser = new User(user);
                                newUser.setHas_read_ability(true);
                                LoginManager.getInstance().updateUser(newUser);
                                Toast.makeText(getApplicationContext(),"激活成功",Toast.LENGTH_SHORT).show();
                                // The screen closes only after success; on error it stays open so
                                // the user can correct the code.
                                finish();
                            }
                        });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
