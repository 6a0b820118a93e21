/*
 * Gives typed access to the seven named children of the dialog_pay layout, whose top view is a
 * RelativeLayout. inflate turns the layout into views and hands them to bind. bind checks each id
 * in sequence and constructs the object only once every lookup has returned a view. The first id
 * that cannot be found becomes a readable resource name in the thrown exception, so no half-filled
 * binding exists.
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
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imChioce1;

  @NonNull
  public final ImageView imChioce2;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final View nightView;

  /**
   * This is separate from rootView: it is a LinearLayout inside the tree whose id is root, while
   * getRoot returns the top RelativeLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView sure;

  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imChioce1,
      @NonNull ImageView imChioce2, @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond,
      @NonNull View nightView, @NonNull LinearLayout root, @NonNull TextView sure) {
    this.rootView = rootView;
    this.imChioce1 = imChioce1;
    this.imChioce2 = imChioce2;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.nightView = nightView;
    this.root = root;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the top view of the inflated layout, not the root field.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.im_chioce1;
      ImageView imChioce1 = rootView.findViewById(id);
      if (imChioce1 == null) {
        break missingId;
      }

      id = R.id.im_chioce2;
      ImageView imChioce2 = rootView.findViewById(id);
      if (imChioce2 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a RelativeLayout; any other root type fails here
      // with a ClassCastException even though all ids were found.
      return new DialogPayBinding((RelativeLayout) rootView, imChioce1, imChioce2, llFirst,
          llSecond, nightView, root, sure);
    }
    // getResourceName gives the package:type/entry form, so a missing sure view yields a message
    // ending in id/sure, with the app's package in front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
