/*
 * Wraps the item_columns layout in a holder that keeps its ConstraintLayout root and five child
 * views, so callers look them up once. Both inflate overloads end in bind, which finds each child
 * by ID and either builds the holder or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

/**
 * 栏目
 */
public final class ItemColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView letter;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  private ItemColumnsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView letter,
      @NonNull View line, @NonNull View line2, @NonNull RecyclerView list,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.letter = letter;
    this.line = line;
    this.line2 = line2;
    this.list = list;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the root. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order letter, line, line2, list, name. The first null breaks out
    // while id still holds that view's ID. If both line and name are absent, only line is
    // reported.
    missingId: {
      id = R.id.letter;
      ImageView letter = (ImageView) rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The casts throw ClassCastException when the top view is not a ConstraintLayout, or when a
      // child with a matching ID has another type.
      return new ItemColumnsBinding((ConstraintLayout) rootView, letter, line, line2, list, name);
    }
    // getResourceName turns the numeric ID into a readable "package:id/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
