/*
 * Lets a signed-in user change the password by entering the old one and then the new one twice. A
 * click on the confirm button starts the async task only when the two new-password fields match.
 * The task sends the username from GloableParams.USERINFO with the old and new passwords, stores
 * the reply in mapPassword, and onPostExecute reads ErrNo and ErrMsg from it. On success the new
 * password is also written into GloableParams.USERINFO before the screen finishes.
 */
package com.welderel.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.net.service.UpdatePasswordService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;

import java.util.Map;

/**
 * 
 * 描述： 个人中心修改密码
 */
public class PersonalUpdatePasswordActivity extends BaseActivity {

	private EditText tv_pass1;
	private EditText tv_pass2;
	private EditText tv_pass3;
	private Map<String, String> mapPassword = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_personal_update_password);
		initLayout();
		setupView();
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl)
				.setOnClickListener(this);
		findViewById(R.id.weekly_personal_update_ok).setOnClickListener(this);
		tv_pass1 = (EditText) findViewById(R.id.weekly_personal_update_password1);
		tv_pass2 = (EditText) findViewById(R.id.weekly_personal_update_password2);
		tv_pass3 = (EditText) findViewById(R.id.weekly_personal_update_password3);
		((TextView) findViewById(R.id.weekly_topbar_normal_title))
				.setText(R.string.yc_personal_xgmm);
	}

	@Override
	public void setupView() {

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.weekly_personal_update_ok:
			// Only the equality of the two new fields is checked here; no emptiness or length rule
			// applies, so two empty fields also start the request.
			if (tv_pass2.getText().toString()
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
	 * 异步请求修改密码
	 */

	public class MyAsyncTaskUpdatePassword extends
			AsyncTask<String, String, Map<String, String>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			PromptManager.showProgressDialog(PersonalUpdatePasswordActivity.this);
		}

		@Override
		protected Map<String, String> doInBackground(String... params) {
			if (NetClientUtil.checkNet(PersonalUpdatePasswordActivity.this)) {
				// The arguments are the current username, the old password from the first field,
				// and the new password from the second field. Without network the field keeps its
				// previous value, which is null on first use.
				mapPassword = new UpdatePasswordService()
						.updateServicePassword(GloableParams.USERINFO
								.getUsername(), tv_pass1.getText().toString(),
								tv_pass2.getText().toString());
			}
			return mapPassword;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {

			PromptManager.closeProgressDialog();
			if (mapPassword != null) {
				String code = mapPassword.get("ErrNo");
				// Success is the string "true" under ErrNo; any other value, including a missing
				// key, shows ErrMsg instead.
				if ("true".equals(code)) {
					PromptManager.showToast(PersonalUpdatePasswordActivity.this,
							"修改成功");
					String newPwd = tv_pass2.getText().toString();
					GloableParams.USERINFO.setPsw(newPwd);
					PersonalUpdatePasswordActivity.this.finish();
				} else {
					String msg = mapPassword.get("ErrMsg");
					PromptManager.showToast(PersonalUpdatePasswordActivity.this,
							msg);
				}
			}
		}
	}

}
