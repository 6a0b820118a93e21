package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.PurchasesBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.databinding.ItemSubscribeBinding;
import com.welderel.ui.listener.OnSelectItemListener;

import java.util.List;

/**
 * Purchase records. In select mode (invoicing) a tap toggles the row and onSel receives (all
 * selected, count, position); otherwise a tap goes to the item listener.
 */
public class BuyRecordsAdapter extends RecyclerBaseAdapter<PurchasesBean> {
    private final boolean isSelMode;
    private int selCount = 0;
    private OnSelectItemListener listener;

    public BuyRecordsAdapter(@NonNull Context context, List<PurchasesBean> dataList) {
        this(context, dataList, false);
    }

    public BuyRecordsAdapter(@NonNull Context context, List<PurchasesBean> dataList, boolean isSelMode) {
        super(context, dataList);
        this.isSelMode = isSelMode;
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    public void setSelAll(boolean sel) {
        if (CollectionUtils.isEmpty(getDataList())) {
            return;
        }
        for (PurchasesBean b : getDataList()) {
            b.isSel = sel;
        }
        selCount = sel ? getItemCount() : 0;
        notifyDataSetChanged();
        if (listener != null) {
            // A position of -1 marks a bulk change rather than a single row.
            listener.onSel(selCount == getItemCount(), selCount, -1);
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, PurchasesBean b, int position) {
        ItemSubscribeBinding binding = (ItemSubscribeBinding) holder.viewBinding;
        binding.title.setText(b.title);
        binding.money.setText("¥" + b.price);
        binding.time.setText("购买时间：" + StringUtils.timeConversion3(b.created_at));
        // Subscriptions carry a validity period; other orders have none.
        boolean hasPeriod = !TextUtils.isEmpty(b.begin_date) && !TextUtils.isEmpty(b.end_date);
        binding.time2.setVisibility(hasPeriod ? View.VISIBLE : View.GONE);
        binding.time2.setText(hasPeriod ? "有效期：" + StringUtils.timeConversion2(b.begin_date) + "-"
                + StringUtils.timeConversion2(b.end_date) : "");
        binding.isBill.setVisibility(isSelMode ? View.GONE : View.VISIBLE);
        binding.isBill.setText("true".equals(b.is_bill) ? "已开票" : "未开票");
        binding.sel.setVisibility(isSelMode ? View.VISIBLE : View.GONE);
        binding.sel.setSelected(b.isSel);
        binding.getRoot().setOnClickListener(v -> {
            if (isSelMode) {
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
        return new ViewHolder(ItemSubscribeBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
