/*
 * Lists offline items in one of two layouts chosen by the constructor's type: type 2 uses a
 * music-search row with a square cover, and any other type uses a three-column grid cell sized
 * from the screen width. Both layouts share a selection mode. setEdit turns it on or off and
 * setSelAll marks every item; each notifies rows with a "vis" or "sel" payload, which
 * onBindViewHolder applies by touching only the selection marker. selCount counts the beans with
 * isSel set, and after every change in edit mode it is reported to the OnSelectItemListener
 * together with whether all items are selected. Outside edit mode, a tap goes to the base
 * adapter's item listener instead.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.DownloadZipInfo;
import com.welderel.commot.bean.OfflineBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemOfflineBinding;
import com.welderel.databinding.ItemSearchMusicBinding;
import com.welderel.ui.adapter.search.MusicAdapter;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.List;

public class OfflineAdapter extends RecyclerBaseAdapter<OfflineBean> {
    /**
     * Width and height of the grid cell's cover in pixels, computed once in the constructor.
     */
    private int w3, h3;
    private int padding;
    /**
     * isEdit controls whether the marker is visible and what a tap does; selCount has to stay in
     * step with the isSel flags of the beans.
     */
    private boolean isEdit = false;
    private int selCount = 0;
    /**
     * 0 shows "NO." plus getNO(), 2 selects the music row layout, and other values show a date.
     */
    private int type;
    private OnSelectItemListener listener;

    public OfflineAdapter(@NonNull Context context, List<OfflineBean> dataList, int type) {
        super(context, dataList);
        this.type = type;
        padding = UIUtil.dip2px(7);
        // Three cells share the screen width minus 58dp, and the height is 1.264 times the width.
        // For example, on a 1080px screen where dip2px(58) returns 174, the width is (1080 - 174)
        // / 3 = 302, so w3 = 302 and h3 = 381 after 381.728 is truncated.
        float width = (float) (UIUtil.getScreenWidth(context) - UIUtil.dip2px(58)) / 3f;
        w3 = (int) width;
        h3 = (int) (width * 1.264f);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean isEdit) {
        // With no items the call does nothing, so isEdit keeps its previous value.
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        this.isEdit = isEdit;
        // The count restarts at zero in both directions, and the flags are cleared when edit mode
        // is entered, so each edit session starts with nothing selected.
        selCount = 0;
        if (isEdit) {
            for (OfflineBean b : getDataList()) {
                b.isSel = false;
            }
        }
        notifyChanged("vis");
    }

    public void setSelAll(boolean sel) {
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        for (OfflineBean b : getDataList()) {
            b.isSel = sel;
        }
        if (sel) {
            // Selecting all sets the count to getItemCount(), which makes the all-selected
            // argument below true.
            selCount = getItemCount();
        } else {
            selCount = 0;
        }
        notifyChanged("sel");
        if (listener != null) {
            // -1 fills the position argument because the change covers every item, not a single
            // row.
            listener.onSel(selCount == getItemCount(), selCount, -1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> playloads) {
        if (CollectionUtils.isEmpty(playloads)) {
            super.onBindViewHolder(holder, position, playloads);
        } else {
            // This local holds the payload name and hides the type field inside this method.
            String type = String.valueOf(playloads.get(0));
            OfflineBean b = getItem(position);
            if (holder.viewBinding instanceof ItemOfflineBinding) {
                ItemOfflineBinding binding = (ItemOfflineBinding) holder.viewBinding;
                // "vis" follows setEdit and refreshes both visibility and selection; "sel" follows
                // setSelAll and refreshes selection only; any other payload changes nothing.
                if ("vis".equals(type)) {
                    binding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    binding.sel.setSelected(b.isSel);
                } else if ("sel".equals(type)) {
                    binding.sel.setSelected(b.isSel);
                }
            } else if (holder.viewBinding instanceof ItemSearchMusicBinding) {
                ItemSearchMusicBinding binding = (ItemSearchMusicBinding) holder.viewBinding;
                if ("vis".equals(type)) {
                    binding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    binding.sel.setSelected(b.isSel);
                } else if ("sel".equals(type)) {
                    binding.sel.setSelected(b.isSel);
                }
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, OfflineBean b, int position) {
        if (holder.viewBinding instanceof ItemSearchMusicBinding) {
            ItemSearchMusicBinding binding = (ItemSearchMusicBinding) holder.viewBinding;
            DownloadZipInfo downloadZipInfo = b.getInfo();
            binding.pay.setVisibility(View.GONE);
            // The cover is a 79dp square with 3dp rounded corners.
            GlideUtil.loadRound(getContext(), downloadZipInfo.getImageUrl(), UIUtil.dip2px(79), UIUtil.dip2px(79), binding.cover, UIUtil.dip2px(3));
            binding.noUseContent.setText(b.getTitle());
            if (!TextUtils.isEmpty(b.getTime())) {
                // Only the part before "T" is kept, converted to an int with NumberUtils.toInt and
                // passed to MusicAdapter.getTime; an empty time clears the text so a recycled row
                // shows none.
                String time = b.getTime().split("T")[0];
                binding.time.setText(MusicAdapter.getTime(NumberUtils.toInt(time.split("T")[0])));
            } else {
                binding.time.setText("");
            }
            binding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            binding.sel.setSelected(b.isSel);
            // In edit mode, a tap flips this bean, updates its marker directly without a notify
            // and moves selCount by one; otherwise the tap goes to onRecyclerItemListener if one
            // is set.
            binding.getRoot().setOnClickListener(v -> {
                if (isEdit) {
                    b.isSel = !b.isSel;
                    binding.sel.setSelected(b.isSel);
                    if (b.isSel) {
                        selCount++;
                    } else {
                        selCount--;
                    }
                    if (listener != null) {
                        // The first argument is true only when every item is selected, e.g. 5
                        // selected out of 5 items.
                        listener.onSel(selCount == getItemCount(), selCount, position);
                    }
                } else {
                    if (onRecyclerItemListener != null) {
                        onRecyclerItemListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            ItemOfflineBinding binding = (ItemOfflineBinding) holder.viewBinding;
            int topPadding = 0;
            // The first three positions form the top row of the grid and get an extra 15dp top
            // padding; every cell gets 7dp side padding and 15dp bottom padding.
            if (position < 3) {
                topPadding = UIUtil.dip2px(15);
            }
            int ii = position % 3;
            binding.getRoot().setPaddingRelative(padding, topPadding, padding, UIUtil.dip2px(15));
            // The layout params are set on every bind so the image matches the w3 by h3 size the
            // cover is loaded at.
            ViewGroup.LayoutParams lp = binding.img.getLayoutParams();
            lp.width = w3;
            lp.height = h3;
            binding.img.setLayoutParams(lp);
            GlideUtil.loadRound(getContext(), b.getInfo().getImageUrl(), w3, h3, binding.img, UIUtil.dip2px(3));
            binding.name.setText(b.getTitle());
            // Type 0 shows the number. Other types show the date, with "单行本" added for "subject"
            // and "theme" items, or that label alone when no date is set.
            if (type == 0) {
                binding.time.setText("NO." + b.getNO());
            } else {
                String t = b.getTime();
                String ty = b.getType();
                if (TextUtils.isEmpty(t)) {
                    if ("subject".equals(ty) || "theme".equals(ty)) {//单行本
                        binding.time.setText("单行本");
                    } else {
                        binding.time.setText("");
                    }
                } else {
                    // The part before "T" is split on "-" and joined with dots, e.g.
                    // "YYYY-MM-DDThh:mm" becomes "YYYY.MM.DD"; this step needs at least three
                    // dash-separated parts.
                    String[] ss = t.split("T")[0].split("-");
                    if ("subject".equals(ty) || "theme".equals(ty)) {//单行本
                        binding.time.setText(ss[0] + "." + ss[1] + "." + ss[2] + " 单行本");
                    } else {
                        binding.time.setText(ss[0] + "." + ss[1] + "." + ss[2]);
                    }
                }
            }
            binding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            binding.sel.setSelected(b.isSel);
            // Same tap handling as the music row: toggle and count in edit mode, otherwise forward
            // the tap.
            binding.getRoot().setOnClickListener(v -> {
                if (isEdit) {
                    b.isSel = !b.isSel;
                    binding.sel.setSelected(b.isSel);
                    if (b.isSel) {
                        selCount++;
                    } else {
                        selCount--;
                    }
                    if (listener != null) {
                        listener.onSel(selCount == getItemCount(), selCount, position);
                    }
                } else {
                    if (onRecyclerItemListener != null) {
                        onRecyclerItemListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 uses the music layout; viewType is not consulted.
        if (type == 2) {
            return new ViewHolder(ItemSearchMusicBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else {
            return new ViewHolder(ItemOfflineBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }
    }
}
