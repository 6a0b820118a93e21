/*
 * Holds references for an inflated item_use_help tree: a RelativeLayout root with two
 * LinearLayouts and two TextViews. inflate builds the tree and hands it to bind. bind resolves
 * leftLl, leftTv, rightLl and rightTv in that order and fails at once on the first one missing.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemUseHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView rightTv;

  private ItemUseHelpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout leftLl,
      @NonNull TextView leftTv, @NonNull LinearLayout rightLl, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.leftLl = leftLl;
    this.leftTv = leftTv;
    this.rightLl = rightLl;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, the inflater would return parent, so false is passed here and attaching is done
    // by addView. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_use_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseHelpBinding bind(@NonNull View rootView) {
    // For example, if leftLl and leftTv are found but rightLl is not, the break leaves id at
    // R.id.rightLl, and the message names rightLl.
    int id;
    missingId: {
      id = R.id.leftLl;
      LinearLayout leftLl = rootView.findViewById(id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightLl;
      LinearLayout rightLl = rootView.findViewById(id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // All four lookups succeeded. A root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ItemUseHelpBinding((RelativeLayout) rootView, leftLl, leftTv, rightLl, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
