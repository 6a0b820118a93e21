/*
 * Sets a new password once a verification code has been accepted, using the code and phone passed
 * in as intent extras. A click on the confirm button validates the two password fields and then
 * starts an async task. The task shows a progress dialog, calls the reset service only if the
 * network check passes, and keeps the response in the mapPassword field. onPostExecute then either
 * shows a success toast and finishes, or shows the server's msg.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.net.service.UpdatePasswordService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.PromptManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 描述：验证码验证成功后，重置新密码
 */
public class PersonalResetPasswordActivity extends BaseActivity {

	private EditText tv_pass2;
	private EditText tv_pass3;
	private Map<String, String> mapPassword = null;
	/**
	 * Both are read from the launching intent in initLayout and sent with the new password; if an
	 * extra is absent, getStringExtra replaces the empty default with null.
	 */
	private String mcode = "", phone = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_personal_reset_password);
		initLayout();
		setupView();
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initLayout() {
		Intent intent = getIntent();
		mcode = intent.getStringExtra("mcode");
		phone = intent.getStringExtra("phone");

		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(this);
		findViewById(R.id.weekly_personal_reset_ok).setOnClickListener(this);
		tv_pass2 = (EditText) findViewById(R.id.weekly_personal_reset_password2);
		tv_pass3 = (EditText) findViewById(R.id.weekly_personal_reset_password3);
		((TextView) findViewById(R.id.weekly_topbar_normal_title))
				.setText("重置密码");
	}

	@Override
	public void setupView() {

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.weekly_personal_reset_ok:
			// Checks run in order: blank, then shorter than 8 characters (so a 7-character entry
			// fails), then the two fields must match exactly; only then does the request start.
			if (StringUtils.isBlank(tv_pass2.getText().toString())) {
				PromptManager.showToast(this, "密码不能为空");
			} else if (tv_pass2.getText().toString().length() < 8) {
				PromptManager.showToast(this, "密码不能少于8位");
			} else if (tv_pass2.getText().toString()
					.equals(tv_pass3.getText().toString())) {
				new MyAsyncTaskUpdatePassword().execute("");
			} else {
				PromptManager.showToast(this, "两次密码输入不一致");
			}
			break;
		}

		super.onClick(view);
	}

	/**
	 * 异步请求重置密码
	 */

	public class MyAsyncTaskUpdatePassword extends
			AsyncTask<String, String, Map<String, String>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			PromptManager.showProgressDialog(PersonalResetPasswordActivity.this);
		}

		@Override
		protected Map<String, String> doInBackground(String... params) {
			if (NetClientUtil.checkNet(PersonalResetPasswordActivity.this)) {
				// Assigned to the activity field rather than a local, so onPostExecute reads
				// mapPassword instead of its result parameter; with no network it keeps its
				// earlier value, which is null on the first attempt.
				mapPassword = new UpdatePasswordService()
						.resetServicePassword(phone, tv_pass2.getText()
								.toString(), mcode);
			}
			return mapPassword;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {

			PromptManager.closeProgressDialog();
			// A null map, as when no request was made, only closes the dialog and shows no
			// message.
			if (mapPassword != null) {
				String code = mapPassword.get("result");
				// Success needs the exact string "true" under "result". Any other or missing value
				// shows the server's msg.
				if ("true".equals(code)) {
					PromptManager.showToast(PersonalResetPasswordActivity.this,
							"重置成功");
					PersonalResetPasswordActivity.this.finish();
				} else {
					Toast.makeText(PersonalResetPasswordActivity.this,
							mapPassword.get("msg"), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

}
