package com.welderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.util.GloableParams;
import com.welderel.util.MyConstant;
import com.welderel.util.SharedPreferencesHelper;

/**
 * The signed-in reader's page: their name, the screens that change their profile, password and
 * bound account or list their orders, and signing out.
 */
public class PersonalActivity extends BaseActivity {

	/** The rows that open PersonalUpdateUserInfoActivity, and the field each one edits. */
	private static final int[] FIELD_ROWS = {R.id.weekly_personal_qq, R.id.weekly_personal_weibo,
			R.id.weekly_personal_weixin, R.id.weekly_personal_mystyle};
	private static final String[] FIELDS = {MyConstant.QQ, MyConstant.WEIBO, MyConstant.WEIXIN, MyConstant.MYSTYLE};
	private static final int[] LABELS = {R.string.yc_personal_qq, R.string.yc_personal_weibo,
			R.string.yc_personal_weixin, R.string.yc_personal_mystyle};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_personal_activity);
		initLayout();
	}

	@Override
	public void initLayout() {
		((TextView) findViewById(R.id.weekly_topbar_normal_title)).setText("个人中心");
		for (int id : new int[]{R.id.weekly_topbar_normal_leftbtn_rl, R.id.weekly_personal_qq, R.id.weekly_personal_weibo,
				R.id.weekly_personal_weixin, R.id.weekly_personal_mystyle, R.id.weekly_personal_password,
				R.id.weekly_personal_bind, R.id.weekly_personal_orders, R.id.weekly_personal_logout}) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/** The name is shown on every return, as binding signs in as the bound account. */
	@Override
	protected void onResume() {
		super.onResume();
		if (GloableParams.USERINFO != null) {
			((TextView) findViewById(R.id.weekly_personal_name)).setText(GloableParams.USERINFO.getNickname());
		}
	}

	/** The update screen answers MyConstant.IQQ to IMYSTYLE, in the rows' order, with the new text under "updateText". */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode >= MyConstant.IQQ && resultCode <= MyConstant.IMYSTYLE) {
			int i = resultCode - MyConstant.IQQ;
			((TextView) findViewById(FIELD_ROWS[i])).setText(getString(LABELS[i]) + "：" + data.getStringExtra("updateText"));
		}
	}

	@Override
	public void setupView() {
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		for (int i = 0; i < FIELD_ROWS.length; i++) {
			if (v.getId() == FIELD_ROWS[i]) {
				startActivityForResult(new Intent(this, PersonalUpdateUserInfoActivity.class).putExtra("updateText", FIELDS[i]), i);
			}
		}
		switch (v.getId()) {
		case R.id.weekly_personal_password:
			startActivity(new Intent(this, PersonalUpdatePasswordActivity.class));
			break;
		case R.id.weekly_personal_bind:
			startActivity(new Intent(this, BindActivity.class));
			break;
		case R.id.weekly_personal_orders:
			startActivity(new Intent(this, OrderInfoListActivity.class));
			break;
		case R.id.weekly_personal_logout:
			// 退出登录: the session and the prefs the splash signs in with are cleared
			GloableParams.USERINFO = null;
			GloableParams.ORDERLIST = null;
			GloableParams.ORDERLIST_DETAIL.clear();
			GloableParams.IS_READ_AUTH = false;
			SharedPreferencesHelper helper = new SharedPreferencesHelper(this, GloableParams.SHARE_PREFERENCES_NAME);
			helper.putString("loginJson", "");
			helper.putString("username", "");
			helper.putString("psw", "");
			finish();
			break;
		}
	}
}
