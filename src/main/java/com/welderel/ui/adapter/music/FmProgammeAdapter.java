/*
 * Shows ItemMusicHotBinding rows, each loading a cover image as a 75dp square with 3dp rounded
 * corners. The row count is fixed at 15 by getItemCount, whatever the size of the list passed in.
 * Every row loads the first entry of the built-in URL list and does not read the bound string or
 * the position.
 */
package com.welderel.ui.adapter.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemMusicHotBinding;

import java.util.Arrays;
import java.util.List;

public class FmProgammeAdapter extends RecyclerBaseAdapter<String> {


    /**
     * Fixed image addresses; bindDataForView reads only index 0.
     */
    List<String> list = Arrays.asList("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2588111137,2818876915&fm=26&gp=0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593340742479&di=70afcac6ddce72050ad41eb8ba5d92bf&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2Fb64543a98226cffc7a951157b8014a90f703ea9c.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593340742479&di=70afcac6ddce72050ad41eb8ba5d92bf&imgtype=0&src=http%3A%2F%2Fe.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2Fb64543a98226cffc7a951157b8014a90f703ea9c.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2694077262,570031060&fm=26&gp=0.jpg");

    public FmProgammeAdapter(Context context, List<String> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String s, int position) {
        ItemMusicHotBinding viewBinding = (ItemMusicHotBinding) holder.viewBinding;

        // Loads the same image into every row, whatever the bound string s is.
        GlideUtil.loadRound(getContext(), list.get(0), UIUtil.dip2px(75), UIUtil.dip2px(75), viewBinding.imLogo, UIUtil.dip2px(3));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMusicHotBinding viewBinding = ItemMusicHotBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public int getItemCount() {
        // Fixed row count of 15, independent of the size of the list given to the constructor.
        return 15;
    }
}
