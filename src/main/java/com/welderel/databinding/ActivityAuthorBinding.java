/*
 * Binds the author page, whose root is itself a SwipeToLoadLayout, to typed fields: head, name,
 * info, content and follow views, a RecyclerView, the swipe refresh header and load-more footer,
 * and the NestedScrollView swipe target. inflate builds the tree from R.layout.activity_author and
 * passes it to bind, which finds each child by ID in field order. The header and footer have their
 * own binding classes, so bind wraps each found view in one of them instead of storing the raw
 * view. Any missing child aborts binding with a NullPointerException that names its ID.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class ActivityAuthorBinding implements ViewBinding {
  /**
   * Same object as swipeToLoadLayout; both come from the root view passed to bind.
   */
  @NonNull
  private final SwipeToLoadLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentDownIv;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView info;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ShadowLayout sl;

  /**
   * Wraps the view found under swipe_load_more_footer; the footer's own children are reached
   * through this binding.
   */
  @NonNull
  public final LayoutSwipeFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutSwipeHeaderBinding swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  /**
   * Not a child lookup: bind sets this to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  private ActivityAuthorBinding(@NonNull SwipeToLoadLayout rootView, @NonNull TextView content,
      @NonNull ImageView contentDownIv, @NonNull TextView follow, @NonNull ImageView head,
      @NonNull TextView info, @NonNull View line, @NonNull TextView name,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlContent, @NonNull ShadowLayout sl,
      @NonNull LayoutSwipeFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutSwipeHeaderBinding swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentDownIv = contentDownIv;
    this.follow = follow;
    this.head = head;
    this.info = info;
    this.line = line;
    this.name = name;
    this.recyclerview = recyclerview;
    this.rlContent = rlContent;
    this.sl = sl;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public SwipeToLoadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; with attach true the call would return the
    // parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first missing view, so only that one ID is
    // reported.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentDownIv;
      ImageView contentDownIv = rootView.findViewById(id);
      if (contentDownIv == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so a view of any type with this ID satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The wrapping happens right after the null check, so a missing footer never reaches the
      // footer binding.
      LayoutSwipeFooterBinding binding_swipeLoadMoreFooter = LayoutSwipeFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutSwipeHeaderBinding binding_swipeRefreshHeader = LayoutSwipeHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root doubles as the swipe container; if it is not a SwipeToLoadLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

      return new ActivityAuthorBinding((SwipeToLoadLayout) rootView, content, contentDownIv, follow,
          head, info, line, name, recyclerview, rlContent, sl, binding_swipeLoadMoreFooter,
          binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
    }
    // Reached only by a break; id holds the last ID tried, so a missing swipe_target, for example,
    // reports R.id.swipe_target's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
