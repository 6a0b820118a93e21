/*
 * Lists the user's activities, one row each, with a thumbnail, a title, and a day and a time taken
 * from createDate. Tapping a row opens the item's page in WebActivity. The date handling is the
 * same as in MineAcAdapter, but the rows have no size or padding logic.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.commot.bean.MyAcDataBean;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.ui.activity.WebActivity;

import java.util.ArrayList;

/**
 *  我的活动列表适配器
 */
public class MyActivityListAdapter extends RecyclerView.Adapter {
    private ArrayList<MyAcDataBean> mList;
    private Context mContext;

    public MyActivityListAdapter(ArrayList<MyAcDataBean> mList, Context context) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_ac_list, parent, false);
        return new MyActivityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAcDataBean mBean = mList.get(position);
        // For a null entry the method returns before any text, image or click listener is set.
        if (mBean == null) return;
        if (holder instanceof MyActivityHolder) {
            MyActivityHolder holder1 = (MyActivityHolder) holder;
            holder1.tv_title.setText(mBean.getNewsTitle());
            String name = mBean.getCreateDate();
            // The part before "T" becomes the day. A time part with three or more colon fields is
            // cut to hours and minutes, so "09:05:59" becomes "09:05"; any other time part is
            // shown unchanged.
            if(name != null && name.contains("T")){
                String[]namnes = name.split("T");
                if(namnes.length >=2){
                    holder1.tv_day.setText(namnes[0]);
                    if(namnes[1] != null  && !TextUtils.isEmpty(namnes[1]) && namnes[1].contains(":")){
                        String[]times = namnes[1].split(":");
                        if(times != null && times.length >= 3){
                            holder1.tv_time.setText(times[0] +":" + times[1]);
                        }else{
                            holder1.tv_time.setText(namnes[1]);
                        }
                    }else{
                        holder1.tv_time.setText(namnes[1]);
                    }
                }
            }
            String url = mBean.getNewsThumbs();
            // No radius argument is given here, while VipTryAdapter passes 12 for its covers.
            GlideUtil.loadCornor(mContext,url,holder1.imageView);
        }
        // The listener is attached outside the holder check, so it is set for any holder type; it
        // captures this position's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startThis(mContext, "acDetailed", mBean.getOuterUrl(),"" + mBean.getNewsID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class MyActivityHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tv_title;
        private TextView tv_day;
        private TextView tv_time;

        /**
         * Child views are looked up once for each holder and reused on every bind.
         */
        public MyActivityHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
