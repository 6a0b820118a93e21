/*
 * Exposes the ten child views of the dialog_share layout as public final fields alongside its
 * RelativeLayout top view. inflate builds the views, then bind finds each id in a fixed order and
 * hands them to the private constructor. Any id the tree lacks makes bind throw with that id's
 * resource name, so a binding exists only for a complete layout.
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
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Eight fields are LinearLayouts. If the layout declared one of these ids on another view type,
   * the generic findViewById assignment in bind would throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout circleFriends;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final View nightView;

  @NonNull
  public final LinearLayout qq;

  /**
   * This is not the same as rootView: it is the inner LinearLayout with id root, while getRoot
   * returns the outer RelativeLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout weBo;

  @NonNull
  public final LinearLayout weChat;

  @NonNull
  public final LinearLayout web;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout circleFriends, @NonNull LinearLayout copy, @NonNull LinearLayout more,
      @NonNull View nightView, @NonNull LinearLayout qq, @NonNull LinearLayout root,
      @NonNull LinearLayout weBo, @NonNull LinearLayout weChat, @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circleFriends = circleFriends;
    this.copy = copy;
    this.more = more;
    this.nightView = nightView;
    this.qq = qq;
    this.root = root;
    this.weBo = weBo;
    this.weChat = weChat;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A null result from any lookup breaks out of this block with id set to the id it searched
    // for, which skips the constructor call.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circleFriends;
      LinearLayout circleFriends = rootView.findViewById(id);
      if (circleFriends == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nightView;
      View nightView = rootView.findViewById(id);
      if (nightView == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.weBo;
      LinearLayout weBo = rootView.findViewById(id);
      if (weBo == null) {
        break missingId;
      }

      id = R.id.weChat;
      LinearLayout weChat = rootView.findViewById(id);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned views; the cast expects the
      // layout's top view to be a RelativeLayout.
      return new DialogShareBinding((RelativeLayout) rootView, cancel, circleFriends, copy, more,
          nightView, qq, root, weBo, weChat, web);
    }
    // For example, if weChat is missing but every earlier id exists, id is R.id.weChat and the
    // message ends in id/weChat under the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
