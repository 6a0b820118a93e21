// Stand-in for the Alipay SDK (a payment service): its sign-in screen, which only closes.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
