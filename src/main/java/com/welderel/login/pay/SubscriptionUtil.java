/*
 * Shows the subscription dialog and maps the tapped option to a PayActivity launch with order_type
 * month, half_year or year; cancel only dismisses the dialog. The singleton is created on first
 * use and has no fields, so every caller gets an instance with no state.
 */
package com.welderel.login.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welderel.commom.view.SubscribeDialog;
import com.welderel.login.R;

public class SubscriptionUtil {

    private static SubscriptionUtil sInstance;

    private SubscriptionUtil(){

    }

    public static SubscriptionUtil getInstance(){
        if (sInstance == null) {
            sInstance = new SubscriptionUtil();
        }
        return sInstance;
    }

    //开始订阅
    public void startSubscription(Context context){
        // The listener is attached right after show() and captures the dialog and context as
        // effectively final locals.
        SubscribeDialog dialog = new SubscribeDialog(context);
        dialog.show();
        dialog.setListener(new SubscribeDialog.OnSubscribeDialogListener() {
            @Override
            public void onDialogClick(View v) {
                int viewId = v.getId();
                // Each branch dismisses the dialog before launching PayActivity. The order_type
                // string must match the ones PayActivity.onCreate compares, or no title is chosen.
                if (viewId == R.id.one_month) {//一月订阅
                    dialog.dismiss();
                    Intent intent1 = new Intent(context, PayActivity.class);
                    intent1.putExtra("order_type", "month");
                    context.startActivity(intent1);

                } else if (viewId == R.id.half_year) {//半年订阅
                    dialog.dismiss();
                    Intent intent1 = new Intent(context, PayActivity.class);
                    intent1.putExtra("order_type", "half_year");
                    context.startActivity(intent1);

                } else if (viewId == R.id.all_year) {//一年订阅
                    dialog.dismiss();
                    Intent intent1 = new Intent(context, PayActivity.class);
                    intent1.putExtra("order_type", "year");
                    context.startActivity(intent1);

                } else if (viewId == R.id.cancel_dialog) {//取消
                    dialog.dismiss();

                }
            }
        });



    }



}
