/*
 * Changes or resets a password through GET requests with URL-encoded query values.
 * updateServicePassword reports ErrNo and ErrMsg keys, and resetServicePassword reports msg and
 * result. In both, a blank reply yields an empty map and JSON errors are only printed.
 */
package com.welderel.net.service;

import com.welderel.net.util.HttpClientUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordService {

	private String TAG = "UpdatePasswordService";

	/**
	 * UTF-8 percent-encoding for query values, with null sent as the text "null".
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 修改密码
	 * 
	 * @param username
	 * @param oldPass
	 * @param newPass
	 * @return
	 */
	public Map<String, String> updateServicePassword(String username, String oldPass, String newPass) {

		HttpClientUtil httpClient = new HttpClientUtil();

		Map<String, String> entity = new HashMap<String, String>();
		
		// Old and new passwords are sent as given, each URL-encoded.
		String postUrl = "http://www.news-portal.example/v/phone_change_pwd_api?"
				+ "username=" + encodeParam(username) + "&oldpwd=" + encodeParam(oldPass) +"&newpwd="+encodeParam(newPass);

		String responseJson = httpClient.sendGet(postUrl);
		
		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				// ErrNo is filled from the boolean result as the text true or false, and ErrMsg
				// from msg. The branch below reads ErrNo, totalcount and ErrMsg from the reply
				// itself; when one of them is absent, getString throws, the catch only prints, and
				// these two entries are what the caller receives.
				map.put("ErrNo", String.valueOf(objReturn.getBoolean("result")));
				map.put("ErrMsg", objReturn.getString("msg"));

				// 成功
				if ("0".equals(objReturn.getString("ErrNo"))) {
					map.put("totalcount", objReturn.getString("totalcount"));
					map.put("ErrMsg", "");
				} else {
					map.put("ErrMsg", objReturn.getString("ErrMsg"));
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	
	
	/**
	 * 重置密码
	 * 
	 * @param username
	 * @param newPass
	 * @param Mcode
	 * @return
	 */
	public Map<String, String> resetServicePassword(String username, String newPass,String Mcode) {

		HttpClientUtil httpClient = new HttpClientUtil();

		Map<String, String> entity = new HashMap<String, String>();
		
		// The username argument is sent as the phone parameter, with the SMS code as mcode and the
		// new password as given as pwd.
		String postUrl = "http://www.news-portal.example/v/phone_reset_pwd_api?"
				+ "phone=" + encodeParam(username) + "&mcode=" + encodeParam(Mcode) +"&pwd="+encodeParam(newPass);

		String responseJson = httpClient.sendGet(postUrl);
		
		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				// Unlike updateServicePassword, the reply's msg and result are passed through
				// under their own names.
				map.put("msg", objReturn.getString("msg"));
				map.put("result", objReturn.getString("result"));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

}
