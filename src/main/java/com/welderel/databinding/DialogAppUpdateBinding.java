/*
 * Wraps the dialog_app_update layout as typed fields: a scroll view, a close icon, version,
 * content and download text views, a ProgressView, two RelativeLayout sections and a night view.
 * Each inflate overload builds the view tree and passes it to bind. bind resolves ten children by
 * id in a fixed order and only then calls the private constructor. The first absent child ends
 * bind with a NullPointerException naming it, so a returned binding never holds a null field, and
 * the binding itself only stores the view references.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.ProgressView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView auScroll;

  @NonNull
  public final View nightView;

  @NonNull
  public final RelativeLayout updateBottom;

  @NonNull
  public final AppCompatImageView updateClose;

  @NonNull
  public final AppCompatTextView updateContent;

  @NonNull
  public final AppCompatTextView updateDownload;

  @NonNull
  public final ProgressView updateProgress;

  @NonNull
  public final RelativeLayout updateTop;

  @NonNull
  public final AppCompatTextView updateTv;

  @NonNull
  public final AppCompatTextView updateVersion;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView auScroll, @NonNull View nightView,
      @NonNull RelativeLayout updateBottom, @NonNull AppCompatImageView updateClose,
      @NonNull AppCompatTextView updateContent, @NonNull AppCompatTextView updateDownload,
      @NonNull ProgressView updateProgress, @NonNull RelativeLayout updateTop,
      @NonNull AppCompatTextView updateTv, @NonNull AppCompatTextView updateVersion) {
    this.rootView = rootView;
    this.auScroll = auScroll;
    this.nightView = nightView;
    this.updateBottom = updateBottom;
    this.updateClose = updateClose;
    this.updateContent = updateContent;
    this.updateDownload = updateDownload;
    this.updateProgress = updateProgress;
    this.updateTop = updateTop;
    this.updateTv = updateTv;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the view is added at most once, by addView below
    // when attachToParent is set; that branch requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, skipping every
    // later lookup, with id naming the child that was not found.
    missingId: {
      id = R.id.au_scroll;
      NestedScrollView auScroll = rootView.findViewById(id);
      if (auScroll == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.update_bottom;
      RelativeLayout updateBottom = rootView.findViewById(id);
      if (updateBottom == null) {
        break missingId;
      }

      id = R.id.update_close;
      AppCompatImageView updateClose = rootView.findViewById(id);
      if (updateClose == null) {
        break missingId;
      }

      id = R.id.update_content;
      AppCompatTextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_download;
      AppCompatTextView updateDownload = rootView.findViewById(id);
      if (updateDownload == null) {
        break missingId;
      }

      id = R.id.update_progress;
      // The layout must declare com.welderel.widget.ProgressView at update_progress. Any other
      // view type under this id throws ClassCastException at this assignment rather than taking
      // the missing-view path.
      ProgressView updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_top;
      RelativeLayout updateTop = rootView.findViewById(id);
      if (updateTop == null) {
        break missingId;
      }

      id = R.id.update_tv;
      AppCompatTextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.update_version;
      AppCompatTextView updateVersion = rootView.findViewById(id);
      if (updateVersion == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's top view is some
      // other type, even when all ten children were found.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, auScroll, nightView,
          updateBottom, updateClose, updateContent, updateDownload, updateProgress, updateTop,
          updateTv, updateVersion);
    }
    // Example: if update_download is missing, the five earlier lookups succeed, id holds
    // R.id.update_download, and its package:type/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
