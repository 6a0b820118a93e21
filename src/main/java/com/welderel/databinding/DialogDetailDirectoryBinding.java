/*
 * Wraps the dialog_detail_directory layout as typed fields for a close icon, a RecyclerView, a
 * night view and a text view. The inflate overloads build the view tree and pass it to bind. bind
 * finds the four children by id and hands them, with the RelativeLayout root, to the private
 * constructor; an absent child ends in a NullPointerException instead.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogDetailDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * bind returns this RecyclerView as found and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View nightView;

  @NonNull
  public final TextView tv;

  private DialogDetailDirectoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView list, @NonNull View nightView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.nightView = nightView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call because addView below does it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_detail_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id on that child, skipping the remaining lookups.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new DialogDetailDirectoryBinding((RelativeLayout) rootView, close, list, nightView,
          tv);
    }
    // If tv is missing, id holds R.id.tv and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
