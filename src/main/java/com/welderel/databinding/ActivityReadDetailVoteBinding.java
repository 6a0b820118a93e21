/*
 * Binds the activity_read_detail_vote layout to three typed fields under a LinearLayout root: the
 * TextViews btn and title and a ShadowLayout. inflate builds the tree, and bind checks btn, sl and
 * title in that order. The holder is built only when all three are found. Otherwise bind throws a
 * NullPointerException naming the first one missing.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.ShadowLayout;

public final class ActivityReadDetailVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * bind requires the view with id sl to be a ShadowLayout; any other class fails on assignment.
   */
  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after all three lookups have succeeded.
   */
  private ActivityReadDetailVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull ShadowLayout sl, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.sl = sl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadDetailVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching it; attachment follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_detail_vote, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadDetailVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // A view with id sl of another class makes this assignment throw ClassCastException rather
      // than reaching the missing-view error.
      id = R.id.sl;
      ShadowLayout sl = rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would
      // throw ClassCastException.
      return new ActivityReadDetailVoteBinding((LinearLayout) rootView, btn, sl, title);
    }
    // getResourceName turns the stored int back into its full name, such as com.welderel:id/title,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
