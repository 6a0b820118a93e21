/*
 * Gives typed access to the nine views of the activity_music_list layout, whose top-level view is
 * a RelativeLayout. It follows the same flow as ActivityMusicDetailBinding: inflate builds the
 * tree from R.layout.activity_music_list and passes the root to bind. bind resolves each id in a
 * fixed order and either returns a binding with all fields non-null or throws an exception naming
 * the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.welderel.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMusicListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to RelativeLayout, so the layout's
   * top-level view must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final LinearLayout mBottomLl;

  /**
   * Typed as a MagicIndicator from the magicindicator library despite the name, so code using this
   * field works with that class's API.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvXprice;

  @NonNull
  public final TextView tvYj;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind, after its null checks, can create a binding.
   */
  private ActivityMusicListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imTop,
      @NonNull LinearLayout llBottom, @NonNull AppBarLayout mAppBar,
      @NonNull LinearLayout mBottomLl, @NonNull MagicIndicator tabLayout, @NonNull TextView tvBuy,
      @NonNull TextView tvXprice, @NonNull TextView tvYj, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imTop = imTop;
    this.llBottom = llBottom;
    this.mAppBar = mAppBar;
    this.mBottomLl = mBottomLl;
    this.tabLayout = tabLayout;
    this.tvBuy = tvBuy;
    this.tvXprice = tvXprice;
    this.tvYj = tvYj;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container from which to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, not parent; parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, and the root is added before bind
      // runs, so a failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break exits this labeled block with id set to the failing lookup and falls through to the
    // exception; completing the block means all nine views were found.
    missingId: {
      // Order decides what is reported: if im_top and viewPager were both missing, the message
      // would name im_top, since it is checked first.
      id = R.id.im_top;
      ImageView imTop = rootView.findViewById(id);
      if (imTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The ids m_appBar and m_bottomLl keep their underscores while the fields drop them; the
      // layout must use the id spelling.
      id = R.id.m_appBar;
      AppBarLayout mAppBar = rootView.findViewById(id);
      if (mAppBar == null) {
        break missingId;
      }

      id = R.id.m_bottomLl;
      LinearLayout mBottomLl = rootView.findViewById(id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_xprice;
      TextView tvXprice = rootView.findViewById(id);
      if (tvXprice == null) {
        break missingId;
      }

      id = R.id.tv_yj;
      TextView tvYj = rootView.findViewById(id);
      if (tvYj == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the view given to bind throws ClassCastException if the layout root is not a
      // RelativeLayout, even after every lookup succeeded.
      return new ActivityMusicListBinding((RelativeLayout) rootView, imTop, llBottom, mAppBar,
          mBottomLl, tabLayout, tvBuy, tvXprice, tvYj, viewPager);
    }
    // getResourceName turns the failing id into its full resource name for the message, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
