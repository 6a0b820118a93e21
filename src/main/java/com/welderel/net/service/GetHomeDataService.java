/*
 * Fetches the home-page JSON, the "lanmu" list and one lanmu's article list over HTTP, and turns
 * them into lists of beans. For the home page, getHomeData pulls four arrays from one response and
 * hands them to getSlide, getBlock and getCommend. Each of those walks its content array and
 * splices in entries built from the shared "ad" array, matching ads by a fixed "cid" for each
 * output position. The public methods catch exceptions themselves and return what they had built
 * before a failure, so callers get an empty or partial collection instead of an exception.
 * Instances hold no state beyond a log tag, so calls can be made in any order.
 */
package com.welderel.net.service;

import android.util.Log;

import com.welderel.bean.AD.ADBean;
import com.welderel.bean.AD.ADSlice;
import com.welderel.bean.Block;
import com.welderel.bean.Commend;
import com.welderel.bean.LanMuListItem;
import com.welderel.bean.Lanmu;
import com.welderel.bean.Slide;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.MyStringUtil;
import com.welderel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHomeDataService {

	/**
	 * Log tag for the raw response logged in getHomeData.
	 */
	private String TAG = "GetHomeDataService";
	
	public GetHomeDataService() {
	}

	/**
	 * Returns a map with up to three keys, "slide", "block" and "commend", each holding the list
	 * from the matching builder. All four arrays are fetched before anything is put, so an empty
	 * map comes back when the response is not a JSON object or lacks any of "block", "slide",
	 * "commend" or "ad". The request always goes to the fixed address in str with its fixed query.
	 */
	public Map<String, Object> getHomeData(String url) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Any other exception, from the request or from a builder, is caught by the outer
			// handler, and the map is returned holding whatever entries were put before it.
			HttpClientUtil util = new HttpClientUtil();
			//hardcode
			String str = "http://www.magazine.example/v/pic_index2015_api?z=magazine&c=26,27,28,29,30,31,32,33,34,35,36,37&op=1";
			
			String jsonStr = util.sendGet(str);
			Log.i(TAG, jsonStr);
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				JSONArray arrayBlock = jsonObject.getJSONArray("block");
				JSONArray arraySlide = jsonObject.getJSONArray("slide");
				JSONArray arrayCommend = jsonObject.getJSONArray("commend");
				JSONArray arrayAd = jsonObject.getJSONArray("ad");
				// The builders only read arrayAd and never change it, so the order of these three
				// calls does not affect their results.
				map.put("slide", getSlide(arraySlide, arrayAd));
				map.put("block", getBlock(arrayBlock, arrayAd));
				map.put("commend", getCommend(arrayCommend, arrayAd));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * Posts with a null body to the fixed list address and maps each object of the "info" array to
	 * a Lanmu with its id, lanmu, type and str_id strings. Entries added before an exception are
	 * kept, so a failure partway returns a partial list and an early failure returns an empty one.
	 */
	public List<Lanmu> getLanmuData(String url) {
		List<Lanmu> lanmuList=new ArrayList<Lanmu>();
		try {
			HttpClientUtil util=new HttpClientUtil();
			//hardcode lanmuList
			String str="http://www.magazine.example/v/lanmulist_api";
			
			String jsonStr=util.sendPost(str,null);
			
			JSONObject json=new JSONObject(jsonStr);
			// A response without an "info" array throws here, and the empty list is returned.
			JSONArray infoArray=json.getJSONArray("info");
			for(int i=0;i<infoArray.length();i++){
				JSONObject infoObject=infoArray.getJSONObject(i);
				Lanmu lanmu=new Lanmu();
				lanmu.setId(Util.getString(infoObject, "id"));
				lanmu.setLanmu(Util.getString(infoObject, "lanmu"));
				lanmu.setType(Util.getString(infoObject, "type"));
				lanmu.setStr_id(Util.getString(infoObject, "str_id"));
				lanmuList.add(lanmu);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lanmuList;
	}
	
	/**
	 * GETs the article list for the given id and maps each "article_list" object to a
	 * LanMuListItem, copying eleven string fields. The failure rule matches getLanmuData: items
	 * parsed before an exception are returned.
	 */
	public List<LanMuListItem> getLanmuListData(String id){
		List<LanMuListItem> lanmuList=new ArrayList<LanMuListItem>();
		try {
			HttpClientUtil util=new HttpClientUtil();
			// id is appended to the query string exactly as given, with no encoding, so it must
			// already be valid inside a URL query.
			String str="http://www.magazine.example/v/lanmu_api?id="+id;
			
			String jsonStr=util.sendGet(str);
			JSONObject json=new JSONObject(jsonStr);
			JSONArray infoArray=json.getJSONArray("article_list");
			for(int i=0;i<infoArray.length();i++){
				JSONObject infoObject=infoArray.getJSONObject(i);
				LanMuListItem lanmuItem=new LanMuListItem();
				lanmuItem.setChapt_brief(Util.getString(infoObject, "chapt_brief"));
				lanmuItem.setChapt_id(Util.getString(infoObject, "chapt_id"));
				lanmuItem.setChapt_time(Util.getString(infoObject, "chapt_time"));
				lanmuItem.setChapt_title(Util.getString(infoObject, "chapt_title"));
				lanmuItem.setClick_count(Util.getString(infoObject, "click_count"));
				lanmuItem.setComm_count(Util.getString(infoObject, "comm_count"));
				lanmuItem.setIf_pic(Util.getString(infoObject, "if_pic"));
				lanmuItem.setImage(Util.getString(infoObject, "image"));
				lanmuItem.setIssue_id(Util.getString(infoObject, "issue_id"));
				lanmuItem.setLanmu_name(Util.getString(infoObject, "lanmu_name"));
				lanmuItem.setMini_image(Util.getString(infoObject, "mini_image"));
				lanmuList.add(lanmuItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lanmuList;
	}
	
	/**
	 * Builds at most four home blocks. It puts an ad block at output position 1, 2 or 3 when the
	 * ad array has an entry whose cid is "28", "29" or "30" respectively. An ad takes the place of
	 * a server block instead of being added beside it, and the loop still runs only
	 * arrayBlock.length() times, so each ad found pushes the later server blocks one place on.
	 * Example: five blocks, with ads 28 and 29 present and 30 absent, give block 0, ad 28, ad 29,
	 * block 1, then the loop stops because four entries exist.
	 */
	private List<Block> getBlock(JSONArray arrayBlock,JSONArray arrayAd) {
		List<Block> blockList = new ArrayList<Block>();
		// p_i counts inserted ads so the index into arrayBlock stays in step
		int p_i = 0;
		// Counts entries added, ads and server blocks alike; the check below ends the loop once
		// four have been added.
		int count_i = 0;
		for (int i = 0; i < arrayBlock.length(); i++) {
			Block block = new Block();
			Block block1 = new Block();
			// The check runs at the top of each pass, so the fifth pass exits before reading
			// either array.
			if( count_i > 3 ){ 
				break;
			}
			// Each of positions 1 to 3 takes the first ad with its cid that reads without error.
			// If none is found, the pass falls through and a server block fills the position
			// instead.
			if( i == 1 ){
				boolean inserted = false;
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						// cid is compared as a string, so only an exact text match selects the ad.
						if( cid.equals( "28") ){
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							// bg_img takes the first slice's src and mod takes its click value. If
							// "slice" is missing or empty, this throws, the partly filled block is
							// not added, and the search moves on to the next ad entry.
							String blockAD = Util.getString(ja.getJSONObject(0),"src");
							block.setBg_img(blockAD);
							
							JSONArray ja1 = jsonObjectAd.getJSONArray("slice");
							String blockADClick = Util.getString(ja1.getJSONObject(0),"click");
							block.setMod(blockADClick);
							block.setTitle("广告");
							String track = Util.getString(jsonObjectAd, "track");
							// A blank track is stored as an empty string, so every ad block gets
							// some title1 value.
							if( ! MyStringUtil.isBlank( track ) ){
								block.setTitle1(track);
							}else{
								block.setTitle1("");
							}
							// Ad blocks get the fixed type "1"; server blocks take their type from
							// the response.
							block.setType("1");
							blockList.add(block);
							count_i++;
							p_i++;
							inserted = true;
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// continue skips the server read, so this position's server block is not consumed;
				// it is read at the next position through the p_i offset.
				if( inserted ){
					continue;
				}
			}else
			if( i == 2){
				boolean inserted = false;
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						if( cid.equals( "29") ){
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							String blockAD = Util.getString(ja.getJSONObject(0),"src");
							block.setBg_img(blockAD);
							JSONArray ja1 = jsonObjectAd.getJSONArray("slice");
							String blockADClick = Util.getString(ja1.getJSONObject(0),"click");
							block.setMod(blockADClick);
							block.setTitle("广告");
							
							String track = Util.getString(jsonObjectAd, "track");
							if( ! MyStringUtil.isBlank( track ) ){
								block.setTitle1(track);
							}else{
								block.setTitle1("");
							}
							block.setType("1");
							blockList.add(block);
							count_i++;
							p_i++;
							inserted = true;
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if( inserted ){
					continue;
				}
			}else
			if( i ==3 ){
				boolean inserted = false;
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						if( cid.equals( "30") ){
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							String blockAD = Util.getString(ja.getJSONObject(0),"src");
							block.setBg_img(blockAD);
							
							JSONArray ja1 = jsonObjectAd.getJSONArray("slice");
							String blockADClick = Util.getString(ja1.getJSONObject(0),"click");
							block.setMod(blockADClick);
							block.setTitle("广告");
							
							String track = Util.getString(jsonObjectAd, "track");
							if( ! MyStringUtil.isBlank( track ) ){
								block.setTitle1(track);
							}else{
								block.setTitle1("");
							}
							block.setType("1");
							blockList.add(block);
							count_i++;
							p_i++;
							inserted = true;
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if( inserted ){
					continue;
				}
			}
			
			// true_i maps the output position back to the next unread server block. With ads at
			// positions 1 and 2, position 3 gives true_i = 3 - 2 = 1, the second server block. p_i
			// counts only ads placed at earlier positions, so true_i stays between 0 and i and
			// always falls inside arrayBlock.
			int true_i = i - p_i;
			try {
				JSONObject jsonObject = arrayBlock.getJSONObject(true_i);
				block1.setBg_img(Util.getString(jsonObject, "bg_img"));
				block1.setMod(Util.getString(jsonObject, "mod"));
				block1.setTitle(Util.getString(jsonObject, "title"));
				block1.setTitle1(Util.getString(jsonObject, "title1"));
				block1.setType(Util.getString(jsonObject, "type"));
				blockList.add(block1);
				// The count rises only when a block is actually added; a server block that fails
				// to read is skipped without counting.
				count_i++;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return blockList;
	}

	/**
	 * Returns each commend that reads without a JSON error, in order. An ad entry is inserted
	 * before the commend at index 2, 4, 6, 9, 12 or 15 when an ad with cid "31" to "36"
	 * respectively exists. Unlike getBlock and getSlide, ads here are extra entries, with no
	 * position offset and no cap, so the list grows by one for each ad found. Example: seven
	 * commends with ads 31, 32 and 33 present give c0, c1, ad31, c2, c3, ad32, c4, c5, ad33, c6,
	 * ten entries.
	 */
	private List<Commend> getCommend(JSONArray arrayCommend,JSONArray arrayAd) {
		List<Commend> commendList = new ArrayList<Commend>();
		for (int i = 0; i < arrayCommend.length(); i++) {
			Commend commend = new Commend();
			Commend commend1 = new Commend();
			// Only the first matching ad that reads without error is used; the break keeps later
			// entries with the same cid from being added as well.
			if( i == 2 ){
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "31") ){
							commend.setCategory_name("广告");
							commend.setChapt_id("0");
							commend.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							// An ad here needs at least two slices. The org.json getJSONObject
							// throws instead of returning null when index 1 is absent or is not an
							// object, so such an ad is dropped and the search continues with later
							// ad entries.
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								// The second slice's "text" value is itself a JSON string whose
								// "content" field becomes the title. Text that does not parse as a
								// JSON object throws and drops this ad.
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								commend.setChapt_title(title);
							}
							// The ad's click count field holds the first slice's click value, and
							// all five cover image fields share the first slice's src.
							String click = Util.getString(ja.getJSONObject(0), "click");
							commend.setClick_count(click);
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							commend.setCover_img_big(src1);
							commend.setCover_img_bigc(src1);
							commend.setCover_img_bmini2(src1);
							commend.setCover_img_mini(src1);
							commend.setCover_img_smini(src1);
							
							// Ad entries get the fixed values hasAuth "yes" and is_ad "1", and
							// issue_id carries the ad's track value.
							commend.setHasAuth("yes");
							commend.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							commend.setIssue_id(track);
							commendList.add(commend);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if( i == 4  ){
				// Same steps as the index 2 case, matching cid "32"; the cases for indexes 6, 9,
				// 12 and 15 repeat them for cids "33" to "36".
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "32") ){
							commend.setCategory_name("广告");
							commend.setChapt_id("0");
							commend.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								commend.setChapt_title(title);
							}
							String click = Util.getString(ja.getJSONObject(0), "click");
							commend.setClick_count(click);
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							commend.setCover_img_big(src1);
							commend.setCover_img_bigc(src1);
							commend.setCover_img_bmini2(src1);
							commend.setCover_img_mini(src1);
							commend.setCover_img_smini(src1);
							
							commend.setHasAuth("yes");
							commend.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							commend.setIssue_id(track);
							commendList.add(commend);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if( i ==6 ){
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "33") ){
							commend.setCategory_name("广告");
							commend.setChapt_id("0");
							commend.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								commend.setChapt_title(title);
							}
							String click = Util.getString(ja.getJSONObject(0), "click");
							commend.setClick_count(click);
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							commend.setCover_img_big(src1);
							commend.setCover_img_bigc(src1);
							commend.setCover_img_bmini2(src1);
							commend.setCover_img_mini(src1);
							commend.setCover_img_smini(src1);
							
							commend.setHasAuth("yes");
							commend.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							commend.setIssue_id(track);
							commendList.add(commend);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if( i == 9 ){
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "34") ){
							commend.setCategory_name("广告");
							commend.setChapt_id("0");
							commend.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								commend.setChapt_title(title);
							}
							String click = Util.getString(ja.getJSONObject(0), "click");
							commend.setClick_count(click);
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							commend.setCover_img_big(src1);
							commend.setCover_img_bigc(src1);
							commend.setCover_img_bmini2(src1);
							commend.setCover_img_mini(src1);
							commend.setCover_img_smini(src1);
							
							commend.setHasAuth("yes");
							commend.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							commend.setIssue_id(track);
							commendList.add(commend);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if( i == 12 ){
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "35") ){
							commend.setCategory_name("广告");
							commend.setChapt_id("0");
							commend.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								commend.setChapt_title(title);
							}
							String click = Util.getString(ja.getJSONObject(0), "click");
							commend.setClick_count(click);
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							commend.setCover_img_big(src1);
							commend.setCover_img_bigc(src1);
							commend.setCover_img_bmini2(src1);
							commend.setCover_img_mini(src1);
							commend.setCover_img_smini(src1);
							
							commend.setHasAuth("yes");
							commend.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							commend.setIssue_id(track);
							commendList.add(commend);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if( i ==15 ){ 
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "36") ){
							commend.setCategory_name("广告");
							commend.setChapt_id("0");
							commend.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								commend.setChapt_title(title);
							}
							String click = Util.getString(ja.getJSONObject(0), "click");
							commend.setClick_count(click);
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							commend.setCover_img_big(src1);
							commend.setCover_img_bigc(src1);
							commend.setCover_img_bmini2(src1);
							commend.setCover_img_mini(src1);
							commend.setCover_img_smini(src1);
							
							commend.setHasAuth("yes");
							commend.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							commend.setIssue_id(track);
							commendList.add(commend);
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// The server commend at index i is read on every pass, including after an ad was
			// added, which is why ads lengthen the list instead of replacing entries.
			try {
				JSONObject jsonObject = arrayCommend.getJSONObject(i);
				commend1.setCategory_name(Util.getString(jsonObject, "category_name"));
				commend1.setChapt_id(Util.getString(jsonObject, "chapt_id"));
				commend1.setChapt_title(Util.getString(jsonObject, "chapt_title"));
				commend1.setClick_count(Util.getString(jsonObject, "click_count"));
				commend1.setColumn_id(Util.getString(jsonObject, "column_id"));
				commend1.setCover_img_big(Util.getString(jsonObject, "cover_img_big"));
				commend1.setCover_img_bigc(Util.getString(jsonObject, "cover_img_bigc"));
				commend1.setCover_img_bmini2(Util.getString(jsonObject, "cover_img_bmini2"));
				commend1.setCover_img_mini(Util.getString(jsonObject, "cover_img_mini"));
				commend1.setCover_img_smini(Util.getString(jsonObject, "cover_img_smini"));
				commend1.setHasAuth(Util.getString(jsonObject, "hasAuth"));
				commend1.setIs_ad(Util.getString(jsonObject, "is_ad"));
				commend1.setIssue_id(Util.getString(jsonObject, "issue_id"));
				commendList.add(commend1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return commendList;
	}

	/**
	 * Builds at most five slides, putting ads at output positions 2 and 4 when an ad with cid "26"
	 * or "27" respectively exists. As in getBlock, an ad takes a position and p_i shifts later
	 * server slides on. Example: six slides with both ads present give s0, s1, ad26, s2, ad27, and
	 * the sixth pass stops because five entries exist.
	 */
	private List<Slide> getSlide(JSONArray arraySlide,JSONArray arrayAd) {
		List<Slide> slideList = new ArrayList<Slide>();
		// p_i counts ads placed so far and count_i counts all entries added; count_i > 4 ends the
		// loop at five entries.
		int p_i =0;
		int count_i = 0;
		for (int i = 0; i < arraySlide.length(); i++) {
			Slide slide = new Slide();
			Slide slide1 = new Slide();
			if( count_i > 4 ){ 
				break;
			}
			boolean inserted = false;
			if( i == 2 ){
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "26") ){
							slide.setCategory_name("ad");
							slide.setChapt_id("0");
							slide.setClick_count("0");
							slide.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							// Same two-slice rule as in getCommend: index 1 must be an object
							// whose "text" parses as JSON holding a "content" title, or this ad is
							// skipped.
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								slide.setChapt_title(title);
							}
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							slide.setCover_img_big(src1);
							slide.setCover_img_bigc(src1);
							slide.setCover_img_bmini2(src1);
							slide.setCover_img_mini(src1);
							
							// Unlike ad commends, an ad slide keeps the first slice's click value
							// in cover_img_smini, while the other four cover fields take its src
							// and click_count stays at the fixed "0".
							String click = Util.getString(ja.getJSONObject(0), "click");
							slide.setCover_img_smini(click);
							
							slide.setHasAuth("yes");
							slide.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							slide.setIssue_id(track);
							slideList.add(slide);
							count_i++;
							p_i++;
							inserted = true;
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// continue leaves the server slide for this position unread, so it appears one
				// position later through true_i.
				if( inserted ){continue;}
			}else if( i ==4 ){
				for( int j = 0; j < arrayAd.length(); j++){
					try {
						JSONObject jsonObjectAd = arrayAd.getJSONObject(j);
						String cid = Util.getString(jsonObjectAd,"cid");
						
						if( cid.equals( "27") ){
							slide.setCategory_name("ad");
							slide.setChapt_id("0");
							slide.setClick_count("0");
							slide.setColumn_id("0");
							
							JSONArray ja = jsonObjectAd.getJSONArray("slice");
							if( ja.getJSONObject(1) != null ){
								String text = Util.getString(ja.getJSONObject(1), "text");
								JSONObject object = new JSONObject(text);
								String title = Util.getString(object, "content");
								slide.setChapt_title(title);
							}
							
							String src1 = Util.getString(ja.getJSONObject(0), "src");
							slide.setCover_img_big(src1);
							slide.setCover_img_bigc(src1);
							slide.setCover_img_bmini2(src1);
							slide.setCover_img_mini(src1);
							
							String click = Util.getString(ja.getJSONObject(0), "click");
							slide.setCover_img_smini(click);
							
							slide.setHasAuth("yes");
							slide.setIs_ad("1");
							
							String track = Util.getString(jsonObjectAd, "track");
							slide.setIssue_id(track);
							slideList.add(slide);
							count_i++;
							p_i++;
							inserted = true;
							break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if( inserted ){continue;}
			}
			
			// With ads at positions 2 and 4, position 3 reads true_i = 3 - 1 = 2, and position 5
			// would read 5 - 2 = 3.
			int true_i = i - p_i;
			try {
				JSONObject jsonObject = arraySlide.getJSONObject(true_i);
				slide1.setCategory_name(Util.getString(jsonObject, "category_name"));
				slide1.setChapt_id(Util.getString(jsonObject, "chapt_id"));
				slide1.setChapt_title(Util.getString(jsonObject, "chapt_title"));
				slide1.setClick_count(Util.getString(jsonObject, "click_count"));
				slide1.setColumn_id(Util.getString(jsonObject, "column_id"));
				slide1.setCover_img_big(Util.getString(jsonObject, "cover_img_big"));
				slide1.setCover_img_bigc(Util.getString(jsonObject, "cover_img_bigc"));
				slide1.setCover_img_bmini2(Util.getString(jsonObject, "cover_img_bmini2"));
				slide1.setCover_img_mini(Util.getString(jsonObject, "cover_img_mini"));
				slide1.setCover_img_smini(Util.getString(jsonObject, "cover_img_smini"));
				// Server slides also carry cover_img_custom, which ad slides never set.
				slide1.setCover_img_custom(Util.getString(jsonObject, "cover_img_custom"));
				slide1.setHasAuth(Util.getString(jsonObject, "hasAuth"));
				slide1.setIs_ad(Util.getString(jsonObject, "is_ad"));
				slide1.setIssue_id(Util.getString(jsonObject, "issue_id"));
				slideList.add(slide1);
				count_i++;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return slideList;
	}

	/**
	 * Converts each ad object into an ADBean holding its own fields and a one-element slice array.
	 * Objects that throw a JSONException while being read are skipped, and the rest are kept.
	 */
	private List<ADBean> getHomeAD(JSONArray arrayAD) {
		List<ADBean> homeADList = new ArrayList<ADBean>();
		for (int i = 0; i < arrayAD.length(); i++) {
			ADBean homeAD = new ADBean();
			try {
				JSONObject jsonObject = arrayAD.getJSONObject(i);
				homeAD.setAction(Util.getString(jsonObject, "action"));
				homeAD.setBgcolor(Util.getString(jsonObject, "bgcolor"));
				homeAD.setCid(Util.getString(jsonObject, "cid"));
				homeAD.setIntval(Util.getString(jsonObject, "intval"));
				homeAD.setPercent(Util.getString(jsonObject, "percent"));
				homeAD.setTrack(Util.getString(jsonObject, "track"));
				homeAD.setTransition(Util.getString(jsonObject, "transition"));
				homeAD.setW(Util.getString(jsonObject, "w"));
				homeAD.setH(Util.getString(jsonObject, "h"));
				// slice is read as a string and parsed again as a JSONArray; if that string is not
				// a JSON array, the parse throws and this ad is skipped.
				String slice = Util.getString(jsonObject, "slice");

				JSONArray sliceArray = new JSONArray(slice);

				ADSlice adSlice = new ADSlice();
				adSlice.setHeight(Util.getString(sliceArray.getJSONObject(0),
						"height"));
				adSlice.setMd5(Util.getString(sliceArray.getJSONObject(0), "md5"));
				adSlice.setSrc(Util.getString(sliceArray.getJSONObject(0), "src"));
				adSlice.setWidth(Util.getString(sliceArray.getJSONObject(0), "width"));
				adSlice.setClick(Util.getString(sliceArray.getJSONObject(0), "click"));
				adSlice.setX(Util.getString(sliceArray.getJSONObject(0), "x"));
				adSlice.setY(Util.getString(sliceArray.getJSONObject(0), "y"));
				// Only the first slice is kept, even when the ad carries more than one.
				ADSlice[] slices = new ADSlice[1];
				slices[0] = adSlice;

				
				homeAD.setSlices(slices);
				homeADList.add(homeAD);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return homeADList;
	}
}
