/*
 * Shows a short text prompt in a centered square dialog and closes the activity once that dialog
 * goes away. The text comes from the PARAM_PROMPT string extra. The dialog appears 200 ms after
 * onCreate and is dismissed automatically 1500 ms after it appears, unless a touch outside closes
 * it first. Either way, the dismiss listener calls finish().
 */
package com.welderel.login.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;

import com.welderel.commom.base.BaseActivity;
import com.welderel.login.R;
import com.welderel.login.view.PromptDialogView;
import com.growingio.android.sdk.agent.VdsAgent;

import timber.log.Timber;

public class PromptActivity extends BaseActivity {
	public static final String PARAM_PROMPT = "prompt";
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 150 dp in pixels, used for both width and height; at a display density of 3.0 this gives
		// 450 px.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
		String prompt = getIntent().getStringExtra(PARAM_PROMPT);
		final Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet_Prompt);
		final PromptDialogView dialogView = new PromptDialogView(this);
		dialogView.setPrompt(prompt);
		dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(size, size);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Every dismissal path, whether the timer or a touch outside, ends the activity here.
        dialog.setOnDismissListener(dialogInterface -> finish());
        dialog.setCanceledOnTouchOutside(true);
		// Show the prompt shortly after start and dismiss it automatically
		getWindow().getDecorView().postDelayed(new Runnable() {
			@Override
			public void run() {
				VdsAgent.showDialog(dialog);
				Timber.i("dbg current thread:" + Thread.currentThread());
				dialogView.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Skips the timed dismiss when a touch outside has already closed the
						// dialog.
						if(dialog != null && dialog.isShowing()) {
							dialog.dismiss();
							Timber.i("dbg current thread:" + Thread.currentThread());
						}
					}
				}, 1500);
			}
		}, 200);
	}
}
