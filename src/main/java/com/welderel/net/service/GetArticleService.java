/*
 * Builds download addresses for article and issue zip packages and hands each one to
 * HttpDownloadUtil along with a local target path. Each package file name comes from an id plus
 * the uppercased MD5 digest of a salted string, so the server path is computed locally from the id
 * alone. Three private helpers turn JSON arrays into lists of Block, Commend and Slide beans and
 * skip entries that fail to parse.
 */
package com.welderel.net.service;

import com.welderel.bean.Block;
import com.welderel.bean.Commend;
import com.welderel.bean.Slide;
import com.welderel.net.util.HttpDownloadUtil;
import com.welderel.util.Md5Utils;
import com.welderel.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetArticleService {
	
	
	
	/**
	 * 此方法用于根据文章ID下载对应的文章包。
	 * @param chaptId 文章ID
	 * @return String
	 */
	public String getHomeArticleById(String chaptId,String issueId,String filePath){
		// Stays empty if anything throws while building the name or starting the download.
		// Otherwise it becomes "article", which reflects only that start() returned without
		// throwing.
		String result = "";
		try {
			String oldstring = "chapt_"+ chaptId+"_ZIP_SALT_PLACEHOLDER";
			// For chaptId "88" the hashed input is "chapt_88" followed by the fixed suffix. The
			// file becomes "88_txt_", then the uppercased digest, then ".zip", and it is fetched
			// from a folder named after issueId.
			String newstring = Md5Utils.encode(oldstring).toUpperCase();
			String fileName = chaptId+"_txt_"+newstring+".zip";
			String responseURL = "http://static.magazine.example/store/ziptxts/"+issueId+"/"+fileName;
			HttpDownloadUtil httpDownloadUtil = new HttpDownloadUtil(chaptId, responseURL, filePath);
			httpDownloadUtil.start();
			result="article";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 此方法用于根据期刊ID下载对应的期刊包。
	 * @param issueId 期刊ID
	 * @return String
	 */
	public String getIssueZipById(String issueId,String filePath){
		String result = "";
		try {
			String magaName="示例杂志";
			// Unlike the article key, the hashed input starts with a fixed name string followed by
			// the issue id. For example, issue "301" gives "301_", then the uppercased digest,
			// then ".zip", in the shared zips folder with no per-issue subfolder.
			String oldstring = magaName+"_"+issueId+"_ZIP_SALT_PLACEHOLDER";
			String newstring = Md5Utils.encode(oldstring).toUpperCase();
			String fileName = issueId+"_"+newstring+".zip";
			String responseURL = "http://static.magazine.example/store/zips/"+fileName;
			HttpDownloadUtil httpDownloadUtil = new HttpDownloadUtil(issueId, responseURL, filePath);
			httpDownloadUtil.start();
			System.out.println(result);
			result="issue";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	/**
	 * 此方法用于将jsonArray转换成list对象
	 * @param arrayBlock 从服务器下载的json数据转换后的jsonarray
	 * @return List<Block>
	 * */
	private List<Block> getBlock(JSONArray arrayBlock){
		// Each entry is read inside its own try, so a non-object element is logged and skipped
		// while later entries are still converted. The returned list can therefore be shorter than
		// the array.
		List<Block> returnList = new ArrayList<Block>();
		for (int i = 0; i < arrayBlock.length(); i++) {
			Block block = new Block();
			try {
				JSONObject myjsonObject = arrayBlock.getJSONObject(i);
				block.setBg_img(Util.getString(myjsonObject, "bg_img"));
				block.setMod(Util.getString(myjsonObject, "mod"));
				block.setTitle(Util.getString(myjsonObject, "title"));
				block.setType(Util.getString(myjsonObject, "type"));
				returnList.add(block);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return returnList;
		
	}
	
	
	/**
	 * 此方法用于将jsonArray转换成list对象
	 * @param arrayCommend 从服务器下载的json数据转换后的jsonarray
	 * @return List<Commend>
	 * */
	private List<Commend> getCommend(JSONArray arrayCommend){
		List<Commend> returnList = new ArrayList<Commend>();
		for (int i = 0; i < arrayCommend.length(); i++) {
			// Uses the same per-entry skipping as getBlock and copies thirteen string fields,
			// including the is_ad and hasAuth flags, into each Commend.
			Commend commend = new Commend();
			try {
				JSONObject myjsonObject = arrayCommend.getJSONObject(i);
				commend.setCategory_name(Util.getString(myjsonObject, "category_name"));
				commend.setChapt_id(Util.getString(myjsonObject, "chapt_id"));
				commend.setChapt_title(Util.getString(myjsonObject, "chapt_title"));
				commend.setClick_count(Util.getString(myjsonObject, "click_count"));
				commend.setColumn_id(Util.getString(myjsonObject, "column_id"));
				commend.setCover_img_big(Util.getString(myjsonObject, "cover_img_big"));
				commend.setCover_img_bigc(Util.getString(myjsonObject, "cover_img_bigc"));
				commend.setCover_img_bmini2(Util.getString(myjsonObject, "cover_img_bmini2"));
				commend.setCover_img_mini(Util.getString(myjsonObject, "cover_img_mini"));
				commend.setCover_img_smini(Util.getString(myjsonObject, "cover_img_smini"));
				commend.setHasAuth(Util.getString(myjsonObject, "hasAuth"));
				commend.setIs_ad(Util.getString(myjsonObject, "is_ad"));
				commend.setIssue_id(Util.getString(myjsonObject, "issue_id"));
				
				returnList.add(commend);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return returnList;
	}
	
	
	/**
	 * 此方法用于将jsonArray转换成list对象
	 * @param arraySlide 从服务器下载的json数据转换后的jsonarray
	 * @return List<Slide>
	 * */
	private List<Slide> getSlide(JSONArray arraySlide){
		List<Slide> returnList = new ArrayList<Slide>();
		for (int i = 0; i < arraySlide.length(); i++) {
			// Reads the same thirteen keys as getCommend into a Slide, so the two helpers need to
			// change together if the feed's fields change.
			Slide slide = new Slide();
			try {
				JSONObject myjsonObject = arraySlide.getJSONObject(i);
				slide.setCategory_name(Util.getString(myjsonObject, "category_name"));
				slide.setChapt_id(Util.getString(myjsonObject, "chapt_id"));
				slide.setChapt_title(Util.getString(myjsonObject, "chapt_title"));
				slide.setClick_count(Util.getString(myjsonObject, "click_count"));
				slide.setColumn_id(Util.getString(myjsonObject, "column_id"));
				slide.setCover_img_big(Util.getString(myjsonObject, "cover_img_big"));
				slide.setCover_img_bigc(Util.getString(myjsonObject, "cover_img_bigc"));
				slide.setCover_img_bmini2(Util.getString(myjsonObject, "cover_img_bmini2"));
				slide.setCover_img_mini(Util.getString(myjsonObject, "cover_img_mini"));
				slide.setCover_img_smini(Util.getString(myjsonObject, "cover_img_smini"));
				slide.setHasAuth(Util.getString(myjsonObject, "hasAuth"));
				slide.setIs_ad(Util.getString(myjsonObject, "is_ad"));
				slide.setIssue_id(Util.getString(myjsonObject, "issue_id"));
				
				returnList.add(slide);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return returnList;
	}
}
