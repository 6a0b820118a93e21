// Stand-in for the Ping++ payment SDK (a billing service): every payment comes back cancelled, as an
// activity result with pay_result "cancel". Nothing is ever paid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    public static void createPayment(Activity activity, String charge) {
        Intent data = new Intent().putExtra("pay_result", "cancel").putExtra("error_msg", "").putExtra("extra_msg", "");
        activity.getWindow().getDecorView().post(() -> {
            try {
                java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
