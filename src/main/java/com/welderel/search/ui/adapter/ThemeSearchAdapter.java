/*
 * Shows theme search results in a RecyclerView as a header row at position 0 followed by one row
 * per theme, so every theme is read at position - 1. The rows come from one of two lists,
 * SearchDocuments or Topics, and the type field picks which one. addSearchData sets type 1 and
 * addTopicsData sets type 2; each empties the other list and appends to its own. Binding fills the
 * title, the article count and a rounded cover image. Tapping a row opens SubjectDetailActivity
 * with the theme's name, image, id and count, but only when the count is above zero.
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

import com.bumptech.glide.Glide;
import com.welderel.commom.image.GlideRoundTransForm;
import com.welderel.homepage.ui.activity.SubjectDetailActivity;
import com.welderel.search.R;
import com.welderel.search.entity.SearchDocuments;
import com.welderel.search.entity.Topics;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ThemeSearchAdapter extends RecyclerView.Adapter{
    private List<SearchDocuments> data = new ArrayList<>();
    private List<Topics> topics = new ArrayList<>();
    private Context context;
    /**
     * View type of the header row. getItemViewType returns 0 for position 0 and 1 for every other
     * position, which matches these two constants.
     */
    private static final int COUNT = 0;
    private static final int THEME = 1;
    /**
     * Total count text from the last add call, used in the header string.
     */
    private String count = "";
    /**
     * 0 until data is added, then 1 for SearchDocuments or 2 for Topics. It picks the list that
     * getItemCount and onBindViewHolder read.
     */
    private int type;
    public ThemeSearchAdapter(Context context) {
        this.context = context;;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // The header reuses the count holder from ArticlesSearchAdapter. A view type other than
        // the two constants leaves viewHolder null.
        switch (viewType) {
            case COUNT:
                view = LayoutInflater.from(context).inflate(R.layout.search_details_count_item, parent, false);
                viewHolder = new ArticlesSearchAdapter.CountHolder(view);;

                break;
            case THEME:
                view = LayoutInflater.from(context).inflate(R.layout.search_theme_rv_item, parent, false);
                viewHolder = new ThemeRvHolder(view);;

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case COUNT:
                ArticlesSearchAdapter.CountHolder countHolder = (ArticlesSearchAdapter.CountHolder) holder;
                // The header's count text and divider are hidden, so the text set below is not
                // shown.
                countHolder.count.setVisibility(View.GONE);
                countHolder.line.setVisibility(View.GONE);
                countHolder.count.setText("共" + count + "个专题");

                break;
            case THEME:

                ThemeRvHolder themeRvHolder = (ThemeRvHolder) holder;
                // Type stays 0 only before any add call, while both lists are empty and
                // getItemCount returns 0, so no theme row is bound then.
                if(type == 1) {
                    // Position 1 maps to data index 0 because position 0 is the header.
                    final SearchDocuments searchDocuments = data.get(position - 1);
                    // A null document or null content skips binding, so a recycled row keeps
                    // whatever it showed before.
                    if (searchDocuments != null && searchDocuments.getContent() != null) {
                        themeRvHolder.title.setText(searchDocuments.getContent().getName());
                        themeRvHolder.count.setText(searchDocuments.getContent().getArticles_count() + "篇文章");

                        //设置图标
                        Glide.with(context)
                                .load(searchDocuments.getContent().getCover_url())
                                .placeholder(context.getResources().getDrawable(R.mipmap.author_head_default))//加载过程中显示的图片
                                .error(context.getResources().getDrawable(R.mipmap.author_head_default))//加载失败显示的图片
                                .transform(new GlideRoundTransForm(context, 5))
                                .centerCrop()
                                .dontAnimate()
                                .into(themeRvHolder.image);
                        themeRvHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // For example, a theme with 3 articles opens the detail screen;
                                // one with 0 articles does nothing on tap.
                                if (searchDocuments.getContent().getArticles_count() > 0) jumpToTheme(searchDocuments.getContent().getName(), searchDocuments.getContent().getCover_url(), searchDocuments.getContent().getId(), searchDocuments.getContent().getArticles_count());
                            }
                        });
                    }
                }else if(type == 2){
                    // This local topics shadows the field, which is reached here through
                    // this.topics.
                    final Topics topics = this.topics.get(position - 1);;
                    if (topics != null) {
                        themeRvHolder.title.setText(topics.getName());
                        themeRvHolder.count.setText(topics.getArticles_count() + "篇文章");

                        //设置图标
                        Glide.with(context)
                                .load(topics.getIllustration())
                                .placeholder(context.getResources().getDrawable(R.mipmap.author_head_default))//加载过程中显示的图片
                                .error(context.getResources().getDrawable(R.mipmap.author_head_default))//加载失败显示的图片
                                .transform(new GlideRoundTransForm(context, 5))
                                .centerCrop()
                                .dontAnimate()
                                .into(themeRvHolder.image);
                        themeRvHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (topics.getArticles_count() > 0) jumpToTheme(topics.getName(), topics.getIllustration(), topics.getId(), topics.getArticles_count());
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity. The
     * four values travel as extras under keys prefixed with SubjectDetailActivity_.
     */
    private void jumpToTheme(String name, String image, int id, int count){

        Intent intent = new Intent(context,SubjectDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SubjectDetailActivity_name", name);
        intent.putExtra("SubjectDetailActivity_imageUrl", image);
        intent.putExtra("SubjectDetailActivity_id", id);
        intent.putExtra("SubjectDetailActivity_number", count);
        context.startActivity(intent);
    }
    /**
     * Acts only when called with type 1; any other value is ignored. Repeated calls append pages
     * to data, and topics is emptied so the two kinds never mix.
     */
    public void addSearchData(List<SearchDocuments> data, String count, int type){
        if(type == 1) {
            this.type = type;
            this.topics.clear();
            this.data.addAll(data);
            this.count = count;
            notifyDataSetChanged();
        }
    }
    /**
     * Mirror of addSearchData for type 2. It empties data and appends the new page to topics.
     */
    public void addTopicsData(List<Topics> data, String count, int type){
        if(type == 2){
            this.type = type;
            this.data.clear();
            this.topics.addAll(data);
            this.count = count;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted only when the active list is non-empty: 20 documents give 21
        // items, and 0 give 0, so an empty result shows no header. Any type other than 1,
        // including the initial 0, reads topics.
        return type==1?(data.size() > 0 ? data.size() + 1 : data.size()):(topics.size() > 0 ? topics.size() + 1 : topics.size());
    }
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Holds a theme row's clickable container and its image, title and count views. The title is
     * drawn with fake bold.
     */
    public static class ThemeRvHolder extends RecyclerView.ViewHolder {
        private View view;
        private ImageView image;
        private TextView title;
        private TextView count;
        public ThemeRvHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.search_theme_linear);
            image = (ImageView) itemView.findViewById(R.id.search_theme_image);
            title = (TextView) itemView.findViewById(R.id.search_theme_title);
            count = (TextView) itemView.findViewById(R.id.search_theme_count);
            title.getPaint().setFakeBoldText(true);
        }
    }
}
