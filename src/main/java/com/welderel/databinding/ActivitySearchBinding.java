/*
 * Gives typed access to the activity_search layout: a ConstraintLayout root with a cancel label, a
 * clear icon, an EditText, a title ConstraintLayout and two included sub-layouts. The included
 * sub-layouts are exposed as their own binding objects, not as views. bind looks up each ID in
 * turn. For an include it finds the included root and passes it to that layout's bind, so both
 * nested bindings are built inside this call over the same view tree. Any missing view, at the
 * outer level or inside a nested binding, stops binding with an exception.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchContent;

  /**
   * Built by ActivitySearch1Binding.bind from the view with ID searchLayout. Views inside the
   * include are reached through this object's fields, not through the outer binding.
   */
  @NonNull
  public final ActivitySearch1Binding searchLayout;

  /**
   * Built by ActivitySearch2Binding.bind. Its root must be a LinearLayout that contains both
   * tabLayout and viewPager.
   */
  @NonNull
  public final ActivitySearch2Binding searchLayout2;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchCancel, @NonNull ImageView searchClear,
      @NonNull EditText searchContent, @NonNull ActivitySearch1Binding searchLayout,
      @NonNull ActivitySearch2Binding searchLayout2, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.searchCancel = searchCancel;
    this.searchClear = searchClear;
    this.searchContent = searchContent;
    this.searchLayout = searchLayout;
    this.searchLayout2 = searchLayout2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root passed to bind is the inflated activity_search tree. The nested bindings below
    // search only within the views found here.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
      id = R.id.searchCancel;
      TextView searchCancel = rootView.findViewById(id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.searchClear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchContent;
      EditText searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Looked up as a plain View because this method checks only that the ID exists. The nested
      // bind decides what type the included root must be.
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind leaves this method directly and does not pass
      // through the missingId exit below.
      ActivitySearch1Binding binding_searchLayout = ActivitySearch1Binding.bind(searchLayout);

      id = R.id.searchLayout2;
      View searchLayout2 = rootView.findViewById(id);
      if (searchLayout2 == null) {
        break missingId;
      }
      // ActivitySearch2Binding.bind casts this view to LinearLayout and throws its own
      // NullPointerException naming tabLayout or viewPager if either is absent inside it.
      ActivitySearch2Binding binding_searchLayout2 = ActivitySearch2Binding.bind(searchLayout2);

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Both nested bindings are already
      // complete by the time the outer instance is made.
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchCancel, searchClear,
          searchContent, binding_searchLayout, binding_searchLayout2, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
