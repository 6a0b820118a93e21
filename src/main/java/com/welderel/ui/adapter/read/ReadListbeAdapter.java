/*
 * Binds MagazineBean items into cover cells sized for three per screen width. Each cell's download
 * state is handed to its ReadViewHolder. The adapter then decides between a download icon and a
 * price label from the login check, the item type, is_jurisdiction and Const.isVip. One
 * DownloadManager instance, taken once in the constructor, is passed to every holder it creates.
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
import com.welderel.databinding.ItemReadSecondBinding;
import com.lzy.okserver.download.DownloadManager;

import java.util.List;

public class ReadListbeAdapter extends RecyclerBaseAdapter<MagazineBean> {
    /**
     * Cover width: screen width minus dip2px(58), divided by 3. With 1080 and a dip2px(58) of 174,
     * w3 = 906 / 3 = 302.
     */
    private final int w3;
    /**
     * Cover height is w3 * 1.264, truncated: 302 gives 381.728, stored as 381.
     */
    private final int h;
    private DownloadManager downloadManager;

    public ReadListbeAdapter(Context context, List<MagazineBean> mDataList) {
        super(context, mDataList);
        w3 = (UIUtil.getScreenWidth(context) - UIUtil.dip2px(58)) / 3;
        h = (int) (w3 * 1.264);
        downloadManager = DownloadManager.getInstance();

    }

    @Override
    protected void bindDataForView(ViewHolder holder, MagazineBean item, int position) {
        // This cast holds only for holders made by this adapter's onCreateViewHolder, which always
        // returns a ReadViewHolder.
        ReadViewHolder readViewHolder = (ReadViewHolder) holder;
        ItemReadSecondBinding viewBinding = (ItemReadSecondBinding) holder.viewBinding;
        // Runs before the visibility branches, so the download icon's image is set first and shown
        // or hidden after.
        readViewHolder.refresh(item);
        ViewGroup.LayoutParams layoutParams = viewBinding.imBook.getLayoutParams();
        layoutParams.width = w3;
        layoutParams.height = h;
        viewBinding.imBook.setLayoutParams(layoutParams);

        GlideUtil.loadRound(getContext(), item.cover_url, w3, h, viewBinding.imBook, UIUtil.dip2px(3));

        // item.type must be non-null or equals throws. Magazine cells show the summary; every
        // other type shows the name.
        if(item.type.equals("Magazine")){
            viewBinding.title.setText(item.summary);
        } else{
            viewBinding.title.setText(item.name);
        }

        // When Const.checkLogin(null) returns false, Magazine cells hide both the icon and the
        // price. Other types follow the same rule as the else branch.
        if (!Const.checkLogin(null)) {
            if(item.type.equals("Magazine")){
                viewBinding.downloadIv.setVisibility(View.GONE);
                viewBinding.tvIsjurisdiction.setVisibility(View.GONE);
            }else{
                if(item.is_jurisdiction) {
                    viewBinding.tvIsjurisdiction.setVisibility(View.GONE);
                    viewBinding.downloadIv.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.downloadIv.setVisibility(View.GONE);
                    // If either price is null, tvIsjurisdiction's visibility and text are left
                    // untouched and keep whatever the recycled view had.
                    if (item.vip_price != null && item.price != null) {
                        viewBinding.tvIsjurisdiction.setVisibility(View.VISIBLE);
                        if(Const.isVip == true){
                            viewBinding.tvIsjurisdiction.setText("￥" + item.vip_price);
                        } else{
                            viewBinding.tvIsjurisdiction.setText("￥" + item.price);
                        }
                    }
                }
            }
        } else {
            if (item.is_jurisdiction) {
                viewBinding.tvIsjurisdiction.setVisibility(View.GONE);
                viewBinding.downloadIv.setVisibility(View.VISIBLE);
            } else {
                viewBinding.downloadIv.setVisibility(View.GONE);
                if (item.vip_price != null && item.price != null) {
                    viewBinding.tvIsjurisdiction.setVisibility(View.VISIBLE);
                    if(Const.isVip == true){
                        viewBinding.tvIsjurisdiction.setText("￥" + item.vip_price);
                    } else{
                        viewBinding.tvIsjurisdiction.setText("￥" + item.price);
                    }
                }
            }
        }
        // Theme and Subject cells append " 单行本" after the converted display time.
        if (item.type.equals("Theme")||item.type.equals("Subject")){
            viewBinding.time.setText(StringUtils.timeConversion2(item.display_time)+ " 单行本");
        }else {
            viewBinding.time.setText(StringUtils.timeConversion2(item.display_time));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReadSecondBinding viewBinding = ItemReadSecondBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ReadViewHolder(viewBinding, downloadManager);
    }
}
