/*
 * A RecyclerView adapter that shows articles as cards with a cover image, a bold title and a
 * summary. Tapping a card opens the article through MagazineManager, and the article type decides
 * which mode number is passed. addData appends to the list and clearData empties it, and both
 * refresh the whole list.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Article;
import com.welderel.magazine.MagazineManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AuthorDetailAdapter extends RecyclerView.Adapter<AuthorDetailAdapter.ArticlerHolder> {
    private static final int PHOTO_ANIMATION_DELAY = 600;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    private List<Article> list=new ArrayList<>();
    private Context context;
    public static class ArticlerHolder extends RecyclerView.ViewHolder{
        private ImageView detailImage;
        private TextView detailTitle;
        private TextView describe;
        private View specialItem;
        public ArticlerHolder(View itemView) {
            super(itemView);
            detailImage = (ImageView) itemView.findViewById(R.id.special_detail_image);
            detailTitle = (TextView) itemView.findViewById(R.id.special_detail_title);
            specialItem= itemView.findViewById(R.id.special_item);
            describe= (TextView) itemView.findViewById(R.id.special_detail_describe);
            // Fake bold makes the paint draw the title heavier without needing a bold typeface.
            detailTitle.getPaint().setFakeBoldText(true);
        }
    }
    public AuthorDetailAdapter(Context context){
        this.context=context;
    }
    @Override
    public ArticlerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout use the parent's layout
        // params, while RecyclerView attaches the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.homepage_special_item,parent,false);
        ArticlerHolder holder=new ArticlerHolder(view);
        return holder;
    }
    /**
     * This one field is shared by every bind, so after any bind it holds the type of the item
     * bound last, not of any particular row.
     */
    private String type="";
    @Override
    public void onBindViewHolder(ArticlerHolder holder, int position) {
        final Article article=list.get(position);
        // centerCrop fills the image view. RESOURCE disk caching stores the decoded, transformed
        // image rather than the downloaded bytes, and the cross-fade softens the swap when a
        // recycled holder gets a new cover.
        Glide.with(context).load(article.getCover_url()).centerCrop().transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.detailImage);
        holder.detailTitle.setText(article.getTitle());
        holder.describe.setText(article.getSummary());
        // A null type becomes "" so the equals calls in the click listener cannot throw.
        type=(article.getArticle_type()==null?"":article.getArticle_type());
        // keep this item's type; the field is overwritten on every bind
        final String articleType=type;

        holder.specialItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // "normal" and "theme" open with mode 1 and "magazine" with mode 0. Any other
                // type, including "", makes the tap do nothing.
                if(articleType.equals("normal")||articleType.equals("theme")){
                    MagazineManager.getInstance().openArticle(context,article.getId(),1);
                }else if(articleType.equals("magazine")){
                    MagazineManager.getInstance().openArticle(context,article.getId(),0);

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Appends rather than replaces, so paged loads build up. A null or empty list is ignored and
     * causes no refresh.
     */
    public void addData(List<Article> list){
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
            notifyDataSetChanged();
        }

    }
    public void clearData(){
        this.list.clear();
        notifyDataSetChanged();
    }
}
