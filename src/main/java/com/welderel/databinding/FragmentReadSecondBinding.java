/*
 * Gives typed access to the views of the fragment_read_second layout, including two included
 * layouts that are exposed through their own binding classes rather than as raw views. inflate
 * inflates the layout and passes the root to bind. bind checks seven ids in order, stops at the
 * first one not found and reports it through a NullPointerException; otherwise it builds an
 * immutable binding holding all of them.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welderel.R;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentReadSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner3;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llNoNetWork;

  /**
   * Binding of the included footer layout, built by bind from the view found at
   * swipe_load_more_footer.
   */
  @NonNull
  public final LayoutSwipeFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutSwipeHeaderBinding swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  private FragmentReadSecondBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner3,
      @NonNull LinearLayout linear, @NonNull LinearLayout llNoNetWork,
      @NonNull LayoutSwipeFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutSwipeHeaderBinding swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
    this.rootView = rootView;
    this.banner3 = banner3;
    this.linear = linear;
    this.llNoNetWork = llNoNetWork;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout root itself; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_read_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner3;
      XBanner banner3 = rootView.findViewById(id);
      if (banner3 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      // The resource id here is ll_no_netWork while the field is llNoNetWork. This line is where
      // one maps to the other, so renaming the id in the layout needs a matching change here.
      id = R.id.ll_no_netWork;
      LinearLayout llNoNetWork = rootView.findViewById(id);
      if (llNoNetWork == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // Wraps the footer view before the header is looked up. Any exception from that nested bind
      // leaves this method before the remaining ids are checked.
      LayoutSwipeFooterBinding binding_swipeLoadMoreFooter = LayoutSwipeFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // Header and footer are each bound from their own included root, so a view inside one
      // include is never confused with a view of the same id inside the other.
      LayoutSwipeHeaderBinding binding_swipeRefreshHeader = LayoutSwipeHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a layout whose root has another
      // class fails here with ClassCastException.
      return new FragmentReadSecondBinding((RelativeLayout) rootView, banner3, linear, llNoNetWork,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing id's entry name; for example, it ends in id/swipe_target
    // if the scroll view was the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
