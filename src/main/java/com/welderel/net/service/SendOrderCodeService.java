/*
 * Sends an order activation code for an account: username, the MD5 hash of the password and the
 * code go as URL-encoded query values on a GET, and the reply's result and msg come back as a
 * string map. A blank reply gives an empty map. A JSONException is only printed, so the map can
 * hold result without msg when msg is missing.
 */
package com.welderel.net.service;

import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SendOrderCodeService {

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

	public Map<String, String> sendOrderCode(String username, String password,
			String code) {

		HttpClientUtil httpClient = new HttpClientUtil();

		
		String postUrl = "http://www.news-portal.example/v/activa_api" + "?username="
				+ encodeParam(username) + "&password=" +  encodeParam(Md5Utils.encode(password))
				+ "&code=" + encodeParam(code);

		String responseJson = httpClient.sendGet(postUrl);

		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);

				map.put("result", objReturn.getString("result"));
				map.put("msg", objReturn.getString("msg"));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

}
