/*
 * Lists ArticleSR entries, each row showing a picture, title and category name, plus a buy label
 * for items not covered by read access. Row views are recycled through LanMuFramentHolder, and
 * setArticleRSList swaps the data and redraws.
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
import com.welderel.bean.ArticleSR;
import com.welderel.util.GloableParams;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class ArticleSRListAdapter extends BaseAdapter {
	private List<ArticleSR> articleSRs;
	private Activity activity;
	private LayoutInflater mInflater;
	/**
	 * Holder of the most recently bound row, reassigned on every getView call.
	 */
	private LanMuFramentHolder holderComment;
	List<SmartImageView> imageViews;
	
	public ArticleSRListAdapter(List<ArticleSR> articleSRs, Activity activity) {
		this.articleSRs = articleSRs;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return articleSRs != null ? articleSRs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Every position returns articleSRs[position].
		return articleSRs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (getCount() == 0) {
			return null;
		}
		// A recycled view is reused only if its tag is this adapter's holder; otherwise a new row
		// is inflated and tagged.
		if (convertView == null || convertView.getTag().getClass() != LanMuFramentHolder.class) {
			convertView = mInflater.inflate(R.layout.manager_group_list_item_parent, parent, false);
			holderComment = new LanMuFramentHolder();
			holderComment.img = (SmartImageView) convertView
					.findViewById(R.id.weekly_fragment_home_comment_img);
			holderComment.title = (TextView) convertView
					.findViewById(R.id.weekly_fragment_home_comment_title);
			holderComment.type = (TextView) convertView
					.findViewById(R.id.weekly_fragment_home_comment_type);
			holderComment.buy = (TextView) convertView
					.findViewById(R.id.weekly_fragment_home_buy);
			convertView.setTag(holderComment);
		} else {
			holderComment = (LanMuFramentHolder) convertView.getTag();
			holderComment.img.setImageUrl("",false);
		}
		if (articleSRs != null && articleSRs.size() > 0) {
			//判断是否够买，包月不够买
			if(GloableParams.IS_READ_AUTH){
				holderComment.buy.setVisibility(View.GONE);
			}else if(GloableParams.ISSUE_NO!=null){
				// Each mismatch hides the label, and the first match shows it and stops the loop;
				// an empty array leaves the recycled view's visibility as it was, and a null array
				// skips the check.
				for(int i=0;i<GloableParams.ISSUE_NO.length;i++){
					if(GloableParams.ISSUE_NO[i].equals(articleSRs.get(position).getChapt_id())){
						holderComment.buy.setVisibility(View.VISIBLE);
						holderComment.buy.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Log.i("onclickBuy", position+"");	
							}
						});
						break;
					}else{
						holderComment.buy.setVisibility(View.GONE);
					}
					Log.i("ISSUE_NO --> LumMuList", GloableParams.ISSUE_NO[i]+"-->"+articleSRs.get(position).getChapt_id());
				}
			}
			holderComment.img.setImageUrl(articleSRs.get(position).getChapt_pic_url(), true);
			holderComment.title.setText(articleSRs.get(position).getChapt_title());
			holderComment.type.setText(articleSRs.get(position).getCategory_name());
		}
		return convertView;
	}

	public void setArticleRSList(List<ArticleSR> articleSRs) {
		this.articleSRs = articleSRs;
		notifyDataSetChanged();
	}
	private class LanMuFramentHolder {
		public SmartImageView img;
		public TextView title;
		public TextView type;
		public TextView buy;
	}

}
