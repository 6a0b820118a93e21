package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.net.service.GetLoginService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;
import com.welderel.util.SharedPreferencesHelper;

import java.util.Map;

/**
 * Sign-in screen: the login service checks the phone and password and fills the session
 * (GloableParams); the prefs the splash reads then sign the reader in on the next start.
 */
public class LoginActivity extends BaseActivity {

	private EditText et_phone, et_password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_login_activity);
		initLayout();
	}

	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(this);
		findViewById(R.id.weekly_login_ll_submit).setOnClickListener(this);
		findViewById(R.id.weekly_login_register).setOnClickListener(this);
		findViewById(R.id.weekly_login_findpwd).setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("用户登录");
		et_phone = (EditText) findViewById(R.id.weekly_login_et_phone);
		et_password = (EditText) findViewById(R.id.weekly_login_et_password);
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.weekly_login_ll_submit:
			new MyAsyncTaskLogin().execute(et_phone.getText().toString(), et_password.getText().toString());
			break;
		case R.id.weekly_login_register:
			// the registration is made for the phone typed here
			startActivity(new Intent(this, RegisterActivity.class).putExtra("phone", et_phone.getText().toString()));
			break;
		case R.id.weekly_login_findpwd:
			startActivity(new Intent(this, FindMyPassword.class));
			break;
		}
	}

	/** 登录: params are the phone and the password. */
	public class MyAsyncTaskLogin extends AsyncTask<String, String, Map<String, String>> {
		private String phone, psw;

		@Override
		protected void onPreExecute() {
			PromptManager.showProgressDialog(LoginActivity.this);
		}

		@Override
		protected Map<String, String> doInBackground(String... params) {
			phone = params[0];
			psw = params[1];
			if (NetClientUtil.checkNet(LoginActivity.this)) {
				return new GetLoginService().getServiceLogin(phone, psw);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {
			PromptManager.closeProgressDialog();
			if (result == null) {
				return;
			}
			PromptManager.showToast(LoginActivity.this, result.get("msg"));
			if ("true".equals(result.get("result"))) {
				SharedPreferencesHelper helper = new SharedPreferencesHelper(LoginActivity.this, GloableParams.SHARE_PREFERENCES_NAME);
				helper.putString("loginJson", result.get("responseJson"));
				helper.putString("username", phone);
				helper.putString("psw", psw);
				finish();
			}
		}
	}
}
