/*
 * Wraps the AppCompat AlertDialog builder so the message is drawn in a fixed grey and the positive
 * button in the app's primary color. Each setter forwards to the wrapped builder and returns this
 * for chaining. create builds the dialog and colors the button only when the dialog is shown.
 */
package com.welderel.commom.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.welderel.commom.BaseApp;
import com.welderel.commom.R;

/**
 * @ClassName: CBNAlertDialog
 * @Description: 自定义AlertDialog  设置 message 字体颜色
 */
public class CBNAlertDialog {

    public static class Builder{
        private AlertDialog.Builder mBuilder;
        public Builder(Activity activity){
            mBuilder=new AlertDialog.Builder(activity);
        }

        public Builder setMessage(String message){
            // The span covers the whole message from 0 to its length, so every character takes the
            // grey. The message must not be null, since its length is read.
            SpannableString messageSpan = new SpannableString(message);
            messageSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),
                    0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.setMessage(messageSpan);
            return this;
        }

        /**
         * The label and listener go to the wrapped builder unchanged; the same holds for the
         * negative button below.
         */
        public Builder setPositiveButton(String ok, DialogInterface.OnClickListener listener){
            mBuilder.setPositiveButton(ok,listener);
            return this;
        }
        public Builder setNegativeButton(String cancel, DialogInterface.OnClickListener listener){
            mBuilder.setNegativeButton(cancel,listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog create(){
            final AlertDialog dialog = mBuilder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button btnPositive = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
                    btnPositive.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.colorPrimary));
                }
            });
            return dialog;
        }
    }
}
