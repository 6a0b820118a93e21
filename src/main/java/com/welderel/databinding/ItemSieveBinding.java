/*
 * Binds an inflated item_sieve tree: a LinearLayout root holding a RelativeLayout, two ImageViews,
 * a RoundProgressBar and three TextViews. Either inflate overload builds the tree from the layout
 * resource and passes it to bind. bind resolves all seven children in declaration order and stores
 * them as final fields. If any one child is missing, the whole bind fails with a
 * NullPointerException naming that child's resource, so a partly filled object is never returned.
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

public final class ItemSieveBinding implements ViewBinding {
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

  private ItemSieveBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout downloadBtn,
      @NonNull ImageView downloadIv, @NonNull ImageView imBook, @NonNull RoundProgressBar progress,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvIsjurisdiction) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadIv = downloadIv;
    this.imBook = imBook;
    this.progress = progress;
    this.time = time;
    this.title = title;
    this.tvIsjurisdiction = tvIsjurisdiction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSieveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a container itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSieveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it names the first missing child. For example, it
    // names im_book when downloadBtn and downloadIv exist but im_book does not.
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

      id = R.id.im_book;
      ImageView imBook = rootView.findViewById(id);
      if (imBook == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById is generic, so assigning its result to RoundProgressBar casts it implicitly.
      // If the view with this ID is not a RoundProgressBar or a subclass, this line throws
      // ClassCastException instead of taking the missing-view path.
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

      id = R.id.tv_isjurisdiction;
      TextView tvIsjurisdiction = rootView.findViewById(id);
      if (tvIsjurisdiction == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast to LinearLayout matches the type
      // getRoot returns.
      return new ItemSieveBinding((LinearLayout) rootView, downloadBtn, downloadIv, imBook, progress,
          time, title, tvIsjurisdiction);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry. In that
    // case, that exception surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
