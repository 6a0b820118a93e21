/*
 * Runs the payment screen. It reads order_type from the launching intent and picks an order title
 * from it. An Alipay or WeChat tap starts a background task that posts the order through
 * LoginApi.createOrder and passes the returned charge to Pingpp.createPayment. Pingpp reports back
 * through onActivityResult. On success, the cached user is copied with the paid flag set, stored
 * through LoginManager, broadcast with action end and announced on RxBus, and then the screen
 * closes. Both pay buttons lose their listeners while a request runs and get them back when a
 * result arrives.
 */
package com.welderel.login.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.welderel.commom.R;
import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.utils.RxBus;
import com.welderel.login.LoginManager;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.ui.activity.LoginActivty;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pingplusplus.android.Pingpp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Channel codes sent as PaymentRequest.channel.
     */
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_WECHAT = "wx";
    public static String URL_STG = "http://203.0.113.10:3000/v1/orders/pingpp_charge";
    public static String URL_PRD = "http://203.0.113.20/v1/orders/pingpp_charge";
    private TextView alipay;
    private TextView wx;
    private TextView cancel;
    /**
     * Set to month, half_year or year by SubscriptionUtil.
     */
    private String type;
    private int price;
    private View payLinear;
    private Dialog dialog;
    private static String URL = URL_PRD;
    private String title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magazine_paywaydialog);
        alipay = (TextView) findViewById(R.id.alipay);
        wx = (TextView) findViewById(R.id.wx);
        cancel = (TextView) findViewById(R.id.cancel_dialog);
        payLinear = findViewById(R.id.pay_linear);
        type = getIntent().getStringExtra("order_type");
        // Picks the subscription title for the period, e.g. half_year selects the half-year title;
        // any other value leaves title unset.
        if (type.equals("month")) {
            title ="第一财经周刊数字杂志一月订阅会员";
        } else if(type.equals("half_year")) {
            title = "第一财经周刊数字杂志半年订阅会员";
        }else if (type.equals("year")) {
            title ="第一财经周刊数字杂志一年订阅会员";
        }
        alipay.setOnClickListener(this);
        wx.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Turns off the swipe-back gesture that BaseActivity provides for this screen.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.alipay) {
                    // A new task is made for each tap because an AsyncTask instance can execute
                    // only once.
                    PaymentTask paymentTask = new PaymentTask();
                    paymentTask.execute(new PaymentRequest(CHANNEL_ALIPAY, title, "description", type));
        } else if (view.getId() == R.id.wx) {
            PaymentTask paymentTask = new PaymentTask();
            paymentTask.execute(new PaymentRequest(CHANNEL_WECHAT, title, "description", type));
        }else if (view.getId() == R.id.cancel_dialog) {
            finish();
        }
    }

    /**
     * The OK button closes the activity. The dialog is skipped while the activity is finishing,
     * since a window cannot be shown on it then.
     */
    public void showMsg(String title) {
        String message = title;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * 请求Ping++服务端获取 charge
     */
    class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {

        @Override
        protected void onPreExecute() {
            // Removing both pay listeners blocks a second order while one is pending; cancel stays
            // active.
            alipay.setOnClickListener(null);
            wx.setOnClickListener(null);
        }

        @Override
        protected String doInBackground(PaymentRequest... pr) {
            PaymentRequest paymentRequest = pr[0];
            String data = null;
            // Gson turns the request into keys channel, title, description and order_type. Any
            // exception in the post leaves data null.
            String json = new Gson().toJson(paymentRequest);
            try {
                data = postJson(URL, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String data) {
            // Null means no charge was received, so the user sees a message whose OK closes the
            // screen.
            if (data == null) {
                showMsg("无法获取订单");
                return;
            }
            // Opens the payment flow with the charge string; the outcome comes back in
            // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
            Pingpp.createPayment(PayActivity.this, data);
        }

    }

    /**
     * Runs the Retrofit call synchronously, so it must run off the main thread, which is why
     * doInBackground calls it. A 401 reply is parsed into Error, and LoginActivty is opened with
     * its message as the tokenError extra.
     */
    private String postJson(String url, String json) throws IOException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        // The token from LoginManager becomes the Authorization header.
        Call<ResponseBody> result = LoginService.getLoginService(this).createOrder(LoginManager.getInstance().getToken(), body);
        Response<ResponseBody> response = result.execute();
        if (response.code() == 401) {
            String errorMsg = response.errorBody().string();
            Gson gson = new Gson();
            com.welderel.commom.okhttp.Error error = gson.fromJson(errorMsg, com.welderel.commom.okhttp.Error.class);
            String str = error.getError();
            Intent intent = new Intent(this, LoginActivty.class);
            intent.putExtra("tokenError", str);
            startActivity(intent);
        }
        String str = response.body().string();
        return str;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Listeners come back for any request code or result, so the user can try again after
        // cancelling.
        wx.setOnClickListener(this);
        alipay.setOnClickListener(this);

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                Timber.i("pay result:" + result);
                // Only the result string success changes the user. Any other value leaves the user
                // unchanged and the screen open.
                if ("success".equals(result)) {
                   // The paid flag is set on a detached copy instead of on the instance
                   // LoginManager returned.
                   User user = new User(LoginManager.getInstance().getUserInfo());
                   user.setHas_read_ability(true);
                   final Intent intent = new Intent();
                   intent.setAction("end");
                   intent.putExtra("user", user);
                   // The user is stored before the broadcast and the RxBus event, so listeners
                   // that read LoginManager already see the paid flag.
                   LoginManager.getInstance().updateUser(user);
                   getApplicationContext().sendBroadcast(intent);
                    RxBus.getInstance().send("user_subscribe_succeed");
                    Timber.i("pay canRead:"+LoginManager.getInstance().getUserInfo().isHas_read_ability());
                    finish();
                }
            }
        }
    }
}
