/*
 * Shows a bottom purchase sheet with up to two price rows, filled from a list of MusicListPayBean
 * by setData, and reports which row was chosen. Tapping a row stores its index (0 or 1) in
 * position and swaps the check images. The confirm button dismisses the sheet and hands position
 * to the OnPayMonthSeasonListener. setType(0) hides the first row and swaps two indicator views.
 * setData and setType write to viewBinding directly, as show() does, so they need the binding to
 * exist.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.bean.MusicListPayBean;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogSeasonMonthPayBinding;
import com.welderel.ui.listener.OnPayMonthSeasonListener;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.List;

public class SeasonMonthPayDialog extends BaseDialog<DialogSeasonMonthPayBinding> {
    /**
     * Index of the selected row, 0 for the first and 1 for the second. It starts at 0, so
     * confirming without a tap reports 0 even when setType(0) has hidden the first row.
     */
    private int position = 0;

    private OnPayMonthSeasonListener onPayMonthSeasonListener;

    public SeasonMonthPayDialog(Context context) {
        super(context);
    }

    int types = 1;

    /**
     * Only type 0 changes views: it hides llFirst and viDj and shows viXx. Other values are only
     * stored in types, and views already hidden by an earlier 0 stay as they are.
     */
    public void setType(int type) {
        this.types = type;
        if (type==0){
            viewBinding.llFirst.setVisibility(View.GONE);
            viewBinding.viDj.setVisibility(View.GONE);
            viewBinding.viXx.setVisibility(View.VISIBLE);
        }
    }

    public void setOnPayMonthSeasonListener(OnPayMonthSeasonListener onPayMonthSeasonListener) {
        this.onPayMonthSeasonListener = onPayMonthSeasonListener;
    }

    @Override
    protected DialogSeasonMonthPayBinding getLayoutView() {
        return DialogSeasonMonthPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        viewBinding.llFirst.setOnClickListener(v -> {
            position = 0;
            viewBinding.imChioce1.setImageResource(R.mipmap.chiocetrue);
            viewBinding.imChioce2.setImageResource(R.mipmap.chiocefalse);
        });

        viewBinding.llSecond.setOnClickListener(v -> {
            position = 1;
            viewBinding.imChioce1.setImageResource(R.mipmap.chiocefalse);
            viewBinding.imChioce2.setImageResource(R.mipmap.chiocetrue);
        });

        viewBinding.sure.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                // Fires whether or not a row was tapped; with no listener set, the tap just closes
                // the sheet.
                if (onPayMonthSeasonListener != null)
                    onPayMonthSeasonListener.onSelected(position);
            }
        });
    }


    /**
     * 设置数据
     */
    public void setData(List<MusicListPayBean> musicListPayBeans) {
        Log.d(TAG, "setData: ----" + musicListPayBeans.size());
        // With two beans, each row is filled from its own bean, and that bean's order_type picks
        // the layout. "season" gives the whole-season title plus price and original price; any
        // other type gets the single-episode title and price only, leaving that row's
        // original-price text as it was.
        if (musicListPayBeans.size() == 2) {
            viewBinding.llFirst.setVisibility(View.VISIBLE);
            viewBinding.llSecond.setVisibility(View.VISIBLE);
            if (musicListPayBeans.get(0).getOrder_type().equals("season")) {
                viewBinding.tvPriceOneTitle.setText("整季购买");
                viewBinding.tvPriceOne.setText("¥" + musicListPayBeans.get(0).getPrice());
                viewBinding.tvPriceOneOrigin.setText("¥" + musicListPayBeans.get(0).getOriginal_price());
            } else {
                viewBinding.tvPriceOneTitle.setText("单集购买");
                viewBinding.tvPriceOne.setText("¥" + musicListPayBeans.get(0).getPrice());
            }

            if (musicListPayBeans.get(1).getOrder_type().equals("season")) {
                viewBinding.tvPriceTwoTitle.setText("整季购买");
                viewBinding.tvPriceTwo.setText("¥" + musicListPayBeans.get(1).getPrice());
                viewBinding.tvPriceTwoOrigin.setText("¥" + musicListPayBeans.get(1).getOriginal_price());
            } else {
                viewBinding.tvPriceTwoTitle.setText("单集购买");
                viewBinding.tvPriceTwo.setText("¥" + musicListPayBeans.get(1).getPrice());
            }
        } else if (musicListPayBeans.size() == 1) {
            // With one bean, only the first row shows, and the title is chosen by description, not
            // order_type. A description equal to the whole-season label gets that fixed title; any
            // other description becomes the title itself. Both paths show price and original
            // price.
            viewBinding.llFirst.setVisibility(View.VISIBLE);
            viewBinding.llSecond.setVisibility(View.GONE);
            Log.e("你好啊",musicListPayBeans.get(0).getDescription());
            if (musicListPayBeans.get(0).getDescription().equals("整季购买")) {
                viewBinding.llFirst.setVisibility(View.VISIBLE);
                viewBinding.llSecond.setVisibility(View.GONE);
                viewBinding.tvPriceOneTitle.setText("整季购买");
                viewBinding.tvPriceOne.setText("¥" + musicListPayBeans.get(0).getPrice());
                viewBinding.tvPriceOneOrigin.setText("¥" + musicListPayBeans.get(0).getOriginal_price());
            } else {
                viewBinding.tvPriceOneTitle.setText(musicListPayBeans.get(0).getDescription());
                viewBinding.tvPriceOne.setText("¥" + musicListPayBeans.get(0).getPrice());
                viewBinding.tvPriceOneOrigin.setText("¥" + musicListPayBeans.get(0).getOriginal_price());
            }

        } else {
            // Any other size uses only the first bean and leaves row visibility unchanged.
            // "season" and "audio_magazines" both get the whole-season title with both prices.
            // Other types get the single-episode title and a hidden original price, and the price
            // text is not set.
            if (musicListPayBeans.get(0).getOrder_type().equals("season")) {
                viewBinding.tvPriceOneTitle.setText("整季购买");
                viewBinding.tvPriceOne.setText("¥" + musicListPayBeans.get(0).getPrice());
                viewBinding.tvPriceOneOrigin.setText("¥" + musicListPayBeans.get(0).getOriginal_price());
            } else if (musicListPayBeans.get(0).getOrder_type().equals("audio_magazines")) {
                viewBinding.tvPriceOneTitle.setText("整季购买");
                viewBinding.tvPriceOne.setText("¥" + musicListPayBeans.get(0).getPrice());
                viewBinding.tvPriceOneOrigin.setText("¥" + musicListPayBeans.get(0).getOriginal_price());
            }else {
                viewBinding.tvPriceOneTitle.setText("单集购买");
                viewBinding.tvPriceOneOrigin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void show() {
        // Applies the stored night-mode flag to the overlay on each show, before the dialog
        // becomes visible.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch",false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }
}
