/*
 * Feeds a RecyclerView of article search results: row 0 shows the total count passed with the
 * latest batch, and each later row binds one SearchDocuments entry. An entry's row shows its
 * title, authors, publish time, rounded cover image and an icon whose visibility depends on the
 * article type, login and subscription. addData appends batches, so paging adds rows, and each
 * non-empty batch replaces the header count. Tapping a row opens the article through
 * MagazineManager, with 0 as the third argument for magazine articles and 1 for the rest.
 */
package com.welderel.search.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.image.GlideRoundTransForm;
import com.welderel.commom.utils.DateUtils;
import com.welderel.login.LoginManager;
import com.welderel.magazine.MagazineManager;
import com.welderel.search.R;
import com.welderel.search.entity.SearchAuthor;
import com.welderel.search.entity.SearchDocuments;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * <H1>
 * 搜索文章推荐适配器
 * <H1/>
 */
public class ArticlesSearchAdapter extends RecyclerView.Adapter {

    /**
     * View types: COUNT only at position 0, ARTICLE at every other position.
     */
    private static final int COUNT = 0;
    private static final int ARTICLE = 1;
    private Context context;
    /**
     * Total from the last non-empty addData, kept as text and shown as given inside the header
     * sentence.
     */
    private String count;
    /**
     * Holds every loaded document; list position p maps to index p - 1 because of the header row.
     */
    private List<SearchDocuments> data = new ArrayList<>();

    public ArticlesSearchAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType only yields COUNT or ARTICLE, so one of the two branches below always
        // assigns the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == COUNT) {
            view = LayoutInflater.from(context).inflate(R.layout.search_details_count_item, parent, false);
            holder = new CountHolder(view);
        } else if (viewType == ARTICLE) {
            view = LayoutInflater.from(context).inflate(R.layout.search_articles_rv_item, parent, false);
            holder = new ArticlesRvHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case COUNT:
                CountHolder countHolder = (CountHolder) holder;
                countHolder.count.setText("共" + count + "篇文章");
                break;
            case ARTICLE:
                ArticlesRvHolder articlesRvHolder = (ArticlesRvHolder) holder;
                // Offset by one for the header row, so position 1 binds data[0].
                final SearchDocuments searchDocuments = data.get(position - 1);

                // A row whose document or content is null gets no binding and no click listener.
                if (searchDocuments != null && searchDocuments.getContent() != null) {
                    articlesRvHolder.title.setText(searchDocuments.getContent().getTitle());
                    List<SearchAuthor> authors = searchDocuments.getContent().getAuthors();
                    if (authors != null && authors.size() > 0) {
                        // Each author name gets a trailing space, so [A, B] gives "A B "; the time
                        // and author text are set only when the author list is non-empty.
                        String author = "";
                        for (int i = 0; i < authors.size(); i++) {
                            author += authors.get(i).getName() + " ";
                        }
                        String time = DateUtils.getFormattedSecond(searchDocuments.getContent().getPublish_at());
                        articlesRvHolder.time.setText(time);
                        articlesRvHolder.author.setText(author);
                    }

                    // The cover shows the default head image while loading and on error, is
                    // center-cropped, and is rounded by GlideRoundTransForm with 5 as its second
                    // argument.
                    Glide.with(context).load(searchDocuments.getContent().getCover_url())
                            .placeholder(context.getResources().getDrawable(R.mipmap.author_head_default))
                            .error(context.getResources().getDrawable(R.mipmap.author_head_default))
                            .transform(new GlideRoundTransForm(context, 5))
                            .centerCrop()
                            .dontAnimate()
                            .into(articlesRvHolder.image);

                    // Icon rule: normal and theme articles hide it; magazine articles show it to
                    // logged-out users and to logged-in users without a subscription.
                    if (LoginManager.getInstance().isLogin()) {
                        if (searchDocuments.getContent().getArticle_type().equals("normal") || searchDocuments.getContent().getArticle_type().equals("theme")) {
                            articlesRvHolder.icon.setVisibility(View.GONE);
                        } else if (searchDocuments.getContent().getArticle_type().equals("magazine")) {
                            if (LoginManager.getInstance().isSubscribe()) {
                                articlesRvHolder.icon.setVisibility(View.GONE);
                            } else {
                                articlesRvHolder.icon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (searchDocuments.getContent().getArticle_type().equals("normal") || searchDocuments.getContent().getArticle_type().equals("theme")) {
                            articlesRvHolder.icon.setVisibility(View.GONE);
                        } else if (searchDocuments.getContent().getArticle_type().equals("magazine")) {
                            articlesRvHolder.icon.setVisibility(View.VISIBLE);
                        }
                    }

                    // Magazine articles open through jumptoMagazineDetail; normal and every other
                    // type open through jumptoArticleDetail, so the last two branches behave the
                    // same.
                    articlesRvHolder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (searchDocuments.getContent().getArticle_type().equals("magazine")) {
                                jumptoMagazineDetail(searchDocuments.getContent().getId());
                            } else if (searchDocuments.getContent().getArticle_type().equals("normal")) {
                                jumptoArticleDetail(searchDocuments.getContent().getId());
                            } else {
                                jumptoArticleDetail(searchDocuments.getContent().getId());
                            }
                        }
                    });
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The header row is added only when there is data, so an empty list shows no lone count
        // row; 10 documents give 11 rows.
        return data.size() > 0 ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? COUNT : ARTICLE;
    }

    public void addData(List<SearchDocuments> documents, String count) {
        // An empty batch changes nothing, not even the count.
        if (documents.size() > 0) {
            data.addAll(documents);
            this.count = count;
            notifyDataSetChanged();
        }

    }

    public static class CountHolder extends RecyclerView.ViewHolder {
        public TextView count;
        public TextView line;

        public CountHolder(View itemView) {
            super(itemView);
            count = (TextView) itemView.findViewById(R.id.search_details_count);
            line = (TextView) itemView.findViewById(R.id.line);
        }
    }

    public static class ArticlesRvHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView author;
        private ImageView image;
        private TextView time;
        private View view;
        private ImageView icon;

        public ArticlesRvHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.article_search_item);
            title = (TextView) itemView.findViewById(R.id.articles_search_title);
            author = (TextView) itemView.findViewById(R.id.articles_search_author);
            image = (ImageView) itemView.findViewById(R.id.articles_search_image);
            time = (TextView) itemView.findViewById(R.id.articles_search_time);
            icon = (ImageView) itemView.findViewById(R.id.articles_search_icon);

            // Titles are drawn bold through the paint's fake-bold flag instead of a bold typeface.
            title.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * The two jump helpers differ only in the third argument passed to openArticle: 1 here, 0 for
     * magazine items.
     */
    private void jumptoArticleDetail(int id) {
        MagazineManager.getInstance().openArticle(context, id, 1);
    }

    private void jumptoMagazineDetail(int id) {
        MagazineManager.getInstance().openArticle(context, id, 0);
    }
}
