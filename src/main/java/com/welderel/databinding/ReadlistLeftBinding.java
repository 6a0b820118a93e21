/*
 * Binds the readlist_left layout. inflate builds it and passes the root to bind, which resolves a
 * LinearLayout, two RecyclerViews, eight TextViews and one plain View by id under a RelativeLayout
 * root. Each lookup must succeed before the next runs, and the first that returns null ends bind
 * with a NullPointerException carrying that view's resource name. On success, all twelve views and
 * the root go into final fields set once by the private constructor, which callers read directly
 * or through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welderel.R;

public final class ReadlistLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeixing;

  @NonNull
  public final RecyclerView recyMonth;

  @NonNull
  public final RecyclerView recyYear;

  @NonNull
  public final TextView tvDanhangben;

  @NonNull
  public final TextView tvEd;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvShaixuan;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYue;

  @NonNull
  public final TextView tvZazhi;

  /**
   * Typed as View, so any view class placed under vi_top satisfies the lookup.
   */
  @NonNull
  public final View viTop;

  private ReadlistLeftBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLeixing,
      @NonNull RecyclerView recyMonth, @NonNull RecyclerView recyYear,
      @NonNull TextView tvDanhangben, @NonNull TextView tvEd, @NonNull TextView tvLeixing,
      @NonNull TextView tvShaixuan, @NonNull TextView tvSure, @NonNull TextView tvYear,
      @NonNull TextView tvYue, @NonNull TextView tvZazhi, @NonNull View viTop) {
    this.rootView = rootView;
    this.llLeixing = llLeixing;
    this.recyMonth = recyMonth;
    this.recyYear = recyYear;
    this.tvDanhangben = tvDanhangben;
    this.tvEd = tvEd;
    this.tvLeixing = tvLeixing;
    this.tvShaixuan = tvShaixuan;
    this.tvSure = tvSure;
    this.tvYear = tvYear;
    this.tvYue = tvYue;
    this.tvZazhi = tvZazhi;
    this.viTop = viTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadlistLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadlistLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if given, only supplies layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.readlist_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadlistLeftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, while a
    // full success returns from inside it.
    missingId: {
      // The twelve lookups follow the field order. If both recy_year and tv_zazhi are absent, for
      // example, recy_year is reported, because the search stops there.
      id = R.id.ll_leixing;
      LinearLayout llLeixing = rootView.findViewById(id);
      if (llLeixing == null) {
        break missingId;
      }

      id = R.id.recy_month;
      RecyclerView recyMonth = rootView.findViewById(id);
      if (recyMonth == null) {
        break missingId;
      }

      id = R.id.recy_year;
      RecyclerView recyYear = rootView.findViewById(id);
      if (recyYear == null) {
        break missingId;
      }

      id = R.id.tv_danhangben;
      TextView tvDanhangben = rootView.findViewById(id);
      if (tvDanhangben == null) {
        break missingId;
      }

      id = R.id.tv_ed;
      TextView tvEd = rootView.findViewById(id);
      if (tvEd == null) {
        break missingId;
      }

      id = R.id.tv_leixing;
      TextView tvLeixing = rootView.findViewById(id);
      if (tvLeixing == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      TextView tvShaixuan = rootView.findViewById(id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.tv_zazhi;
      TextView tvZazhi = rootView.findViewById(id);
      if (tvZazhi == null) {
        break missingId;
      }

      id = R.id.vi_top;
      View viTop = rootView.findViewById(id);
      if (viTop == null) {
        break missingId;
      }

      // Only the root type is checked by cast here: a non-RelativeLayout root throws
      // ClassCastException, after all twelve lookups have succeeded.
      return new ReadlistLeftBinding((RelativeLayout) rootView, llLeixing, recyMonth, recyYear,
          tvDanhangben, tvEd, tvLeixing, tvShaixuan, tvSure, tvYear, tvYue, tvZazhi, viTop);
    }
    // If tv_sure is absent, the message ends in "com.welderel:id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
