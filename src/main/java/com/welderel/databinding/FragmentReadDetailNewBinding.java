/*
 * Holds typed references to the views of the fragment_read_detail_new layout, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates that layout and hands the
 * root to bind. bind looks up every required id under that root in a fixed order, wraps the
 * included readDetailVote view in its own binding, and passes all results to the private
 * constructor. Every field is final and set once, so an instance does not change after
 * construction. If any required id is absent, bind throws a NullPointerException naming the first
 * absent id, so no partly filled binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.webview.AndroidWebView;

/**
 * Implements ViewBinding, so getRoot can be used wherever the root view of a binding is expected.
 * The constructor is private, and within this class it is called only from bind, so instances come
 * from bind or one of the inflate overloads.
 */
public final class FragmentReadDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields can be treated as non-null: bind tests each lookup against null before the
   * constructor is reached, so callers need no null checks of their own.
   */
  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout adRl;

  @NonNull
  public final TextView adTxt;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final TextView articleInfo;

  @NonNull
  public final TextView articleTag;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView authorHead;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorTime;

  @NonNull
  public final RelativeLayout bottomRl;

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
  public final ImageView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llll;

  @NonNull
  public final TextView lookAllComment;

  @NonNull
  public final ImageView muLu;

  @NonNull
  public final ImageView pingLun;

  @NonNull
  public final TextView pingLunCount;

  /**
   * Holds a binding object built from the view with id readDetailVote rather than that view
   * itself, so the included layout's children are reached through this object.
   */
  @NonNull
  public final ActivityReadDetailVoteBinding readDetailVote;

  @NonNull
  public final RecyclerView relatedArticles;

  @NonNull
  public final TextView relevantTag;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as AppCompatImageView, unlike the plain ImageView icons around it, so the view under
   * this id must be an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView singles;

  @NonNull
  public final ImageView size1;

  @NonNull
  public final ImageView size2;

  @NonNull
  public final ImageView size3;

  @NonNull
  public final TextView subBtn;

  @NonNull
  public final ConstraintLayout textSizeLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvv;

  @NonNull
  public final TextView tvvv;

  @NonNull
  public final View v;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView webText;

  /**
   * Typed to the AndroidWebView class from this app's widget package, so the view under this id
   * must be of that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AndroidWebView webView;

  @NonNull
  public final ImageView yeJian;

  @NonNull
  public final ImageView ziTi;

  /**
   * Only stores references. The parameter list must line up with the argument list in bind because
   * many neighbouring parameters share a type. For example, tv through tvvv are six TextView
   * parameters in a row, so swapping two of them would still compile and silently bind the wrong
   * views.
   */
  private FragmentReadDetailNewBinding(@NonNull LinearLayout rootView, @NonNull TextView adDesc,
      @NonNull ImageView adImage, @NonNull ConstraintLayout adRl, @NonNull TextView adTxt,
      @NonNull ImageView articleCover, @NonNull TextView articleInfo,
      @NonNull TextView articleTag, @NonNull TextView articleTitle, @NonNull ImageView authorHead,
      @NonNull RelativeLayout authorLayout, @NonNull TextView authorName,
      @NonNull TextView authorTime, @NonNull RelativeLayout bottomRl, @NonNull ImageView collection,
      @NonNull EditText commentContent, @NonNull RecyclerView commentList,
      @NonNull ImageView height1, @NonNull ImageView height2, @NonNull ImageView height3,
      @NonNull ImageView like, @NonNull TextView likeNum, @NonNull View line, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull LinearLayout llll,
      @NonNull TextView lookAllComment, @NonNull ImageView muLu, @NonNull ImageView pingLun,
      @NonNull TextView pingLunCount, @NonNull ActivityReadDetailVoteBinding readDetailVote,
      @NonNull RecyclerView relatedArticles, @NonNull TextView relevantTag,
      @NonNull LinearLayout rl, @NonNull RelativeLayout rlCenter,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView share,
      @NonNull TextView singles, @NonNull ImageView size1, @NonNull ImageView size2,
      @NonNull ImageView size3, @NonNull TextView subBtn,
      @NonNull ConstraintLayout textSizeLayout, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvv, @NonNull TextView tvvv,
      @NonNull View v, @NonNull View view, @NonNull View view2, @NonNull TextView webText,
      @NonNull AndroidWebView webView, @NonNull ImageView yeJian, @NonNull ImageView ziTi) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adImage = adImage;
    this.adRl = adRl;
    this.adTxt = adTxt;
    this.articleCover = articleCover;
    this.articleInfo = articleInfo;
    this.articleTag = articleTag;
    this.articleTitle = articleTitle;
    this.authorHead = authorHead;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.authorTime = authorTime;
    this.bottomRl = bottomRl;
    this.collection = collection;
    this.commentContent = commentContent;
    this.commentList = commentList;
    this.height1 = height1;
    this.height2 = height2;
    this.height3 = height3;
    this.like = like;
    this.likeNum = likeNum;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llll = llll;
    this.lookAllComment = lookAllComment;
    this.muLu = muLu;
    this.pingLun = pingLun;
    this.pingLunCount = pingLunCount;
    this.readDetailVote = readDetailVote;
    this.relatedArticles = relatedArticles;
    this.relevantTag = relevantTag;
    this.rl = rl;
    this.rlCenter = rlCenter;
    this.scrollView = scrollView;
    this.share = share;
    this.singles = singles;
    this.size1 = size1;
    this.size2 = size2;
    this.size3 = size3;
    this.subBtn = subBtn;
    this.textSizeLayout = textSizeLayout;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvv = tvv;
    this.tvvv = tvvv;
    this.v = v;
    this.view = view;
    this.view2 = view2;
    this.webText = webText;
    this.webView = webView;
    this.yeJian = yeJian;
    this.ziTi = ziTi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that was passed to bind, after the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentReadDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container. Use the
    // three-argument form when the view is meant for a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachToRoot. The inflater can then build layout
    // parameters from parent while still returning the layout's own root rather than parent;
    // adding the view is left to the next step.
    View root = inflater.inflate(R.layout.fragment_read_detail_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the view is already inside parent when bind runs. bind still
      // searches from root, not from parent, so sibling views in parent are never matched.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so when several ids are absent only
   * the earliest one in this sequence is reported. For example, with both adDesc and ziTi absent,
   * the message names adDesc.
   */
  @NonNull
  public static FragmentReadDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so at any break it still holds the id that failed;
    // the two lines after the block depend on that.
    missingId: {
      id = R.id.adDesc;
      // findViewById is generic, so the cast to TextView happens at this assignment. A view of
      // another class under this id throws ClassCastException here rather than producing the
      // missing-view message.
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
      // findViewById searches the root itself and then its descendants. If the layout uses the
      // same id twice, whichever match the search reaches first is the one bound.
      ConstraintLayout adRl = rootView.findViewById(id);
      if (adRl == null) {
        break missingId;
      }

      id = R.id.adTxt;
      TextView adTxt = rootView.findViewById(id);
      if (adTxt == null) {
        break missingId;
      }

      id = R.id.articleCover;
      ImageView articleCover = rootView.findViewById(id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.articleInfo;
      TextView articleInfo = rootView.findViewById(id);
      if (articleInfo == null) {
        break missingId;
      }

      id = R.id.articleTag;
      TextView articleTag = rootView.findViewById(id);
      if (articleTag == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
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

      id = R.id.bottomRl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.collection;
      ImageView collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.commentContent;
      // Typed as EditText, so the view at commentContent must be an EditText or a subclass; a
      // plain TextView at this id would fail the cast.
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

      id = R.id.line;
      // line through line5 are looked up as plain View, so any view class is accepted at those ids
      // and only their presence is checked.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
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

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.llll;
      LinearLayout llll = rootView.findViewById(id);
      if (llll == null) {
        break missingId;
      }

      id = R.id.lookAllComment;
      TextView lookAllComment = rootView.findViewById(id);
      if (lookAllComment == null) {
        break missingId;
      }

      id = R.id.muLu;
      ImageView muLu = rootView.findViewById(id);
      if (muLu == null) {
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

      id = R.id.readDetailVote;
      // Looked up as a plain View because the nested binding is built from a View. The null check
      // comes first so that an absent include reports this id like any other missing view.
      View readDetailVote = rootView.findViewById(id);
      if (readDetailVote == null) {
        break missingId;
      }
      // The nested binding is built right here, before relatedArticles is looked up. Any exception
      // thrown while binding the included layout therefore leaves this method before the later ids
      // are checked.
      ActivityReadDetailVoteBinding binding_readDetailVote = ActivityReadDetailVoteBinding.bind(readDetailVote);

      id = R.id.relatedArticles;
      RecyclerView relatedArticles = rootView.findViewById(id);
      if (relatedArticles == null) {
        break missingId;
      }

      id = R.id.relevantTag;
      TextView relevantTag = rootView.findViewById(id);
      if (relevantTag == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Typed as NestedScrollView, so this id must resolve to that class or a subclass; a plain
      // ScrollView would fail the cast.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.singles;
      TextView singles = rootView.findViewById(id);
      if (singles == null) {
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

      id = R.id.subBtn;
      TextView subBtn = rootView.findViewById(id);
      if (subBtn == null) {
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

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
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

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.webText;
      TextView webText = rootView.findViewById(id);
      if (webText == null) {
        break missingId;
      }

      id = R.id.webView;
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
      // ziTi is the last id checked. Passing this test means every lookup above found a view of
      // the expected type.
      ImageView ziTi = rootView.findViewById(id);
      if (ziTi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A root of any other class throws
      // ClassCastException here, even after every child was found. The included layout is passed
      // as binding_readDetailVote, its binding, not the raw view.
      return new FragmentReadDetailNewBinding((LinearLayout) rootView, adDesc, adImage, adRl,
          adTxt, articleCover, articleInfo, articleTag, articleTitle, authorHead, authorLayout,
          authorName, authorTime, bottomRl, collection, commentContent, commentList, height1,
          height2, height3, like, likeNum, line, line2, line3, line4, line5, llll, lookAllComment,
          muLu, pingLun, pingLunCount, binding_readDetailVote, relatedArticles, relevantTag, rl,
          rlCenter, scrollView, share, singles, size1, size2, size3, subBtn, textSizeLayout, tv,
          tv2, tv3, tv4, tvv, tvvv, v, view, view2, webText, webView, yeJian, ziTi);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name; for example, it ends in id/adImage when adImage was
    // the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
