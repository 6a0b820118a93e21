/*
 * Displays the user's recently read items as a list in one of two row layouts, chosen once from
 * the type string when view holders are created: article rows, or audio-style rows with a
 * duration. Edit mode, switched by setEdit, shows a selection marker on each row. In edit mode a
 * tap flips the bean's isSel flag, updates selCount and reports to the OnSelectItemListener;
 * outside edit mode a tap opens a detail screen. setEdit and setSelAll refresh rows with the "vis"
 * or "sel" tag, which onBindViewHolder handles by updating only the marker rather than rebinding
 * the whole row.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.RecentlyReadBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemCollectionBinding;
import com.welderel.databinding.ItemSearchMusicBinding;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.adapter.music.MusicHotAdapter;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class RecentlyReadAdapter extends RecyclerBaseAdapter<RecentlyReadBean> {
    /**
     * When true, every row shows its selection marker and taps toggle selection instead of opening
     * a detail screen.
     */
    private boolean isEdit = false;
    /**
     * Number of selected beans, kept in step with the beans' isSel flags: row taps raise or lower
     * it, and setEdit and setSelAll reset it. It is compared with getItemCount to tell the
     * listener whether every row is selected.
     */
    private int selCount = 0;
    private OnSelectItemListener listener;

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    /**
     * "Article" selects the article layout; any other value selects the audio layout, and audio
     * rows check it again on tap to pick the detail screen.
     */
    private final String type;

    public RecentlyReadAdapter(Context context, List<RecentlyReadBean> mDataList, String type) {
        super(context, mDataList);
        this.type = type;
    }

    /**
     * An empty or null list returns early, so isEdit keeps its old value. Entering edit mode
     * clears every bean's isSel so the zeroed selCount matches. Leaving edit mode zeroes the count
     * but leaves the flags as they were.
     */
    public void setEdit(boolean edit) {
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        this.isEdit = edit;
        selCount = 0;
        if (edit) {
            for (RecentlyReadBean bean : getDataList()) {
                bean.isSel = false;
            }
        }
        notifyChanged("vis");
    }

    /**
     * Sets every bean to the same state and sets the count to match, either the item count or
     * zero; an empty list returns before the listener is told anything.
     */
    public void setSelAll(boolean isAll) {
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        for (RecentlyReadBean bean : getDataList()) {
            bean.isSel = isAll;
        }
        if (isAll) {
            selCount = getItemCount();
        } else {
            selCount = 0;
        }
        notifyChanged("sel");
        if (listener != null) {
            // Position -1 marks a bulk change rather than a single row; for example, 5 items with
            // isAll true gives onSel(true, 5, -1).
            listener.onSel(selCount == getItemCount(), selCount, -1);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Without a payload the base class does the full bind; with one, only the selection marker
        // is updated.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read: "vis" updates the marker's visibility and selected
            // state, "sel" updates only its selected state, and any other tag changes nothing.
            String skillEvent = String.valueOf(payloads.get(0));
            RecentlyReadBean bean = getItem(position);
            if (holder.viewBinding instanceof ItemCollectionBinding) {
                ItemCollectionBinding viewBinding = (ItemCollectionBinding) holder.viewBinding;
                if ("vis".equals(skillEvent)) {
                    viewBinding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    viewBinding.sel.setSelected(bean.isSel);
                } else if ("sel".equals(skillEvent)) {
                    viewBinding.sel.setSelected(bean.isSel);
                }
            } else if (holder.viewBinding instanceof ItemSearchMusicBinding) {
                ItemSearchMusicBinding viewBinding = (ItemSearchMusicBinding) holder.viewBinding;
                if ("vis".equals(skillEvent)) {
                    viewBinding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    viewBinding.sel.setSelected(bean.isSel);
                } else if ("sel".equals(skillEvent)) {
                    viewBinding.sel.setSelected(bean.isSel);
                }
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder viewHolder, RecentlyReadBean bean, int position) {
        if (viewHolder.viewBinding instanceof ItemCollectionBinding) {
            ItemCollectionBinding viewBinding = (ItemCollectionBinding) viewHolder.viewBinding;
            // The first row gets 15dp of top padding and later rows 7dp; every row gets 15dp on
            // the sides and 8dp at the bottom.
            viewBinding.getRoot().setPadding(UIUtil.dip2px(15.0F), position != 0 ? UIUtil.dip2px(7.0F) : UIUtil.dip2px(15.0F), UIUtil.dip2px(15.0F), UIUtil.dip2px(8.0F));
            ArticlesBean article = bean.article;
            if (article != null) {
                // A comma-separated cover_url loads only its first entry, so "a,b" loads "a"; a
                // null or comma-free value is passed unchanged.
                if (article.cover_url != null && article.cover_url.indexOf(",") != -1) {
                    GlideUtil.loadRound(getContext(), article.cover_url.split(",")[0], UIUtil.dip2px(120.0F), UIUtil.dip2px(68.0F), viewBinding.img, UIUtil.dip2px(3.0F));
                } else {
                    GlideUtil.loadRound(getContext(), article.cover_url, UIUtil.dip2px(120.0F), UIUtil.dip2px(68.0F), viewBinding.img, UIUtil.dip2px(3.0F));
                }
                Const.setPrice(viewBinding.pay, article.is_jurisdiction, article.price);
                viewBinding.noUseContent.setText(article.title);
                viewBinding.noUseContent.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_txt_collection_title));
            } else {
                // Clears the price, image and title so a recycled view does not keep the previous
                // row's content.
                viewBinding.pay.setVisibility(View.GONE);
                viewBinding.img.setImageResource(0);
                viewBinding.noUseContent.setText("");
            }
            viewBinding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            viewBinding.sel.setSelected(bean.isSel);
            // For example, with 3 rows of which 2 are selected, tapping the third in edit mode
            // makes selCount 3 and calls onSel(true, 3, position).
            viewBinding.getRoot().setOnClickListener(v -> {
                if (isEdit) {
                    bean.isSel = !bean.isSel;
                    viewBinding.sel.setSelected(bean.isSel);
                    if (bean.isSel) {
                        selCount++;
                    } else {
                        selCount--;
                    }
                    if (listener != null) {
                        listener.onSel(selCount == getItemCount(), selCount, position);
                    }
                } else {
                    // A row with no article does nothing when tapped outside edit mode.
                    if (article != null) {
                        ReadDetailNewActivity.startThis(getContext(), article.id);
                    }
                }
            });
        } else if (viewHolder.viewBinding instanceof ItemSearchMusicBinding) {
            ItemSearchMusicBinding viewBinding = (ItemSearchMusicBinding) viewHolder.viewBinding;
            ArticlesBean article = bean.article;
            if (article != null) {
                Const.setPrice(viewBinding.pay, article.is_jurisdiction, article.price);
                // Audio rows use a 79dp square cover and keep the layout's own padding.
                GlideUtil.loadRound(getContext(), article.cover_url, UIUtil.dip2px(79.0F), UIUtil.dip2px(79.0F), viewBinding.cover, UIUtil.dip2px(3.0F));
                viewBinding.noUseContent.setText(article.title);
                viewBinding.noUseContent.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_txt_collection_title));
                // The duration text comes from MusicHotAdapter.getTime applied to audio_duration.
                viewBinding.time.setText(MusicHotAdapter.getTime(article.audio_duration));
            } else {
                viewBinding.pay.setVisibility(View.GONE);
                viewBinding.cover.setImageResource(0);
                viewBinding.noUseContent.setText("");
                viewBinding.time.setText("");
            }
            viewBinding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            viewBinding.sel.setSelected(bean.isSel);
            viewBinding.getRoot().setOnClickListener(v -> {
                if (isEdit) {
                    bean.isSel = !bean.isSel;
                    viewBinding.sel.setSelected(bean.isSel);
                    if (bean.isSel) {
                        selCount++;
                    } else {
                        selCount--;
                    }
                    if (listener != null) {
                        listener.onSel(selCount == getItemCount(), selCount, position);
                    }
                } else {
                    if (article != null) {
                        // Any type other than "Article" opens the audio detail screen.
                        if ("Article".equals(type)) {
                            ReadDetailNewActivity.startThis(getContext(), article.id);
                        } else {
                            MusicDetailActivity.startThis(getContext(), article.id);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row in one adapter uses the same layout.
        if ("Article".equals(type)) {
            return new ViewHolder(ItemCollectionBinding.inflate(LayoutInflater.from(getContext()),
                    viewGroup, false));
        }
        return new ViewHolder(ItemSearchMusicBinding.inflate(LayoutInflater.from(getContext()),
                viewGroup, false));
    }
}
