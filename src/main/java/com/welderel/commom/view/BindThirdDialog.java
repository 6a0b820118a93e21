/*
 * Shows a confirmation dialog for linking or unlinking a third-party account and hands every
 * button click back to one listener. The constructor picks the title and confirm-button text from
 * type and judge, onCreate puts them on the inflated views, and onClick forwards the clicked view
 * so the listener can tell confirm from cancel by its id.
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

public class BindThirdDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives both the confirm and the cancel click; onClick calls no dismiss here, so closing
     * the dialog is left to the implementation.
     */
    public interface OnBindThirdDialogListener {
        public void onDialogClick(View v);
    }

    private static BindThirdDialog sInstance;
    private TextView title, determine, cannel;
    private String titleText,titleSure;
    private OnBindThirdDialogListener listener;
    private int type; //绑定第三方账号的平台
    private int judge;

    /**
     * May be set before or after the dialog is shown; while it is null, clicks do nothing beyond
     * the VdsAgent call.
     */
    public void setListener(OnBindThirdDialogListener listener) {
        this.listener = listener;
    }

    public BindThirdDialog(Context context, int type, int judge) {
        super(context, R.style.subscribeDialog);
        // Types 1, 2 and 3 each name one platform. Judge 5 selects the unlink wording and any
        // other judge the link wording, e.g. type 2 with judge 5 gives the unlink prompt and a 解除
        // button. For any other type both texts stay null.
        if (type == 1) {
            if (judge == 5) {
                this.titleText = "确定要解除微信关联吗？";
                this.titleSure = "解除";
            } else {
                this.titleText = "确定要关联微信吗？";
                this.titleSure = "关联";
            }
        } else if (type == 2) {
            if (judge == 5) {
                this.titleText = "确定要解除QQ关联吗？";
                this.titleSure = "解除";
            } else {
                this.titleText = "确定要关联QQ吗";
                this.titleSure = "关联";
            }
        }else if (type == 3){
            if (judge == 5) {
                this.titleText = "确定要解除微博关联吗？";
                this.titleSure = "解除";
            } else {
                this.titleText = "确定要关联微博吗？";
                this.titleSure = "关联";
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the texts chosen in the constructor are
        // applied here rather than there.
        setContentView(R.layout.bind_third_dialog);
        title = (TextView) findViewById(R.id.dialog_title);
        determine = (TextView) findViewById(R.id.dialog_determine);
        cannel = (TextView) findViewById(R.id.dialog_cancel);
        title.setText(titleText);
        determine.setText(titleSure);
        determine.setOnClickListener(this);
        cannel.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to VdsAgent before it reaches the listener.
        VdsAgent.onClick(this, v);
        if (null != listener) {
            listener.onDialogClick(v);
        }
    }
}
