/*
 * Binds each ArticlesBean into an ItemMusicLikeBinding row showing name, summary, visit count and
 * a 110dp rounded cover. A tap on the row opens MusicListActivity. The id (as a string), name,
 * audio_type, cover_url_chang and content go with it as intent extras, which the opened screen
 * reads back by key.
 */
package com.welderel.ui.adapter.music;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemMusicLikeBinding;
import com.welderel.ui.activity.music.MusicListActivity;

import java.util.List;

public class MusicAdapter extends RecyclerBaseAdapter<ArticlesBean> {

    public MusicAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);

    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean musicTwoBean, int position) {

        ItemMusicLikeBinding viewBinding = (ItemMusicLikeBinding) holder.viewBinding;
        viewBinding.tvTitle.setText(musicTwoBean.name);
        viewBinding.tvContent.setText(musicTwoBean.summary);

        GlideUtil.loadRound(getContext(), musicTwoBean.cover_url, UIUtil.dip2px(110), UIUtil.dip2px(110), viewBinding.imLogo, UIUtil.dip2px(3));
        // The listener is reset on every bind, so a recycled row opens the bean it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {

                    Intent intent=new Intent(getContext(), MusicListActivity.class);
                    // Concatenating with "" sends id as a String extra.
                    intent.putExtra("id",""+musicTwoBean.id);
                    intent.putExtra("title",musicTwoBean.name);
                    intent.putExtra("type",musicTwoBean.audio_type);
                    intent.putExtra("imgurl",musicTwoBean.cover_url_chang);
                    intent.putExtra("content",musicTwoBean.content);
                    getContext().startActivity(intent);



        });
        // Concatenating with "" makes the number text; setText with a bare int would be taken as a
        // string resource id.
        viewBinding.tvNum.setText(""+musicTwoBean.visit_times);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMusicLikeBinding viewBinding = ItemMusicLikeBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }
}
