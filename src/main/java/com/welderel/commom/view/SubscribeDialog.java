/*
 * Shows a dialog with four tappable text views, three plan options and one cancel, and passes
 * every tap to one optional listener. onCreate inflates the layout and registers the dialog itself
 * as the click handler of each view. onClick reports the tap to the GrowingIO agent first, then
 * hands the tapped view to the listener, which tells the options apart by view id. The dialog does
 * not dismiss itself on a tap, so the listener must do so if needed.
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

public class SubscribeDialog extends Dialog implements View.OnClickListener{

    /**
     * May stay null; onClick reads it at tap time, so it can be set before or after the dialog is
     * shown.
     */
    private OnSubscribeDialogListener listener;
    private TextView oneWeek;
    private TextView halfYear;
    private TextView allYear;
    private TextView cancelDialog;


    public SubscribeDialog(Context context){
        super(context, R.style.subscribeDialog);
    }
    public void setListener(OnSubscribeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magazine_subscribedialog);
        // The field oneWeek holds the view whose id is one_month.
        oneWeek = (TextView) findViewById(R.id.one_month);
        halfYear = (TextView) findViewById(R.id.half_year);
        allYear = (TextView) findViewById(R.id.all_year);
        cancelDialog = (TextView) findViewById(R.id.cancel_dialog);
        oneWeek.setOnClickListener(this);
        halfYear.setOnClickListener(this);
        allYear.setOnClickListener(this);
        cancelDialog.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Runs before the null check, so taps are recorded even when no listener is set.
        VdsAgent.onClick(this, v);
        if (listener != null){
            listener.onDialogClick(v);
        }
    }

    public interface OnSubscribeDialogListener{
        void onDialogClick(View v);

    }



}
