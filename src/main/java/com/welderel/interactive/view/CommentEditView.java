/*
 * Comment input bar that inflates comment_edit into itself and keeps the send icon disabled
 * whenever the text box is empty.
 */
package com.welderel.interactive.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welderel.interactive.R;

/**
 * 自定义View
 */
public class CommentEditView extends LinearLayout {

    /**
     * Both views are public so the host can read the typed text and attach the send click handler.
     */
    public EditText editText;
    public ImageView send;

    public CommentEditView(Context context) {
        this(context, null);
    }

    public CommentEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass through here, and inflation must come before initView
     * because findViewById searches the children it adds.
     */
    public CommentEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.comment_edit, this);
        initView();
    }

    private void initView() {
        editText = (EditText) findViewById(R.id.comment_edit);
        editText.setHint("写评论...");
        send = (ImageView) findViewById(R.id.comment_send);
        // Send starts disabled because the box starts empty.
        send.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state is changed only when it differs from the current one: typing
                // the first character enables send, and deleting the last character disables it
                // again.
                boolean isEnabled = send.isEnabled();
                if (s.length() > 0) {
                    if (!isEnabled) {
                        send.setEnabled(true);
                    }
                } else {
                    if (isEnabled) {
                        send.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
