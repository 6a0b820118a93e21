/*
 * Edits one profile field, chosen by the updateText extra matching MyConstant.QQ, WEIBO, WEIXIN or
 * MYSTYLE. initLayout uses that key to pick the title, the hint and the input type. A click on
 * confirm rejects blank input, checks the network, and starts an async task that sends the key and
 * the text to the update service. When ErrNo is "0", onPostExecute returns the entered text under
 * the updateText extra, with a result code matching the key, and finishes; otherwise it shows
 * ErrMsg in a toast.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.net.service.UpdateUserInfoService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.MyConstant;
import com.welderel.util.PromptManager;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 描述：修改个人中心中的个人资料
 */
public class PersonalUpdateUserInfoActivity extends BaseActivity {

	Map<String, String> mapUserInfo = null;// 用户信息
	EditText et_text;
	/**
	 * Holds the updateText key from the launching intent; it selects the title and hint here and
	 * the result code in onPostExecute. A key matching none of the four constants leaves the
	 * layout defaults unchanged.
	 */
	String sign = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yc_personal_update_userinfo);
		initLayout();
		setupView();
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initLayout() {
		sign = getIntent().getStringExtra("updateText");
		findViewById(R.id.yc_title01_back).setOnClickListener(this);
		findViewById(R.id.yc_personal_update_userinfo_ok).setOnClickListener(
				this);
		TextView tv_title = (TextView) findViewById(R.id.yc_title01_titleName);

		et_text = (EditText) findViewById(R.id.yc_personal_et_update_userinfo);
		// 设置标题和提示文字
		if (MyConstant.QQ.equals(sign)) {
			tv_title.setText(R.string.yc_personal_qq);
			et_text.setHint(R.string.yc_personal_update_qq);
			// The QQ key accepts digits only; the other three keys use plain text input.
			et_text.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (MyConstant.WEIBO.equals(sign)) {
			tv_title.setText(R.string.yc_personal_weibo);
			et_text.setHint(R.string.yc_personal_update_weibo);
			et_text.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (MyConstant.WEIXIN.equals(sign)) {
			tv_title.setText(R.string.yc_personal_weixin);
			et_text.setHint(R.string.yc_personal_update_weixin);
			et_text.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (MyConstant.MYSTYLE.equals(sign)) {
			tv_title.setText(R.string.yc_personal_mystyle);
			et_text.setHint(R.string.yc_personal_update_mystyle);
			et_text.setInputType(InputType.TYPE_CLASS_TEXT);
		}

	}

	@Override
	public void setupView() {

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.yc_personal_update_userinfo_ok:
			// Blank input shows a toast and sends nothing; with input present, the task starts
			// only if NetClientUtil.checkNet passes, so no progress dialog appears when offline.
			if (StringUtils.isBlank(et_text.getText().toString())) {
				PromptManager.showToast(this, "\ufffd\ufffd\u03e2\ufffd\ufffd\ufffd\ufffd\u03aa\ufffd\ufffd");
			} else {
				if (NetClientUtil.checkNet(this)) {
					new MyAsyncTaskUpdateUserInfo().execute("");
				}
			}

			break;
		}

		super.onClick(view);
	}

	/**
	 * 异步请求修改个人资料
	 */

	public class MyAsyncTaskUpdateUserInfo extends
			AsyncTask<String, String, Map<String, String>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			PromptManager.showProgressDialog(PersonalUpdateUserInfoActivity.this);
		}

		@Override
		protected Map<String, String> doInBackground(String... params) {
			// The first argument is passed as null; sign tells the service which field the text
			// belongs to.
			mapUserInfo = new UpdateUserInfoService().updateServiceUserInfo(
					null, sign, et_text.getText().toString());
			return mapUserInfo;
		}

		@Override
		protected void onPostExecute(Map<String, String> result) {
			PromptManager.closeProgressDialog();
			String code = mapUserInfo.get("ErrNo");
			Intent intent = new Intent();
			intent.putExtra("updateText", et_text.getText().toString());
			// The result code is chosen by the same key as the title, e.g. MyConstant.QQ gives
			// MyConstant.IQQ; the intent carries the text exactly as typed, without trimming.
			if ("0".equals(code)) {// 修改成功操作
				if (MyConstant.QQ.equals(sign)) {// qq
					setResult(MyConstant.IQQ, intent);
				} else if (MyConstant.WEIBO.equals(sign)) {// 微博
					setResult(MyConstant.IWEIBO, intent);
				} else if (MyConstant.WEIXIN.equals(sign)) {// 微信
					setResult(MyConstant.IWEIXIN, intent);
				} else if (MyConstant.MYSTYLE.equals(sign)) {// 我的风格
					setResult(MyConstant.IMYSTYLE, intent);
				}
				PersonalUpdateUserInfoActivity.this.finish();
			} else {
				Toast.makeText(PersonalUpdateUserInfoActivity.this,
						mapUserInfo.get("ErrMsg"), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
