/*
 * Fetches advertisement data with an HTTP GET to the ad endpoint and parses the JSON reply into
 * either a flat string map or an ADOpen bean holding one ADSlice. Both methods send the same
 * request but read the reply differently: getAdData expects a JSON object with an "ad" member,
 * while getAdOpenData expects a JSON array. Neither method throws. Failures are printed and show
 * up as an empty map or a null result.
 */
package com.welderel.net.service;

import com.welderel.bean.AD.ADOpen;
import com.welderel.bean.AD.ADSlice;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAdDataService {
	private String TAG = "GetAdDataService";
	
	/**
	 * 此方法用于获取广告数据
	 * */
	public Map<String, String> getAdData(String resolution,String gg_chll){
		
		// The map is returned even when the request or parsing fails. Callers then get an empty
		// map, or a partly filled one if an exception lands between the puts, for example only
		// pic_url and pic_name set.
		Map<String, String> map = new HashMap<String, String>();
		
		try {
			String responseJson = "";
			HttpClientUtil clientUtil = new HttpClientUtil();
			responseJson = clientUtil.sendGet("http://api.magazine.example/v/adsame_api?z=magazine&c=52&&w=370&h=640&op=1");
			
			try {
				JSONObject obj = new JSONObject(responseJson);
				JSONObject adObj = obj.getJSONObject("ad");
				map.put("pic_url", Util.getString(adObj, "pic_url"));
				map.put("pic_name", Util.getString(adObj, "pic_name"));
				map.put("act", Util.getString(adObj, "act"));
				map.put("dest", Util.getString(adObj, "dest"));
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	
	
	/**
	 * 此方法用于获取广告数据
	 * */
	public ADOpen getAdOpenData(){
		
		// Created before the request and replaced by null when the reply array is empty or
		// anything throws, so callers must null-check the result.
		ADOpen openAD = new ADOpen();
		
		try {
			String responseJson = "";
			HttpClientUtil clientUtil = new HttpClientUtil();
			responseJson = clientUtil.sendGet("http://api.magazine.example/v/adsame_api?z=magazine&c=52&&w=370&h=640&op=1");
			
			JSONArray jsonArry = new JSONArray(responseJson);
			if (jsonArry.length() > 0) {
				openAD.setAction(Util.getString(jsonArry.getJSONObject(0), "action"));
				openAD.setBgcolor(Util.getString(jsonArry.getJSONObject(0), "bgcolor"));
				openAD.setCid(Util.getString(jsonArry.getJSONObject(0), "cid"));
				openAD.setH(Util.getString(jsonArry.getJSONObject(0), "h"));
				openAD.setIntval(Util.getString(jsonArry.getJSONObject(0), "intval"));
				openAD.setPercent(Util.getString(jsonArry.getJSONObject(0), "percent"));
				openAD.setTrack(Util.getString(jsonArry.getJSONObject(0), "track"));
				openAD.setTransition(Util.getString(jsonArry.getJSONObject(0), "transition"));
				openAD.setW(Util.getString(jsonArry.getJSONObject(0), "w"));
				
				// The slice field is read as a string and then parsed again as its own JSON array.
				// Only its first element becomes the single slice, and an empty slice array throws
				// here, which turns the whole result into null.
				String str_subJson = Util.getString(jsonArry.getJSONObject(0), "slice");
				JSONArray slicejsonArray = new JSONArray(str_subJson);
				ADSlice adSlice = new ADSlice();
				adSlice.setHeight(Util.getString(slicejsonArray.getJSONObject(0), "height"));
				adSlice.setMd5(Util.getString(slicejsonArray.getJSONObject(0), "md5"));
				adSlice.setSrc(Util.getString(slicejsonArray.getJSONObject(0), "src"));
				adSlice.setWidth(Util.getString(slicejsonArray.getJSONObject(0), "width"));
				adSlice.setClick(Util.getString(slicejsonArray.getJSONObject(0), "click"));
				adSlice.setX(Util.getString(slicejsonArray.getJSONObject(0), "x"));
				adSlice.setY(Util.getString(slicejsonArray.getJSONObject(0), "y"));
				
				ADSlice[] s = { adSlice };
				openAD.setSlices(s);
				
			} else {
				openAD = null;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			openAD = null;
		}
		
		return openAD;
	}
	
	
}
