/*
 * Dialog offering two payment choices and a cancel button, all routed to this dialog's onClick.
 * Only the cancel id leads to an action, which closes the dialog. The other two clicks reach
 * VdsAgent and are otherwise ignored.
 */
package com.welderel.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welderel.commom.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PayWayDialog extends Dialog implements View.OnClickListener {
    private TextView alipay, wx, cancelDialog;
    private Context context;

    public PayWayDialog(Context context) {
        super(context, R.style.subscribeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magazine_paywaydialog);
        // The views are found after setContentView, and all three share this dialog as their click
        // listener.
        alipay = (TextView) findViewById(R.id.alipay);
        wx = (TextView) findViewById(R.id.wx);
        cancelDialog = (TextView) findViewById(R.id.cancel_dialog);
        alipay.setOnClickListener(this);
        wx.setOnClickListener(this);
        cancelDialog.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // only the cancel button has an action so far
        if (v.getId() == R.id.cancel_dialog) {
            // cancel rather than dismiss is used, so an OnCancelListener set by the caller is also
            // notified before the dialog closes.
            cancel();
        }
    }
}
