/*
 * Gives typed access to the activity_search_all layout: a RelativeLayout root with a clear icon,
 * an EditText, a SwipeToLoadView and a ConstraintLayout title bar. The inflate overloads build the
 * tree and delegate to bind. bind checks the four IDs in field order and throws on the first miss,
 * so any returned instance has every field non-null. After construction the fields are only read;
 * nothing here changes them.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class ActivitySearchAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ActivitySearchAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchClear, @NonNull EditText searchContent,
      @NonNull SwipeToLoadView swipeToLoad, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchContent = searchContent;
    this.swipeToLoad = swipeToLoad;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to produce LayoutParams,
    // so the root has none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false produces LayoutParams without adding
    // the view. The addView below does the adding, and only when it is asked for.
    View root = inflater.inflate(R.layout.activity_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAllBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a miss breaks out with its ID.
    int id;
    missingId: {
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

      // The findViewById result is cast at this assignment, so a view with this ID but of another
      // class throws ClassCastException instead of being reported as missing.
      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Lookups run in field order, which decides what gets reported. If both searchClear and
      // titleLayout are absent, only searchClear is named, because the first break ends the block.
      return new ActivitySearchAllBinding((RelativeLayout) rootView, searchClear, searchContent,
          swipeToLoad, titleLayout);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
