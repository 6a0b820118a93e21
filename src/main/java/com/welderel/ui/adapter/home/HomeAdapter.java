/*
 * Binds the mixed home feed list. bindCreateViewHolder reads each HomeBean's article_type and
 * cover count to choose one of six item layouts, or a bare TextView when the type is empty or
 * unknown, and bindDataForView then fills whichever binding the holder carries. The view type is
 * used as an index into the data list, so both methods look up the same HomeBean. A like tap goes
 * through like(), which marks the id as pending and calls FollowModel; onLike clears the mark,
 * updates the bean and asks for a partial refresh with the "like" payload, which onBindViewHolder
 * handles by redrawing only the like icon and count.
 */
package com.welderel.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.adapter.HeaderAndFooterWrapper;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.AdBean;
import com.welderel.commot.bean.HomeBean;
import com.welderel.commot.bean.Theme;
import com.welderel.commot.bean.VoteItemsBean;
import com.welderel.commot.bean.VotesBean;
import com.welderel.commot.help.PowerHelp;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemHomeAdBinding;
import com.welderel.databinding.ItemHomeBigPictureBinding;
import com.welderel.databinding.ItemHomeFollowBinding;
import com.welderel.databinding.ItemHomeNormalBinding;
import com.welderel.databinding.ItemHomeThreePictureBinding;
import com.welderel.databinding.ItemHomeVipLockBinding;
import com.welderel.databinding.ItemHomeVoteBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.callback.follow.LikeCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.ui.activity.AdActivity;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.CommentActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */
public class HomeAdapter extends HeaderAndFooterWrapper<HomeBean> implements LikeCallBack {
    /**
     * Pixel sizes computed once in the constructor from the screen width: w3/h3 size each of the
     * three thumbnails, w/h size the single wide cover, and hAd is the ad banner height. They are
     * not recomputed if the width changes later.
     */
    private final int w3;
    private final int h3;
    private final int h;
    private final int w;
    private final int hAd;
    /**
     * Ids of articles whose like request has been sent but not yet answered; like() adds to it and
     * onLike removes from it, so repeated taps during a request are ignored.
     */
    private List<String> likeIds = new ArrayList<>();
    private final FollowModel followModel = new FollowModelImpl();

