/*
 * Wraps the dialog_alert layout as typed fields for two buttons, two text views, a line view, a
 * night view, an inner LinearLayout and the background layout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up seven children by id and fills the eighth field,
 * lLayoutBg, with the root itself. Any missing child stops bind with an exception, so every field
 * of a built binding is non-null.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final View imgLine;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final View nightView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull View imgLine, @NonNull RelativeLayout lLayoutBg,
      @NonNull View nightView, @NonNull LinearLayout root, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.nightView = nightView;
    this.root = root;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make matching layout params without attaching; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id left on that child.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // No lookup is made for lLayoutBg, so id is not updated here, and the cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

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

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((RelativeLayout) rootView, btnNeg, btnPos, imgLine, lLayoutBg,
          nightView, root, txtMsg, txtTitle);
    }
    // If txt_title is the one missing, id still holds R.id.txt_title and the message ends with
    // that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
