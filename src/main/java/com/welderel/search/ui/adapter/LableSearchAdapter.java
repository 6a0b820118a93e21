/*
 * Lists topic labels from a search as a RecyclerView: a header row at position 0, then one row per
 * label. The labels come either from search documents (type 1, addSearchData) or from Topics (type
 * 2, addTopicsData). Whichever call was made last sets the type and empties the other list, and
 * the type decides which list getItemCount and onBindViewHolder read. Each row shows "#name" and
 * opens MoreSpecialActivity with label_column_type 0. The row's follow icon switches the follow
 * state in the model and reports the change through FollowOnclickListener.
 */
package com.welderel.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.homepage.ui.activity.MoreSpecialActivity;
import com.welderel.login.LoginManager;
import com.welderel.search.R;
import com.welderel.search.entity.Follow;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.entity.Topics;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class LableSearchAdapter extends RecyclerView.Adapter{
    /**
     * View type ids returned by getItemViewType: COUNT is used only for position 0, and LABLE for
     * every later position.
     */
    private static final int COUNT=0;
    private static final int LABLE=1;
    /**
     * Selects the backing list: 1 reads data, and any other value reads topics, including the
     * initial 0.
     */
    int type;
    private String count = "";
    private List<SearchDocuments> data = new ArrayList<>();
    private List<Topics> topics = new ArrayList<>();
    private Context context;
    /**
     * Read only when binding the header; the values 0 and 1 both hide the header's count and
     * divider.
     */
    private int jumptype;
    private FollowOnclickListener onFollowClickListener;

    public LableSearchAdapter(Context context,int jumptype){
        this.context=context;
        this.jumptype=jumptype;
    }

    /**
     * hasFollowed is the state before the tap, so true asks to unfollow and false asks to follow;
     * the id is the content or topic id.
     */
    public interface FollowOnclickListener{
        void onFollowClickListener(boolean hasFollowed, int topicid);
      }

    /**
     * Must be set before a logged-in user taps a follow icon, because the follow click handlers
     * call it directly.
     */
    public void setOnFollowClickListener(FollowOnclickListener onFollowClickListener){
        this.onFollowClickListener=onFollowClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        RecyclerView.ViewHolder holder=null;
        // The header reuses the count layout and holder of ArticlesSearchAdapter; every other row
        // uses the label layout.
        if(viewType==COUNT){
            view= LayoutInflater.from(context).inflate(R.layout.search_details_count_item,parent,false);
            holder=new ArticlesSearchAdapter.CountHolder(view);
        }else if(viewType==LABLE){
            view= LayoutInflater.from(context).inflate(R.layout.search_lable_rv_item,parent,false);
            holder=new LableRvHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case COUNT:
                ArticlesSearchAdapter.CountHolder countHolder=(ArticlesSearchAdapter.CountHolder) holder;
                // Any jumptype other than 0 or 1 leaves the header's count and divider as they
                // were inflated.
                if(jumptype==0){
                   countHolder.count.setVisibility(View.GONE);
                    countHolder.line.setVisibility(View.GONE);
                }else if (jumptype==1){
                    countHolder.count.setVisibility(View.GONE);
                    countHolder.line.setVisibility(View.GONE);
                }
                break;
            case LABLE:
                LableRvHolder lableRvHolder=(LableRvHolder) holder;
                // the first row is the count header, so items are shifted by one
                if(type==1){
                    final SearchDocuments searchDocuments=data.get(position-1);
                    // A null document or null content leaves the row unbound.
                    if(searchDocuments!=null&&searchDocuments.getContent()!=null){
                        lableRvHolder.title.setText("#"+ searchDocuments.getContent().getName());
                        isSearchFollowed(lableRvHolder.image, searchDocuments);
                        lableRvHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // The target screen receives name, id and article count, and
                                // label_column_type 0 marks the item as a label rather than a
                                // column.
                                Intent intent=new Intent(context, MoreSpecialActivity.class);
                                intent.putExtra("name", searchDocuments.getContent().getName());
                                intent.putExtra("id", searchDocuments.getContent().getId());
                                intent.putExtra("number", searchDocuments.getContent().getArticles_count());
                                intent.putExtra("label_column_type",0);
                                context.startActivity(intent);
                            }
                        });

                    }
                }else if(type==2){
                    final Topics topic=topics.get(position-1);
                    if(topic!=null){
                        lableRvHolder.title.setText("#"+topic.getName());
                        isFollowed(lableRvHolder.image,topic);

                        lableRvHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent=new Intent(context, MoreSpecialActivity.class);
                                intent.putExtra("name",topic.getName());
                                intent.putExtra("id",topic.getId());
                                intent.putExtra("number",topic.getArticles_count());
                                intent.putExtra("label_column_type", 0);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
                break;
        }
    }
    /**
     * When logged out the icon always shows as not followed, whatever the model says. When logged
     * in, a non-null follow object marks the item as followed. The toggle listener is attached in
     * both cases, so a tap while logged out goes through ensureLogin first.
     */
    private void isSearchFollowed(ImageView imageView, final SearchDocuments searchDocuments) {
        if(!LoginManager.getInstance().isLogin()){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
        }else {
            if(searchDocuments.getContent().getFollow()!=null){
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
            }else{
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
            }
        }
        doSearchFollow(imageView,searchDocuments);
    }

    /**
     * A tap only acts when ensureLogin returns true. The icon, the callback and the model are then
     * updated together, so a later rebind shows the same state. For example, when follow is
     * non-null, the icon switches to the normal drawable, the listener gets (true, id), and follow
     * is set to null.
     */
    private void doSearchFollow(final ImageView imageView, final SearchDocuments searchDocuments) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(LoginManager.getInstance().ensureLogin(context)){
                    if(searchDocuments.getContent().getFollow()!=null){
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
                        onFollowClickListener.onFollowClickListener(true, searchDocuments.getContent().getId());
                        searchDocuments.getContent().setFollow(null);
                    }else {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
                        onFollowClickListener.onFollowClickListener(false,searchDocuments.getContent().getId());
                        searchDocuments.getContent().setFollow(new Follow());
                    }
                }
            }
        });
    }

    /**
     * Same rule as isSearchFollowed, but it reads the follow state from a Topics object.
     */
    private void isFollowed(ImageView imageView, final Topics topic) {
        if(!LoginManager.getInstance().isLogin()){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
        }else {
            if(topic.getFollow()!=null){
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
            }else{
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
            }
        }
        doFollow(imageView,topic);
    }

    /**
     * Toggles the follow state kept on the Topics object itself, so the new state survives when
     * the row is recycled and rebound.
     */
    private void doFollow(final ImageView imageView, final Topics topic) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(LoginManager.getInstance().ensureLogin(context)){
                    if(topic.getFollow()!=null){
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
                        onFollowClickListener.onFollowClickListener(true,topic.getId());
                        topic.setFollow(null);
                    }else {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
                        onFollowClickListener.onFollowClickListener(false,topic.getId());
                        topic.setFollow(new Follow());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header is added only when the selected list is non-empty. For example, 3 topics give
        // 4 rows, and 0 topics give 0 rows with no header.
        if(type==1){
            return data.size()>0?data.size()+1:data.size();
        }else {
           return topics.size()>0?topics.size()+1:topics.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0)return COUNT;
        return LABLE;
    }

    /**
     * Calls whose type is not 1 are ignored. The documents are appended to what data already
     * holds, so repeated calls accumulate until clearData is called; the topics list is emptied so
     * that only one source has content.
     */
    public void addSearchData(List<SearchDocuments> data,String count,int type) {
        if(type==1) {
            this.type = type;
            this.topics.clear();
            this.data.addAll(data);
            this.count = count;
            notifyDataSetChanged();
        }

    }

    /**
     * The mirror of addSearchData: it accepts only type 2, appends to topics and empties data.
     */
    public void addTopicsData(List<Topics> topics,String count,int type) {
        if(type==2) {
            this.type = type;
            this.data.clear();
            this.topics.addAll(topics);
            this.count = count;
            notifyDataSetChanged();
        }
    }
    /**
     * Empties both lists but keeps type and count, so the next add call decides the mode again.
     */
    public void clearData(){
            this.topics.clear();
            this.data.clear();
            notifyDataSetChanged();
    }

    public static class LableRvHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView image;
        private View view;

        public LableRvHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(R.id.lable_title);
            image= (ImageView) itemView.findViewById(R.id.lable_image);
            view=itemView.findViewById(R.id.lable_linear);
        }
    }
}
