/*
 * Turns an inflated item_search_music view tree into one object holding its RelativeLayout root
 * and seven typed child views. Both inflate overloads end in bind. bind looks up each child by ID
 * in a fixed order. It either builds the object or throws an exception naming the first ID it
 * could not find. The object holds only final references, so a caller can create it once per
 * inflated view and reuse those references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ItemSearchMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout cstlText;

  @NonNull
  public final TextView noUseContent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ImageView sel;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTime;

  private ItemSearchMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull ConstraintLayout cstlText, @NonNull TextView noUseContent, @NonNull TextView pay,
      @NonNull ImageView sel, @NonNull TextView time, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cover = cover;
    this.cstlText = cstlText;
    this.noUseContent = noUseContent;
    this.pay = pay;
    this.sel = sel;
    this.time = time;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed because, with true, the inflater would return parent instead of the new
    // root, and bind would then search the wrong view. parent is still used to build the root's
    // layout params. Attaching happens in the next step, and calling this with attachToParent true
    // and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMusicBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that came back null. For
    // example, if cover exists but cstl_text does not, id equals R.id.cstl_text when the message
    // is built.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cstl_text;
      ConstraintLayout cstlText = rootView.findViewById(id);
      if (cstlText == null) {
        break missingId;
      }

      id = R.id.noUseContent;
      TextView noUseContent = rootView.findViewById(id);
      if (noUseContent == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.sel;
      ImageView sel = rootView.findViewById(id);
      if (sel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ItemSearchMusicBinding((RelativeLayout) rootView, cover, cstlText, noUseContent,
          pay, sel, time, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
