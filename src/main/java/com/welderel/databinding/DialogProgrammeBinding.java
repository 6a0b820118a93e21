/*
 * Binds the dialog_programme layout's close image, list, text and container views into one object
 * with final public fields. Control runs from inflate to bind, where each id is resolved in
 * declaration order; the private constructor runs only after all five succeed. Calling bind on a
 * tree from another layout fails at the first id it lacks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogProgrammeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final View nightView;

  /**
   * Only the view is looked up here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNum;

  private DialogProgrammeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull View nightView, @NonNull RecyclerView recyclerview, @NonNull LinearLayout root,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.nightView = nightView;
    this.recyclerview = recyclerview;
    this.root = root;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_programme, parent, false);
    // addView runs after inflation rather than through the inflater's own attach flag, so the
    // inflater returns the layout's top view, never the parent, and bind receives it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgrammeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new DialogProgrammeBinding((RelativeLayout) rootView, imClose, nightView, recyclerview,
          root, tvNum);
    }
    // This line is reached only through a break, when id still names the lookup that failed. For
    // example, with tv_num absent, the first four lookups pass and the message names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
