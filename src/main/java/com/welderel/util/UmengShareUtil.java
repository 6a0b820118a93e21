package com.welderel.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/** Shares an article link (keys title, content, tag_url) to Weibo or WeChat. */
public class UmengShareUtil {
	private final Activity activity;

	public UmengShareUtil(Activity activity) {
		this.activity = activity;
	}

	private void share(SHARE_MEDIA platform, Map<String, String> map) {
		UMWeb web = new UMWeb(map.get("tag_url"));
		web.setTitle(map.get("title"));
		web.setDescription(map.get("content"));
		new ShareAction(activity).setPlatform(platform).withMedia(web).share();
	}

	public void setSinaShare(Map<String, String> map) {
		share(SHARE_MEDIA.SINA, map);
	}

	public void setWXFriendShare(Map<String, String> map) {
		share(SHARE_MEDIA.WEIXIN, map);
	}

	public void setWXCricleShare(Map<String, String> map) {
		share(SHARE_MEDIA.WEIXIN_CIRCLE, map);
	}
}
