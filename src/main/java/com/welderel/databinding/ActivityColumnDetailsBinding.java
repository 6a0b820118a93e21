/*
 * Binds the activity_column_details layout, whose root is a SwipeToLoadLayout, to typed fields for
 * its text views, containers, a RecyclerView and a NestedScrollView. Two fields are child bindings
 * rather than plain views: bind finds the included header and footer views by id and hands each to
 * that layout's own bind, so the holder nests LayoutSwipeHeaderBinding and
 * LayoutSwipeFooterBinding. The swipeToLoadLayout field is the root itself, not a looked-up child,
 * so it and getRoot return the same object.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class ActivityColumnDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeToLoadLayout rootView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final ShadowLayout slCollection;

  /**
   * Holds the binding for the included footer layout, so its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSwipeFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutSwipeHeaderBinding swipeRefreshHeader;

  /**
   * Typed as NestedScrollView, so the view at the swipe_target id must be a NestedScrollView or a
   * subclass of it.
   */
  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ActivityColumnDetailsBinding(@NonNull SwipeToLoadLayout rootView,
      @NonNull TextView collection, @NonNull RelativeLayout layout,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rl,
      @NonNull ShadowLayout slCollection, @NonNull LayoutSwipeFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutSwipeHeaderBinding swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.collection = collection;
    this.layout = layout;
    this.recyclerview = recyclerview;
    this.rl = rl;
    this.slCollection = slCollection;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public SwipeToLoadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_column_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported below.
    int id;
    missingId: {
      TextView collection = rootView.findViewById(R.id.collection);
      if (collection == null) {
        id = R.id.collection;
        break missingId;
      }
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }
      ConstraintLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        id = R.id.rl;
        break missingId;
      }
      // Resource ids keep their snake_case names while fields are camelCase, so sl_collection here
      // fills slCollection; renaming the id in the layout means changing this lookup too.
      ShadowLayout slCollection = rootView.findViewById(R.id.sl_collection);
      if (slCollection == null) {
        id = R.id.sl_collection;
        break missingId;
      }
      // The included footer is fetched as a plain View, since only the include's id is checked
      // here; it is then wrapped by LayoutSwipeFooterBinding.bind on the next line.
      View swipeLoadMoreFooter = rootView.findViewById(R.id.swipe_load_more_footer);
      if (swipeLoadMoreFooter == null) {
        id = R.id.swipe_load_more_footer;
        break missingId;
      }
      // The footer is wrapped before the header is even looked up, so anything thrown by the
      // nested bind surfaces ahead of a missing header.
      LayoutSwipeFooterBinding binding_swipeLoadMoreFooter = LayoutSwipeFooterBinding.bind(swipeLoadMoreFooter);
      View swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
      if (swipeRefreshHeader == null) {
        id = R.id.swipe_refresh_header;
        break missingId;
      }
      LayoutSwipeHeaderBinding binding_swipeRefreshHeader = LayoutSwipeHeaderBinding.bind(swipeRefreshHeader);
      NestedScrollView swipeTarget = rootView.findViewById(R.id.swipe_target);
      if (swipeTarget == null) {
        id = R.id.swipe_target;
        break missingId;
      }
      // No lookup is needed because the root is the SwipeToLoadLayout; a root of another type
      // fails this cast with ClassCastException before the remaining ids are checked.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }
      // The root is cast a second time here, giving rootView and swipeToLoadLayout the same
      // instance.
      return new ActivityColumnDetailsBinding((SwipeToLoadLayout) rootView, collection, layout,
          recyclerview, rl, slCollection, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader,
          swipeTarget, swipeToLoadLayout, tvDesc, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
