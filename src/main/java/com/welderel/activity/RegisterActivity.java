/*
 * Registers a new account for the phone number passed in the launching intent. The two delete
 * buttons clear their password fields, the back button finishes, and the submit area validates the
 * username and passwords before starting an async task. The task calls the register service only
 * when the network check passes and keeps the reply in mapSMS. onPostExecute shows the server's
 * msg in a toast and finishes when result is "true".
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.net.service.GetRegisterService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.MyStringUtil;
import com.welderel.util.PromptManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseActivity {

	private TextView et_username;
	private EditText password1, password2;
	private LinearLayout ll_submit;
	/**
	 * Set in both onCreate and initLayout; the task reads the phone extra from it when the request
	 * is made.
	 */
	private Intent intent;

	private Map<String, String> mapSMS = null;
	private Map<String, String> mapLogon = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_register_activity);

		intent = getIntent();
		initLayout();

	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initLayout() {
		intent = getIntent();
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(this);
		findViewById(R.id.weekly_register_et_password1_del)
				.setOnClickListener(this);
		findViewById(R.id.weekly_register_et_password2_del)
				.setOnClickListener(this);
		((TextView) findViewById(R.id.weekly_topbar_normal_title))
				.setText("用户注册");

		et_username = (EditText) findViewById(R.id.weekly_register_et_username);
		password1 = (EditText) findViewById(R.id.weekly_register_et_password1);
		password2 = (EditText) findViewById(R.id.weekly_register_et_password2);
		ll_submit = (LinearLayout) findViewById(R.id.weekly_register_ll_submit);

		ll_submit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// The base handler runs first for every click, before the cases below.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.weekly_register_et_password1_del:
			password1.setText("");
			break;
		case R.id.weekly_register_et_password2_del:
			password2.setText("");
			break;
		case R.id.weekly_register_ll_submit:
			// Checks run in order: blank username, then MyStringUtil.checkPassword returning true,
			// then MyStringUtil.checkPasswordIsEquals returning false. The first that applies
			// shows its toast, and the request is not sent.
			if (StringUtils.isBlank(et_username.getText().toString())) {
				PromptManager.showToast(this, "用户名不能为空");
			} else if (MyStringUtil.checkPassword(password1.getText()
					.toString())) {
				PromptManager.showToast(this, "密码不符合要求");
			} else if (!MyStringUtil.checkPasswordIsEquals(password1.getText()
					.toString(), password2.getText().toString())) {
				PromptManager.showToast(this, "两次密码不一致");
			} else {
				// 异步请求，注册用户
				new MyAsyncTaskRegister().execute();
			}
			break;
		case R.id.weekly_topbar_normal_leftbtn_rl:
			finish();
			break;
		}

	}

	/**
	 * 用于请求注册用户
	 */
	public class MyAsyncTaskRegister extends
			AsyncTask<String, String, Map<String, String>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Map<String, String> doInBackground(String... params) {
			// With no network the field keeps its prior value, so on the first attempt the return
			// is null and onPostExecute returns without any message.
			if (NetClientUtil.checkNet(RegisterActivity.this)) {
				mapSMS = new GetRegisterService().getServiceRegister(
						intent.getStringExtra("phone"),
						password1.getText().toString(), et_username.getText()
								.toString());
			}
			return mapSMS;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {

			// 无网络时没有返回结果
			if (mapSMS == null) {
				return;
			}
			String msg = mapSMS.get("msg");
			String code = mapSMS.get("result");
			// The msg toast is shown for both outcomes; only a result of "true" closes the screen.
			Toast.makeText(RegisterActivity.this, mapSMS.get("msg"),
					Toast.LENGTH_SHORT).show();
			if ("true".equals(code)) {
				RegisterActivity.this.finish();
			}

		}
	}

	@Override
	public void setupView() {
		
	}

}
