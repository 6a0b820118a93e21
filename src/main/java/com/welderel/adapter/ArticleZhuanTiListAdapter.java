/*
 * Lists the articles of one topic under a header row that shows the topic title passed to the
 * constructor. The article list is absent until setArticleZhuanTiList supplies it, so nothing is
 * shown before then and only the header shows for an empty list. Article rows reuse
 * LanMuFramentHolder views and show an image, title and category name. Each row also gets a buy
 * label decided from GloableParams.IS_READ_AUTH and GloableParams.ISSUE_NO.
 */
package com.welderel.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.ArticleZhuanTiListItem;
import com.welderel.util.GloableParams;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class ArticleZhuanTiListAdapter extends BaseAdapter {
	private List<ArticleZhuanTiListItem> articleZhuanTiListItems;
	private String zhuanTiTitle;
	private Activity activity;
	private LayoutInflater mInflater;
	private LanMuFramentHolder holderComment;
	List<SmartImageView> imageViews;

	public ArticleZhuanTiListAdapter(String zhuanTiTitle, Activity activity) {
		this.zhuanTiTitle = zhuanTiTitle;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// Articles plus one header row, so 4 articles give 5 rows and an empty list gives only the
		// header.
		return articleZhuanTiListItems != null ? articleZhuanTiListItems.size() + 1: 0;
	}

	@Override
	public Object getItem(int position) {
		// The header row has no article and returns an empty string.
		return position == 0 ? "" : articleZhuanTiListItems.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		// Ids are shifted like items, so the header gets -1 and row 1 gets 0.
		return position - 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (getCount() == 0) {
			return null;
		}
		if (position == 0) {
			convertView = mInflater.inflate( R.layout.weekly_zhuanti_list_header, null);
			((TextView) convertView.findViewById(R.id.lbl_zhuanti_title)).setText(zhuanTiTitle);
			// The String tag keeps a recycled header from passing the holder check below.
			convertView.setTag("");
			return convertView;
		} else {
			int articleZhuanTiListPosition = position - 1;
			// Checks for a null tag as well as the tag class, so a view without a tag is inflated
			// afresh rather than cast.
			if (convertView == null || convertView.getTag() == null|| convertView.getTag().getClass() != LanMuFramentHolder.class) {
				convertView = mInflater.inflate(R.layout.weekly_home_fragment_comment, null);
				holderComment = new LanMuFramentHolder();
				holderComment.img = (SmartImageView) convertView.findViewById(R.id.weekly_fragment_home_comment_img);
				holderComment.title = (TextView) convertView.findViewById(R.id.weekly_fragment_home_comment_title);
				holderComment.type = (TextView) convertView.findViewById(R.id.weekly_fragment_home_comment_type);
				holderComment.buy = (TextView) convertView.findViewById(R.id.weekly_fragment_home_buy);
				convertView.setTag(holderComment);
			} else {
				holderComment = (LanMuFramentHolder) convertView.getTag();
				// A recycled row's image is first given a blank URL before the article's own URL
				// is set below.
				holderComment.img.setImageUrl("",false);
			}
			if (articleZhuanTiListItems != null && articleZhuanTiListItems.size() > 0) {
				// 判断是否够买，包月不够买
				if (GloableParams.IS_READ_AUTH) {
					holderComment.buy.setVisibility(View.GONE);
				} else if (GloableParams.ISSUE_NO != null) {
					for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
						// Here the match is on the article's issue id, not a chapter id; the first
						// matching ISSUE_NO entry shows the label and ends the loop, and each
						// earlier mismatch hides it.
						if (GloableParams.ISSUE_NO[i]
								.equals(articleZhuanTiListItems.get(articleZhuanTiListPosition).getIssue_id())) {
							holderComment.buy.setVisibility(View.VISIBLE);
							holderComment.buy
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
										}
									});
							break;
						} else {
							holderComment.buy.setVisibility(View.GONE);
						}
						Log.i("ISSUE_NO --> LumMuList",
								GloableParams.ISSUE_NO[i]
										+ "-->"
										+ articleZhuanTiListItems.get(articleZhuanTiListPosition).getIssue_id());
					}
				}

				// Uses the article's large image URL, the second of its big variants.
				holderComment.img.setImageUrl(articleZhuanTiListItems.get(articleZhuanTiListPosition).getImgurl_big2(), true);
				holderComment.title.setText(articleZhuanTiListItems.get(articleZhuanTiListPosition).getChapt_title());
				holderComment.type.setText(articleZhuanTiListItems.get(articleZhuanTiListPosition).getCategory_name());
			}
			return convertView;
		}
	}

	public void setArticleZhuanTiList( List<ArticleZhuanTiListItem> articleZhuanTiListItems) {
		this.articleZhuanTiListItems = articleZhuanTiListItems;
		notifyDataSetChanged();
	}

	private class LanMuFramentHolder {
		public SmartImageView img;
		public TextView title;
		public TextView type;
		public TextView buy;
	}

}
