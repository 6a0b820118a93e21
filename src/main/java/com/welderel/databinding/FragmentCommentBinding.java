/*
 * Gives typed access to the five required views of the fragment_comment layout under its
 * LinearLayout root. The three-argument inflate builds the tree, attaches it on request, and
 * passes its root to bind; bind can also be called on an existing tree. bind checks the children
 * in the order commentLayout, content, line, send, swipeToLoad, and constructs the binding only
 * when every one is found.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EditText content;

  @NonNull
  public final View line;

  @NonNull
  public final TextView send;

  @NonNull
  public final SwipeToLoadView swipeToLoad;

  /**
   * Arguments are positional, and commentLayout has the same type as rootView. Exchanging those
   * two would still compile but bind the wrong view.
   */
  private FragmentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull EditText content, @NonNull View line,
      @NonNull TextView send, @NonNull SwipeToLoadView swipeToLoad) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.content = content;
    this.line = line;
    this.send = send;
    this.swipeToLoad = swipeToLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses the parent only to build the root's layout parameters.
    // The explicit addView below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.commentLayout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup is typed by the local variable. A view with this id that is not an EditText
      // throws ClassCastException here instead of being reported as missing.
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swipeToLoad;
      SwipeToLoadView swipeToLoad = rootView.findViewById(id);
      if (swipeToLoad == null) {
        break missingId;
      }

      return new FragmentCommentBinding((LinearLayout) rootView, commentLayout, content, line, send,
          swipeToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
