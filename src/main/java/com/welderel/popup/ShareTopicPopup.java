/*
 * Slides up a share sheet with three targets and a cancel button. Each target handler fills the
 * caller's map with the article link and an empty image URL, hands the map to the matching
 * UmengShareUtil method, then closes the popup; cancel only closes it.
 */
package com.welderel.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welderel.R;
import com.welderel.util.Md5Utils;
import com.welderel.util.UmengShareUtil;

import java.util.Map;

/**
 * 分享专题弹框
 */
public class ShareTopicPopup extends PopupWindow {
	protected static final String TAG = "ShareTopicPopup";
	private UmengShareUtil shareUtil;
	private View view;

	/**
	 * map must be mutable and is changed in place, so the caller sees the added tag_url and
	 * img_url keys after a tap.
	 */
	public ShareTopicPopup(Activity activity, View parent, final Map<String,String> map) {
		shareUtil = new UmengShareUtil(activity);
		this.view = View.inflate(activity, R.layout.yicai_popup_share, null);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(this.view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		view.findViewById(R.id.yicai_share_sina).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map.put("title", map.get("title"));  //周刊专题
				map.put("content", map.get("content"));
				// The link's check value is the MD5 of chapt_id, issue_id and title joined by
				// underscores: ids 5 and 7 with title T hash "5_7_T". A missing key is joined in
				// as "null".
				String shareURL=map.get("chapt_id")+"_"+map.get("issue_id")+"_"+map.get("title");
				String MD5URL = Md5Utils.encode(shareURL);
				// The article id goes in the query string, and m carries the hash from the line
				// above.
				map.put("tag_url", "http://storeweb.example/v/article?id="+map.get("chapt_id")+"&fromcbn=from_mobile&m="+MD5URL);
				map.put("img_url", "");
				shareUtil.setSinaShare(map);
				dismiss();
			}
		});
		view.findViewById(R.id.yicai_share_circle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map.put("title", map.get("title"));  //周刊专题
				map.put("content", map.get("content"));
				map.put("chapt_id", map.get("chapt_id")); // 文章ID
				String shareURL=map.get("chapt_id")+"_"+map.get("issue_id")+"_"+map.get("title");
				String MD5URL = Md5Utils.encode(shareURL);
				// Builds the same link as the Sina handler, again from the map, so it reflects the
				// map's values at tap time.
				map.put("tag_url", "http://storeweb.example/v/article?id="+map.get("chapt_id")+"&fromcbn=from_mobile&m="+MD5URL);
				map.put("img_url", "");
				shareUtil.setWXCricleShare(map);
				dismiss();
			}
		});
		view.findViewById(R.id.yicai_share_friend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map.put("title", map.get("title"));  //周刊专题
				map.put("content", map.get("content"));
				map.put("chapt_id", map.get("chapt_id")); // 文章ID
				String shareURL=map.get("chapt_id")+"_"+map.get("issue_id")+"_"+map.get("title");
				String MD5URL = Md5Utils.encode(shareURL);
				map.put("tag_url", "http://storeweb.example/v/article?id="+map.get("chapt_id")+"&fromcbn=from_mobile&m="+MD5URL);
				map.put("img_url", "");
				shareUtil.setWXFriendShare(map);
				dismiss();
			}
		});
		// Cancel closes the popup without touching the map.
		view.findViewById(R.id.yicai_share_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
