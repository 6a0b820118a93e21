/*
 * Lists a table of contents using one row layout in two modes chosen by columnId. When columnId is
 * not positive, every row is a plain article title. Otherwise the list mixes column header rows,
 * marked by isColumn, with indented article rows, and the divider line's start margin changes with
 * the row kind.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemDetailDirectoryBinding;

import java.util.List;

public class DetailDirectoryAdapter extends RecyclerBaseAdapter<ArticlesBean> {
    private int columnId;

    public DetailDirectoryAdapter(Context context, List<ArticlesBean> mDataList, int columnId) {
        super(context, mDataList);
        this.columnId = columnId;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean bean, int position) {
        ItemDetailDirectoryBinding viewBinding =  (ItemDetailDirectoryBinding) holder.viewBinding;
        // Each branch resets text, text size, image visibility and enabled state, because a
        // recycled row may last have shown the other kind of item.
        if (columnId <= 0) {
            viewBinding.content.setText(bean.title);
            viewBinding.content.setTextSize(13);
            viewBinding.img.setVisibility(View.GONE);
            viewBinding.getRoot().setEnabled(true);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.line.getLayoutParams();
            if (bean.isColumn) {
                viewBinding.content.setText(bean.column_name);
                viewBinding.content.setTextSize(15);
                viewBinding.img.setVisibility(View.VISIBLE);
                GlideUtil.load(getContext(), bean.column_icon, UIUtil.dip2px(25), viewBinding.img);
                layoutParams.setMarginStart(0);
                // Header rows are left disabled and article rows enabled. The header's divider
                // line starts with no margin.
                viewBinding.getRoot().setEnabled(false);
            } else {
                viewBinding.content.setText(bean.title);
                viewBinding.content.setTextSize(13);
                // INVISIBLE, unlike GONE, keeps the icon's space, so article titles stay indented.
                // The divider also starts 35dp in.
                viewBinding.img.setVisibility(View.INVISIBLE);
                layoutParams.setMarginStart(UIUtil.dip2px(35));
                viewBinding.getRoot().setEnabled(true);
            }
            // The params object was changed in place, so it is set back on the line to apply the
            // new start margin.
            viewBinding.line.setLayoutParams(layoutParams);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDetailDirectoryBinding binding = ItemDetailDirectoryBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
