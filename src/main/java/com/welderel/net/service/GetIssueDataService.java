/*
 * Fetches the issue list from the issues endpoint, with or without an id filter, and turns each
 * entry into an Issue bean. The debug flag from GloableParams is sent on every request. Any
 * failure is printed, and the list built so far is returned.
 */
package com.welderel.net.service;

import com.welderel.bean.Issue;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.GloableParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetIssueDataService {
	private String TAG = "GetIssueDataService";
	
	/**
	 * 此方法用于根据ID(为空时不带id参数)来获取期刊列表。
	 * @param id 查询用的id
	 * @return List<Issue>
	 * */
	public List<Issue> getIssueList(String id){
		List<Issue> issueList = new ArrayList<Issue>();
		
		try {
			String responseJson = "";
			HttpClientUtil clientUtil = new HttpClientUtil();
			String paramStr="";
			// StringUtils.isNotBlank treats null, "" and whitespace the same way, so all three
			// leave out the id parameter. An id of "12" yields issues_api?if_debug=<flag>&id=12.
			if(StringUtils.isNotBlank(id)){
				paramStr="issues_api?if_debug="+GloableParams.IF_DEBUG+"&id=" + id;
			}else{
				paramStr = "issues_api?if_debug="+GloableParams.IF_DEBUG;
			}
			responseJson = clientUtil.sendGet("http://api.magazine.example/v/"+paramStr);
			try {
				JSONObject object = new JSONObject(responseJson);
				JSONArray issueArray = object.getJSONArray("issuelist");
				for (int i = 0; i < issueArray.length(); i++) {
					Issue issue = new Issue();
					JSONObject issueObject = issueArray.getJSONObject(i);
					
					// JSONObject.getString throws a JSONException when a key is missing. One entry
					// lacking any of these ten keys therefore ends the loop, and only the issues
					// added before it are kept.
					issue.setCover_img(issueObject.getString("cover_img"));
					issue.setCover_img_orig(issueObject.getString("cover_img_orig"));
					issue.setCover_img_pad(issueObject.getString("cover_img_pad"));
					issue.setId(issueObject.getString("id"));
					issue.setIf_checked(issueObject.getString("if_checked"));
					issue.setIssue_date(issueObject.getString("issue_date"));
					issue.setMaga_note(issueObject.getString("maga_note"));
					issue.setMaga_ym(issueObject.getString("maga_ym"));
					issue.setMaga_ymd(issueObject.getString("maga_ymd"));
					issue.setNumber(issueObject.getString("number"));
					
					
					issueList.add(issue);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return issueList;
	}
}
