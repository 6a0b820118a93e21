/*
 * Shows magazine entries as a grid of covers sized to three columns, each with a title, a price
 * label or download icon, and a date line. The constructor works out the cover size once from the
 * screen width, and bindDataForView applies that size to every item before loading the rounded
 * cover. The labels then depend on the bean's type, its is_jurisdiction flag, the result of
 * Const.checkLogin and Const.isVip.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.MagazineBean;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemSieveBinding;

import java.util.List;

public class SieveAdapter extends RecyclerBaseAdapter<MagazineBean> {

    private final int columnWidth;
    private final int itemHeight;

    public SieveAdapter(Context mContext, List<MagazineBean> mDataList) {
        super(mContext, mDataList);
        // The 58dp is taken off the screen width before dividing by three. For example, on a
        // 1080px screen where dip2px(58) gives 174, the width is (1080 - 174) / 3 = 302, and
        // itemHeight is (int)(302 * 1.264) = 381.
        columnWidth = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(58)) / 3;
        itemHeight = (int) (columnWidth * 1.264);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, MagazineBean bean, int position) {
        ItemSieveBinding viewBinding = (ItemSieveBinding) holder.viewBinding;
        // The size is written into the existing layout params on every bind, so each cover keeps
        // the same fixed size.
        ViewGroup.LayoutParams layoutParams = viewBinding.imBook.getLayoutParams();
        layoutParams.width = columnWidth;
        layoutParams.height = itemHeight;
        viewBinding.imBook.setLayoutParams(layoutParams);

        GlideUtil.loadRound(getContext(), bean.cover_url, columnWidth, itemHeight, viewBinding.imBook, UIUtil.dip2px(3));

        // Magazine entries show their summary as the title and all other types show their name; a
        // null type throws here.
        if (bean.type.equals("Magazine")) viewBinding.title.setText(bean.summary);

        else viewBinding.title.setText(bean.name);
        // When logged in, having access shows the download icon and hides the price label; without
        // access, the price label is shown instead.
        if (Const.checkLogin(null)) {
            if (bean.is_jurisdiction) {
                viewBinding.tvIsjurisdiction.setVisibility(View.GONE);
                viewBinding.downloadIv.setVisibility(View.VISIBLE);
            } else {
                viewBinding.downloadIv.setVisibility(View.GONE);
                // If either price is null, the label is hidden.
                if (bean.vip_price != null && bean.price != null) {
                    viewBinding.tvIsjurisdiction.setVisibility(View.VISIBLE);
                    if (Const.isVip)
                        viewBinding.tvIsjurisdiction.setText("￥" + bean.vip_price);
                    else
                        viewBinding.tvIsjurisdiction.setText("￥" + bean.price);
                } else {
                    viewBinding.tvIsjurisdiction.setVisibility(View.GONE);
                }
            }


        } else {
            // When logged out, magazines hide both the icon and the price. Other types show the
            // price label when both prices are set.
            if (bean.type.equals("Magazine")) {
                viewBinding.downloadIv.setVisibility(View.GONE);
                viewBinding.tvIsjurisdiction.setVisibility(View.GONE);

            } else {

                // When there is access, the label's text is cleared but its visibility is not
                // changed here, and the download icon is shown.
                if (bean.is_jurisdiction) {
                    viewBinding.tvIsjurisdiction.setText("");
                    viewBinding.downloadIv.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.downloadIv.setVisibility(View.GONE);
                    if (bean.vip_price != null && bean.price != null) {
                        viewBinding.tvIsjurisdiction.setVisibility(View.VISIBLE);
                        if (Const.isVip)
                            viewBinding.tvIsjurisdiction.setText("￥" + bean.vip_price);
                        else
                            viewBinding.tvIsjurisdiction.setText("￥" + bean.price);
                    } else {
                        viewBinding.tvIsjurisdiction.setVisibility(View.GONE);
                    }
                }
            }


        }
        // Theme and Subject entries append a fixed suffix to the converted display time; other
        // types show only the converted time.
        if (bean.type.equals("Theme") || bean.type.equals("Subject")) {
            viewBinding.time.setText(StringUtils.timeConversion2(bean.display_time) + " 单行本");

        } else {
            viewBinding.time.setText(StringUtils.timeConversion2(bean.display_time));

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSieveBinding itemView = ItemSieveBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


}
