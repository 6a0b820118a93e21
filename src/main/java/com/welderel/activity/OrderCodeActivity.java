/*
 * Lets a logged-in user submit a subscription activation code. initLayout reads the username and
 * password from GloableParams.USERINFO; with no user it shows only a login button that opens
 * LoginActivity and closes this screen, otherwise an OK button that starts
 * MyAsyncTaskSendOrderCode. The task shows a progress dialog, sends username, password and the
 * entered code through SendOrderCodeService when the network check passes, and toasts the returned
 * msg, closing the screen only when result is the string true.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.net.service.SendOrderCodeService;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;

import java.util.Map;

/** 激活订阅码激活**/
public class OrderCodeActivity extends BaseActivity {
	private EditText tv_code ;
	/**
	 * Reply of a submission, written on the worker thread and read in onPostExecute; null until a
	 * request has been made.
	 */
	private Map<String, String> mapPassword=null ;
	/**
	 * Credentials sent with the code; they stay empty when no user is logged in, and in that case
	 * the OK button is hidden.
	 */
	private String psw ="" ;
	private String phone ="" ;//传用户名
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_order_code_activity);
		
		this.initLayout();
		this.setupView();
	}
	@Override
	public void initLayout() {
		findViewById(R.id.weekly_topbar_normal_leftbtn_rl).setOnClickListener(this);
		findViewById(R.id.weekly_order_code_ok).setOnClickListener(this);
		RelativeLayout ll_ok = (RelativeLayout)findViewById(R.id.weekly_order_code_ok);
		RelativeLayout ll_login = (RelativeLayout)findViewById(R.id.weekly_order_code_login);
		tv_code = (EditText)findViewById(R.id.weekly_order_code);
		if(GloableParams.USERINFO!=null){
			phone =GloableParams.USERINFO.getUsername();
			psw = GloableParams.USERINFO.getPsw();
		}
		
		if(GloableParams.USERINFO==null){
			ll_login.setVisibility(View.VISIBLE);
			ll_ok.setVisibility(View.GONE);
			ll_login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(OrderCodeActivity.this,LoginActivity.class);
					startActivity(intent);
					OrderCodeActivity.this.finish();					
				}
			});			
		}else{
			ll_ok.setVisibility(View.VISIBLE);
			ll_login.setVisibility(View.GONE);	
            ll_ok.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				new MyAsyncTaskSendOrderCode().execute();
    			}
    		});
		}
		((TextView)findViewById(R.id.weekly_topbar_normal_title)).setText("激活订阅码");
	}

	@Override
	public void setupView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			// Every id, including the top-bar back area registered in initLayout, is passed to
			// BaseActivity.onClick.
			super.onClick(v);
			break;
		}
	}
	/** 提交订阅码*/
	public class MyAsyncTaskSendOrderCode extends AsyncTask<String, String, Map<String, String> > {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			PromptManager.showProgressDialog(OrderCodeActivity.this);
		}

		@Override
		protected Map<String, String> doInBackground(String... params) {
			// No request is made without a network connection, so mapPassword is returned as it
			// already was.
			if (NetClientUtil.checkNet(OrderCodeActivity.this)) {
				mapPassword =new SendOrderCodeService().sendOrderCode(phone, psw,
							tv_code.getText().toString());
			}
			return mapPassword;
		}

		@Override
		protected void onPostExecute(Map<String,String> map) {
			PromptManager.closeProgressDialog();
			// Reads the field rather than the map parameter, which hold the same value; a result
			// equal to "true" toasts msg and finishes, any other result shows msg and keeps the
			// screen open for another try.
			if(mapPassword!=null){
			    String code =(String) mapPassword.get("result");//读取结果
			    if("true".equals(code)){ 
			    	PromptManager.showToast(OrderCodeActivity.this,mapPassword.get("msg"));
			    	finish() ; 
			    }else{
					Toast.makeText(OrderCodeActivity.this,mapPassword.get("msg"), Toast.LENGTH_SHORT).show();
			    }
			}
		}
	}
}
