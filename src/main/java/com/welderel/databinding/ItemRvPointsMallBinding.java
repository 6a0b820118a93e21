/*
 * Binds the points mall list item layout, rooted at a LinearLayout, to a button, an icon and five
 * text views. inflate builds the view tree and hands its root to bind. bind resolves all seven
 * children by id and passes them to the private constructor, or throws with the first id it could
 * not find.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRvPointsMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCurrentPoints;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointsText;

  /**
   * Private, so bind is the only way to build one, and it passes only views that passed its null
   * checks.
   */
  private ItemRvPointsMallBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGo,
      @NonNull ImageView ivIcon, @NonNull TextView tvBottom, @NonNull TextView tvCurrentPoints,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPointsText) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivIcon = ivIcon;
    this.tvBottom = tvBottom;
    this.tvCurrentPoints = tvCurrentPoints;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPointsText = tvPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent. The parent
    // still supplies layout params and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPointsMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. btn_go is checked first and tv_points_text last, so a
    // layout missing both reports btn_go.
    missingId: {
      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_current_points;
      TextView tvCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoints == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points_text;
      TextView tvPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsText == null) {
        break missingId;
      }

      // Only reached when no break fired. The cast expects the layout's root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new ItemRvPointsMallBinding((LinearLayout) rootView, btnGo, ivIcon, tvBottom,
          tvCurrentPoints, tvDesc, tvName, tvPointsText);
    }
    // Builds the message from the id's package:type/entry resource name, so a missing tv_desc
    // shows up by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
