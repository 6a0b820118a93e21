/*
 * Runs the launch screen. It reads stored login data from shared preferences and logs in on a
 * worker thread, posting the outcome to handler as one of four message codes. If stored dataInfo
 * is present it uses the third-party path; otherwise it uses the stored username and password.
 * initLayout loads the cached issue list into GloableParams and, when online, refreshes it with
 * GetIssueData and requests the opening ad with GetAdData. After three seconds it opens the guide
 * screen on first launch, or else the main screen unless a tap on the ad set if_click_ad.
 */
package com.welderel.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.bean.AD.ADOpen;
import com.welderel.bean.AD.ADSlice;
import com.welderel.bean.Issue;
import com.welderel.bean.OrderList;
import com.welderel.bean.UserInfo;
import com.welderel.net.service.GetAdDataService;
import com.welderel.net.service.GetIssueDataService;
import com.welderel.net.service.GetLoginService;
import com.welderel.util.GloableParams;
import com.welderel.util.MyStringUtil;
import com.welderel.util.SharedPreferencesHelper;
import com.welderel.util.Util;
import com.welderel.view.smart.SmartImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity{
	public static final String TAG = "SplashActivity";
	/**
	 * Read from preferences with default true, so a fresh install with no stored key counts as the
	 * first launch; initLayout writes false before scheduling the guide screen.
	 */
	boolean isFirstInstall;//是否第一次启动应用
	
	private SharedPreferencesHelper helper;
	/*广告*/
	boolean isOpenAdFlag = true;//是否打开闪屏广告的开关，默认为true
	SmartImageView adImgView;
	int width;
	/**
	 * Set on the main thread by the ad click listener and read by the delay thread in initLayout,
	 * both before scheduling and after the three-second sleep, to stop the automatic jump to the
	 * main screen.
	 */
	public boolean if_click_ad;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weekly_splash_activity);
		helper = new SharedPreferencesHelper(this, GloableParams.SHARE_PREFERENCES_NAME);
		isFirstInstall = helper.getBoolean("isFirstInstall", true);
		
		String loginJson =  helper.getString("loginJson");
		final String username = helper.getString("username");
		final String psw = helper.getString("psw");
		
		final String dataInfo = helper.getString("dataInfo");
		final String type = helper.getString("type");
		
		Log.i(TAG, type+"=="+dataInfo+"=="+username);
		// A non-blank stored dataInfo selects the third-party login with empty username and
		// password; otherwise the stored username and psw go to the account login. Either call
		// runs off the main thread and reports back only through handler.
		if(!MyStringUtil.isBlank(dataInfo)){
			new Thread(new Runnable() {
				@Override
				public void run() {
					Map<String,String> result = new HashMap();
					result = new GetLoginService().ThirdPartyLogin("", "", type, dataInfo);
					String isSuccess = result.get("result");
					// Only the exact string "true" under key "result" counts as success; a missing
					// key yields null and falls to the failure code.
					if("true".equals(isSuccess)){
						handler.sendEmptyMessage(THIRD_LOGIN_SUCCESS);
					}else{
						handler.sendEmptyMessage(THIRD_LOGIN_FAIL);
					}
				}
			}).start();
		}else{
			new Thread(new Runnable() {
				@Override
				public void run() {
					Map<String,String> result = new HashMap();
					result = new GetLoginService().getServiceLogin(username, psw);
					String isSuccess = result.get("result");
					if("true".equals(isSuccess)){
						handler.sendEmptyMessage(YICAI_LOGIN_SUCCESS);
					}else{
						handler.sendEmptyMessage(YICAI_LOGIN_FAIL);
					}
				}
			}).start();
		}
		initLayout();
		
	}
	/**
	 * Message codes posted by the login threads in onCreate and matched in handleMessage.
	 */
	private final int THIRD_LOGIN_SUCCESS = 0;
	private final int THIRD_LOGIN_FAIL = 1;
	private final int YICAI_LOGIN_SUCCESS = 3;
	private final int YICAI_LOGIN_FAIL = 4;
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs on the
	 * main looper even though the messages come from the login threads.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case THIRD_LOGIN_SUCCESS:
				break;
			case THIRD_LOGIN_FAIL:
				break;
			case YICAI_LOGIN_SUCCESS:				
				break;
			case YICAI_LOGIN_FAIL:
				break;
			}
		}
	};

	/**
	 * Fills GloableParams from a login response only when its "result" field is "true": it takes
	 * the UserInfo from UserInfo.getUserInfo(), a new ORDERLIST and a new ORDERLIST_DETAIL holding
	 * one OrderList per element of "orderlist". JSONObject getters throw when a key is missing, so
	 * one absent field stops parsing there, prints the stack trace and leaves the globals filled
	 * only up to that point.
	 */
	@SuppressWarnings("static-access")
	private void autoLogin(String loginJson,String username,String psw) {
		try {
			JSONObject jsonObject = new JSONObject(loginJson);
			String result = Util.getString(jsonObject,"result");
			if("true".equals(result)){
				 GloableParams.USERINFO = UserInfo.getUserInfo();
				 GloableParams.ORDERLIST = new OrderList();
				 GloableParams.ORDERLIST_DETAIL = new ArrayList<OrderList>();
				 JSONObject jsonInfo = jsonObject.getJSONObject("info");
				 GloableParams.USERINFO.setUid(jsonInfo.getString("uid"));
				 GloableParams.USERINFO.setAvatar(jsonInfo.getString("avatar"));
				 GloableParams.USERINFO.setIfmod(jsonInfo.getString("ifmod"));
				 GloableParams.USERINFO.setBind(jsonInfo.getBoolean("isBind"));
				 GloableParams.USERINFO.setIsCBNUser(jsonInfo.getBoolean("isCBNUser"));
				 JSONArray array = jsonInfo.getJSONArray("bindTypes");
				 // bindTypes is copied only when the array is non-empty; an empty array leaves the
				 // UserInfo's existing bind types as they were.
				 if(array!=null&&array.length()>0){
					 String[] bindTypes = new String[array.length()];
					 for(int i=0;i<array.length();++i){
						 bindTypes[i] = array.getString(i);
					 }
					 GloableParams.USERINFO.setBindTypes(bindTypes);
				 }
				 GloableParams.USERINFO.setNickname(jsonInfo.getString("nickname"));
				 // Username and password come from the caller, not from the JSON.
				 GloableParams.USERINFO.setUsername(username);
				 GloableParams.USERINFO.setPsw(psw);
				 GloableParams.USERINFO.setUemail(jsonInfo.getString("uemail"));
				 // orderlistValidTime supplies only the begin and end dates of the summary
				 // ORDERLIST, whose end date initLayout compares with the newest issue.
				 JSONObject jsonOrderListValidTime = jsonObject.getJSONObject("orderlistValidTime");
				 GloableParams.ORDERLIST.setBegin_date(jsonOrderListValidTime.getString("begin_date"));
				 GloableParams.ORDERLIST.setEnd_date(jsonOrderListValidTime.getString("end_date"));
				 
				 
				 JSONArray arrayOrderList = jsonObject.getJSONArray("orderlist");
				 for(int i=0;i<arrayOrderList.length();++i){
					 if(arrayOrderList!=null&&arrayOrderList.length()>0){
						 OrderList orderlist = new OrderList();
						 JSONObject jsonOrderlist = arrayOrderList.getJSONObject(i);
						 orderlist.setBegin_date(jsonOrderlist.getString("begin_date"));
						 orderlist.setCode_id(jsonOrderlist.getString("code_id"));
						 orderlist.setCode_str(jsonOrderlist.getString("code_str"));
						 orderlist.setCont_type(jsonOrderlist.getString("cont_type"));
						 orderlist.setEnd_date(jsonOrderlist.getString("end_date"));
						 orderlist.setExpiresDate(jsonOrderlist.getString("expiresDate"));
						 orderlist.setFrom_adm(jsonOrderlist.getString("from_adm"));
						 orderlist.setHow_many_issue(jsonOrderlist.getString("how_many_issue"));
						 orderlist.setId(jsonOrderlist.getString("id"));
						 orderlist.setIfzy(jsonOrderlist.getString("ifzy"));
						 orderlist.setIssue_date(jsonOrderlist.getString("issue_data"));
						 orderlist.setIssue_id(jsonOrderlist.getString("issue_id"));
						 orderlist.setMaga_id(jsonOrderlist.getString("maga_id"));
						 orderlist.setOrder_comment(jsonOrderlist.getString("order_comment"));
						 orderlist.setOrder_from(jsonOrderlist.getString("order_from"));
						 orderlist.setOrder_status(jsonOrderlist.getString("order_status"));
						 orderlist.setOrder_time(jsonOrderlist.getString("order_time"));
						 orderlist.setOrder_type(jsonOrderlist.getString("order_type"));
						 orderlist.setOrig_hy_id(jsonOrderlist.getString("orig_hy_id"));
						 orderlist.setOrig_orderid(jsonOrderlist.getString("orig_orderid"));
						 orderlist.setOrig_productid(jsonOrderlist.getString("orig_productid"));
						 orderlist.setOrig_purchasedate(jsonOrderlist.getString("orig_purchasedate"));
						 orderlist.setOrig_startissue(jsonOrderlist.getString("orig_startissue"));
						 orderlist.setOrig_startissue_date(jsonOrderlist.getString("orig_startissue_date"));
						 orderlist.setOrig_zk_id(jsonOrderlist.getString("orig_zk_id"));
						 orderlist.setOriginalPurchaseDate(jsonOrderlist.getString("originalPurchaseDate"));
						 orderlist.setOriginalTransactionId(jsonOrderlist.getString("originalTransactionId"));
						 orderlist.setPrice(jsonOrderlist.getString("price"));
						 orderlist.setProductIdentifier(jsonOrderlist.getString("productIdentifier"));
						 orderlist.setQuantity(jsonOrderlist.getString("quantity"));
						 orderlist.setRenewtime(jsonOrderlist.getString("renewtime"));
						 orderlist.setSell_id(jsonOrderlist.getString("sell_id"));
						 orderlist.setSet_id(jsonOrderlist.getString("set_id"));
						 orderlist.setTotalprice(jsonOrderlist.getString("totalprice"));
						 orderlist.setTransactionId(jsonOrderlist.getString("transactionId"));
						 orderlist.setUsed_ip(jsonOrderlist.getString("used_ip"));
						 orderlist.setUser_id(jsonOrderlist.getString("user_id"));
						 orderlist.setWare_id(jsonOrderlist.getString("ware_id"));
						 GloableParams.ORDERLIST_DETAIL.add(orderlist);
					 }
				 }
				 
				 
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void setupView() {
	}

	@Override
	public void initLayout() {
		// The cached issues are loaded first, so the screen has a list even offline; GetIssueData
		// later merges fetched issues into it.
		GloableParams.ISSUE_MANAGE.initFlag(SplashActivity.this);
		GloableParams.ISSUELIST = GloableParams.ISSUE_MANAGE.getIssueList(SplashActivity.this);
		// ISSUE_NO is rebuilt only when at least five issues are cached and holds the ids of the
		// first five in list order; with fewer it keeps its previous value.
		if(GloableParams.ISSUELIST!=null&&GloableParams.ISSUELIST.size() >= 5){
			GloableParams.ISSUE_NO = new String[]{GloableParams.ISSUELIST.get(0).getId(),GloableParams.ISSUELIST.get(1).getId(),
					GloableParams.ISSUELIST.get(2).getId(),GloableParams.ISSUELIST.get(3).getId(),GloableParams.ISSUELIST.get(4).getId()};
			if(GloableParams.ORDERLIST != null && GloableParams.ISSUELIST != null && GloableParams.ISSUELIST.size() > 0 && StringUtils.isNotBlank(GloableParams.ORDERLIST.getEnd_date())){
				// 年 and 月 become dashes and the first ten characters are kept, so a value shaped
				// YYYY年MM月DD日 becomes YYYY-MM-DD before Util.compareDate checks it against the
				// first issue's date; the string must have at least ten characters.
				String orderEndDate = GloableParams.ORDERLIST.getEnd_date().replaceAll("年", "-").replaceAll("月", "-");
				GloableParams.IS_READ_AUTH = Util.compareDate(GloableParams.ISSUELIST.get(0).getIssue_date(),orderEndDate.substring(0, 10));
			}
		}
		// Both network tasks start only when Util.isNetworkAvailable reports a connection;
		// offline, the cached list is kept and no ad is requested.
		if(Util.isNetworkAvailable(SplashActivity.this)){
			new GetIssueData().execute();
		}
	
		adImgView = (SmartImageView) findViewById(R.id.weekly_ad_siv);
		width = Util.getWidth(SplashActivity.this);
		if(isOpenAdFlag){
			if(Util.isNetworkAvailable(SplashActivity.this)){
				new GetAdData().execute();
			}
		}
		
    	// The bottom bar's height scales with screen width at 92/768; with integer division a
    	// width of 1080 gives 1080*92/768 = 129.
    	int imgBtmHeight = width * 92 / 768;
    	View img_btm = findViewById(R.id.weekly_vSplash_btm);
    	ViewGroup.LayoutParams pImgBtm = img_btm.getLayoutParams();
    	pImgBtm.height = imgBtmHeight;
    	img_btm.setLayoutParams(pImgBtm);	
    	
    	// The flag is stored as false before the delay starts, so the guide screen is scheduled
    	// only on the first launch even if the app closes during the wait.
    	if(isFirstInstall){
    		isFirstInstall = false;
    		helper.putBoolean("isFirstInstall", false);
    		new Thread(new Runnable(){
    		    public void run(){
    		    	// Looper.prepare gives this worker thread a looper before it starts the next
    		    	// activity; any exception during the sleep or the start ends the thread
    		    	// without navigating.
    		    	Looper.prepare();
    		    	try {
						Thread.sleep(3000);
						Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
	    		    	startActivity(intent);
	    		    	finish();
					} catch (Exception e) {
					}    	
    		    }
    		}).start();
    	}else{
    		// if_click_ad is checked before scheduling and again after the sleep, because the ad
    		// can be tapped while the thread waits and a tap hands navigation to the ad page.
    		if(!if_click_ad){
    			new Thread(new Runnable(){
        		    public void run(){
        		    	Looper.prepare();
        		    	try {
							Thread.sleep(3000);
							if(if_click_ad) return;
							Intent intent = new Intent(SplashActivity.this, MainFramentActivity.class);
	            	    	startActivity(intent);
	            	    	finish();
						} catch (Exception e) {
						}    	
        		    }
        		}).start();
    		}
    		
    		return;
    	}

	}
	
	/*启动广告*/
    public class GetAdData extends AsyncTask<String, String, ADOpen>{

		/**
		 * Fetches the opening ad on the AsyncTask worker; a null result means no ad and is handled
		 * in onPostExecute.
		 */
		@Override
		protected ADOpen doInBackground(String... params) {
			return new GetAdDataService().getAdOpenData();
		}
		@Override
		protected void onPostExecute(final ADOpen adOpen) {
            // A loaded ad shows the image of slice 0, which requires at least one slice; with no
            // ad the view gets an empty URL.
            if(adOpen!=null){
            	ADSlice[] openSlices = adOpen.getSlices();
            	String openADsrc = openSlices[0].getSrc();
            	adImgView.setImageUrl(openADsrc, false);
            }else{
            	adImgView.setImageUrl("",false);
            }
			adImgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps act only when isFirstInstall is false and an ad was loaded. if_click_ad
					// is set first to stop the pending main-screen jump; the click URL is shown in
					// a toast and passed as extra "adUrl" to SplashADLinkActivity, and this screen
					// finishes.
					if(!isFirstInstall && adOpen!=null){
						if_click_ad = true;
						ADSlice[] openSlices = adOpen.getSlices();
		            	String openADsrc = openSlices[0].getSrc();
		            	String openADclick = openSlices[0].getClick();
						Toast.makeText(SplashActivity.this, openADclick, Toast.LENGTH_SHORT).show();
						Intent ADIntent = new Intent(SplashActivity.this, SplashADLinkActivity.class);
						ADIntent.putExtra("adUrl", openADclick);
						startActivity(ADIntent);
                        finish();
					}
				}
			});
		}
    	
    }
    
    public class GetIssueData extends AsyncTask<String, String,List<Issue>>{
    	private boolean flag=false;//闪屏页请求期次数据标记：true第一次请求，false非第一次
		@Override
		protected List<Issue> doInBackground(String... params) {
			// A non-empty cache sends the first cached issue's id to the service; a null or empty
			// cache sends an empty id and sets flag, which onPostExecute reads.
			List<Issue> issueList = new ArrayList<Issue>();
			if(GloableParams.ISSUELIST!=null && GloableParams.ISSUELIST.size()>0){
				issueList = new GetIssueDataService().getIssueList(GloableParams.ISSUELIST.get(0).getId());
			}else{//第一次加载期次列表数据
				flag = true;
				issueList = new GetIssueDataService().getIssueList("");
			}
			return issueList;
		}
		@Override
		protected void onPostExecute(List<Issue> result) {	
			
			// A first load saves and adopts the fetched list as is. Otherwise fetched issues go in
			// front of the cached ones, so cached [A, B] plus fetched [C] gives [C, A, B], which
			// is then saved; an empty fetch leaves the cache unchanged.
			if(flag){
				GloableParams.ISSUE_MANAGE.addIssueList(result, SplashActivity.this);
				GloableParams.ISSUELIST = result;
			}else{
				if(result.size()>0){
					result.addAll(GloableParams.ISSUELIST);
					GloableParams.ISSUELIST = result;
					GloableParams.ISSUE_MANAGE.addIssueList(result, SplashActivity.this);
				}
			}
			
			// ISSUE_NO is refreshed from the first five ids of the final list, as in initLayout.
			if(GloableParams.ISSUELIST!=null&&GloableParams.ISSUELIST.size() >= 5){
				GloableParams.ISSUE_NO = new String[]{GloableParams.ISSUELIST.get(0).getId(),GloableParams.ISSUELIST.get(1).getId(),
						GloableParams.ISSUELIST.get(2).getId(),GloableParams.ISSUELIST.get(3).getId(),GloableParams.ISSUELIST.get(4).getId()};
			}
			
		}
    }

	/**
	 * Returns false for every key without calling the superclass, so Activity's default key
	 * handling is skipped on this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
