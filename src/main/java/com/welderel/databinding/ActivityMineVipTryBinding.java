/*
 * Wraps the activity_mine_vip_try layout, binding its sixteen named child views (a top
 * ConstraintLayout, an image, two LinearLayouts, eleven TextViews and a line View) to final
 * fields. inflate creates the tree and delegates to bind; bind can also be given an existing tree
 * whose root is a ConstraintLayout. bind either returns a complete binding or throws on the first
 * absent view, so a caller never sees a partly filled instance.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;

public final class ActivityMineVipTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvEndDaynum;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRuleDetail;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final TextView tvTryDay;

  /**
   * Typed as plain View, so any view class carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, and it passes each argument only after its lookup returned
   * non-null.
   */
  private ActivityMineVipTryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView img, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFail, @NonNull TextView tvContent, @NonNull TextView tvEndDay,
      @NonNull TextView tvEndDaynum, @NonNull TextView tvGet, @NonNull TextView tvIntroduce,
      @NonNull TextView tvNoData, @NonNull TextView tvRuleDetail, @NonNull TextView tvRuleTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTryAgain, @NonNull TextView tvTryDay,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.img = img;
    this.llContent = llContent;
    this.llFail = llFail;
    this.tvContent = tvContent;
    this.tvEndDay = tvEndDay;
    this.tvEndDaynum = tvEndDaynum;
    this.tvGet = tvGet;
    this.tvIntroduce = tvIntroduce;
    this.tvNoData = tvNoData;
    this.tvRuleDetail = tvRuleDetail;
    this.tvRuleTitle = tvRuleTitle;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
    this.tvTryDay = tvTryDay;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineVipTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left detached and its layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineVipTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root itself; when attachToParent
    // is true the root is added with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_mine_vip_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineVipTryBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in field order and the first null leaves the block with id still set
    // to that lookup's id; if tv_get and tv_title were both absent, only tv_get is reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_day;
      TextView tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tv_end_daynum;
      TextView tvEndDaynum = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDaynum == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rule_detail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The id is tv_try_Day with a capital D, and resource ids are case-sensitive, so the layout
      // must use that exact spelling.
      id = R.id.tv_try_Day;
      TextView tvTryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTryDay == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityMineVipTryBinding((ConstraintLayout) rootView, clTop, img, llContent,
          llFail, tvContent, tvEndDay, tvEndDaynum, tvGet, tvIntroduce, tvNoData, tvRuleDetail,
          tvRuleTitle, tvTitle, tvTryAgain, tvTryDay, viewLine);
    }
    // Turns the numeric id into its resource name for the message; a missing view_line reports
    // com.welderel:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
