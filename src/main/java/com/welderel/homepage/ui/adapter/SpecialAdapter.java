/*
 * Shows a subject or column page as a single list. Position 0 is a cover header built from a
 * TopicsDetail, and each later position is an article from list, offset by one. The constructor's
 * type sets the mode. With 0, the cover shows a follow button and articles open with flag 1. With
 * 1, the follow button appears only for a column that has a parent; otherwise the cover shows the
 * article count from setNumber, and articles open with flag 0. The follow button toggles its icon,
 * the fan count and the topic's follow record locally, and reports each tap to the
 * FollowOnclickListener.
 */
package com.welderel.homepage.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.image.ImageLoader;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.entity.TopicsDetail;
import com.welderel.interactive.entity.Follow;
import com.welderel.login.LoginManager;
import com.welderel.magazine.MagazineManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter {
    private static final int BANNER = 0;
    private static final int ARTICLE=1;
    /**
     * Articles only; the cover row is not in this list, so adapter position p maps to list index
     * p-1.
     */
    private List<Articles> list=new ArrayList<>();
    private Context context;
    private String name;
    private int type;
    /**
     * Begins as an empty TopicsDetail so the cover can bind before addTopicsDetail delivers real
     * data.
     */
    private TopicsDetail topicsDetail=new TopicsDetail();
    /**
     * Copied from the topic on each cover bind, then moved up or down by follow taps so the shown
     * count changes without a reload.
     */
    private int fansCount=0;
    /**
     * Used only in the text of a first-level column's cover, so it must be set before that cover
     * is bound or refreshed.
     */
    private int number;
    private FollowOnclickListener onFollowClickListener;


    public SpecialAdapter(Context context,String name,int type){
        this.context=context;
        this.name=name;
        this.type=type;

    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Must be set before the user can tap the follow button, because doFollow calls this listener
     * without a null check.
     */
    public void setOnFollowClickListener(FollowOnclickListener onFollowClickListener){
        this.onFollowClickListener=onFollowClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns BANNER or ARTICLE, so one of the two branches always
        // assigns the holder.
        RecyclerView.ViewHolder viewHolder=null;
        if(viewType==BANNER){
            View view = LayoutInflater.from(context).inflate(R.layout.homepage_special_cover, parent, false);
            viewHolder=new CoverHolder(view);
        }else if(viewType==ARTICLE){
            View view = LayoutInflater.from(context).inflate(R.layout.homepage_special_item, parent, false);
            viewHolder=new ArticlerHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position)==BANNER){
            CoverHolder coverHolder= (CoverHolder) holder;
            coverHolder.coverTitle.setText(name);
            // Counts are turned into strings by concatenation, because setText with a bare int
            // would be read as a resource id.
            coverHolder.articleCount.setText(topicsDetail.getArticles_count()+"");
            coverHolder.fans.setText(topicsDetail.getFollowers_count()+"");
            fansCount=topicsDetail.getFollowers_count();
            if(type==0){//专题
                coverHolder.subscribe.setVisibility(View.VISIBLE);
                isFollowed(coverHolder.fans,coverHolder.subscribe,topicsDetail);
            }else if (type==1){//专栏


                // A column with a parent is treated like a subject, with a follow button and a
                // second-level header. A top-level column hides both and shows the article count
                // instead.
                if(topicsDetail.getParent_column()!=null){//有父专栏
                    coverHolder.subscribe.setVisibility(View.VISIBLE);
                    coverHolder.firstColumnCount.setVisibility(View.GONE);
                    coverHolder.headLinear.setVisibility(View.VISIBLE);
                    isFollowed(coverHolder.fans,coverHolder.subscribe,topicsDetail);
                }else{//一级专栏
                    coverHolder.firstColumnCount.setVisibility(View.VISIBLE);
                    coverHolder.headLinear.setVisibility(View.GONE);
                    coverHolder.subscribe.setVisibility(View.GONE);
                    coverHolder.firstColumnCount.setVisibility(View.VISIBLE);
                    coverHolder.firstColumnCount.setText(number+"篇文章");
                }

            }
        }else if(getItemViewType(position)==ARTICLE){
            final ArticlerHolder articlerHolder= (ArticlerHolder) holder;
            // Null summary and title are shown as empty text, so a recycled row never keeps the
            // previous article's words.
            articlerHolder.describe.setText(list.get(position-1).getSummary()==null?"":list.get(position-1).getSummary());
            articlerHolder.detailTitle.setText(list.get(position-1).getTitle()==null?"":list.get(position-1).getTitle());
            articlerHolder.specialItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    int articleId=list.get(position-1).getId();
                    // The third argument to openArticle is 1 for the subject mode and 0 otherwise.
                    if(type==0) {
                        MagazineManager.getInstance().openArticle(context, articleId, 1);
                    }else{
                        MagazineManager.getInstance().openArticle(context,articleId, 0);
                    }
                }
            });
            // Without a cover URL the image is cleared, so a recycled row does not show another
            // article's picture.
            if(list.get(position-1).getCover_url()!=null) {
                ImageLoader.getInstance().displaySpecialDetailImage(list.get(position - 1).getCover_url(), context, articlerHolder.detailImage);
            }else{
                articlerHolder.detailImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the cover, so even with no articles the list still shows the header.
        return list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return BANNER;
        }
        return ARTICLE;

    }

    public void addTopicsDetail(TopicsDetail topicsDetail) {
        // A null detail keeps whatever was there before, but the list is still rebound.
        if(topicsDetail!=null) {
            this.topicsDetail = topicsDetail;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the cover row's views. coverImage is looked up but never set by this adapter.
     */
    private static class CoverHolder extends RecyclerView.ViewHolder {
        private CircularImageView coverImage;//图片
        private TextView coverTitle;//标题
        private TextView articleCount;//文章数量
        private TextView fans;//粉丝

        private ImageView subscribe;//订阅
        private View headLinear;
        private TextView firstColumnCount;

        public CoverHolder(View itemView) {
            super(itemView);
            coverImage=(CircularImageView)itemView.findViewById(R.id.special_detail_cover_image) ;
            coverTitle=(TextView)itemView.findViewById(R.id.special_detail_cover_title);
            articleCount=(TextView)itemView.findViewById(R.id.articles_count);
            fans=(TextView)itemView.findViewById(R.id.fans_count);
            subscribe=(ImageView)itemView.findViewById(R.id.special_detail_cover_subscribe);
            headLinear=itemView.findViewById(R.id.second_column_head);
            firstColumnCount=(TextView)itemView.findViewById(R.id.special_detail_cover_number);
            coverTitle.getPaint().setFakeBoldText(true);
        }
    }

    public void addData(List<Articles> list){
        // Appends to the current articles, so paging adds rows; call clearData first to start
        // over.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }


    private static class ArticlerHolder extends RecyclerView.ViewHolder {
        private ImageView detailImage;
        private TextView detailTitle;
        private View specialItem;
        private TextView describe;
        public ArticlerHolder(View itemView) {
            super(itemView);
            detailImage=(ImageView)itemView.findViewById(R.id.special_detail_image);
            detailTitle=(TextView)itemView.findViewById(R.id.special_detail_title);
            specialItem=itemView.findViewById(R.id.special_item);
            describe=(TextView)itemView.findViewById(R.id.special_detail_describe) ;
            detailTitle.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * The boolean is true when the tap removes an existing follow and false when it adds one; the
     * int passed is the topic's id.
     */
    public interface FollowOnclickListener{
        void onFollowClickListener(boolean isFollowed,int articleId);
    }

    /**
     * Sets the button's starting icon: logged-out users always see the follow icon, and logged-in
     * users see the followed icon only when the topic carries a follow record. It then attaches
     * the tap handler.
     */
    private void isFollowed(final TextView fans,final ImageView imageView,final TopicsDetail topic){
        if(!LoginManager.getInstance().isLogin()){
            imageView.setImageDrawable(context.getResources().getDrawable(com.welderel.interactive.R.mipmap.btn_follow));
        }else {
            if(topic.getFollow()!=null){
                imageView.setImageDrawable(context.getResources().getDrawable(com.welderel.interactive.R.mipmap.btn_followed));
            }else {
                imageView.setImageDrawable(context.getResources().getDrawable(com.welderel.interactive.R.mipmap.btn_follow));
            }
        }

        doFollow(fans,imageView,topic);
    }

    private void doFollow(final TextView fans, final ImageView imageView, final TopicsDetail topic){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // If ensureLogin returns false, nothing changes: the icon, the count and the topic
                // stay as they were.
                if(LoginManager.getInstance().ensureLogin(context)) {
                    // Unfollow path. The follow record is cleared after the count drops, so the
                    // next tap takes the follow path; for example, 12 fans become 11, and the next
                    // tap brings them back to 12.
                    if (topic.getFollow()!=null) {
                        imageView.setImageDrawable(context.getResources().getDrawable(com.welderel.interactive.R.mipmap.btn_follow));
                        onFollowClickListener.onFollowClickListener(true,topic.getId());
                        fansCount=fansCount-1;
                        fans.setText(fansCount+"");
                        topic.setFollow(null);

                    } else {
                        imageView.setImageDrawable(context.getResources().getDrawable(com.welderel.interactive.R.mipmap.btn_followed));
                        onFollowClickListener.onFollowClickListener(false,topic.getId());
                        fansCount=fansCount+1;
                        fans.setText(fansCount+"");
                        // A fresh Follow marks the topic as followed locally until the next
                        // addTopicsDetail replaces it.
                        topic.setFollow(new Follow());
                    }
                }
            }
        });
    }
}
