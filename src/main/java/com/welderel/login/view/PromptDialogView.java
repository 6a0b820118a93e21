/*
 * Shows a single line of prompt text: every constructor funnels into the three-argument one, which
 * inflates dialog_prompt into this LinearLayout and keeps its prompt TextView for setPrompt to
 * update.
 */
package com.welderel.login.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderel.login.R;

public class PromptDialogView extends LinearLayout {
    private TextView mPrompt;

    public PromptDialogView(Context context) {
        this(context,null);
    }

    public PromptDialogView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PromptDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this as the root, so the layout's views become children of this view.
        inflate(context, R.layout.dialog_prompt,this);
        mPrompt = findViewById(R.id.prompt);
    }

    public void setPrompt(String prompt){
        mPrompt.setText(prompt);
    }
}
