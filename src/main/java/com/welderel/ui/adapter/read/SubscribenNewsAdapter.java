/*
 * Lists articles with their title, summary and a line combining month, day and reading time in
 * minutes. Tapping a row opens ReadDetailNewActivity with only the article id.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.databinding.ItemSubscribeNews2Binding;
import com.welderel.ui.activity.read.ReadDetailNewActivity;

import java.util.List;

public class SubscribenNewsAdapter extends RecyclerBaseAdapter<ArticlesBean> {

    public SubscribenNewsAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean s, int position) {
        Log.d(TAG, "bindDataForView: ------" + s.summary);
        ItemSubscribeNews2Binding viewBinding = (ItemSubscribeNews2Binding) holder.viewBinding;
        viewBinding.tvTitle.setText(s.title);
        viewBinding.tvCotent.setText(s.summary);
        // Takes the part of display_time before "T" and splits it on "-". The second and third
        // fields are used unchanged as month and day, so the date part needs at least three
        // dash-separated fields, and a missing display_time would fail at the split.
        String[] strsDate = s.display_time.split("T")[0].split("-");
        viewBinding.tvTime.setText(strsDate[1] + "月" + strsDate[2] + "日·阅读时长" + s.read_time + "分钟");
        // Unlike SubscribeSecondAdapter, only the id is passed to the detail screen.
        holder.itemView.setOnClickListener(v -> ReadDetailNewActivity.startThis(getContext(), s.id));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubscribeNews2Binding viewBinding = ItemSubscribeNews2Binding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder holder = new ViewHolder(viewBinding);

        return holder;

    }
}
