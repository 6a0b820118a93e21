/*
 * Lists the purchase records passed in the intent so the user can choose which ones to invoice.
 * The adapter reports each selection change to onSel, which stores the selected count, recomputes
 * the total price and redraws the summary line. The next button reads the selected beans and turns
 * them into a cover, a name, and comma-joined order ids and prices. It passes these, together with
 * the count, the total and the type, to InvoiceSubmitActivity.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.PurchasesBean;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityInvoiceBinding;
import com.welderel.ui.adapter.mine.BuyRecordsAdapter;
import com.welderel.ui.listener.OnSelectItemListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 申请开票
 */
public class InvoiceActivity extends ToolbarBaseActivity<ActivityInvoiceBinding> implements OnSelectItemListener {
    private BuyRecordsAdapter adapter;
    /**
     * Written only by onSel; the next button uses it to reject an empty selection.
     */
    private int selCount;
    /**
     * Rebuilt from zero on each onSel call, then forwarded to the submit screen.
     */
    private float sumMoney;
    /**
     * Not used on this screen; it is forwarded unchanged to InvoiceSubmitActivity.
     */
    private int type;

    public static void startThis(Context context, int type, ArrayList< PurchasesBean > mData) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", mData);
        context.startActivity(intent);
    }

    @Override
    protected ActivityInvoiceBinding setContentLayout() {
        return ActivityInvoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("申请开票");
        type = getIntent().getIntExtra("type", 0);
        viewBinding.swipeToLoad.setRefreshEnabled(false);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reads the list that startThis stored under "data".
        ArrayList< PurchasesBean > data = (ArrayList<PurchasesBean>) getIntent().getSerializableExtra("data");
        adapter = new BuyRecordsAdapter(getContext(), data, true);
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        // Draws the starting summary "数量:0，共0.00元" with nothing selected; -1 stands for no
        // particular row.
        onSel(false, 0, -1);
    }

    @Override
    protected void initEvent() {
        adapter.setOnSelectItemListener(this);
        viewBinding.selAll.setOnClickListener(v -> {
            // Flips the select-all control's own state and asks the adapter to apply it to every
            // row.
            boolean selectAll = !viewBinding.selAll.isSelected();
            viewBinding.selAll.setSelected(selectAll);
            adapter.setSelAll(selectAll);
        });
        viewBinding.next.setOnClickListener(v -> {
            if (selCount <= 0) {
                ToastUtils.show("至少选择一个需要开票的订单");
                return;
            }
            StringBuilder oderId = new StringBuilder();
            StringBuilder amounts = new StringBuilder();
            // The cover comes from the first selected bean that yields a non-empty URL, checked in
            // the order subject, audio, article. The name comes from the first non-empty title.
            String cover = null;
            String name = null;
            for (PurchasesBean bean : adapter.getDataList()) {
                if (bean.isSel) {
                    if (TextUtils.isEmpty(cover)) {
                        if (bean.subject != null) {
                            cover = bean.subject.cover_url;
                        } else if (bean.audio != null) {
                            cover = bean.audio.cover_url;
                        } else if (bean.article != null) {
                            cover = bean.article.cover_url;
                        }
                    }
                    if (TextUtils.isEmpty(name)) {
                        name = bean.title;
                    }
                    // A comma is added only when the builder already holds text, so ids 5 and 8
                    // become "5,8". Prices are appended in the same loop, so both lists pair up by
                    // position.
                    if (!oderId.toString().equals("")) {
                        oderId.append(',');
                    }
                    oderId.append(bean.id);
                    if (!amounts.toString().equals("")) {
                        amounts.append(',');
                    }
                    amounts.append(bean.price);
                }
            }
            InvoiceSubmitActivity.startThis(getContext(), type, selCount, sumMoney, cover, name, oderId.toString(), amounts.toString());
        });
    }

    @Override
    public void onSel(boolean isAll, int selCount, int adapterPosition) {
        // Recomputes the total from scratch rather than adjusting it, so rows deselected since the
        // last call drop out. When selCount is 0, the loop is skipped and the total stays 0.
        this.selCount = selCount;
        sumMoney = 0;
        viewBinding.selAll.setSelected(isAll);
        if (selCount > 0) {
            for (PurchasesBean bean : adapter.getDataList()) {
                if (bean.isSel) {
                    // Adds each selected price after parsing it with NumberUtils.toFloat;
                    // multiplying by 10 and then dividing by 10 leaves the sum unchanged apart
                    // from float rounding. For prices "9.9" and "19.9", the total comes to about
                    // 29.8.
                    sumMoney = 10f * (sumMoney + NumberUtils.toFloat(bean.price)) / 10f;
                }
            }
        }
        // Shows two decimals, so 29.8 becomes "29.80"; a zero total is written straight as "0.00".
        String sumMoneyStr = sumMoney != 0 ? new DecimalFormat("0.00").format(sumMoney) : "0.00";
        Log.d(TAG, "onSel: ----" + sumMoneyStr);
        // Html.fromHtml renders the count and the amount in red inside the fixed Chinese text.
        viewBinding.money.setText(Html.fromHtml(String.format("数量:%s，共%s元", "<font color='#ff0000'>" + selCount + "</font>",
                "<font color='#ff0000'>" + sumMoneyStr + "</font>")));
    }
}
