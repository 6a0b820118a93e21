/*
 * Gives typed access to the nine required views of the dialog_write_thoughts layout under its
 * ConstraintLayout root. A binding comes from inflate, which inflates the layout and passes the
 * new root to bind, or from calling bind on an existing tree. bind resolves every child by id and
 * throws before anything is built if one is missing. All fields are final and set once in the
 * private constructor, so each binding refers to one fixed view tree.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwitchButton;
import com.welderel.widget.text.UnderlinedTextView;

public final class DialogWriteThoughtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final UnderlinedTextView content;

  @NonNull
  public final View nightView;

  @NonNull
  public final SwitchButton publicToComment;

  @NonNull
  public final EditText sayInput;

  @NonNull
  public final TextView sure;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final View v;

  /**
   * Private, so bind is the only caller. Arguments are matched by position, and several share a
   * type: bottomCl with the root, cancel with sure, and two plain Views. A swapped pair of these
   * would compile but bind the wrong views.
   */
  private DialogWriteThoughtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull TextView cancel,
      @NonNull UnderlinedTextView content, @NonNull View nightView,
      @NonNull SwitchButton publicToComment, @NonNull EditText sayInput, @NonNull TextView sure,
      @NonNull NestedScrollView sv, @NonNull View v) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.cancel = cancel;
    this.content = content;
    this.nightView = nightView;
    this.publicToComment = publicToComment;
    this.sayInput = sayInput;
    this.sure = sure;
    this.sv = sv;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteThoughtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied, and the
    // returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteThoughtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is left to addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_write_thoughts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteThoughtsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.bottomCl;
      ConstraintLayout bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      UnderlinedTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.publicToComment;
      SwitchButton publicToComment = rootView.findViewById(id);
      if (publicToComment == null) {
        break missingId;
      }

      id = R.id.sayInput;
      EditText sayInput = rootView.findViewById(id);
      if (sayInput == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogWriteThoughtsBinding((ConstraintLayout) rootView, bottomCl, cancel, content,
          nightView, publicToComment, sayInput, sure, sv, v);
    }
    // Reached only by a break, with id holding the first failing lookup. If cancel and sure were
    // both missing, the message would name cancel, as a package:type/entry name ending in
    // id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
