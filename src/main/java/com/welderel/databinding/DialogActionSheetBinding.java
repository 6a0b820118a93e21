/*
 * Wraps the dialog_action_sheet layout so its views can be reached as typed fields. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up six required children by id
 * and passes them, with the root cast to RelativeLayout, to the private constructor. A binding
 * therefore exists only with every field non-null, because a missing child ends in an exception
 * instead.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView asCancel;

  @NonNull
  public final LinearLayout asSelectLl;

  @NonNull
  public final TextView asTitle;

  @NonNull
  public final View asTitleLine;

  @NonNull
  public final View nightView;

  /**
   * Child LinearLayout with the id root, found beneath rootView; it is a different object from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private DialogActionSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView asCancel, @NonNull LinearLayout asSelectLl,
      @NonNull TextView asTitle, @NonNull View asTitleLine, @NonNull View nightView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.asCancel = asCancel;
    this.asSelectLl = asSelectLl;
    this.asTitle = asTitle;
    this.asTitleLine = asTitleLine;
    this.nightView = nightView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming that child; the return inside runs only when
    // all six lookups succeed.
    missingId: {
      id = R.id.as_cancel;
      AppCompatTextView asCancel = rootView.findViewById(id);
      if (asCancel == null) {
        break missingId;
      }

      id = R.id.as_selectLl;
      LinearLayout asSelectLl = rootView.findViewById(id);
      if (asSelectLl == null) {
        break missingId;
      }

      id = R.id.as_title;
      TextView asTitle = rootView.findViewById(id);
      if (asTitle == null) {
        break missingId;
      }

      id = R.id.as_titleLine;
      View asTitleLine = rootView.findViewById(id);
      if (asTitleLine == null) {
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

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new DialogActionSheetBinding((RelativeLayout) rootView, asCancel, asSelectLl, asTitle,
          asTitleLine, nightView, root);
    }
    // For example, if nightView is absent, id still holds R.id.nightView and the message ends with
    // its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
