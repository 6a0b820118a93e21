/*
 * Lays out one article as a ListView. Row 0 is the header image with its category, row 1 holds the
 * title, brief and reporters, rows 2 through blocks+1 show one content block each, and the last
 * row is a footer with related reading, an ad or a logo/subscribe area. Block rows are recycled
 * through a view holder. The other rows are inflated fresh on every call and tagged with an empty
 * string so they are never taken for block rows. Pictures for image-like blocks are decoded or
 * downloaded into a shared map keyed by block index, which tap handlers read to open a zoom popup.
 */
package com.welderel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.activity.ADLinkActivity;
import com.welderel.activity.ArticleDetailForHomeActivity;
import com.welderel.activity.DingyueActivity;
import com.welderel.activity.VideoPlayerActivity;
import com.welderel.bean.Article;
import com.welderel.bean.ArticleBlock;
import com.welderel.bean.ArticleListReletiveItem;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.popup.DrawsPopup;
import com.welderel.popup.ScalePopup;
import com.welderel.util.GloableParams;
import com.welderel.util.MyStringUtil;
import com.welderel.util.SharedPreferencesHelper;
import com.welderel.util.Util;
import com.welderel.util.WeeklyUtil;
import com.welderel.view.TextViewExt;
import com.welderel.view.smart.SmartImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailAdapter extends BaseAdapter {

	/**
	 * Filled by setADList. Index 0 is the banner image URL, 1 is the link opened in
	 * ADLinkActivity, and 2 is a URL requested in the background on each tap. The footer calls
	 * size() on it, so it must be set before the footer row is bound.
	 */
	private List<String> ADList;
	private Article article;
	private String img;
	private List<SmartImageView> imageViews;
	private Activity activity;
	private LayoutInflater mInflater;
	/**
	 * Holds whichever block holder getView used last; each block bind reassigns it before use, so
	 * nothing relies on its value between calls.
	 */
	private ArticleDetailViewHolder holder;
	/**
	 * Screen width from Util.getWidth, the base for every row height computed in getView.
	 */
	private int width;
	/**
	 * When non-blank, header and block pictures are read from this issue's folder under
	 * WeeklyUtil.getSDPath() instead of being fetched by URL.
	 */
	private String issueId;
	private SharedPreferencesHelper helper;
	/**
	 * The footer shows related reading only when this list holds exactly four items.
	 */
	private List<ArticleListReletiveItem> articleListReletiveItems;
	/**
	 * 存放大图的bitmap
	 */
	private Map<String,Bitmap> mapBitmap = Collections.synchronizedMap(new HashMap<String,Bitmap>());
	/**
	 * 
	 * @param img 文章头图url
	 */
	public ArticleDetailAdapter(String img, Article article,List<ArticleListReletiveItem> articleListReletiveItems,String issueId, Activity activity) {
		this.img = img;
		this.article = article;
		this.activity = activity;
		this.issueId = issueId;
		this.articleListReletiveItems=articleListReletiveItems;
		width  = Util.getWidth(activity);
		
		// Read in getView for the stored "fontSize" applied to text blocks.
		helper = new SharedPreferencesHelper(activity, GloableParams.SHARE_PREFERENCES_NAME);
		mInflater = LayoutInflater.from(activity);
	}
	public void setADList(List<String> aDList) {
		ADList = aDList;
	}
	@Override
	public int getCount() {
		// Two header rows and one footer row surround the blocks, hence +3. With 5 blocks the
		// count is 8, blocks sit at positions 2 to 6 and the footer at 7. A null article or an
		// empty block list yields no rows at all.
		return article!=null&&article.getBlocks()!=null&&article.getBlocks().size()>0?article.getBlocks().size()+3:0;
	}

	@Override
	public Object getItem(int position) {
		// Positions 0 and 1 are header rows with no backing block, so they return null; from 2 on,
		// the block index is position minus 2.
		if(position>=2){
			return article.getBlocks().get(position-2);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(getCount()==0){
			return null;
		}
		//如果是第一个，显示文章头图
		if(position==0){
			convertView = mInflater.inflate(R.layout.weekly_article_detail_list_head_img_item, null);
			SmartImageView sivHeadImg = (SmartImageView) convertView.findViewById(R.id.weekly_article_detail_list_item_head_img);
			TextView tv_type = (TextView) convertView.findViewById(R.id.weekly_article_detail_list_item_head_type);
			if(article!=null){
				tv_type.setVisibility(View.VISIBLE);
				tv_type.setText(article.getChapt_info().getCategory_name());
			}else{
				tv_type.setVisibility(View.GONE);
			}
			ViewGroup.LayoutParams pImgTop= sivHeadImg.getLayoutParams();
			// Header height is 60% of the screen width, so a 1080 px wide screen gives 648 px.
			pImgTop.height = width * 600 / 1000;
			sivHeadImg.setLayoutParams(pImgTop);
			//居中
			sivHeadImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A stored issue with no header URL takes the picture from the issue folder, using a
			// file name that WeeklyUtil.getImageName derives from the chapter picture URL.
			// Otherwise the URL in img is loaded.
			if(StringUtils.isNotBlank(issueId) && StringUtils.isBlank(img)){
				sivHeadImg.setImageLocal(WeeklyUtil.getSDPath()+"/weekly/issue/"+issueId+WeeklyUtil.getImageName(article.getChapt_info().getChapt_pic_url()));
			}else{
				sivHeadImg.setImageUrl(img,true);
			}
			// Non-block rows carry a String tag. The holder check on recycled views then sees a
			// non-holder class and inflates a new block layout instead of casting this one.
			convertView.setTag("");
		}else if(position==1){
			convertView = mInflater.inflate(R.layout.weekly_article_detail_list_article_info_item, null);
			TextView tv_title = (TextView) convertView.findViewById(R.id.weekly_article_detail_list_article_title);
			TextView tv_text = (TextView) convertView.findViewById(R.id.weekly_article_detail_list_article_text);
			TextView tv_authors = (TextView) convertView.findViewById(R.id.weekly_article_detail_list_article_authors);
			tv_title.setText(article.getChapt_info().getChapt_title());
			tv_text.setText(article.getChapt_info().getChapt_brief());
			
			String authors = "";
			// Each reporter name is followed by two spaces, so the joined string ends with
			// trailing spaces.
			for(int i = 0; i<article.getAuthors().size();i++ ){
				authors += article.getAuthors().get(i).getReporter_name() +"  ";
					
			}
			if(MyStringUtil.isBlank(authors)){
				tv_authors.setText("");
			}else{
				tv_authors.setText("记者  |  "+authors);
			}
			convertView.setTag("");
		}else if(position == article.getBlocks().size()+2){
			//文章详情底部，补充信息
			convertView = mInflater.inflate(R.layout.weekly_home_fragment_bottom, null);
			//相关阅读
			LinearLayout ll=(LinearLayout) convertView.findViewById(R.id.weekly_detail_reletive_ll);
			//收藏
			TextView mtextView = (TextView) convertView.findViewById(R.id.article_detail_shoucang);
			TextView  mtextShareView = (TextView) convertView.findViewById(R.id.article_detail_share);
			mtextView.setVisibility(View.GONE);
			mtextShareView.setVisibility(View.GONE);
			
			SmartImageView articleBottomAD=(SmartImageView) convertView.findViewById(R.id.weekly_home_bottom_ad_article);
			LinearLayout bottom_ll = (LinearLayout) convertView.findViewById(R.id.weekly_detail_bottom_ll);
			bottom_ll.setVisibility(View.VISIBLE);
			
			if(articleListReletiveItems!=null&&articleListReletiveItems.size()==4){
				ll.setVisibility(View.VISIBLE);
				TextView tv1= (TextView) convertView.findViewById(R.id.weekly_detail_reletive_tv1);
				TextView tv2= (TextView) convertView.findViewById(R.id.weekly_detail_reletive_tv2);
				TextView tv3= (TextView) convertView.findViewById(R.id.weekly_detail_reletive_tv3);
				TextView tv4= (TextView) convertView.findViewById(R.id.weekly_detail_reletive_tv4);
				
				SmartImageView sv1= (SmartImageView) convertView.findViewById(R.id.weekly_detail_reletive_sv1);
				SmartImageView sv2= (SmartImageView) convertView.findViewById(R.id.weekly_detail_reletive_sv2);
				SmartImageView sv3= (SmartImageView) convertView.findViewById(R.id.weekly_detail_reletive_sv3);
				SmartImageView sv4= (SmartImageView) convertView.findViewById(R.id.weekly_detail_reletive_sv4);
				
				tv1.setText(articleListReletiveItems.get(0).getChapt_title());
				tv2.setText(articleListReletiveItems.get(1).getChapt_title());
				tv3.setText(articleListReletiveItems.get(2).getChapt_title());
				tv4.setText(articleListReletiveItems.get(3).getChapt_title());
				
				sv1.setImageUrl(articleListReletiveItems.get(0).getCover_img_mini(),true);
				sv2.setImageUrl(articleListReletiveItems.get(1).getCover_img_mini(),true);
				sv3.setImageUrl(articleListReletiveItems.get(2).getCover_img_mini(),true);
				sv4.setImageUrl(articleListReletiveItems.get(3).getCover_img_mini(),true);
			
				
				// Each related cover finishes the current detail screen before opening a new one
				// for that item, passing its chapter id, its issue id and its large cover as the
				// header image.
				sv1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						activity.finish();
						Intent intent=new Intent(activity,ArticleDetailForHomeActivity.class);
						intent.putExtra("chaptId", articleListReletiveItems.get(0).getChapt_id());
						intent.putExtra("issueId", articleListReletiveItems.get(0).getIssue_id());
						intent.putExtra("headImg", articleListReletiveItems.get(0).getCover_img_big());
						activity.startActivity(intent);
					}
				});
				
				sv2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						activity.finish();
						Intent intent=new Intent(activity,ArticleDetailForHomeActivity.class);
						intent.putExtra("chaptId", articleListReletiveItems.get(1).getChapt_id());
						intent.putExtra("issueId", articleListReletiveItems.get(1).getIssue_id());
						intent.putExtra("headImg", articleListReletiveItems.get(1).getCover_img_big());
						activity.startActivity(intent);
					}
				});
				
				sv3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						activity.finish();
						Intent intent=new Intent(activity,ArticleDetailForHomeActivity.class);
						intent.putExtra("chaptId", articleListReletiveItems.get(2).getChapt_id());
						intent.putExtra("issueId", articleListReletiveItems.get(2).getIssue_id());
						intent.putExtra("headImg", articleListReletiveItems.get(2).getCover_img_big());
						activity.startActivity(intent);
					}
				});
				
				sv4.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						activity.finish();
						Intent intent=new Intent(activity,ArticleDetailForHomeActivity.class);
						intent.putExtra("chaptId", articleListReletiveItems.get(3).getChapt_id());
						intent.putExtra("issueId", articleListReletiveItems.get(3).getIssue_id());
						intent.putExtra("headImg", articleListReletiveItems.get(3).getCover_img_big());
						activity.startActivity(intent);
					}
				});
			}else{
				ll.setVisibility(View.GONE);
			}
			//广告条，点击图片跳转
			if(ADList.size()!=0){
				// The banner loads the first entry. A tap sends a GET to the third entry in the
				// background, then opens the second entry in ADLinkActivity.
				articleBottomAD.setVisibility(View.VISIBLE);
				articleBottomAD.setImageUrl(ADList.get(0),false);
				articleBottomAD.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//广告点击量统计
						HttpClientUtil.sendGetInBackground(ADList.get(2));
						Intent intent=new Intent(activity,ADLinkActivity.class);
						intent.putExtra("adUrl", ADList.get(1));
						activity.startActivity(intent);
					}
				});
				convertView.setTag("");
			}else{//没有广告显示图标或订阅按钮
				// With no ad, readers with read access see the logo block; others see a subscribe
				// button that opens DingyueActivity.
				if (GloableParams.IS_READ_AUTH) {
					convertView.findViewById(R.id.weekly_logo_bottom_item).setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.weekly_order_bottom_item).setVisibility(View.GONE);
					
				} else {
					convertView.findViewById(R.id.weekly_logo_bottom_item).setVisibility(View.GONE);
					convertView.findViewById(R.id.weekly_order_bottom_item).setVisibility(View.VISIBLE);
					convertView.findViewById(R.id.weekly_order_btn).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(activity, DingyueActivity.class);
							activity.startActivity(intent);
						}
					});
				}
				
				final TextView view = (TextView) convertView.findViewById(R.id.weekly_order_btn);
				convertView.setTag("");
			}
		}else{
			//其他的item,显示文章内容item
			if(convertView==null||convertView.getTag().getClass() != ArticleDetailViewHolder.class){
				// A null view, or one tagged by a header or footer row, gets a fresh block layout;
				// only views already tagged with a holder are reused.
				convertView = mInflater.inflate(R.layout.weekly_article_detail_list_item, null);
				holder = new ArticleDetailViewHolder();
				holder.img = (SmartImageView) convertView.findViewById(R.id.weekly_article_detail_list_item_img);
				holder.img_draws_flag = (TextView) convertView.findViewById(R.id.weekly_article_detail_list_item_img_draw_flag);
				holder.text = (TextViewExt) convertView.findViewById(R.id.weekly_article_detail_list_item_text);
				holder.img_title= (TextView) convertView.findViewById(R.id.weekly_article_detail_list_item_img_title);
				holder.img_title_line = convertView.findViewById(R.id.weekly_article_detail_list_item_img_title_line);
				holder.img_ll = (RelativeLayout) convertView.findViewById(R.id.weekly_article_detail_list_item_ll_img);
				holder.subtitle = (TextView) convertView.findViewById(R.id.weekly_article_detail_list_item_subtitle);
				holder.video_view = (WebView) convertView.findViewById(R.id.weekly_article_detail_list_item_webview);
				// JavaScript is enabled once when the layout is created, so reused holders keep it
				// for iframe blocks.
				holder.video_view.getSettings().setJavaScriptEnabled(true);
				
				
				convertView.setTag(holder);
			}else{
				holder = (ArticleDetailViewHolder) convertView.getTag();
			}
			
			// Converts list position to block index, so position 4 reads block 2. The final copies
			// are captured by the listeners and the background thread below.
			final int blockPosition = position-2;
			final ArticleBlock block = article.getBlocks().get(blockPosition);
			final String articleType = block.getType();
			// Blocks are dispatched on type. "text" and "subtitle" show only their own view, and
			// every other type, including "image", "focus" and "iframe", goes through the image
			// layout.
			if("text".equals(articleType)){
				holder.img_ll.setVisibility(View.GONE);
				holder.subtitle.setVisibility(View.GONE);
				holder.video_view.setVisibility(View.GONE);
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(block.getContent());
				// A stored size of zero keeps the layout's text size; any other value overrides it
				// for every text block.
				if(helper.getInt("fontSize")!=0){
					holder.text.setTextSize(helper.getInt("fontSize"));
				}
			}else if("subtitle".equals(articleType)){
				holder.img_ll.setVisibility(View.GONE);
				holder.text.setVisibility(View.GONE);
				holder.video_view.setVisibility(View.GONE);
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(block.getContent());
			}else{
				holder.text.setVisibility(View.GONE);
				holder.subtitle.setVisibility(View.GONE);
				holder.video_view.setVisibility(View.GONE);
				holder.img_ll.setVisibility(View.VISIBLE);
				//如果是图片，按照图片给定的尺寸进行适配
				holder.img_title.setText(block.getImage_title());
				if(StringUtils.isNotBlank(block.getImage_title())){
					holder.img_title_line.setVisibility(View.VISIBLE);
					
				}else{
					holder.img_title_line.setVisibility(View.GONE);
				}
				// Cleared first so a recycled view does not show the previous block's picture
				// while the new one loads.
				holder.img.setImageBitmap(null);
				ViewGroup.LayoutParams pImgTop= holder.img.getLayoutParams();
				if (StringUtils.isNotBlank(block.getWidth()) && StringUtils.isNotBlank(block.getHeight())) {
					// Height keeps the block's aspect ratio at screen width minus 20. A 1080 px
					// screen and an 800x600 block give 1060 by 795. Both sizes arrive as strings
					// and are parsed with Integer.parseInt.
					pImgTop.height = (width - 20) * Integer.parseInt(block.getHeight())/Integer.parseInt(block.getWidth());
					pImgTop.width = width - 20;
				} else {
					// Without both dimensions only the height is set, to half the screen width,
					// and the width stays as the layout had it.
					pImgTop.height = width / 2;
				}
				// Iframe blocks store JSON in their content, and its "iframe_url" is loaded into
				// the WebView, sized with the same params as an image. A JSON error is printed and
				// skips the load.
				if("iframe".equals(articleType)){
					holder.video_view.setVisibility(View.VISIBLE);
					try {
						JSONObject contentObj = new JSONObject(block.getContent());
						String videoUrl = contentObj.getString("iframe_url");
						holder.video_view.loadUrl(videoUrl);
						holder.video_view.setLayoutParams(pImgTop);
					} catch (JSONException e) {
						e.printStackTrace();
					} 
					
				}else{
					holder.img.setLayoutParams(pImgTop);
				}
				
				
				
				// With a stored issue, the block picture is shown from the issue folder. For
				// "image" blocks, a copy scaled to the computed size is also decoded on the UI
				// thread and stored under the block index; a missing file is logged instead.
				if(StringUtils.isNotBlank(issueId)){
					String sdImgUrl=WeeklyUtil.getSDPath()+"/weekly/issue/"+issueId+WeeklyUtil.getImageName(block.getImage_url());
					holder.img.setImageLocal(sdImgUrl);
					//加载大图
					if("image".equals(block.getType())){
						try {
							Bitmap bitmap = convertToBitmap(sdImgUrl,  pImgTop.width,pImgTop.height);
							mapBitmap.put(blockPosition+"",bitmap );
						} catch (Exception e) {
							Log.e("image", "image_notexist");
						}
					}
				}else{
					holder.img.setImageUrl(block.getImage_url(),true );
					// Without a stored issue, the full picture is fetched on a new thread on every
					// bind and stored under the block index when it arrives. The map is
					// synchronized because this thread writes to it while the UI thread reads it.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							String homeArticleImgURL = block.getImage_url();
							Bitmap homeArticleImg=Util.getBitmapByURL(homeArticleImgURL);
							mapBitmap.put(blockPosition+"", homeArticleImg);
						}
					}).start();
				}
				// The default tap handler reads the map when tapped, not at bind time, so a
				// picture still downloading may not be there yet. Iframe blocks open their video
				// URL in VideoPlayerActivity instead.
				final SmartImageView blockImg = holder.img;
				holder.img.setOnClickListener(new View.OnClickListener() {
				
					@Override
					public void onClick(View v) {
						try {
							if("iframe".equals(articleType)){
								String videoUrl = new JSONObject(block.getContent()).getString("iframe_url");
								Intent intent=new Intent(activity, VideoPlayerActivity.class);
								intent.putExtra("videoUrl", videoUrl);
								activity.startActivity(intent);
								
							}else{
								new ScalePopup(activity, blockImg,mapBitmap.get(blockPosition+""));
							}
						} catch (Exception e) {
							Log.e("image", "image_notexist_open");
						}
					}
				});
				// The comic marker is hidden first because holders are reused across block types.
				holder.img_draws_flag.setVisibility(View.GONE);
				// "focus" blocks replace the tap handler with a comic popup built from the block's
				// draw list, the issue id and the chapter title.
				if("focus".equals(articleType)){
					holder.img_draws_flag.setVisibility(View.VISIBLE);
					//开启漫画
					holder.img.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							new DrawsPopup(activity, blockImg, block.getDrawList(),issueId,article.getChapt_info().getChapt_title());
						}
					});
				}else if("image".equals(articleType)){
					// When the bitmap is already in the map at bind time, the handler is replaced
					// by one that opens it directly; otherwise the default handler set above
					// stays.
					if(mapBitmap.get(blockPosition+"")!=null){
						holder.img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								new ScalePopup(activity, blockImg,mapBitmap.get(blockPosition+""));
							}
						});
					}
				}
			}
				
		}
		return convertView;
	}
	
	/**
	 * 
	 * @param path 本地路径
	 * @param w 缩放的宽
	 * @param h 缩放的高
	 */
	 public  Bitmap convertToBitmap(String path, int w, int h) { 
		 // Two decodes are made. The first reads only the file's size. The second decodes with a
		 // sample size taken from the larger of the width and height ratios, truncated to an int.
		 // Both ratios stay 0 when the image already fits, and the decoder treats a sample size
		 // below 1 as 1. For a 4000x3000 file and a 1060x795 target, both ratios are about 3.77,
		 // so inSampleSize is 3.
		 BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inJustDecodeBounds = true;     
	        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        BitmapFactory.decodeFile(path, opts); 
	        int width = opts.outWidth;    
	        int height = opts.outHeight; 
	        float scaleWidth = 0.f, scaleHeight = 0.f; 
	        if (width > w || height > h) { 
	            scaleWidth = ((float) width) / w; 
	            scaleHeight = ((float) height) / h; 
	        }
	        opts.inJustDecodeBounds = false; 
	        float scale = Math.max(scaleWidth, scaleHeight);
	        opts.inSampleSize = (int)scale;
	        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
	        // Scaling to exactly w by h ignores the source aspect ratio; the caller's w and h
	        // already follow the block's stated ratio.
	        return Bitmap.createScaledBitmap(decoded, w, h, true); 
	   }
	
	/**
	 * 文章内容item的控件缓存
	 *
	 */
	public class ArticleDetailViewHolder{
		//图片
		public SmartImageView img;
		//图片下显示漫画
		public TextView img_draws_flag;
		//文字
		public TextViewExt text;
		//内嵌的web页
		public WebView video_view;
		/**
		 * Wraps the picture, caption and WebView, and is shown for every non-text, non-subtitle
		 * block.
		 */
		public RelativeLayout img_ll;
		//图片描述
		public TextView img_title;
		//图片描述下的分隔线
		public View img_title_line;
		public TextView subtitle;
	}
	
	/**
	 * Replacing the article changes the row count, so notifyDataSetChanged makes the list rebind
	 * every row.
	 */
	public void setArticle(Article article){
		this.article = article;
		notifyDataSetChanged();
	}
	/**
	 * Rebinds so the footer re-checks whether exactly four related items are present.
	 */
	public void setArticleListReletiveItems(List<ArticleListReletiveItem> articleListReletiveItems){
		this.articleListReletiveItems = articleListReletiveItems;
		notifyDataSetChanged();
	}
}
