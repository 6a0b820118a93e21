/*
 * Holds typed references to the views of the activity_music_playing layout, so callers reach each
 * widget through a field instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves each required child by id in a fixed order and only
 * then constructs the holder. A single absent child aborts the whole bind with a
 * NullPointerException. The root must be a TopToBottomFinishLayout, because bind casts it without
 * a check, and the finished holder exposes that same root through both getRoot and the rlAll
 * field.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.TopToBottomFinishLayout;

/**
 * Every public field is final and assigned once in the private constructor, so one binding always
 * describes exactly one inflated tree and is never re-pointed at other views.
 */
public final class ActivityMusicPlayingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object stored in rlAll.
   */
  @NonNull
  private final TopToBottomFinishLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final AppCompatImageView imBack;

  @NonNull
  public final ImageView imBackground;

  @NonNull
  public final ImageView imBf;

  @NonNull
  public final ImageView imCenter;

  @NonNull
  public final AppCompatImageView imLast;

  @NonNull
  public final AppCompatImageView imMore;

  @NonNull
  public final AppCompatImageView imNext;

  @NonNull
  public final AppCompatImageView imRead;

  @NonNull
  public final AppCompatImageView imShare;

  @NonNull
  public final RelativeLayout llCenter;

  @NonNull
  public final LinearLayout llSt;

  /**
   * Not found by id: bind fills this with the root view itself, cast to TopToBottomFinishLayout,
   * so rlAll and getRoot() refer to one view.
   */
  @NonNull
  public final TopToBottomFinishLayout rlAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatSeekBar seek;

  @NonNull
  public final TextView tvBsnum;

  @NonNull
  public final TextView tvDuhao;

  @NonNull
  public final TextView tvQuickly;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viTop;

  @NonNull
  public final View viYy;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityMusicPlayingBinding(@NonNull TopToBottomFinishLayout rootView,
      @NonNull TextView buy, @NonNull TextView downloadBtn, @NonNull AppCompatImageView imBack,
      @NonNull ImageView imBackground, @NonNull ImageView imBf, @NonNull ImageView imCenter,
      @NonNull AppCompatImageView imLast, @NonNull AppCompatImageView imMore,
      @NonNull AppCompatImageView imNext, @NonNull AppCompatImageView imRead,
      @NonNull AppCompatImageView imShare, @NonNull RelativeLayout llCenter,
      @NonNull LinearLayout llSt, @NonNull TopToBottomFinishLayout rlAll,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull AppCompatSeekBar seek,
      @NonNull TextView tvBsnum, @NonNull TextView tvDuhao, @NonNull TextView tvQuickly,
      @NonNull TextView tvRun, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viTop, @NonNull View viYy) {
    this.rootView = rootView;
    this.buy = buy;
    this.downloadBtn = downloadBtn;
    this.imBack = imBack;
    this.imBackground = imBackground;
    this.imBf = imBf;
    this.imCenter = imCenter;
    this.imLast = imLast;
    this.imMore = imMore;
    this.imNext = imNext;
    this.imRead = imRead;
    this.imShare = imShare;
    this.llCenter = llCenter;
    this.llSt = llSt;
    this.rlAll = rlAll;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.seek = seek;
    this.tvBsnum = tvBsnum;
    this.tvDuhao = tvDuhao;
    this.tvQuickly = tvQuickly;
    this.tvRun = tvRun;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viTop = viTop;
    this.viYy = viYy;
  }

  @Override
  @NonNull
  public TopToBottomFinishLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // the parent's type; attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.activity_music_playing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException even though parent is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor and jump straight to the
    // error code below, with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one reached is
      // reported; for example, buy is named even if seek is missing too.
      id = R.id.buy;
      // findViewById searches rootView and all its descendants, and its generic result is cast on
      // assignment, so a view with this id but of another class throws ClassCastException instead
      // of the missing-view error.
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.im_back;
      AppCompatImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_background;
      ImageView imBackground = rootView.findViewById(id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_bf;
      ImageView imBf = rootView.findViewById(id);
      if (imBf == null) {
        break missingId;
      }

      id = R.id.im_center;
      ImageView imCenter = rootView.findViewById(id);
      if (imCenter == null) {
        break missingId;
      }

      id = R.id.im_last;
      AppCompatImageView imLast = rootView.findViewById(id);
      if (imLast == null) {
        break missingId;
      }

      id = R.id.im_more;
      AppCompatImageView imMore = rootView.findViewById(id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.im_next;
      AppCompatImageView imNext = rootView.findViewById(id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.im_read;
      AppCompatImageView imRead = rootView.findViewById(id);
      if (imRead == null) {
        break missingId;
      }

      id = R.id.im_share;
      AppCompatImageView imShare = rootView.findViewById(id);
      if (imShare == null) {
        break missingId;
      }

      id = R.id.ll_center;
      RelativeLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_st;
      LinearLayout llSt = rootView.findViewById(id);
      if (llSt == null) {
        break missingId;
      }

      // The root is taken as rlAll without a lookup; if the inflated root is not a
      // TopToBottomFinishLayout, this cast throws ClassCastException before any of the later
      // lookups run.
      TopToBottomFinishLayout rlAll = (TopToBottomFinishLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seek;
      AppCompatSeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tv_bsnum;
      TextView tvBsnum = rootView.findViewById(id);
      if (tvBsnum == null) {
        break missingId;
      }

      id = R.id.tv_duhao;
      TextView tvDuhao = rootView.findViewById(id);
      if (tvDuhao == null) {
        break missingId;
      }

      id = R.id.tv_quickly;
      TextView tvQuickly = rootView.findViewById(id);
      if (tvQuickly == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = rootView.findViewById(id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vi_top;
      View viTop = rootView.findViewById(id);
      if (viTop == null) {
        break missingId;
      }

      id = R.id.vi_yy;
      View viYy = rootView.findViewById(id);
      if (viYy == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again here to fill the private
      // root field, which is therefore the same instance as rlAll.
      return new ActivityMusicPlayingBinding((TopToBottomFinishLayout) rootView, buy, downloadBtn,
          imBack, imBackground, imBf, imCenter, imLast, imMore, imNext, imRead, imShare, llCenter,
          llSt, rlAll, rlBottom, rlTop, seek, tvBsnum, tvDuhao, tvQuickly, tvRun, tvTime, tvTitle,
          viTop, viYy);
    }
    // The message names the absent view as package:type/entry, such as com.welderel:id/buy when
    // buy is not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller either gets a fully bound holder or
    // an exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
