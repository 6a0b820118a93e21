/*
 * Shows vote entries, each with a full-width rounded cover, a title and a summary line built from
 * reading time, word count and an optional display time. The image size is computed once in the
 * constructor and reused for every row.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.VoteBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemVoteBinding;

import java.util.List;

public class VoteAdapter extends RecyclerBaseAdapter<VoteBean> {

    private final int width;
    private final int height;

    public VoteAdapter(Context context, List<VoteBean> mDataList) {
        super(context, mDataList);
        // Screen width minus 30dp. The height is this width times the fixed factor, truncated, so
        // a width of 1000px gives a height of 562px.
        width = UIUtil.getScreenWidth(context) - UIUtil.dip2px(30);
        height = (int) (width * 0.56231886f);
    }

    @Override
    protected void bindDataForView(ViewHolder viewHolder, VoteBean data, int position) {
        ItemVoteBinding binding = (ItemVoteBinding) viewHolder.viewBinding;
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
        // Only the first row's title gets a 10dp top margin; it is reset to 0 on other rows
        // because recycled views keep their old params.
        titleLayoutParams.topMargin = position == 0 ? UIUtil.dip2px(10) : 0;
        binding.title.setLayoutParams(titleLayoutParams);
        ViewGroup.LayoutParams imgLayoutParams = binding.img1.getLayoutParams();
        imgLayoutParams.width = width;
        imgLayoutParams.height = height;
        binding.img1.setLayoutParams(imgLayoutParams);
        // Loads the cover at the computed size so the image matches its view.
        GlideUtil.loadRound(getContext(), data.cover_url, width, height, binding.img1, UIUtil.dip2px(3));
        binding.title.setText(data.title);
        // Without display_time the summary shows only reading time and word count. Otherwise the
        // part before the first "T" is put in front, so "xTy" adds "x".
        if (TextUtils.isEmpty(data.display_time)) {
            binding.content.setText("阅读时长"+data.read_time+"分钟·"+data.word_times+"字");
        } else {
            String[] times = data.display_time.split("T");
            binding.content.setText(times[0]+"·阅读时长"+data.read_time+"分钟·"+data.word_times+"字");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemVoteBinding.inflate(LayoutInflater.from(getContext()),
                viewGroup, false));
    }

}
