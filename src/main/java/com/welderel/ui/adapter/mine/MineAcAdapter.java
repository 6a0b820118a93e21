/*
 * Shows the user's activity news items as cards. Each bind sizes the cover and title to half the
 * usable screen width. It splits createDate at "T" into a day text and an hour-minute text, loads
 * the thumbnail with rounded corners, and makes a tap open the item's page in WebActivity.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.commot.bean.MyAcDataBean;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.ui.activity.WebActivity;

import java.util.ArrayList;

public class MineAcAdapter extends RecyclerView.Adapter {
    private ArrayList<MyAcDataBean> mList;
    private Context mContext;

    public MineAcAdapter(ArrayList<MyAcDataBean> mList, Context context) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_ac_layout, parent, false);
        return new ItemMinHoler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAcDataBean mBean = mList.get(position);
        if(mBean == null) return;

        // The first card gets 13dp of left padding and the others 16dp, so the gap at the start of
        // the list differs from the gaps between cards.
        if(position == 0){
            holder.itemView.setPadding(UIUtil.dip2px(13),0,0,0);
        }else{
            holder.itemView.setPadding(UIUtil.dip2px(16),0,0,0);
        }
        ItemMinHoler holer = (ItemMinHoler) holder;

        // Each card takes half of the screen width less 21dp. For a 1080px screen where dip2px(21)
        // gives 63px, allWidth is 1017 and itemWidth is 508.
        int allWidth = StatusBarUtils.getScreenWidth(mContext)-UIUtil.dip2px(21);
        int itemWidth = allWidth/2;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holer.img_ac.getLayoutParams();
        layoutParams.width =  itemWidth;
        // The height keeps a 177:100 width-to-height ratio using integer math, so 508 * 100 / 177
        // gives 287.
        layoutParams.height =  itemWidth * 100 / 177;
        holer.img_ac.setLayoutParams(layoutParams);
        // The title gets the same width, so it lines up under the image.
        ConstraintLayout.LayoutParams layoutParamsT = (ConstraintLayout.LayoutParams) holer.tv_ac_title.getLayoutParams();
        layoutParamsT.width =  itemWidth;
        holer.tv_ac_title.setLayoutParams(layoutParamsT);

        holer.tv_ac_title.setText(mBean.getNewsTitle());
        String name = mBean.getCreateDate();
        // The text before "T" becomes the day and the text after it the time; a value without "T"
        // leaves both views untouched.
        if(name != null && name.contains("T")){
            String[]namnes = name.split("T");
            if(namnes.length >=2){
                holer.tv_ac_day.setText(namnes[0]);
                if(namnes[1] != null  && !TextUtils.isEmpty(namnes[1]) && namnes[1].contains(":")){
                    // A time with three or more colon fields keeps only hours and minutes, so
                    // "14:30:05" shows as "14:30"; any other time text is shown as it is.
                    String[]times = namnes[1].split(":");
                    if(times != null && times.length >= 3){
                        holer.tv_ac_time.setText(times[0] +":" + times[1]);
                    }else{
                        holer.tv_ac_time.setText(namnes[1]);
                    }
                }else{
                    holer.tv_ac_time.setText(namnes[1]);
                }
            }
        }
        String url = mBean.getNewsThumbs();
        GlideUtil.loadCornor(mContext,url,holer.img_ac);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The news ID is passed as a string, along with the "acDetailed" type and the
                // outer URL.
                WebActivity.startThis(mContext,"acDetailed", mBean.getOuterUrl(),""+mBean.getNewsID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Finds the four child views once, when the holder is created, so every bind reuses them.
     */
    private class ItemMinHoler extends RecyclerView.ViewHolder{
        private ImageView img_ac;
        private TextView tv_ac_title;
        private TextView tv_ac_day;
        private TextView tv_ac_time;
        public ItemMinHoler(View itemView) {
            super(itemView);
            img_ac = itemView.findViewById(R.id.img_ac);
            tv_ac_title = itemView.findViewById(R.id.tv_ac_title);
            tv_ac_day = itemView.findViewById(R.id.tv_ac_day);
            tv_ac_time = itemView.findViewById(R.id.tv_ac_time);
        }
    }
}
