/*
 * Holds typed references to the three children of the dialog_main_ad layout, whose top view is a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind looks the
 * children up in a fixed order and builds the object only when all are found; otherwise it throws
 * with the first missing id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogMainAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView skip;

  private DialogMainAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatImageView img, @NonNull TextView skip) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainAdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, while id still holds the
    // id that failed. For example, if img is absent, the close lookup has succeeded and id equals
    // R.id.img when the block is left.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      return new DialogMainAdBinding((ConstraintLayout) rootView, close, img, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
