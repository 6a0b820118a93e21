/*
 * Binds a separately entered account, given as username and password, to the currently signed-in
 * user. The bind button checks that neither field is blank. It then calls the login service on a
 * worker thread and posts the returned result map to a main-thread handler. The handler either
 * returns a success result to the calling activity and closes the screen, or shows the service's
 * message.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.net.service.GetLoginService;
import com.welderel.util.GloableParams;
import com.welderel.util.MyStringUtil;

import java.util.Map;

/**
 * 绑定ACTIVITY
 */
public class BindActivity extends BaseActivity {

	protected static final String TAG = "BindActivity";
	private RelativeLayout mBack;
	private TextView title;
	private EditText mWeeklyUsername;
	private EditText mWeeklyPwd;
	/**
	 * Passed to setResult as the result code when binding succeeds.
	 */
	private static final  int BINDCBNUSER_REQUEST_CODE=3;
	private Button mBindBt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_bind_local);
		initLayout();
	}

	@Override
	public void initLayout() {

		mBack = (RelativeLayout) findViewById(R.id.weekly_topbar_normal_leftbtn_rl);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BindActivity.this.finish();
			}
		});

		title = (TextView) findViewById(R.id.weekly_topbar_normal_title);
		title.setText("绑定账号");
		
		mWeeklyUsername = (EditText) findViewById(R.id.weekly_username);
		mWeeklyPwd = (EditText) findViewById(R.id.weekly_pwd);
		mBindBt = (Button) findViewById(R.id.bind_weekly_num);
		mBindBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				final String weekly_username =  mWeeklyUsername.getText().toString();
				final String weekly_pwd = mWeeklyPwd.getText().toString();
				
				// The blank check runs on the main thread before any network work starts, so an
				// empty field never reaches the service.
				if(MyStringUtil.isBlank(weekly_username)||MyStringUtil.isBlank(weekly_pwd)){
					Toast.makeText(BindActivity.this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
				}else{
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// Reads the current user's email from the shared GloableParams state;
							// the service receives it together with the entered credentials.
							String curUserName = GloableParams.USERINFO.getUemail();
							Map<String, String> result = new GetLoginService().ThirdPartyBind(weekly_username, weekly_pwd,curUserName);
							// The result map travels in obj with BINDLOCAL as what, so the handler
							// can read it on the main thread.
							Message message = new Message();
							message.what = BINDLOCAL;
							message.obj = result;
							handler.sendMessage(message);
						}
					}).start();
					
				}
				
			}
		});
	}

	@Override
	public void setupView() {
	}

	protected static final int BINDLOCAL = 1;
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			@SuppressWarnings("unchecked")
			Map<String, String> mapResult = (Map<String, String>) msg.obj;
			// Boolean.parseBoolean yields true only for the text "true" in any letter case.
			// Anything else takes the failure branch, which shows the map's "msg" entry as the
			// toast.
			boolean result = Boolean.parseBoolean(mapResult.get("result")
					.toString());
			String toastMsg= "";
			if (result) {
				switch (msg.what) {
				case BINDLOCAL:
					toastMsg = "绑定成功";
					// The caller receives bindResult=true with result code 3; the toast below is
					// still shown after finish.
					Intent intent = new Intent();
					intent.putExtra("bindResult", true);
					setResult(BINDCBNUSER_REQUEST_CODE,intent);
					BindActivity.this.finish();
					break;
				}
			} else{
				toastMsg = mapResult.get("msg").toString();
			}
			Toast.makeText(BindActivity.this, toastMsg,Toast.LENGTH_SHORT).show();
		};
	};
}
