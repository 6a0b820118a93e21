/*
 * Lets a logged-in user with a bound account start a WeChat subscription payment. Tapping the
 * subscribe text checks login, that WeChat is installed and supported, and the account flag, then
 * runs WXPay on a new thread. WXPay fetches an order from the server with the user's email and
 * password, reads the JSON reply and sends a PayReq built from its dataInfo fields to WeChat.
 */
package com.welderel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.util.GloableParams;
import com.welderel.util.PromptManager;
import com.welderel.util.SharedPreferencesHelper;
import com.welderel.util.Util;
import com.welderel.util.WXPayUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class DingyueActivity extends BaseActivity {

	private RelativeLayout mBackButton;
	private TextView mTitle;
	private TextView mDingyue;
	private static final String TAG = "DingyueActivity";
	private IWXAPI api;
	private String username;
    private String password;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

		}
	};
	@Override
	public void setupView() {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_dingyue);
		// The API object is created here, but the app id is registered only in WXPay, just before
		// any request is sent.
		api = WXAPIFactory.createWXAPI(DingyueActivity.this, null);
    	initLayout();
	}
	@Override
	public void initLayout() {
		mTitle=(TextView)findViewById(R.id.weekly_topbar_normal_title); 
    	mDingyue=(TextView)findViewById(R.id.weekly_dingyue);
    	mBackButton=(RelativeLayout)findViewById(R.id.weekly_topbar_normal_leftbtn_rl);
    	mTitle.setText("成为订阅用户");
    	mBackButton.setOnClickListener(new View.OnClickListener(){
    		@Override
			public void onClick(View arg0) {
				DingyueActivity.this.finish();		
			}
    	});
    	mDingyue.setOnClickListener(new View.OnClickListener(){
    		@Override
			public void onClick(View arg0) {
				if(GloableParams.USERINFO!=null){
					if (!Util.isWXAppInstalledAndSupported(DingyueActivity.this, api)) {
						Toast.makeText(DingyueActivity.this, "微信未安装或不支持", Toast.LENGTH_SHORT).show();
					}else{
						if(GloableParams.USERINFO.getIsCBNUser()==true){
							// Turned off so further taps start no more payment threads.
							mDingyue.setClickable(false);
							GloableParams.USERINFO.getUid();
							  new Thread(new Runnable() {
								    public void run() {
								        // Toast.makeText needs a Looper on the calling thread, so
								        // one is prepared before WXPay; Looper.loop then keeps
								        // this thread running its message queue.
								        Looper.prepare();
								        WXPay();
								        Looper.loop();
								    }
								}).start();
							}
						else{
						Toast.makeText(DingyueActivity.this, "请先绑定一财账号", Toast.LENGTH_SHORT).show();
						}
					}
				}
				else{
				Toast.makeText(DingyueActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
				} 
			}});
	}
	
	public void WXPay() {
		// 1、发起http请求获取prepay_id
		// 必须要与服务器交互
		// 获得的JSON数据转换为PayReq对象
		PromptManager.showProgressDialog(this);
		// 注册appid
		api.registerApp("YOUR_WECHAT_APP_ID");
		new SharedPreferencesHelper(this, GloableParams.SHARE_PREFERENCES_NAME); 
		username=GloableParams.USERINFO.getUemail();
		String  psw=GloableParams.USERINFO.getPsw();
		String url = "http://magazine.example/v/app_order_api?username=" + Uri.encode(username) + "&pwd="+Uri.encode(psw)+"&appId="+"YOUR_WECHAT_APP_ID";
		Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
		PromptManager.closeProgressDialog();
		try {
			// A null or empty body falls to the "server request error" branch below.
			byte[] buf = WXPayUtil.httpGet(url);
			
 
			if (buf != null && buf.length > 0) {
				String content = new String(buf);
				JSONObject jsonResult = new JSONObject(content);
				// When "result" is false the server's "msg" is shown; when true the order fields
				// are read from "dataInfo".
				boolean result=jsonResult.getBoolean("result");//解析第一层业务结果
				if(result==false){
					 String msg=jsonResult.getString("msg");
					 msg ="返回错误:" + msg;
					 Toast.makeText(this, msg,Toast.LENGTH_SHORT).show();
				}else{
					JSONObject json = jsonResult.getJSONObject("dataInfo");
					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					// A missing key throws a JSONException, which the catch below shows as a
					// toast.
					req.partnerId = json.getString("partnerid");
					req.prepayId = json.getString("prepayid");
					req.nonceStr = json.getString("noncestr");
					req.timeStamp = json.getString("timestamp");
					req.packageValue = json.getString("package");
					req.sign = json.getString("sign");
					// 4、发送到微信支付
					api.sendReq(req);
					Toast.makeText(this, "正常调起支付", Toast.LENGTH_SHORT).show();
				}
			} else {
				Log.i("PAY_GET", "服务器请求错误");
				Toast.makeText(this, "服务器请求错误", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}
	
}
