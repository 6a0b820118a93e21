/*
 * Shows VIP trial coupons as cards with a cover, a name, an abstract, an optional resume line and
 * two buttons. "look" opens VipTryActivity with the bean and its list position. "get" reports the
 * coupon id to an UpdateVipTryStatusCallback that the owner sets. The adapter never changes isGet
 * itself, so a card shows as claimed only after the owner updates the bean and rebinds the list.
 */
package com.welderel.ui.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.commot.bean.VipTryBean;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.ui.activity.mine.VipTryActivity;
import com.welderel.ui.listener.UpdateVipTryStatusCallback;

import java.util.ArrayList;

//VIP体验券适配器
public class VipTryAdapter extends RecyclerView.Adapter {
    private ArrayList<VipTryBean>mList;
    private Context mContext;
    /**
     * Stays null until setUpdateStatusCallback is called; while it is null, taps on the claim
     * button do nothing.
     */
    private UpdateVipTryStatusCallback clickListener;

    public VipTryAdapter(ArrayList<VipTryBean> mList, Context context) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_try_layout, parent, false);
        return new VipTryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipTryBean mBean = mList.get(position);
        if(mBean ==null ) return;
        if(holder instanceof  VipTryHolder){
            VipTryHolder holder1 = (VipTryHolder) holder;
            GlideUtil.loadCornor(mContext,mBean.getRpCoverImageUrl(),holder1.imageView,12);
            holder1.title.setText(mBean.getRpName());
            holder1.content.setText(mBean.getRpAbstract());
            // An empty or null resume hides the line with GONE so it takes no space; a recycled
            // row that gets a value shows it again.
            if(mBean.getRpResume() != null && !TextUtils.isEmpty(mBean.getRpResume())){
                holder1.introduce.setText(mBean.getRpResume());
                holder1.introduce.setVisibility(View.VISIBLE);
            }else{
                holder1.introduce.setVisibility(View.GONE);
            }

            // Claimed coupons get the label 已领取 with the c8c8c8 shape, and others get 一键领取 with
            // the be900a shape. Both branches set the text and the background, so a recycled row
            // never keeps the other state.
            if(mBean.isGet()){
                holder1.get.setText("已领取");
                holder1.get.setBackgroundResource(R.drawable.shape_c8c8c8_6dp);
            }else{
                holder1.get.setText("一键领取");
                holder1.get.setBackgroundResource(R.drawable.shape_be900a_6dp);
            }

            holder1.look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,VipTryActivity.class);
                    // Putting the bean into the Intent needs VipTryBean to be Serializable or
                    // Parcelable; the row position goes along under "index".
                    intent.putExtra("vipTryBean",mBean);
                    intent.putExtra("index",position);
                    mContext.startActivity(intent);
                }
            });

            holder1.get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent when no callback is set or the bean is already marked as
                    // claimed; otherwise the coupon id is passed as a string.
                    if( clickListener != null && !mBean.isGet()){
                        clickListener.updateStatus(""+mBean.getId());
                    }
                }
            });
        }
    }

    public void setUpdateStatusCallback(UpdateVipTryStatusCallback clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the six child views, found once when the holder is created.
     */
    private class VipTryHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView title;
        private TextView content;
        private TextView introduce;
        private TextView get;
        private TextView look;
        public VipTryHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            introduce = itemView.findViewById(R.id.tv_introduce);
            get = itemView.findViewById(R.id.tv_get);
            look = itemView.findViewById(R.id.tv_look);
        }
    }
}
