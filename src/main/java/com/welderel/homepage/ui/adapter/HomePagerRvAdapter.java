/*
 * Displays a row of subject cards and opens the subject detail screen when a card's image is
 * tapped. addData hands in the backing list and triggers a full rebind. onCreateViewHolder
 * inflates one card layout, and SpecialHolder caches its child views. onBindViewHolder sizes each
 * card from the screen width and the number of cards, fills its text through getVisitString, loads
 * the illustration and wires the click.
 */
package com.welderel.homepage.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.view.SubjectImageView;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.ui.activity.SubjectDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HomePagerRvAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until addData is called.
     */
    private List<Articles> list = new ArrayList<>();

    public HomePagerRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_morespecial_subject_item, parent, false);
        SpecialHolder holder=new SpecialHolder(view);
        return holder;
    }


    /**
     * The width rule depends on the size of the whole list, so changing the number of items
     * changes how every card is sized.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SpecialHolder specialHolder= (SpecialHolder) holder;

        // A lone card spans the screen width less the subject margin on both sides; for example, a
        // 1080 px screen with a 30 px margin gives a 1020 px card.
        if(list.size()==1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) specialHolder.view.getLayoutParams();
            layoutParams.width = DensityUtils.getScreenWidth(context) - (context.getResources().getDimensionPixelSize(R.dimen.homepage_subject_margin) * 2);
            specialHolder.view.setLayoutParams(layoutParams);

        }else{
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) specialHolder.view.getLayoutParams();
            // With several cards, each one is also narrowed by homepage_subject_item_part and
            // fills the parent's height.
            layoutParams.width = DensityUtils.getScreenWidth(context)-(context.getResources().getDimensionPixelSize(R.dimen.homepage_subject_margin)*2)-context.getResources().getDimensionPixelOffset(R.dimen.homepage_subject_item_part);
            layoutParams.height=RecyclerView.LayoutParams.MATCH_PARENT;
            // Only the last card gets a trailing margin. The else branch resets it to 0 because a
            // recycled holder may still carry the margin from an earlier last card.
            if(position==list.size()-1){
                layoutParams.rightMargin=context.getResources().getDimensionPixelSize(R.dimen.homepage_subject_margin);
            }else{
                layoutParams.rightMargin=0;
            }
            specialHolder.view.setLayoutParams(layoutParams);
        }
        specialHolder.title.setText(list.get(position).getName());
        // Both counts are shortened by getVisitString before their labels are appended, so 2500
        // articles shows as "2千+" followed by the article label.
        specialHolder.timeAndNumber.setText(getVisitString(list.get(position).getArticles_count())+"篇文章 · "+getVisitString(list.get(position).getTotal_read_times())+"分钟阅读");
        ImageLoader.getInstance().displaySpecialImage(list.get(position).getIllustration(),context,specialHolder.image);
        specialHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent=new Intent(context, SubjectDetailActivity.class);
                // The item is read from list when the tap happens, not at bind time. A null name
                // or illustration is sent as an empty string so the detail screen never gets a
                // null extra.
                intent.putExtra("SubjectDetailActivity_name",list.get(position).getName()==null?"":list.get(position).getName());
                intent.putExtra("SubjectDetailActivity_imageUrl",list.get(position).getIllustration()==null?"":list.get(position).getIllustration());
                intent.putExtra("SubjectDetailActivity_id", list.get(position).getId());
                intent.putExtra("SubjectDetailActivity_number",list.get(position).getArticles_count());
                context.startActivity(intent);
            }
        });
    }

    public void addData(List<Articles> list){
        // Keeps the caller's list itself rather than a copy, then rebinds every card, which also
        // re-applies the one-card versus several-card width rule.
        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the card's views once per holder. The title is drawn in fake bold, and view is the
     * inner container whose layout params set the card's size.
     */
    private static class SpecialHolder extends RecyclerView.ViewHolder {
        private SubjectImageView image;
        private TextView timeAndNumber;
        private TextView title;
        private View view;

        public SpecialHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.homepage_subject_image);
            timeAndNumber=itemView.findViewById(R.id.homepage_subject_timeAndNumber);
            title=itemView.findViewById(R.id.homepage_subject_title);
            view=itemView.findViewById(R.id.homepage_subject_linear);
            title.getPaint().setFakeBoldText(true);
        }
    }
    /**
     * Integer division gives whole units: 999 stays "999", 2500 becomes "2千+", 45000 becomes
     * "4万+", and anything from 100000 up is capped at "10万+". Negative counts fall into the first
     * branch and are shown as they are.
     */
    public String getVisitString(int count){

        if(count<1000) {
            return count + "";
        }else if(count<10000&&count>=1000){
            return count/1000+"千+";
        }else if(count>=10000&&count<100000){
            return count/10000+"万+";
        }else{
            return 10+"万+";
        }

    }
}
