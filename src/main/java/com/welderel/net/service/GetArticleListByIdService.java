/*
 * Requests article lists from the catalog and subject endpoints and maps each JSON entry into a
 * list-item bean. getArticleListById returns a map holding the parsed list under
 * "articleListItems" and the raw "maga_data" object. getArticleZhuanTiListById returns a plain
 * list and adds the current user's name and hashed password from GloableParams.USERINFO when a
 * username is set. Errors are printed and swallowed, so callers receive whatever was built before
 * the failure.
 */
package com.welderel.net.service;

import com.welderel.bean.ArticleListItem;
import com.welderel.bean.ArticleZhuanTiListItem;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.Md5Utils;
import com.welderel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetArticleListByIdService {
	
	/**
	 * 此方法用于根据期刊ID获取对应的文章列表。
	 * @param issueId 期刊ID
	 * @return Map<String, Object>
	 */
	public Map<String, Object> getArticleListById(String issueId){
		// Keys are put only after their parse step succeeds. If any item in article_list fails,
		// neither key is present. If only maga_data is missing, the map holds articleListItems
		// alone, so callers should check each key.
		Map<String, Object> result = new HashMap<String, Object>();
		List<ArticleListItem> articleListItems = new ArrayList<ArticleListItem>();
		try {
			String responseJson = "";
			HttpClientUtil clientUtil = new HttpClientUtil();
			responseJson = clientUtil.sendGet("http://api.magazine.example/v/catalog_api?id=" + issueId);
			
			JSONObject object = new JSONObject(responseJson);
			
			JSONArray jsonArray = object.getJSONArray("article_list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemObject = jsonArray.getJSONObject(i);
				ArticleListItem article = new ArticleListItem();
				article.setChapt_brief(Util.getString(itemObject, "chapt_brief"));
				article.setChapt_title(Util.getString(itemObject, "chapt_title"));
				article.setCover_img_smini(Util.getString(itemObject, "cover_img_smini"));
				article.setCover_img_big(Util.getString(itemObject, "cover_img_big"));				
				article.setCover_img_orig(Util.getString(itemObject, "cover_img_orig"));
				article.setId(Util.getString(itemObject, "id"));
				article.setIssue_id(Util.getString(itemObject, "issue_id"));
				
				articleListItems.add(article);
			}
			result.put("articleListItems", articleListItems);
			JSONObject magaDataObject = object.getJSONObject("maga_data");
			// Stored as the JSONObject itself rather than a bean, so anyone reading this map entry
			// must cast the "maga_data" value back to JSONObject.
			result.put("maga_data",magaDataObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 此方法用于根据专题id获取对应的文章列表。
	 * @param id 专题id
	 * @return List<ArticleZhuanTiListItem>
	 */
	public List<ArticleZhuanTiListItem> getArticleZhuanTiListById(String id){
		List<ArticleZhuanTiListItem> articleZhuanTiListItems = new ArrayList<ArticleZhuanTiListItem>();
		try {
			String responseJson = "";
			HttpClientUtil clientUtil = new HttpClientUtil();
			// Credentials are appended only when a user object exists and its username is not
			// null, empty or whitespace. The password is sent as its Md5Utils.encode digest, not
			// as stored in USERINFO.
			if(GloableParams.USERINFO!=null&&StringUtils.isNotBlank(GloableParams.USERINFO.getUsername())){
				responseJson = clientUtil.sendGet("http://api.magazine.example/v/subject2015_api?id=" + id+"&username="+GloableParams.USERINFO.getUsername()+"&psw="+Md5Utils.encode(GloableParams.USERINFO.getPsw()));	
			}else{
				responseJson = clientUtil.sendGet("http://api.magazine.example/v/subject2015_api?id=" + id);
			}
			JSONObject object = new JSONObject(responseJson);
			JSONArray jsonArray = object.getJSONArray("chapt");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemObject = jsonArray.getJSONObject(i);
				ArticleZhuanTiListItem item = new ArticleZhuanTiListItem();
				item.setCategory_name(Util.getString(itemObject, "category_name"));
				item.setChapt_id(Util.getString(itemObject, "chapt_id"));
				item.setChapt_title(Util.getString(itemObject, "chapt_title"));
				item.setClick_count(Util.getString(itemObject, "click_count"));
				item.setColumn_id(Util.getString(itemObject, "column_id"));
				item.setHasAuth(Util.getString(itemObject, "hasAuth"));
				item.setImgurl_big2(Util.getString(itemObject, "imgurl_big2"));
				item.setImgurl_mini(Util.getString(itemObject, "imgurl_mini"));
				item.setIssue_id(Util.getString(itemObject, "issue_id"));
				item.setType(Util.getString(itemObject, "type"));
				// Items are added one at a time, so an exception on, say, the third entry still
				// returns a list with the first two.
				articleZhuanTiListItems.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return articleZhuanTiListItems;
	}
	
}