    /**
     * The mDataList passed here is the list that getItem reads from; onLike changes its beans in
     * place.
     */
    public HomeAdapter(Context context, List<HomeBean> mDataList) {
        super(context, mDataList);
        // Example: if the screen is 1080 px wide and dip2px(34) and dip2px(30) return 102 and 90,
        // then w3 = (1080 - 102) / 3 = 326, h3 = (int)(326 * 0.5614035) = 183, w = 990, h =
        // (int)(990 * 0.5623188) = 556, and hAd = (int)(990 * 0.5625) = 556.
        w3 = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(34)) / 3;
        w = UIUtil.getScreenWidth(context) - UIUtil.dip2px(30);
        h3 = (int) (w3 * 0.5614035f);
        h = (int) (w * 0.562318840579710f);
        hAd = (int) (w * 0.5625f);
    }

    /**
     * With no payload, does a full bind through the superclass. With a payload, redraws only the
     * like icon and count, so the rest of the card is left as it is.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // getItemViewType is read as the data index here, matching bindCreateViewHolder, which
            // looks up the item with getItem(viewType).
            int dataPosition = getItemViewType(position);
            // Only the first payload is examined, and any value other than "like" does nothing. Ad
            // and follow cards have no like button, so they match none of these branches.
            if (String.valueOf(payloads.get(0)).equals("like")) {
                HomeBean homeBean = getItem(dataPosition);
                if (holder.viewBinding instanceof ItemHomeThreePictureBinding) {
                    ItemHomeThreePictureBinding viewBinding = (ItemHomeThreePictureBinding) holder.viewBinding;
                    Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, !homeBean.is_like ? getContext().getResources().getColor(R.color.color_txt_home_content) : 0xff0091FF);
                    viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
                    viewBinding.dianZan.setText(homeBean.like_times + "");
                } else if (holder.viewBinding instanceof ItemHomeBigPictureBinding) {
                    ItemHomeBigPictureBinding viewBinding = (ItemHomeBigPictureBinding) holder.viewBinding;
                    Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, !homeBean.is_like ? getContext().getResources().getColor(R.color.color_txt_home_content) : 0xff0091FF);
                    viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
                    viewBinding.dianZan.setText(homeBean.like_times + "");
                } else if (holder.viewBinding instanceof ItemHomeVipLockBinding) {
                    ItemHomeVipLockBinding viewBinding = (ItemHomeVipLockBinding) holder.viewBinding;
                    Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, !homeBean.is_like ? getContext().getResources().getColor(R.color.color_txt_home_content) : 0xff0091FF);
                    viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
                    viewBinding.dianZan.setText(homeBean.like_times + "");
                } else if (holder.viewBinding instanceof ItemHomeNormalBinding) {
                    ItemHomeNormalBinding viewBinding = (ItemHomeNormalBinding) holder.viewBinding;
                    Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, !homeBean.is_like ? getContext().getResources().getColor(R.color.color_txt_home_content) : 0xff0091FF);
                    viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
                    viewBinding.dianZan.setText(homeBean.like_times + "");
                }
            }
        }
    }

    /**
     * Chooses what to fill from the concrete binding class on the holder rather than from
     * article_type. For an item whose type is empty or unknown, bindCreateViewHolder builds the
     * holder from a bare TextView instead of one of these bindings.
     */
    @Override
    protected void bindDataForView(ViewHolder holder, HomeBean homeBean, int dataPosition) {
        Log.d("-----", "bindDataForView: " + homeBean.article_type);
        // The Log call above reads only homeBean, so this check comes after it without risk.
        if (holder == null) {
            return;
        }
        // Three-picture card, used for normal and top articles that have two or more covers. With
        // exactly two covers, the third slot is cleared below.
        if (holder.viewBinding instanceof ItemHomeThreePictureBinding) {
            //三张图
            ItemHomeThreePictureBinding viewBinding = (ItemHomeThreePictureBinding) holder.viewBinding;
            //实时更新布局
            ViewGroup.LayoutParams layoutParams = viewBinding.ll.getLayoutParams();
            // The thumbnail row gets the same h3 that is passed to the image loader, so each image
            // fits its slot.
            layoutParams.height = h3;
            viewBinding.ll.setLayoutParams(layoutParams);
            setVote(viewBinding.voteLayout, homeBean);
            viewBinding.title.setText(homeBean.title);
            // Builds "<converted time>·阅读时长N分钟·M字". When display_time is empty, the time prefix
            // and its separator are left out.
            if (!TextUtils.isEmpty(homeBean.display_time)) {
                viewBinding.content.setText(StringUtils.timeConversion_(homeBean.display_time) + "·阅读时长" + homeBean.read_time + "分钟·" + homeBean.word_times + "字");
            } else {
                viewBinding.content.setText("阅读时长" + homeBean.read_time + "分钟·" + homeBean.word_times + "字");
            }
            viewBinding.yueDu.setText(homeBean.visit_times + "");
            Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, homeBean.is_like ? 0xff0091FF : getContext().getResources().getColor(R.color.color_txt_home_content));
            viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
            viewBinding.dianZan.setText(homeBean.like_times + "");
            viewBinding.pingLun.setText(homeBean.comment_times + "");
            // article_type is non-empty here because bindCreateViewHolder inflates this binding
            // only for known type strings. Any type matching "top_article" in any letter case
            // shows the top badge.
            viewBinding.ivTop.setVisibility(homeBean.article_type.equalsIgnoreCase("top_article") ? View.VISIBLE : View.GONE);
            viewBinding.pingLun.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtil.tintDrawable(R.mipmap.pinglun, getContext().getResources().getColor(R.color.color_txt_home_content)), null);
            int coverSize;
            List<String> coverUrl = homeBean.cover_url;
            if (coverUrl == null) {
                coverSize = 0;
            } else {
                coverSize = coverUrl.size();
            }
            // Each of the three slots loads its own cover if one exists. Otherwise it is cleared
            // with resource 0, so a recycled view does not keep an image from an earlier item.
            if (coverSize >= 1) {
                GlideUtil.loadRound(getContext(), coverUrl.get(0), w3, h3, viewBinding.img1, UIUtil.dip2px(3));
            } else {
                viewBinding.img1.setImageResource(0);
            }
            if (coverSize >= 2) {
                GlideUtil.loadRound(getContext(), coverUrl.get(1), w3, h3, viewBinding.img2, UIUtil.dip2px(3));
            } else {
                viewBinding.img2.setImageResource(0);
            }
            if (coverSize >= 3) {
                GlideUtil.loadRound(getContext(), coverUrl.get(2), w3, h3, viewBinding.img3, UIUtil.dip2px(3));

            } else {
                viewBinding.img3.setImageResource(0);
            }
            // dataPosition is passed through to onLike, which uses it to find and refresh this
            // item.
            viewBinding.dianZan.setOnClickListener(v -> like(dataPosition, homeBean.id));
            viewBinding.pingLun.setOnClickListener(v -> CommentActivity.startThis(getContext(), String.valueOf(homeBean.id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE"));
        } else if (holder.viewBinding instanceof ItemHomeBigPictureBinding) {
            //一张图
            ItemHomeBigPictureBinding viewBinding = (ItemHomeBigPictureBinding) holder.viewBinding;
            // Single-image card: normal or top articles with at most one cover, and voice or sound
            // articles.
            setVote(viewBinding.voteLayout, homeBean);
            viewBinding.title.setText(homeBean.title);
            if (!TextUtils.isEmpty(homeBean.display_time)) {
                viewBinding.content.setText(StringUtils.timeConversion_(homeBean.display_time) + "·阅读时长" + homeBean.read_time + "分钟·" + homeBean.word_times + "字");
            } else {
                viewBinding.content.setText("阅读时长" + homeBean.read_time + "分钟·" + homeBean.word_times + "字");
            }
            viewBinding.yueDu.setText(homeBean.visit_times + "");
            viewBinding.ivTop.setVisibility(homeBean.article_type.equalsIgnoreCase("top_article") ? View.VISIBLE : View.GONE);
            Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, homeBean.is_like ? 0xff0091FF : getContext().getResources().getColor(R.color.color_txt_home_content));
            viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
            viewBinding.dianZan.setText(homeBean.like_times + "");
            viewBinding.pingLun.setText(homeBean.comment_times + "");
            viewBinding.pingLun.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtil.tintDrawable(R.mipmap.pinglun, getContext().getResources().getColor(R.color.color_txt_home_content)), null);
            // A voice or sound article gets the centre voice icon. Its click also goes to the
            // music detail screen instead of the list's item listener, and its comment screen is
            // opened with the audio key.
            boolean audio = false;
            if (("voice_article".equals(homeBean.article_type) || "sound_article".equals(homeBean.article_type))) {
                audio = true;
                viewBinding.centerImg.setVisibility(View.VISIBLE);
                viewBinding.centerImg.setImageResource(R.mipmap.ic_home_voice);
            } else {
                viewBinding.centerImg.setVisibility(View.GONE);
            }
            // With no covers the image is hidden. Otherwise its height is set to h before loading,
            // so the view matches the w x h size requested from Glide.
            if (CollectionUtils.isEmpty(homeBean.cover_url)) {
                viewBinding.img1.setVisibility(View.GONE);
            } else {
                viewBinding.img1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = viewBinding.img1.getLayoutParams();
                layoutParams.height = h;
                viewBinding.img1.setLayoutParams(layoutParams);
                GlideUtil.loadRound(getContext(), homeBean.cover_url.get(0), w, h, viewBinding.img1, UIUtil.dip2px(3));

            }
            // The root click checks the article type again. A voice or sound article starts
            // MusicDetailActivity with its id; any other article is passed to
            // onRecyclerItemListener only if one is set.
            viewBinding.getRoot().setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (("voice_article".equals(homeBean.article_type) || "sound_article".equals(homeBean.article_type))) {
                        Intent intent = new Intent(getContext(), MusicDetailActivity.class);
                        intent.putExtra("id", homeBean.id);
                        getContext().startActivity(intent);
                    } else if (onRecyclerItemListener != null) {
                        onRecyclerItemListener.onItemClick(v, dataPosition);
                    }
                }
            });
            viewBinding.dianZan.setOnClickListener(v -> like(dataPosition, homeBean.id));
            // audio is reassigned above, so a lambda cannot capture it; this effectively final
            // copy is what the comment-click lambda uses.
            boolean isAudioArticle = audio;
            String commentFrom;
            if (isAudioArticle) {
                commentFrom = "INTENT_KEY_COMMENT_FROM_AUDIO_ARTICLE";
            } else {
                commentFrom = "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE";
            }
            viewBinding.pingLun.setOnClickListener(v -> CommentActivity.startThis(getContext(), String.valueOf(homeBean.id), commentFrom));
        } else if (holder.viewBinding instanceof ItemHomeVipLockBinding) {
            //会员锁
            ItemHomeVipLockBinding viewBinding = (ItemHomeVipLockBinding) holder.viewBinding;
            // Magazine article card. The image height is set even when the image is later hidden
            // for lack of a cover.
            ViewGroup.LayoutParams layoutParams = viewBinding.img1.getLayoutParams();
            layoutParams.height = h;
            viewBinding.img1.setLayoutParams(layoutParams);
            viewBinding.title.setText(homeBean.title);
            if (!TextUtils.isEmpty(homeBean.display_time)) {
                viewBinding.content.setText(StringUtils.timeConversion_(homeBean.display_time) + "·阅读时长" + homeBean.read_time + "分钟·" + homeBean.word_times + "字");
            } else {
                viewBinding.content.setText("阅读时长" + homeBean.read_time + "分钟·" + homeBean.word_times + "字");
            }
            // This slot shows the magazine name instead of the visit count. The bind and its click
            // handler both read homeBean.magazine, so that field must be set for magazine
            // articles.
            viewBinding.yueDu.setText(homeBean.magazine.name);
            viewBinding.ivTop.setVisibility(homeBean.article_type.equalsIgnoreCase("top_article") ? View.VISIBLE : View.GONE);
            viewBinding.yueDu.setOnClickListener(view -> SubscribeSecondActivity.startThis(getContext(), homeBean.magazine.id + "", homeBean.magazine.cover_url, homeBean.magazine.summary, homeBean.magazine.name, homeBean.magazine.maga_all_number + ""));
            Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, homeBean.is_like ? 0xff0091FF : getContext().getResources().getColor(R.color.color_txt_home_content));
            viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
            viewBinding.dianZan.setText(homeBean.like_times + "");
            viewBinding.pingLun.setText(homeBean.comment_times + "");
            viewBinding.pingLun.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtil.tintDrawable(R.mipmap.pinglun, getContext().getResources().getColor(R.color.color_txt_home_content)), null);
            // The lock overlay is shown whenever Const.isVip is false at bind time. The card is
            // not redrawn when that flag changes later.
            viewBinding.lock.setVisibility(Const.isVip ? View.GONE : View.VISIBLE);
            if (CollectionUtils.isEmpty(homeBean.cover_url)) {
                viewBinding.img1.setVisibility(View.GONE);
            } else {
                viewBinding.img1.setVisibility(View.VISIBLE);
                GlideUtil.loadRound(getContext(), homeBean.cover_url.get(0), w, h, viewBinding.img1, UIUtil.dip2px(3));
            }
            viewBinding.dianZan.setOnClickListener(v -> like(dataPosition, homeBean.id));
            viewBinding.pingLun.setOnClickListener(v -> CommentActivity.startThis(getContext(), String.valueOf(homeBean.id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE"));
        } else if (holder.viewBinding instanceof ItemHomeNormalBinding) {
            //普通
            ItemHomeNormalBinding viewBinding = (ItemHomeNormalBinding) holder.viewBinding;
            // Theme article card. Its thumbnail uses a fixed 102 x 58 dp request size instead of
            // the screen-based sizes.
            if (CollectionUtils.isEmpty(homeBean.cover_url)) {
                viewBinding.img1.setVisibility(View.GONE);
            } else {
                viewBinding.img1.setVisibility(View.VISIBLE);
                GlideUtil.loadRound(getContext(), homeBean.cover_url.get(0), UIUtil.dip2px(102), UIUtil.dip2px(58), viewBinding.img1, UIUtil.dip2px(3));

            }
            viewBinding.title.setText(homeBean.title);
            viewBinding.content.setText(homeBean.summary);
            viewBinding.ivTop.setVisibility(homeBean.article_type.equalsIgnoreCase("top_article") ? View.VISIBLE : View.GONE);
            // The theme tags are shown as one line of clickable "#name" entries separated by "，".
            // Each tag opens that theme's page.
            final List<Theme> themes = homeBean.themes;
            if (CollectionUtils.isEmpty(themes)) {
                viewBinding.really.setText("");
            } else {
                StringBuilder share = new StringBuilder();
                List<Integer> startIndexList = new ArrayList<>();
                // startIndexList holds boundaries: entry i is where tag i's span starts and entry
                // i + 1 is where it ends. The leading 0 lets it hold tagCount + 1 values.
                startIndexList.add(0);
                int tagCount = themes.size();
                for (int i = 0; i < tagCount; i++) {
                    Theme theme = themes.get(i);
                    // The separator goes in before every tag except the first, because the builder
                    // is still empty only on the first pass.
                    if (!share.toString().equals("")) {
                        share.append("，");
                    }
                    share.append('#').append(theme.getName());
                    // Example: for names "A" and "BC", the text becomes "#A" (boundary 2), then
                    // "#A，#BC" (boundary 6). The spans are [0,2) and [2,6), so the separator
                    // before a tag is clickable as part of that tag.
                    startIndexList.add(share.toString().length());
                }
                SpannableString toSpans = new SpannableString(share.toString());
                for (int i = 0; i < tagCount; i++) {
                    final int tagIndex = i;
                    // tagIndex is a final copy of the loop counter so that each span opens its own
                    // theme.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Theme theme = themes.get(tagIndex);
                            SubscribeThreeActivity.startThis(getContext(), theme.getId() + "");
                        }

                        // The empty override replaces ClickableSpan's default link colour and
                        // underline, so the tags keep the TextView's own style.
                        @Override
                        public void updateDrawState(TextPaint ds) {

                        }
                    };
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted
                    // at its edges.
                    toSpans.setSpan(clickableSpan, startIndexList.get(i), startIndexList.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Without LinkMovementMethod, taps on the TextView would not reach the
                // ClickableSpans.
                viewBinding.really.setMovementMethod(LinkMovementMethod.getInstance());
                viewBinding.really.setText(toSpans);
            }
            Drawable dianZan = UIUtil.tintDrawable(R.mipmap.dianzan, homeBean.is_like ? 0xff0091FF : getContext().getResources().getColor(R.color.color_txt_home_content));
            viewBinding.dianZan.setCompoundDrawablesWithIntrinsicBounds(null, null, dianZan, null);
            viewBinding.dianZan.setText(homeBean.like_times + "");
            viewBinding.pingLun.setText(homeBean.comment_times + "");
            viewBinding.pingLun.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtil.tintDrawable(R.mipmap.pinglun, getContext().getResources().getColor(R.color.color_txt_home_content)), null);
            viewBinding.dianZan.setOnClickListener(v -> like(dataPosition, homeBean.id));
            viewBinding.pingLun.setOnClickListener(v -> CommentActivity.startThis(getContext(), String.valueOf(homeBean.id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE"));
        } else if (holder.viewBinding instanceof ItemHomeAdBinding) {
            //广告
            ItemHomeAdBinding viewBinding = (ItemHomeAdBinding) holder.viewBinding;
            // Ad card. homeBean.adBean is read without a null check, so items typed "ad" must
            // carry it.
            final AdBean adBean = homeBean.adBean;
            ViewGroup.LayoutParams layoutParams = viewBinding.img1.getLayoutParams();
            layoutParams.height = hAd;
            viewBinding.img1.setLayoutParams(layoutParams);
            viewBinding.img1.setVisibility(View.VISIBLE);
            // This loadRound call passes no corner radius, unlike the other cards.
            GlideUtil.loadRound(getContext(), adBean.cover, w, hAd, viewBinding.img1);
            viewBinding.desc.setText(adBean.name);
            viewBinding.getRoot().setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    AdActivity.startThis(getContext(), adBean.cover, adBean.clickUrl);
                }
            });
        } else if (holder.viewBinding instanceof ItemHomeFollowBinding) {
            //关注
            ItemHomeFollowBinding viewBinding = (ItemHomeFollowBinding) holder.viewBinding;
            // Follow card for "theme" items. It shows name and articles_count instead of the
            // article fields.
            ViewGroup.LayoutParams layoutParams = viewBinding.img1.getLayoutParams();
            layoutParams.height = h;
            viewBinding.img1.setLayoutParams(layoutParams);
            viewBinding.title.setText(homeBean.name);
            viewBinding.updateCount.setText("已更新" + homeBean.articles_count + "篇文章");
            viewBinding.ivTop.setVisibility(homeBean.article_type.equalsIgnoreCase("top_article") ? View.VISIBLE : View.GONE);
            // Html.fromHtml colours only the "单行本" suffix blue. The converted time before it, when
            // present, keeps the default text colour.
            if (!TextUtils.isEmpty(homeBean.display_time))
                viewBinding.year.setText(Html.fromHtml(StringUtils.timeConversion_(homeBean.display_time) + "<font color='#0190FF'>单行本</font>"));
            else
                viewBinding.year.setText(Html.fromHtml("<font color='#0190FF'>单行本</font>"));
            if (CollectionUtils.isEmpty(homeBean.cover_url)) {
                viewBinding.img1.setVisibility(View.GONE);
            } else {
                viewBinding.img1.setVisibility(View.VISIBLE);
                GlideUtil.loadRound(getContext(), homeBean.cover_url.get(0), w, h, viewBinding.img1, UIUtil.dip2px(3));
            }
            // On click, checks access first. If access is not granted, it shows the pay dialog and
            // does not navigate. Otherwise it routes by homeBean.type.
            viewBinding.getRoot().setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!homeBean.is_jurisdiction) {
                        PowerHelp.getInstance().showPayDialog(homeBean.price, homeBean.type);
                        return;
                    }
                    // Only the exact spellings "Magazine" and "magazine" (and likewise "Theme" and
                    // "theme") match. Every other value, including other letter cases, goes to
                    // SubscribeFirstActivity.
                    if ("Magazine".equals(homeBean.type) || "magazine".equals(homeBean.type)) {
                        String coverUrl;
                        if (CollectionUtils.isEmpty(homeBean.cover_url)) {
                            coverUrl = "";
                        } else {
                            coverUrl = homeBean.cover_url.get(0);
                        }
                        // With no cover an empty string is passed. The last argument is passed
                        // empty, whereas the magazine-article card passes maga_all_number here.
                        SubscribeSecondActivity.startThis(getContext(), String.valueOf(homeBean.id), coverUrl, homeBean.summary, homeBean.name, "");
                    } else if ("Theme".equals(homeBean.type) || "theme".equals(homeBean.type)) {
                        SubscribeThreeActivity.startThis(getContext(), String.valueOf(homeBean.id));
                    } else {
                        SubscribeFirstActivity.startThis(getContext(), String.valueOf(homeBean.id), homeBean.is_jurisdiction);
                    }
                }
            });
        }
    }

    /**
     * Fills the vote block inside a card from the first VotesBean only. The whole block is hidden
     * when votes is null or empty.
     */
    private void setVote(ItemHomeVoteBinding voteLayout, HomeBean homeBean) {
        boolean isVote = !CollectionUtils.isEmpty(homeBean.votes);
        voteLayout.getRoot().setVisibility(isVote ? View.VISIBLE : View.GONE);
        // Old rows are removed before any new ones are added, because a recycled card may still
        // hold the previous item's vote rows.
        voteLayout.voteLl.removeAllViews();
        if (isVote) {
            // vote_items is read without a null check, so a vote that is present must carry its
            // item list.
            VotesBean votesBean = homeBean.votes.get(0);
            boolean is_simple = "simple".equals(votesBean.category);
            voteLayout.title.setText(votesBean.title);
            // Category "simple" gets the single-choice label. Any other value, including null,
            // gets the multiple-choice label.
            voteLayout.title.append(is_simple ? " (单选)" : " (多选)");
            List<VoteItemsBean> votes = votesBean.vote_items;
            int size = votes.size();
            for (int i = 0; i < size; i++) {
                VoteItemsBean voteItemsBean = votes.get(i);
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                AppCompatTextView tv1 = new AppCompatTextView(getContext());
                tv1.setText(voteItemsBean.title);
                tv1.setTextColor(getContext().getResources().getColor(R.color.color_txt_home_title));
                tv1.setTextSize(14);
                tv1.setSingleLine(true);
                tv1.setEllipsize(TextUtils.TruncateAt.END);
                // Each row is a fixed-width 60 dp single-line title that ends in an ellipsis, then
                // a bar, then the percentage text.
                linearLayout.addView(tv1, new LinearLayout.LayoutParams(UIUtil.dip2px(60), ViewGroup.LayoutParams.WRAP_CONTENT));
                View view = new View(getContext());
                view.setBackgroundResource(R.drawable.round_0091ff_r2);
                // The bar's full length is 200 dp, scaled by percent. Example: if dip2px(200) is
                // 600 and percent is 35, the width is (int)(600 * 0.35) = 210 px. Values above 100
                // give a bar longer than 200 dp.
                int percent = (int) (UIUtil.dip2px(200) * (voteItemsBean.percent / 100f));
                linearLayout.addView(view, new LinearLayout.LayoutParams(percent, UIUtil.dip2px(10)));
                AppCompatTextView tv2 = new AppCompatTextView(getContext());
                tv2.setText(voteItemsBean.percent + "%");
                tv2.setTextColor(0xff0091FF);
                tv2.setTextSize(12);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // When the bar width is 0, the label's start margin is dropped too, so the label
                // sits right after the title.
                layoutParams.setMarginStart(0 == percent ? 0 : UIUtil.dip2px(20));
                linearLayout.addView(tv2, layoutParams);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every row except the first gets a 14 dp top margin, spacing the rows without a
                // gap above the first one.
                linearLayoutParams.topMargin = i == 0 ? 0 : UIUtil.dip2px(14);
                voteLayout.voteLl.addView(linearLayout, linearLayoutParams);
            }
        }
    }

    /**
     * viewType is used as a data index, so the layout follows this item's own article_type. It
     * also counts the item's covers for normal and top articles.
     */
    @Override
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBean bean = getItem(viewType);
        Log.i("bindCreateViewHolder", viewType + "  " + bean.article_type);
        // An empty or null type gets a bare TextView holder, which returns before the switch
        // because switching on a null string would throw.
        if (TextUtils.isEmpty(bean.article_type)) {
            TextView textView = new TextView(getContext());
            return new ViewHolder(textView);
        }
        switch (bean.article_type) {
            case "normal_article":
            case "top_article":
                List<String> coverUrl = bean.cover_url;
                // More than one cover chooses the three-picture layout. None or one chooses the
                // single-image layout.
                if (coverUrl != null && coverUrl.size() > 1) {
                    return new ViewHolder(ItemHomeThreePictureBinding.inflate(LayoutInflater.from(getContext()), parent, false));
                } else {
                    return new ViewHolder(ItemHomeBigPictureBinding.inflate(LayoutInflater.from(getContext()), parent, false));
                }
            case "magazine_article":
                return new ViewHolder(ItemHomeVipLockBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            case "theme_article":
                return new ViewHolder(ItemHomeNormalBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            case "ad":
                return new ViewHolder(ItemHomeAdBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            case "voice_article":
            case "sound_article":
                return new ViewHolder(ItemHomeBigPictureBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            case "theme":
                return new ViewHolder(ItemHomeFollowBinding.inflate(LayoutInflater.from(getContext()), parent, false));
            // Unknown types get a plain TextView, and none of bindDataForView's branches fill it.
            default: {
                TextView textView = new TextView(getContext());
                return new ViewHolder(textView);
            }

        }
    }


    /**
     * A tap is dropped while a request for the same id is still pending. Otherwise the id is
     * recorded and the request is sent with this adapter as the callback. The pending mark is
     * cleared only in onLike.
     */
    private void like(int pos, int id) {
        if (followModel != null) {
            String strId = String.valueOf(id);
            // Ids are stored as strings so they match the idStr that onLike gets back.
            if (likeIds.contains(strId)) {
                return;
            }
            likeIds.add(strId);
            followModel.like(strId, pos, this);
        }
    }

    /**
     * The pending id is always cleared, even when the flag is false. pos is the data index given
     * to like(), so it still refers to this item only if the list has not shifted meanwhile.
     */
    @Override
    public void onLike(String idStr, int pos, boolean is_like) {
        likeIds.remove(idStr);
        // Only when the flag is true is the local state flipped. Example: liked with 10 likes
        // becomes not liked with 9 likes.
        if (is_like) {
            HomeBean bean = getItem(pos);
            bean.is_like = !bean.is_like;
            if (bean.is_like) {
                bean.like_times++;
            } else {
                bean.like_times--;
            }
            // Sends the "like" payload that onBindViewHolder's partial branch checks for, so only
            // the like icon and count are redrawn.
            notifyItemChangedEx(pos, "like");
        }
    }
}
