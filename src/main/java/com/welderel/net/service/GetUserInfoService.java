/*
 * Fetches a user's profile by posting a GetuserInfo command carrying the auth value through
 * sendStreamPost, then flattens the reply into a string map. ErrNo is copied first whenever the
 * reply parses and holds it. ErrNo 0 adds totalcount, USERID, SEX and HOMEPROV from the first
 * element of the result array; any other code adds the server's ErrMsg. A blank reply gives an
 * empty map, and JSON errors are only printed, leaving whatever keys were already stored.
 */
package com.welderel.net.service;

import android.util.Log;

import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.MyConstant;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfoService {
	
	private String TAG = "GetUserInfoService";
/**
 * 获取用户信息
 * @param auth
 * @return
 */
	public Map<String, String> getServiceUserInfo(String auth) {

		HttpClientUtil httpClient = new HttpClientUtil();

	
		// auth is placed between brackets as is, without escaping.
		String s = "cloud name=GetuserInfo auth=["+auth+"] source=[ANDROID1] key=[YOUR_API_KEY]";

		
		String responseJson = httpClient.sendStreamPost(s);
		
		// Logs the whole raw reply under this class's tag before parsing.
		Log.i(TAG, "GetUserInfoService--->" + responseJson);
		
		Map<String, String> map = new HashMap<String, String>();
		try {
			if (!StringUtils.isBlank(responseJson)) {
				org.json.JSONObject objReturn = new org.json.JSONObject(
						responseJson);
				
				map.put("ErrNo", objReturn.getString("ErrNo"));

				
				//成功
				if ("0".equals(objReturn.getString("ErrNo"))) {
					map.put("totalcount", objReturn.getString("totalcount"));
					map.put("ErrMsg", "");

					JSONArray jsonResult = new JSONArray(objReturn.getString("result"));
					JSONObject jsonInfo = jsonResult.getJSONObject(0);

					map.put("USERID", jsonInfo.getString("USERID"));
					// SEX is normalised: the server codes in MyConstant.S_SEX_M and S_SEX_F become
					// C_SEX_M and C_SEX_F, and any other value passes through unchanged.
					if( MyConstant.S_SEX_M.equals(jsonInfo.getString("SEX")))
					{
						map.put("SEX", MyConstant.C_SEX_M);
					}
					else if(  MyConstant.S_SEX_F.equals(jsonInfo.getString("SEX")) )
					{
						map.put("SEX", MyConstant.C_SEX_F);
					}
					else
					{
						map.put("SEX", jsonInfo.getString("SEX"));
					}
					
					map.put("HOMEPROV", jsonInfo.getString("HOMEPROV"));
				}
				else
				{
					map.put("ErrMsg", objReturn.getString("ErrMsg"));
				}
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

}
