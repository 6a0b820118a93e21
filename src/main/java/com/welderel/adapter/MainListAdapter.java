/*
 * Feeds a ListView with three kinds of rows: row 0 holds four image tiles built from blockList,
 * the last row holds either a bottom ad built from the string list or a bottom bar, and each row
 * between shows the Commend entry at index position - 1. Tiles, the ad and the buy button start
 * other activities, with intent extras taken from blockList, the string list or GloableParams.
 * Tile and article rows reuse recycled views through holder objects kept as view tags. The bottom
 * row is inflated fresh on every call and tagged with an empty string, so it never passes the
 * holder checks. setBlockList and setCommendList swap data and redraw.
 */
package com.welderel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.activity.ADLinkActivity;
import com.welderel.activity.ArticleListActivity;
import com.welderel.activity.ArticleZhuanTiListActivity;
import com.welderel.activity.DingyueActivity;
import com.welderel.bean.Block;
import com.welderel.bean.Commend;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.util.GloableParams;
import com.welderel.util.MyStringUtil;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class MainListAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater mInflater;
	/**
	 * Shared by every call: holds the holder of whichever block row was bound most recently.
	 */
	private HomeFramentBlockHolder holderBlock;
	private List<Block> blockList;
	private List<Commend> commendList;
	List<SmartImageView> imageViews;

	/**
	 * Unlike setBlockList and setCommendList, this does not call notifyDataSetChanged, so the
	 * bottom row picks up a new list only when it is next drawn.
	 */
	public void setList(List<String> list) {
		this.list = list;
	}

	/**
	 * Entry 0 is the ad image URL, entry 1 is passed as adUrl on click, and entry 2 is requested
	 * in the background on click.
	 */
	private List<String> list;

	/**
	 * Either list may be null here: with commendList null, getCount reports a single row, the
	 * block row.
	 */
	public MainListAdapter(List<Block> blockList, List<Commend> commendList,
			Activity acitivity) {
		super();
		this.commendList = commendList;
		this.blockList = blockList;
		this.activity = acitivity;
		mInflater = LayoutInflater.from(acitivity);
	}

	@Override
	public int getCount() {
		// With commendList null only row 0 exists; otherwise two rows are added around the
		// articles, e.g. 5 commends give 7 rows: blocks at 0, articles at 1 to 5, bottom row at 6.
		int size = 1;
		if (commendList != null) {
			size = commendList.size() + 2;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		// Row 0 yields the whole block list rather than a single element.
		return position == 0 ? blockList : commendList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	// 重写 getView 方法，返回 ListView 列表每一行显示的内容
	// 第一行为顶部分类块，最后一行为底部广告或订阅栏，其余为推荐文章
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getCount() == 0) {
			return null;
		} else {
			if (position == 0) {
				// The ListView may hand back a view from another row type, so the tag's class is
				// checked before reuse; the bottom row's String tag fails this check and forces a
				// fresh inflate. A reused view has its four backgrounds reset to the default image
				// before new URLs load.
				if (convertView != null
						&& convertView.getTag().getClass() == HomeFramentBlockHolder.class) {
					holderBlock = (HomeFramentBlockHolder) convertView.getTag();
					holderBlock.block1
							.setBackgroundResource(R.drawable.block_default_img);
					holderBlock.block2
							.setBackgroundResource(R.drawable.block_default_img);
					holderBlock.block3
							.setBackgroundResource(R.drawable.block_default_img);
					holderBlock.block4
							.setBackgroundResource(R.drawable.block_default_img);
				} else {
					convertView = mInflater.inflate(
							R.layout.weekly_home_fragment_block, null);
					holderBlock = new HomeFramentBlockHolder();
					holderBlock.block1 = (SmartImageView) convertView
							.findViewById(R.id.weekly_fragment_home_img_01);
					holderBlock.block2 = (SmartImageView) convertView
							.findViewById(R.id.weekly_fragment_home_img_02);
					holderBlock.block3 = (SmartImageView) convertView
							.findViewById(R.id.weekly_fragment_home_img_03);
					holderBlock.block4 = (SmartImageView) convertView
							.findViewById(R.id.weekly_fragment_home_img_04);
					convertView.setTag(holderBlock);
				}
				// Tiles get images and new click listeners only when there are exactly four
				// blocks; with any other count a freshly inflated row keeps the default
				// backgrounds and has no listeners.
				if (blockList != null && blockList.size() == 4) {
					holderBlock.block1.setImageUrl(blockList.get(0)
							.getBg_img(), true);
					holderBlock.block2.setImageUrl(blockList.get(1)
							.getBg_img(), true);
					holderBlock.block3.setImageUrl(blockList.get(2)
							.getBg_img(), true);
					holderBlock.block4.setImageUrl(blockList.get(3)
							.getBg_img(), true);
					// position is always 0 in this branch, so this tile opens ArticleListActivity
					// for the first entry of GloableParams.ISSUELIST; blockList.get(0) supplies
					// only the tile's image.
					holderBlock.block1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(activity,
									ArticleListActivity.class);
							intent.putExtra("issueId",
									GloableParams.ISSUELIST.get(position)
											.getId());
							intent.putExtra("img",
							              GloableParams.ISSUELIST.get(position).getCover_img_orig());
							intent.putExtra("title",
									GloableParams.ISSUELIST.get(position)
											.getMaga_note());
							intent.putExtra("num", GloableParams.ISSUELIST
									.get(position).getNumber());
							intent.putExtra("date", GloableParams.ISSUELIST
									.get(position).getIssue_date());
							intent.putExtra("flag", GloableParams.ISSUELIST.get(
							        position).getFlag());
							// Sent as a string, so it is always "0" from this row.
							intent.putExtra("position",position+"");
							activity.startActivity(intent);
						}
					});
					// Type "1" makes the tile an ad: title1 is requested in the background and mod
					// is opened as adUrl. Any other type, null included since the constant is on
					// the left of equals, opens ArticleZhuanTiListActivity with mod as id.
					holderBlock.block2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if ("1".equals(blockList.get(1).getType())) {
								HttpClientUtil.sendGetInBackground(blockList.get(1).getTitle1());
								
								
								Intent intent = new Intent(activity,
										ADLinkActivity.class);
								String click=blockList.get(1).getMod();
								intent.putExtra("adUrl", click);
								activity.startActivity(intent);
							} else {
								Intent intent = new Intent(activity,
										ArticleZhuanTiListActivity.class);
								intent.putExtra("id", blockList.get(1)
										.getMod());
								intent.putExtra("img",
										blockList.get(1).getBg_img());
								intent.putExtra("title",
										blockList.get(1).getTitle1());
								intent.putExtra("position",position+"");
								activity.startActivity(intent);
							}
						}
					});
					// Same ad-or-topic choice as the second tile, reading blockList entry 2.
					holderBlock.block3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if ("1".equals(blockList.get(2).getType())) {
								HttpClientUtil.sendGetInBackground(blockList.get(2).getTitle1());
								
								
								Intent intent = new Intent(activity,
										ADLinkActivity.class);
								String click=blockList.get(2).getMod();
								intent.putExtra("adUrl", click);
								activity.startActivity(intent);
							} else {
								Intent intent = new Intent(activity,
										ArticleZhuanTiListActivity.class);
								intent.putExtra("id", blockList.get(2)
										.getMod());
								intent.putExtra("img",
										blockList.get(2).getBg_img());
								intent.putExtra("title",
										blockList.get(2).getTitle1());
								intent.putExtra("position",position+"");
								activity.startActivity(intent);
							}
						}
					});
					// Same ad-or-topic choice again, reading blockList entry 3.
					holderBlock.block4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if ("1".equals(blockList.get(3).getType())) {
								HttpClientUtil.sendGetInBackground(blockList.get(3).getTitle1());
								
								
								Intent intent = new Intent(activity,
										ADLinkActivity.class);
								String click=blockList.get(3).getMod();
								intent.putExtra("adUrl", click);
								activity.startActivity(intent);
							} else {
								Intent intent = new Intent(activity,
										ArticleZhuanTiListActivity.class);
								intent.putExtra("id", blockList.get(3)
										.getMod());
								intent.putExtra("img",
										blockList.get(3).getBg_img());
								intent.putExtra("title",
										blockList.get(3).getTitle1());
								intent.putExtra("position",position+"");
								activity.startActivity(intent);
							}
						}
					});

				}
			} else if (position == commendList.size() + 1) {

				// This is the last row, commendList.size() + 1. A non-empty list whose first entry
				// is not blank shows the ad, and a click on it reads entries 1 and 2. Any other
				// list shows the subscription bar. The list must have been set before this row is
				// drawn.
				if (list.size() > 0 && !MyStringUtil.isBlank(list.get(0))) {
					// Inflated anew each time, so a recycled view is never reused for this row.
					convertView = mInflater.inflate(
							R.layout.weekly_home_bottom_ad, null);
					SmartImageView mHomeBottomAD = (SmartImageView) convertView
							.findViewById(R.id.weekly_home_bottom_ad);
					mHomeBottomAD.setImageUrl(list.get(0), false);
					mHomeBottomAD.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A click reads entries 2 and 1, so the list needs at least three
							// entries by the time the ad is tapped.
							HttpClientUtil.sendGetInBackground(list.get(2));
							
							Intent it=new Intent(activity,ADLinkActivity.class);
							it.putExtra("adUrl", list.get(1));
							activity.startActivity(it);
							
						}
					});
					// An empty String tag keeps this view from matching either holder class if it
					// is later recycled into another row.
					convertView.setTag("");
				} else {
					convertView = mInflater.inflate(
							R.layout.weekly_home_fragment_bottom, null);
					TextView dingyueBtn = (TextView) convertView
							.findViewById(R.id.weekly_order_btn);
					// Both branches end with the logo item visible and the order item gone.
					if (GloableParams.IS_READ_AUTH) {
						convertView.findViewById(R.id.weekly_logo_bottom_item)
								.setVisibility(View.VISIBLE);
						convertView.findViewById(R.id.weekly_order_bottom_item)
								.setVisibility(View.GONE);
					} else {
						convertView.findViewById(R.id.weekly_order_bottom_item)
								.setVisibility(View.GONE);
						convertView.findViewById(R.id.weekly_logo_bottom_item)
								.setVisibility(View.VISIBLE);
					}
					convertView.setTag("");
				}
			} else {

				// Article rows reuse a view only when its tag is an article holder; the cover
				// background is reset so a recycled row does not show the previous image while the
				// new one loads.
				if (convertView != null
						&& convertView.getTag().getClass() == HomeFramentCommendHolder.class) {
					holderComment = (HomeFramentCommendHolder) convertView
							.getTag();
					holderComment.img
							.setBackgroundResource(R.drawable.commend_article_img);
				} else {
					convertView = mInflater.inflate(
							R.layout.weekly_home_fragment_comment, null);
					holderComment = new HomeFramentCommendHolder();
					holderComment.img = (SmartImageView) convertView
							.findViewById(R.id.weekly_fragment_home_comment_img);
					holderComment.title = (TextView) convertView
							.findViewById(R.id.weekly_fragment_home_comment_title);
					holderComment.type = (TextView) convertView
							.findViewById(R.id.weekly_fragment_home_comment_type);
					holderComment.buy = (TextView) convertView
							.findViewById(R.id.weekly_fragment_home_buy);
					convertView.setTag(holderComment);
				}
				if (commendList != null && commendList.size() > 0) {
					// Readers with read access never see the buy button. Otherwise the issue ids
					// are scanned: each non-matching id hides the button, and a match shows it,
					// wires it to DingyueActivity and stops. E.g. ids {"a","b"} with issue id "b":
					// i=0 hides, i=1 shows and breaks. With ISSUE_NO null the button keeps
					// whatever visibility the view already had.
					if (GloableParams.IS_READ_AUTH) {
						holderComment.buy.setVisibility(View.GONE);
					} else if (GloableParams.ISSUE_NO != null) {
						for (int i = 0; i < GloableParams.ISSUE_NO.length; i++) {
							if (GloableParams.ISSUE_NO[i]
									.equals(commendList.get(position - 1)
											.getIssue_id())) {
								holderComment.buy.setVisibility(View.VISIBLE);
								holderComment.buy
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View arg0) {
												Intent intent = new Intent(
														activity,
														DingyueActivity.class);
												activity.startActivity(intent);
											}
										});
								break;

							} else {
								holderComment.buy.setVisibility(View.GONE);
							}
						}

					}
					// Row 1 maps to commend 0, because row 0 is the block row.
					holderComment.img.setImageUrl(commendList
							.get(position - 1).getCover_img_big(), true);
					holderComment.title.setText(commendList.get(position - 1)
							.getChapt_title());
					holderComment.type.setText(commendList.get(position - 1)
							.getCategory_name());
				}

			}
			return convertView;
		}
	}

	/**
	 * notifyDataSetChanged makes the ListView redraw the tiles with the new blocks.
	 */
	public void setBlockList(List<Block> listBlock) {
		this.blockList = listBlock;
		notifyDataSetChanged();
	}

	/**
	 * The count follows the new list size, so the bottom row moves to size + 1 after the redraw.
	 */
	public void setCommendList(List<Commend> list) {
		this.commendList = list;
		notifyDataSetChanged();
	}

	/**
	 * Kept as the tag of the block row, so findViewById runs only when the row is first inflated.
	 */
	class HomeFramentBlockHolder {
		// 顶部分类展示部分
		public SmartImageView block1, block2, block3, block4;

	}

	/**
	 * Tag of an article row; buy is shown or hidden per row from the issue-id scan.
	 */
	class HomeFramentCommendHolder {
		// 推荐文章部分
		public SmartImageView img;
		public TextView title;
		public TextView type;
		public TextView buy;
	}

	/**
	 * Shared field reassigned for each article row bound, like holderBlock for the block row.
	 */
	private HomeFramentCommendHolder holderComment;
}
