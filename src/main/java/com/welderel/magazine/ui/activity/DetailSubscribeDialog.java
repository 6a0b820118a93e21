/*
 * Full-width subscription dialog shown over a detail screen. Its subscribe button starts a
 * subscription once the user is logged in, and back dismisses it and also finishes the owning
 * screen. The context must be an Activity, because both paths cast it to one.
 */
package com.welderel.magazine.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welderel.login.LoginManager;
import com.welderel.login.pay.SubscriptionUtil;
import com.welderel.magazine.R;

public class DetailSubscribeDialog extends Dialog {
    private Context mContext;

    public DetailSubscribeDialog(final Context context) {
        super(context, R.style.subscribeStyle);
        setContentView(R.layout.activity_subscribe_cbn);
        Window window = getWindow();
        // The width and height have to be set on the window after setContentView for the dialog to
        // fill the screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // FLAG_NOT_FOCUSABLE stays cleared so the dialog window takes input focus and receives back.
        window.setFlags(0, WindowManager.LayoutParams
                .FLAG_NOT_FOCUSABLE);
        mContext = context;
        findViewById(R.id.subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ensureLogin returns false, the tap does nothing further and the dialog
                // stays open.
                if (!LoginManager.getInstance().ensureLogin(mContext)) {
                    return;
                } else {
                    SubscriptionUtil.getInstance().startSubscription((Activity) mContext);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing the activity after dismissing means back leaves the detail screen as well as
        // the dialog.
        dismiss();

        ((Activity)mContext).finish();
    }
}
