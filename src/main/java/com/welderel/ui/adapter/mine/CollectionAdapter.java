package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.CollectionBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemCollectionBinding;
import com.welderel.databinding.ItemSearchMusicBinding;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.adapter.music.MusicHotAdapter;

import java.util.List;

/**
 * Favourites. type "Article" shows article rows that open the reader; any other type shows audio
 * rows that open the audio detail.
 */
public class CollectionAdapter extends RecyclerBaseAdapter<CollectionBean> {
    private final String type;

    public CollectionAdapter(@NonNull Context context, List<CollectionBean> dataList, String type) {
        super(context, dataList);
        this.type = type;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, CollectionBean bean, int position) {
        ArticlesBean article = bean.article;
        if (holder.viewBinding instanceof ItemCollectionBinding) {
            ItemCollectionBinding binding = (ItemCollectionBinding) holder.viewBinding;
            binding.sel.setVisibility(View.GONE);
            if (article != null) {
                // cover_url may hold several comma-separated URLs; only the first is loaded.
                String cover = article.cover_url == null ? null : article.cover_url.split(",")[0];
                GlideUtil.loadRound(getContext(), cover, UIUtil.dip2px(120), UIUtil.dip2px(68), binding.img, UIUtil.dip2px(3));
                Const.setPrice(binding.pay, article.is_jurisdiction, article.price);
                binding.noUseContent.setText(article.title);
            } else {
                binding.pay.setVisibility(View.GONE);
                binding.img.setImageResource(0);
                binding.noUseContent.setText("");
            }
        } else {
            ItemSearchMusicBinding binding = (ItemSearchMusicBinding) holder.viewBinding;
            binding.sel.setVisibility(View.GONE);
            if (article != null) {
                GlideUtil.loadRound(getContext(), article.cover_url, UIUtil.dip2px(79), UIUtil.dip2px(79), binding.cover, UIUtil.dip2px(3));
                Const.setPrice(binding.pay, article.is_jurisdiction, article.price);
                binding.noUseContent.setText(article.title);
                binding.time.setText(MusicHotAdapter.getTime(article.audio_duration));
            } else {
                binding.pay.setVisibility(View.GONE);
                binding.cover.setImageResource(0);
                binding.noUseContent.setText("");
                binding.time.setText("");
            }
        }
        holder.viewBinding.getRoot().setOnClickListener(v -> {
            if (article == null) return;
            if ("Article".equals(type)) {
                ReadDetailNewActivity.startThis(getContext(), article.id);
            } else {
                MusicDetailActivity.startThis(getContext(), article.id);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ("Article".equals(type)) {
            return new ViewHolder(ItemCollectionBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }
        return new ViewHolder(ItemSearchMusicBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }
}
