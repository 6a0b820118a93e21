/*
 * A RecyclerView adapter that lists authors with an avatar, a name and an article count. Tapping a
 * row starts AuthorDetailActivity with the author's id and name as extras. addData replaces the
 * contents but does not notify, so the caller must refresh the view afterwards.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welderel.commom.view.BriefView;
import com.welderel.interactive.entity.Author;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AuthorListAdapter extends RecyclerView.Adapter {
    private List<Author> mAuthors=new ArrayList<>();
    private Context mContext;

    public AuthorListAdapter(Context context) {
        mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.author_list_item,parent,false);
        AuthorItemViewHolder viewHolder=new AuthorItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthorItemViewHolder viewHolder= (AuthorItemViewHolder) holder;
        final Author author=mAuthors.get(position);
        String headUrl=author.getAvatar();
        // A null or empty avatar URL falls back to the bundled placeholder. Setting it explicitly
        // also clears any avatar left over from a recycled holder.
        if(TextUtils.isEmpty(headUrl)){
            viewHolder.author.headImg.setImageResource(R.mipmap.personal_icon);
        }else{
            Glide.with(mContext).load(headUrl).into(viewHolder.author.headImg);
        }
        viewHolder.author.setName(author.getName());
        // The count is followed by a Chinese suffix meaning "articles"; for example, 12 shows as
        // "12篇文章".
        viewHolder.author.createTime.setText(author.getArticles_count()+"篇文章");

     viewHolder.view.setOnClickListener(new View.OnClickListener() {
         @Override
         @Instrumented
         public void onClick(View view) {
             VdsAgent.onClick(this, view);
             Intent intent=new Intent(mContext,AuthorDetailActivity.class);
             // The detail screen gets the author under the extra keys "id" and "name".
             intent.putExtra("id",author.getId());
             intent.putExtra("name",author.getName());
             mContext.startActivity(intent);
         }
     });

    }
    /**
     * Clearing comes first, so null or empty input leaves the list empty. No notify call is made
     * here, so the RecyclerView shows stale rows until the caller refreshes it.
     */
    public void addData(List<Author> authors){
        mAuthors.clear();
        if(authors!=null&&authors.size()>0){
            mAuthors.addAll(authors);

        }
    }
    @Override
    public int getItemCount() {
        return mAuthors.size();
    }
    class AuthorItemViewHolder extends RecyclerView.ViewHolder{
        public  BriefView author;
        private View view;

        public AuthorItemViewHolder(View itemView) {
            super(itemView);
           author= (BriefView) itemView.findViewById(R.id.author);
            // Clicks are bound to the author_relative child view, not the whole item view.
            view=itemView.findViewById(R.id.author_relative);
        }
    }
}
