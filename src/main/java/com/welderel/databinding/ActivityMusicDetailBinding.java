/*
 * Holds typed references to the views of the activity_music_detail layout, so callers read fields
 * instead of searching the tree by id. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up each required child in a fixed order, then either
 * builds the binding or throws an exception naming the first id it could not find. All view fields
 * are public and final and are set only through the private constructor, so every binding that
 * exists has all of them non-null.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.scrollview.ScrollableScrollView;
import com.welderel.widget.webview.AndroidWebView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; instances come only
 * from bind, called directly or through inflate.
 */
public final class ActivityMusicDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top-level view must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout adRl;

  @NonNull
  public final TextView adTxt;

  @NonNull
  public final TextView articleTag;

  @NonNull
  public final ImageView authorHead;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorTime;

  @NonNull
  public final ImageView collection;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView height1;

  @NonNull
  public final ImageView height2;

  @NonNull
  public final ImageView height3;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imTopbf;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final LinearLayout llListen;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView lookAllComment;

  @NonNull
  public final ImageView pingLun;

  @NonNull
  public final TextView pingLunCount;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollableScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final ImageView size1;

  @NonNull
  public final ImageView size2;

  @NonNull
  public final ImageView size3;

  @NonNull
  public final ConstraintLayout textSizeLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvTing;

  @NonNull
  public final TextView tvnewstime;

  @NonNull
  public final TextView tvv;

  @NonNull
  public final TextView tvvv;

  @NonNull
  public final View viLine;

  @NonNull
  public final AndroidWebView webView;

  @NonNull
  public final ImageView yeJian;

  @NonNull
  public final ImageView ziTi;

  /**
   * Private, so the null checks in bind are the only way to create a binding; it stores the
   * references it is given without checking them again.
   */
  private ActivityMusicDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView adDesc,
      @NonNull ImageView adImage, @NonNull ConstraintLayout adRl, @NonNull TextView adTxt,
      @NonNull TextView articleTag, @NonNull ImageView authorHead,
      @NonNull RelativeLayout authorLayout, @NonNull TextView authorName,
      @NonNull TextView authorTime, @NonNull ImageView collection, @NonNull EditText commentContent,
      @NonNull RecyclerView commentList, @NonNull ImageView height1, @NonNull ImageView height2,
      @NonNull ImageView height3, @NonNull ImageView imMore, @NonNull ImageView imTopbf,
      @NonNull ImageView like, @NonNull TextView likeNum, @NonNull View line3, @NonNull View line4,
      @NonNull RelativeLayout llComment, @NonNull LinearLayout llListen,
      @NonNull LinearLayout llPay, @NonNull TextView lookAllComment, @NonNull ImageView pingLun,
      @NonNull TextView pingLunCount, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlTop, @NonNull ScrollableScrollView scrollView,
      @NonNull AppCompatImageView share, @NonNull ImageView size1, @NonNull ImageView size2,
      @NonNull ImageView size3, @NonNull ConstraintLayout textSizeLayout, @NonNull TextView tv,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvPl, @NonNull TextView tvTing,
      @NonNull TextView tvnewstime, @NonNull TextView tvv, @NonNull TextView tvvv,
      @NonNull View viLine, @NonNull AndroidWebView webView, @NonNull ImageView yeJian,
      @NonNull ImageView ziTi) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adImage = adImage;
    this.adRl = adRl;
    this.adTxt = adTxt;
    this.articleTag = articleTag;
    this.authorHead = authorHead;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.authorTime = authorTime;
    this.collection = collection;
    this.commentContent = commentContent;
    this.commentList = commentList;
    this.height1 = height1;
    this.height2 = height2;
    this.height3 = height3;
    this.imMore = imMore;
    this.imTopbf = imTopbf;
    this.like = like;
    this.likeNum = likeNum;
    this.line3 = line3;
    this.line4 = line4;
    this.llComment = llComment;
    this.llListen = llListen;
    this.llPay = llPay;
    this.lookAllComment = lookAllComment;
    this.pingLun = pingLun;
    this.pingLunCount = pingLunCount;
    this.rlCenter = rlCenter;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.share = share;
    this.size1 = size1;
    this.size2 = size2;
    this.size3 = size3;
    this.textSizeLayout = textSizeLayout;
    this.tv = tv;
    this.tvArticleTitle = tvArticleTitle;
    this.tvPl = tvPl;
    this.tvTing = tvTing;
    this.tvnewstime = tvnewstime;
    this.tvv = tvv;
    this.tvvv = tvvv;
    this.viLine = viLine;
    this.webView = webView;
    this.yeJian = yeJian;
    this.ziTi = ziTi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that was passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the inflater has no container
   * from which to build layout params for it.
   */
  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachToRoot stays
    // false, so inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_music_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing id throws while root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all forty-six ids; findViewById checks rootView itself as
   * well as its descendants, so a view can be found at any depth.
   */
  @NonNull
  public static ActivityMusicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this labeled block with id still holding the id that failed, which skips
    // the return and falls through to the exception below; reaching the end of the block means
    // every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; for example, with both adImage and ziTi absent the message names adImage.
      id = R.id.adDesc;
      // The generic findViewById result is cast to the declared type on assignment, so an id that
      // exists on a view of another class throws ClassCastException here, not the missing-view
      // error.
      TextView adDesc = rootView.findViewById(id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adRl;
      ConstraintLayout adRl = rootView.findViewById(id);
      if (adRl == null) {
        break missingId;
      }

      id = R.id.adTxt;
      TextView adTxt = rootView.findViewById(id);
      if (adTxt == null) {
        break missingId;
      }

      id = R.id.articleTag;
      TextView articleTag = rootView.findViewById(id);
      if (articleTag == null) {
        break missingId;
      }

      id = R.id.authorHead;
      ImageView authorHead = rootView.findViewById(id);
      if (authorHead == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      RelativeLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorTime;
      TextView authorTime = rootView.findViewById(id);
      if (authorTime == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.commentContent;
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.height1;
      ImageView height1 = rootView.findViewById(id);
      if (height1 == null) {
        break missingId;
      }

      id = R.id.height2;
      ImageView height2 = rootView.findViewById(id);
      if (height2 == null) {
        break missingId;
      }

      id = R.id.height3;
      ImageView height3 = rootView.findViewById(id);
      if (height3 == null) {
        break missingId;
      }

      // The id here is im_more while the field is imMore; the layout must use the id spelling, not
      // the field name.
      id = R.id.im_more;
      ImageView imMore = rootView.findViewById(id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.im_topbf;
      ImageView imTopbf = rootView.findViewById(id);
      if (imTopbf == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeNum;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      // Again the id form (ll_comment) differs from the field name (llComment); the same holds for
      // the other underscored ids below.
      id = R.id.ll_comment;
      RelativeLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_listen;
      LinearLayout llListen = rootView.findViewById(id);
      if (llListen == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.lookAllComment;
      TextView lookAllComment = rootView.findViewById(id);
      if (lookAllComment == null) {
        break missingId;
      }

      id = R.id.pingLun;
      ImageView pingLun = rootView.findViewById(id);
      if (pingLun == null) {
        break missingId;
      }

      id = R.id.pingLunCount;
      TextView pingLunCount = rootView.findViewById(id);
      if (pingLunCount == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The view under this id must be a ScrollableScrollView or a subclass of it, or the
      // assignment fails with ClassCastException.
      ScrollableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.size1;
      ImageView size1 = rootView.findViewById(id);
      if (size1 == null) {
        break missingId;
      }

      id = R.id.size2;
      ImageView size2 = rootView.findViewById(id);
      if (size2 == null) {
        break missingId;
      }

      id = R.id.size3;
      ImageView size3 = rootView.findViewById(id);
      if (size3 == null) {
        break missingId;
      }

      id = R.id.textSizeLayout;
      ConstraintLayout textSizeLayout = rootView.findViewById(id);
      if (textSizeLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_pl;
      TextView tvPl = rootView.findViewById(id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tv_ting;
      TextView tvTing = rootView.findViewById(id);
      if (tvTing == null) {
        break missingId;
      }

      id = R.id.tvnewstime;
      TextView tvnewstime = rootView.findViewById(id);
      if (tvnewstime == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = rootView.findViewById(id);
      if (tvv == null) {
        break missingId;
      }

      id = R.id.tvvv;
      TextView tvvv = rootView.findViewById(id);
      if (tvvv == null) {
        break missingId;
      }

      id = R.id.vi_line;
      View viLine = rootView.findViewById(id);
      if (viLine == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The layout must declare this id with AndroidWebView or a subclass of it; a plain WebView
      // would fail the cast on assignment.
      AndroidWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yeJian;
      ImageView yeJian = rootView.findViewById(id);
      if (yeJian == null) {
        break missingId;
      }

      id = R.id.ziTi;
      ImageView ziTi = rootView.findViewById(id);
      if (ziTi == null) {
        break missingId;
      }

      // The cast applies to the view passed into bind, not to a looked-up child, so a root of any
      // other type throws ClassCastException here even after every lookup has succeeded.
      return new ActivityMusicDetailBinding((LinearLayout) rootView, adDesc, adImage, adRl, adTxt,
          articleTag, authorHead, authorLayout, authorName, authorTime, collection, commentContent,
          commentList, height1, height2, height3, imMore, imTopbf, like, likeNum, line3, line4,
          llComment, llListen, llPay, lookAllComment, pingLun, pingLunCount, rlCenter, rlTop,
          scrollView, share, size1, size2, size3, textSizeLayout, tv, tvArticleTitle, tvPl, tvTing,
          tvnewstime, tvv, tvvv, viLine, webView, yeJian, ziTi);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so the log shows which id is
    // missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
