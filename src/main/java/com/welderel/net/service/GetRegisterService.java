/*
 * Wraps the portal's phone registration and password reset requests: asking for an SMS code,
 * checking a code for registration or for a forgotten password, registering, and a reset sent as a
 * command string. The GET-based methods send URL-encoded query values and return msg and result.
 * For these, a blank reply yields an empty map and a malformed reply yields result false with a
 * fixed failure message. getServiceReset reports ErrNo and ErrMsg instead, plus account fields on
 * success.
 */
package com.welderel.net.service;

import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRegisterService {

	private String TAG = "GetRegisterService";

	/**
	 * UTF-8 percent-encoding for query values; null is sent as the text "null", and the
	 * unreachable checked exception is rethrown unchecked.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param phone
	 * @return
	 */
	public Map<String, String> getServiceSMS(String phone) {

		// Asks the portal to send an SMS code to the given phone.
		HttpClientUtil httpClient = new HttpClientUtil();

		String postUrl = "http://www.news-portal.example/v/isms_api?"
				+ "phone=" + encodeParam(phone) ;

		// The request runs before the try block, so only a JSONException from parsing is turned
		// into the failure entries below.
		String responseJson = httpClient.sendGet(postUrl);

		Map<String, String> map = new HashMap<String, String>();
		try {
			// A null or blank reply skips parsing and returns an empty map, so callers see neither
			// msg nor result.
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				map.put("msg", objReturn.getString("msg"));
				map.put("result", objReturn.getString("result"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error, msg is replaced by fixed failure text and result set to false,
			// overwriting any msg stored before result failed to read.
			map.put("msg", "失败");
			map.put("result", "false");
		}
		return map;
	}

	/**
	 * 注册时验证和匹配（手机号、短信验证码）
	 * 
	 * @param phone
	 * @param mcode
	 * @return
	 */
	public Map<String, String> CheckSMSAndPhone(String phone, String mcode) {

		HttpClientUtil httpClient = new HttpClientUtil();

		// Checks the phone and SMS code pair against the registration validation endpoint; the
		// reply handling matches getServiceSMS.
		String postUrl = "http://www.news-portal.example/v/phone_reg_validate_api?"
				+ "phone=" + encodeParam(phone) + "&mcode=" +encodeParam(mcode);

		String responseJson = httpClient.sendGet(postUrl);

		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				map.put("msg", objReturn.getString("msg"));
				map.put("result", objReturn.getString("result"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			map.put("msg", "失败");
			map.put("result", "false");
		}
		return map;
	}
	
	
	/**
	 * 找回密码时验证和匹配（手机号、短信验证码）
	 * 
	 * @param phone
	 * @param mcode
	 * @return
	 */
	public Map<String, String> CheckSMSForForget(String phone, String mcode) {

		HttpClientUtil httpClient = new HttpClientUtil();

		// Same check as CheckSMSAndPhone, but against the password reset validation endpoint.
		String postUrl = "http://www.news-portal.example/v/phone_reset_validate_api?"
				+ "phone=" + encodeParam(phone) + "&mcode=" +encodeParam(mcode);

		String responseJson = httpClient.sendGet(postUrl);

		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				map.put("msg", objReturn.getString("msg"));
				map.put("result", objReturn.getString("result"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			map.put("msg", "失败");
			map.put("result", "false");
		}
		return map;
	}

	/**
	 * 注册
	 * 
	 * @param phone
	 * @param psw
	 * @param nickname
	 * @return
	 */
	public Map<String, String> getServiceRegister(String phone, String psw, String nickname) {

		HttpClientUtil httpClient = new HttpClientUtil();

		// Registers with phone, password as given and nickname, each URL-encoded, so a nickname
		// containing & or = cannot break the query.
		String postUrl = "http://www.news-portal.example/v/phone_reg_api?"
				+ "phone=" + encodeParam(phone) + "&pwd=" + encodeParam(psw) +"&nickname="+encodeParam(nickname);

		String responseJson = httpClient.sendGet(postUrl);

		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				map.put("msg", objReturn.getString("msg"));
				map.put("result", objReturn.getString("result"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			map.put("msg", "失败");
			map.put("result", "false");
		}
		return map;
	}

	/**
	 * 重置密码
	 * 
	 * @param phone
	 * @param Checkcode
	 * @param newPass
	 * @return
	 */
	public Map<String, String> getServiceReset(String phone, String Checkcode, String newPass) {

		HttpClientUtil httpClient = new HttpClientUtil();

		// Builds one command text with the phone, check code and the MD5 hash of the new password,
		// and posts it through sendStreamPost rather than a query URL; the values are inserted
		// without URL encoding.
		String s = "cloud name=MobileResetpwd mobile=[" + phone
				+ "] mobilecheckcode=[" + Checkcode + "] password=" + Md5Utils.encode(newPass)
				+ " source=[ANDROID1] key=[YOUR_API_KEY]";

		String responseJson = httpClient.sendStreamPost(s);

		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				// ErrNo is stored first, so it survives even when a later field is missing and the
				// JSONException is caught.
				map.put("ErrNo", objReturn.getString("ErrNo"));

				// 成功
				if ("0".equals(objReturn.getString("ErrNo"))) {
					map.put("totalcount", objReturn.getString("totalcount"));
					map.put("ErrMsg", "");

					// result is read as text and reparsed as a JSON array, and only its first
					// element is used. An empty array throws on index 0, leaving ErrNo, totalcount
					// and an empty ErrMsg in the map.
					JSONArray jsonResult = new JSONArray(
							objReturn.getString("result"));
					JSONObject jsonInfo = jsonResult.getJSONObject(0);

					map.put("UID", jsonInfo.getString("UID"));
					map.put("USERNAME", jsonInfo.getString("USERNAME"));
					map.put("AUTH", jsonInfo.getString("AUTH"));
					map.put("MOBILE", jsonInfo.getString("MOBILE"));
					map.put("MOBILECHECKCODE", jsonInfo.getString("MOBILECHECKCODE"));
				} else {
					// Any ErrNo other than the text 0 counts as failure and carries only the
					// server's ErrMsg.
					map.put("ErrMsg", objReturn.getString("ErrMsg"));
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

}
