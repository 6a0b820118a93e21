/*
 * Signs a user in, or links and unlinks external accounts, by calling the portal's HTTP endpoints
 * and returning the reply as a string map with result, msg and the raw responseJson. After a login
 * or bind reply, initLoginInfo copies the profile from the reply's info object into
 * GloableParams.USERINFO, the validity window into GloableParams.ORDERLIST and each order into
 * GloableParams.ORDERLIST_DETAIL. It then derives GloableParams.IS_READ_AUTH from the order end
 * date and the first entry of GloableParams.ISSUELIST. Unbinding only returns the reply and leaves
 * the globals alone. All four public methods catch every exception and only print it, so an empty
 * map means the request or parse failed before any key was stored.
 */
package com.welderel.net.service;

import android.util.Log;

import com.welderel.bean.OrderList;
import com.welderel.bean.UserInfo;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.Md5Utils;
import com.welderel.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLoginService {

	/**
	 * Log tag used when initLoginInfo dumps the order array.
	 */
	private String TAG = "GetLoginService";

	/**
	 * Percent-encodes a query value as UTF-8; a null value becomes the text "null" through
	 * String.valueOf, so a null username is sent as username=null. UTF-8 is a charset every Java
	 * platform must support, so the checked exception is only rethrown unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Logs in with a GET to the phone login endpoint, sending username and password as URL-encoded
	 * query values. When the reply parses, result and msg are stored, and initLoginInfo fills the
	 * global session from the same reply using the given username and password.
	 */
	public Map<String, String> getServiceLogin(String username, String password) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			HttpClientUtil httpClient = new HttpClientUtil();
			// This exact value becomes the session password stored by initLoginInfo.
			String f_pass = password;
			String postUrl = "http://www.news-portal.example/v/phone_login_api?username="
					+ encodeParam(username) + "&pwd=" + encodeParam(f_pass);
			String responseJson = httpClient.sendGet(postUrl);
			JSONObject objReturn = new JSONObject(responseJson);
			// result is stored here as text through Util.getString, while initLoginInfo reads the
			// same key as a JSON boolean to decide whether to fill the session.
			map.put("result", Util.getString(objReturn, "result"));
			map.put("msg", Util.getString(objReturn, "msg"));
			map.put("responseJson", responseJson);

			// Runs after the map is filled, so the caller still sees result, msg and responseJson
			// even when the login details fail to parse; initLoginInfo catches its own
			// JSONException.
			initLoginInfo(objReturn, username, f_pass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Logs in through an external account by POSTing bindType, userName, pwd and dataInfo as
	 * entries. The session password stored afterwards is the pwd the server returns inside info,
	 * and the session username is set to an empty string rather than the userName argument.
	 */
	public Map<String, String> ThirdPartyLogin(String username, String password,
			String bindType,String DataInfo) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			HttpClientUtil httpClient = new HttpClientUtil();
			Map<String, String> entity = new HashMap<String, String>();
			entity.put("bindType", bindType);
			entity.put("userName", username);
			entity.put("pwd", password);
			entity.put("dataInfo", DataInfo);

			String postUrl = "http://www.news-portal.example/v/third_login_api";
			String responseJson = httpClient.sendPost(postUrl, entity);
			JSONObject objReturn = new JSONObject(responseJson);

			map.put("result", Util.getString(objReturn, "result"));
			map.put("msg", Util.getString(objReturn, "msg"));
			map.put("responseJson", responseJson);

			// getJSONObject throws when info is absent, which jumps to the catch and skips
			// initLoginInfo; the map already holds result, msg and responseJson at that point.
			JSONObject entityInfo = objReturn.getJSONObject("info");
			initLoginInfo(objReturn, "", entityInfo.getString("pwd"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Unlinks an external account by POSTing bindType, userName and pwd; only the reply's result,
	 * msg and raw text are returned, and no global state changes.
	 */
	public Map<String, String> ThirdPartyUnBind(String username, String password,
			String bindType) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			HttpClientUtil httpClient = new HttpClientUtil();
			Map<String, String> entity = new HashMap<String, String>();
			entity.put("bindType", bindType);
			entity.put("userName", username);
			entity.put("pwd", password);
			
			String postUrl = "http://www.news-portal.example/v/thirdunbind_api";
			String responseJson = httpClient.sendPost(postUrl, entity);
			JSONObject objReturn = new JSONObject(responseJson);

			map.put("result", Util.getString(objReturn, "result"));
			map.put("msg", Util.getString(objReturn, "msg"));
			map.put("responseJson", responseJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Links a portal account by POSTing cbnUserName, the MD5 hash of cbnPwd from Md5Utils, and
	 * userName. That hash, not the plain password, becomes the session password in initLoginInfo,
	 * with cbnUserName as the session username.
	 */
	public Map<String, String> ThirdPartyBind(String cbnUserName, String cbnPwd,
			String userName) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			String f_pass = Md5Utils.encode(cbnPwd);
			HttpClientUtil httpClient = new HttpClientUtil();
			Map<String, String> entity = new HashMap<String, String>();
			entity.put("cbnUserName", cbnUserName);
			entity.put("cbnPwd", f_pass);
			entity.put("userName", userName);

			String postUrl = "http://www.news-portal.example/v/thirdbind_api";
			String responseJson = httpClient.sendPost(postUrl, entity);
			JSONObject objReturn = new JSONObject(responseJson);

			map.put("result", Util.getString(objReturn, "result"));
			map.put("msg", Util.getString(objReturn, "msg"));
			map.put("responseJson", responseJson);
			
			initLoginInfo(objReturn,cbnUserName,f_pass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	/**
	 * 初始化用户登录后全局变量中的用户信息以及订单
	 * 
	 * @param jsonReturn
	 * @param userName
	 * @param password
	 */
	private void initLoginInfo(JSONObject jsonReturn, String userName,
			String password) {
		try {
			// Nothing changes unless result is a JSON boolean true; a missing or non-boolean
			// result throws JSONException, which is caught below and leaves every global as it
			// was. Each later getString or getJSONObject throws on an absent key, so a partly
			// filled reply leaves the globals updated only up to that key.
			if (jsonReturn.getBoolean("result")) {

				GloableParams.USERINFO = UserInfo.getUserInfo();

				JSONObject jsonInfo = jsonReturn.getJSONObject("info");

				GloableParams.USERINFO.setUid(jsonInfo.getString("uid"));
				GloableParams.USERINFO.setAvatar(jsonInfo.getString("avatar"));
				GloableParams.USERINFO.setIfmod(jsonInfo.getString("ifmod"));
				GloableParams.USERINFO.setNickname(jsonInfo
						.getString("nickname"));
				GloableParams.USERINFO.setBind(jsonInfo.getBoolean("isBind"));
				GloableParams.USERINFO.setIsCBNUser(jsonInfo.getBoolean("isCBNUser"));
						
				JSONArray jsonBindTypes = jsonInfo.getJSONArray("bindTypes");
				// With an empty bindTypes array, setBindTypes is not called, so the user object
				// keeps whatever bind types it already held.
				if (jsonBindTypes != null && jsonBindTypes.length()>0) {
					String[] bTypes = new String[jsonBindTypes.length()];
					for (int i = 0; i < jsonBindTypes.length(); i++) {
						bTypes[i]=jsonBindTypes.getString(i);
					}
					
					GloableParams.USERINFO.setBindTypes(bTypes);
				}

				// Username and password come from the caller rather than the reply, so each entry
				// point decides what the session stores, for example an empty username after an
				// external login.
				GloableParams.USERINFO.setUsername(userName);
				GloableParams.USERINFO.setPsw(password);
				GloableParams.USERINFO.setUemail(jsonInfo.getString("uemail"));

				// 设置订单信息
				JSONObject jsonOrderListValidTime = jsonReturn
						.getJSONObject("orderlistValidTime");

				// ORDERLIST is created once and then reused; only its begin and end dates are
				// overwritten here, so its other fields keep their earlier values across logins.
				if (GloableParams.ORDERLIST == null) {
					GloableParams.ORDERLIST = new OrderList();
				}

				GloableParams.ORDERLIST.setBegin_date(jsonOrderListValidTime
						.getString("begin_date"));
				GloableParams.ORDERLIST.setEnd_date(jsonOrderListValidTime
						.getString("end_date"));

				// Logs the order array's JSON text; a missing orderlist key throws here, before
				// ORDERLIST_DETAIL is touched.
				Log.i(TAG, jsonReturn.getString("orderlist"));

				// 设置所有的订单明细
				JSONArray jsonArrayOrderList = jsonReturn
						.getJSONArray("orderlist");

				// Both branches build the same list: this one creates it, the other clears the
				// existing list so orders from an earlier login are not kept. Every order field is
				// read with getString, so one order lacking a key throws and leaves the list
				// holding only the orders added before it.
				if (GloableParams.ORDERLIST_DETAIL == null) {
					GloableParams.ORDERLIST_DETAIL = new ArrayList<OrderList>();
					for (int i = 0; i < jsonArrayOrderList.length(); i++) {

						if (jsonArrayOrderList != null
								&& jsonArrayOrderList.length() > 0) {

							OrderList orderlist = new OrderList();

							JSONObject jsonObjorderlist = jsonArrayOrderList
									.getJSONObject(i);

							orderlist.setBegin_date(jsonObjorderlist
									.getString("begin_date"));
							orderlist.setCode_id(jsonObjorderlist
									.getString("code_id"));
							orderlist.setCode_str(jsonObjorderlist
									.getString("code_str"));
							orderlist.setCont_type(jsonObjorderlist
									.getString("cont_type"));
							orderlist.setEnd_date(jsonObjorderlist
									.getString("end_date"));
							orderlist.setExpiresDate(jsonObjorderlist
									.getString("expiresDate"));
							orderlist.setFrom_adm(jsonObjorderlist
									.getString("from_adm"));
							orderlist.setHow_many_issue(jsonObjorderlist
									.getString("how_many_issue"));
							orderlist.setId(jsonObjorderlist.getString("id"));
							orderlist.setIfzy(jsonObjorderlist
									.getString("ifzy"));
							orderlist.setIssue_date(jsonObjorderlist
									.getString("issue_data"));
							orderlist.setIssue_id(jsonObjorderlist
									.getString("issue_id"));
							orderlist.setMaga_id(jsonObjorderlist
									.getString("maga_id"));
							orderlist.setOrder_comment(jsonObjorderlist
									.getString("order_comment"));
							orderlist.setOrder_from(jsonObjorderlist
									.getString("order_from"));
							orderlist.setOrder_status(jsonObjorderlist
									.getString("order_status"));
							orderlist.setOrder_time(jsonObjorderlist
									.getString("order_time"));
							orderlist.setOrder_type(jsonObjorderlist
									.getString("order_type"));
							orderlist.setOrig_hy_id(jsonObjorderlist
									.getString("orig_hy_id"));
							orderlist.setOrig_orderid(jsonObjorderlist
									.getString("orig_orderid"));
							orderlist.setOrig_productid(jsonObjorderlist
									.getString("orig_productid"));
							orderlist.setOrig_purchasedate(jsonObjorderlist
									.getString("orig_purchasedate"));
							orderlist.setOrig_startissue(jsonObjorderlist
									.getString("orig_startissue"));
							orderlist
									.setOrig_startissue_date(jsonObjorderlist
											.getString("orig_startissue_date"));
							orderlist.setOrig_zk_id(jsonObjorderlist
									.getString("orig_zk_id"));
							orderlist
									.setOriginalPurchaseDate(jsonObjorderlist
											.getString("originalPurchaseDate"));
							orderlist
									.setOriginalTransactionId(jsonObjorderlist
											.getString("originalTransactionId"));
							orderlist.setPrice(jsonObjorderlist
									.getString("price"));
							orderlist
									.setProductIdentifier(jsonObjorderlist
											.getString("productIdentifier"));
							orderlist.setQuantity(jsonObjorderlist
									.getString("quantity"));
							orderlist.setRenewtime(jsonObjorderlist
									.getString("renewtime"));
							orderlist.setSell_id(jsonObjorderlist
									.getString("sell_id"));
							orderlist.setSet_id(jsonObjorderlist
									.getString("set_id"));
							orderlist.setTotalprice(jsonObjorderlist
									.getString("totalprice"));
							orderlist.setTransactionId(jsonObjorderlist
									.getString("transactionId"));
							orderlist
									.setUsed_ip(jsonObjorderlist
											.getString("used_ip"));
							orderlist.setUser_id(jsonObjorderlist
									.getString("user_id"));
							orderlist.setWare_id(jsonObjorderlist
									.getString("ware_id"));

							GloableParams.ORDERLIST_DETAIL.add(orderlist);

						}

					}
				} else {
					// Clearing in place keeps the same list object, so code already holding a
					// reference to ORDERLIST_DETAIL sees the new orders.
					GloableParams.ORDERLIST_DETAIL.clear();
					for (int i = 0; i < jsonArrayOrderList.length(); i++) {

						if (jsonArrayOrderList != null
								&& jsonArrayOrderList.length() > 0) {

							OrderList orderlist = new OrderList();

							JSONObject jsonObjorderlist = jsonArrayOrderList
									.getJSONObject(i);

							orderlist.setBegin_date(jsonObjorderlist
									.getString("begin_date"));
							orderlist.setCode_id(jsonObjorderlist
									.getString("code_id"));
							orderlist.setCode_str(jsonObjorderlist
									.getString("code_str"));
							orderlist.setCont_type(jsonObjorderlist
									.getString("cont_type"));
							orderlist.setEnd_date(jsonObjorderlist
									.getString("end_date"));
							orderlist.setExpiresDate(jsonObjorderlist
									.getString("expiresDate"));
							orderlist.setFrom_adm(jsonObjorderlist
									.getString("from_adm"));
							orderlist.setHow_many_issue(jsonObjorderlist
									.getString("how_many_issue"));
							orderlist.setId(jsonObjorderlist.getString("id"));
							orderlist.setIfzy(jsonObjorderlist
									.getString("ifzy"));
							orderlist.setIssue_date(jsonObjorderlist
									.getString("issue_data"));
							orderlist.setIssue_id(jsonObjorderlist
									.getString("issue_id"));
							orderlist.setMaga_id(jsonObjorderlist
									.getString("maga_id"));
							orderlist.setOrder_comment(jsonObjorderlist
									.getString("order_comment"));
							orderlist.setOrder_from(jsonObjorderlist
									.getString("order_from"));
							orderlist.setOrder_status(jsonObjorderlist
									.getString("order_status"));
							orderlist.setOrder_time(jsonObjorderlist
									.getString("order_time"));
							orderlist.setOrder_type(jsonObjorderlist
									.getString("order_type"));
							orderlist.setOrig_hy_id(jsonObjorderlist
									.getString("orig_hy_id"));
							orderlist.setOrig_orderid(jsonObjorderlist
									.getString("orig_orderid"));
							orderlist.setOrig_productid(jsonObjorderlist
									.getString("orig_productid"));
							orderlist.setOrig_purchasedate(jsonObjorderlist
									.getString("orig_purchasedate"));
							orderlist.setOrig_startissue(jsonObjorderlist
									.getString("orig_startissue"));
							orderlist
									.setOrig_startissue_date(jsonObjorderlist
											.getString("orig_startissue_date"));
							orderlist.setOrig_zk_id(jsonObjorderlist
									.getString("orig_zk_id"));
							orderlist
									.setOriginalPurchaseDate(jsonObjorderlist
											.getString("originalPurchaseDate"));
							orderlist
									.setOriginalTransactionId(jsonObjorderlist
											.getString("originalTransactionId"));
							orderlist.setPrice(jsonObjorderlist
									.getString("price"));
							orderlist
									.setProductIdentifier(jsonObjorderlist
											.getString("productIdentifier"));
							orderlist.setQuantity(jsonObjorderlist
									.getString("quantity"));
							orderlist.setRenewtime(jsonObjorderlist
									.getString("renewtime"));
							orderlist.setSell_id(jsonObjorderlist
									.getString("sell_id"));
							orderlist.setSet_id(jsonObjorderlist
									.getString("set_id"));
							orderlist.setTotalprice(jsonObjorderlist
									.getString("totalprice"));
							orderlist.setTransactionId(jsonObjorderlist
									.getString("transactionId"));
							orderlist
									.setUsed_ip(jsonObjorderlist
											.getString("used_ip"));
							orderlist.setUser_id(jsonObjorderlist
									.getString("user_id"));
							orderlist.setWare_id(jsonObjorderlist
									.getString("ware_id"));

							GloableParams.ORDERLIST_DETAIL.add(orderlist);

						}

					}
				}

				// IS_READ_AUTH is recomputed only when an issue list has already been loaded;
				// otherwise it keeps its previous value.
				if (GloableParams.ORDERLIST != null
						&& GloableParams.ISSUELIST != null
						&& GloableParams.ISSUELIST.size() > 0) {
					// Keeps the first 10 characters of the end date and turns the year and month
					// characters into dashes. For example, 2015年03月31日 becomes 2015年03月31 after
					// substring and 2015-03-31 after both replacements. An end date shorter than
					// 10 characters throws StringIndexOutOfBoundsException, which this method's
					// catch does not handle, so it reaches the public method's catch Exception.
					String end_date = GloableParams.ORDERLIST.getEnd_date()
							.substring(0, 10);

					String issue_date = GloableParams.ISSUELIST.get(0).getIssue_date(); 
					
					end_date = end_date.replaceAll("年", "-");
					end_date = end_date.replaceAll("月", "-");

					// The issue date of the first ISSUELIST entry is compared with the normalised
					// end date, and the result of Util.compareDate is stored in IS_READ_AUTH.
					GloableParams.IS_READ_AUTH = Util.compareDate(
							issue_date, end_date);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
