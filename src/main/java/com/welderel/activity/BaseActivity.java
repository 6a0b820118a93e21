package com.welderel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welderel.R;

/**
 * Base of the weekly version's screens: each one lays out its views in initLayout, and the
 * top bar's back button (weekly_topbar_normal_leftbtn_rl) closes the screen.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	public abstract void setupView();

	public abstract void initLayout();

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.weekly_topbar_normal_leftbtn_rl) {
			finish();
		}
	}

	/** Night mode: screens that dim themselves lay their overlay here. */
	public void yeJian() {
	}

	/** Hides the soft keyboard. */
	public void closeSofe() {
		View focus = getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focus != null && imm != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/** A background task started with execute() and no arguments. */
	public abstract class MyHttpTask<Params, Result> extends AsyncTask<Params, Void, Result> {
	}
}
