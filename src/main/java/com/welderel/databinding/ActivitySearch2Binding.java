/*
 * Gives typed access to the activity_search_2 layout: a LinearLayout root holding a MagicIndicator
 * and a ViewPager. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child by ID, stops at the first one it cannot find, and otherwise wraps the root and both
 * children in a new instance whose fields never change.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welderel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearch2Binding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attaching is done by hand
    // below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_search_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivitySearch2Binding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only through a break, so id still holds the first missing ID. For example, if
    // tabLayout is found but viewPager is not, id is R.id.viewPager and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
