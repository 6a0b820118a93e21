/*
 * Binds the item_read_second layout, whose root is a LinearLayout, to seven typed child views,
 * including a RoundProgressBar and a RelativeLayout, held in final fields. Inflation runs through
 * the three-argument inflate, which passes the new tree to bind, and bind fails with
 * NullPointerException naming the first child id it cannot find. The fields are set once in the
 * private constructor and never change.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;
import com.welderel.widget.RoundProgressBar;

public final class ItemReadSecondBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout downloadBtn;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView imBook;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIsjurisdiction;

  /**
   * Arguments arrive in the same order bind looks the views up, and each has been checked for null
   * by then.
   */
  private ItemReadSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout downloadBtn, @NonNull ImageView downloadIv,
      @NonNull ImageView imBook, @NonNull RoundProgressBar progress, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvIsjurisdiction) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadIv = downloadIv;
    this.imBook = imBook;
    this.progress = progress;
    this.time = time;
    this.title = title;
    this.tvIsjurisdiction = tvIsjurisdiction;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the overload below with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true; the addView call below does
    // the attaching, which keeps the return value of inflate the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_read_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadSecondBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.downloadBtn;
      RelativeLayout downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadIv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      // The resource id uses an underscore (im_book) while the field is named imBook; the lookup
      // goes by the id, not the field name.
      id = R.id.im_book;
      ImageView imBook = rootView.findViewById(id);
      if (imBook == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById returns its result as the assigned type, so a view with this id of another
      // class than RoundProgressBar throws ClassCastException here instead of reaching the null
      // check.
      RoundProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last of the seven lookups; when this one is null, id already holds R.id.tv_isjurisdiction,
      // so the exception message names that id.
      id = R.id.tv_isjurisdiction;
      TextView tvIsjurisdiction = rootView.findViewById(id);
      if (tvIsjurisdiction == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so no argument here is null.
      return new ItemReadSecondBinding((LinearLayout) rootView, downloadBtn, downloadIv, imBook,
          progress, time, title, tvIsjurisdiction);
    }
    // Only reached through a break, with id left at the lookup that failed; lookups after it were
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
