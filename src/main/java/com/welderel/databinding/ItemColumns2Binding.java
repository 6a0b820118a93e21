/*
 * Binds the item_columns2 layout into a holder for its ConstraintLayout root and five children:
 * text views follow, name and name2, image letter, and a plain View line. inflate produces the
 * tree and passes the root to bind. bind looks up the ids one after another and builds the holder
 * only when all five are present.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemColumns2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView letter;

  /**
   * Plain View type: bind checks only that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  private ItemColumns2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView follow,
      @NonNull ImageView letter, @NonNull View line, @NonNull TextView name,
      @NonNull TextView name2) {
    this.rootView = rootView;
    this.follow = follow;
    this.letter = letter;
    this.line = line;
    this.name = name;
    this.name2 = name2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumns2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through the addView below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.item_columns2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumns2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.letter;
      ImageView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new ItemColumns2Binding((ConstraintLayout) rootView, follow, letter, line, name,
          name2);
    }
    // Example: a layout that has follow, letter and line but not name breaks with id set to
    // R.id.name. name2 is never looked up, and the message names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
