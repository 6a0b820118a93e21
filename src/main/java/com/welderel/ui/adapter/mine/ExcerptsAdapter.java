package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ExcerptsBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.databinding.ItemExcerptsBinding;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.List;

/**
 * Saved excerpts with the user's note. In edit mode a tap toggles the row and onSel receives (all
 * selected, count, position); otherwise a tap goes to the item listener.
 */
public class ExcerptsAdapter extends RecyclerBaseAdapter<ExcerptsBean> {
    private boolean isEdit = false;
    private int selCount = 0;
    private OnSelectItemListener listener;

    public ExcerptsAdapter(@NonNull Context context, List<ExcerptsBean> dataList) {
        super(context, dataList);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored on an empty list. The count resets to 0, and entering edit mode clears every flag.
     */
    public void setEdit(boolean isEdit) {
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        this.isEdit = isEdit;
        selCount = 0;
        if (isEdit) {
            for (ExcerptsBean b : getDataList()) {
                b.isSel = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setSelAll(boolean sel) {
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        for (ExcerptsBean b : getDataList()) {
            b.isSel = sel;
        }
        selCount = sel ? getItemCount() : 0;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSel(selCount == getItemCount(), selCount, -1);
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ExcerptsBean b, int position) {
        ItemExcerptsBinding binding = (ItemExcerptsBinding) holder.viewBinding;
        binding.content.setText(b.content);
        binding.comment.setVisibility(TextUtils.isEmpty(b.comment_content) ? View.GONE : View.VISIBLE);
        binding.comment.setText(b.comment_content);
        binding.from.setText(TextUtils.isEmpty(b.article_title) ? "" : "摘自《" + b.article_title + "》");
        binding.time.setText(StringUtils.timeConversion_(b.display_time));
        binding.sel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        binding.sel.setSelected(b.isSel);
        binding.getRoot().setOnClickListener(v -> {
            if (isEdit) {
                b.isSel = !b.isSel;
                binding.sel.setSelected(b.isSel);
                selCount += b.isSel ? 1 : -1;
                if (listener != null) {
                    listener.onSel(selCount == getItemCount(), selCount, position);
                }
            } else if (onRecyclerItemListener != null) {
                onRecyclerItemListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemExcerptsBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
