package com.welderel.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/** The weekly version's waiting dialog and short messages. */
public class PromptManager {
	private static ProgressDialog dialog;

	public static void showProgressDialog(Activity activity) {
		closeProgressDialog();
		dialog = new ProgressDialog(activity);
		dialog.setMessage("加载中…");
		dialog.show();
	}

	public static void closeProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (RuntimeException e) {
				// its window is already gone
			}
		}
		dialog = null;
	}

	public static void showNoNetWork(Activity activity) {
		Toast.makeText(activity, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Activity activity, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
