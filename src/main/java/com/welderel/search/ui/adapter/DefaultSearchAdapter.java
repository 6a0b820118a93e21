/*
 * Builds the default search screen's list: a fixed header, then a hot-words title, then one row
 * per hot word. The header has three entries that open SearchChooseActivity for labels (type 0),
 * magazine columns (type 1) or themes (type 2). The adapter itself is the click listener for all
 * these views and dispatches by view id. A hot-word tap hands the word's text to the
 * HotWordsClickListeer set through setClickListeer, and hot words accumulate through addData.
 */
package com.welderel.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.search.R;
import com.welderel.search.ui.activity.SearchChooseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * <H1>
 * 默认搜索界面
 * <H1/>
 */
public class DefaultSearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Row layout: position 0 is HEAD, position 1 is HOTTITLE, and positions 2 onward are HOT.
     */
    private static final int HEAD = 0;
    private static final int HOTTITLE = 1;
    private static final int HOT = 2;
    private Context context;
    private List<String> hotWords = new ArrayList<>();
    /**
     * Receives hot-word taps; it must be set before a hot word is clicked, because onClick calls
     * it without a null check.
     */
    private HotWordsClickListeer clickListeer;

    public DefaultSearchAdapter(Context context) {
        this.context = context;
    }

    public void setClickListeer(HotWordsClickListeer clickListeer) {
        this.clickListeer = clickListeer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == HEAD) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_search_defaulthead_item, parent, false);
            holder = new DefaultHeadHolder(view);
        } else if (viewType == HOTTITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_search_defaulttitle_item, parent, false);
            holder = new DefaultTitleHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_search_defaulthot_item, parent, false);
            holder = new DefaultHotHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case HEAD:
                DefaultHeadHolder headHolder = (DefaultHeadHolder) holder;
                // The adapter handles these header clicks itself in onClick, by view id.
                headHolder.searchLable.setOnClickListener(this);
                headHolder.searchColumn.setOnClickListener(this);
                headHolder.searchTheme.setOnClickListener(this);
                break;
            case HOTTITLE:
                DefaultTitleHolder holder1 = (DefaultTitleHolder) holder;
                break;
            case HOT:
                DefaultHotHolder hotHolder = (DefaultHotHolder) holder;
                // Hot words start at position 2, so position 2 binds hotWords[0].
                hotHolder.hotText.setText(hotWords.get(position - 2));
                hotHolder.hotText.setOnClickListener(this);
                break;
        }
    }

    public void addData(List<String> words) {
        // Appends rather than replaces, so calling this twice with the same words lists each word
        // twice.
        hotWords.addAll(words);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no words only the header row shows, and the hot title stays hidden; 3 words give 5
        // rows.
        return hotWords == null || hotWords.size() <= 0 ? 1 : hotWords.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : position == 1 ? HOTTITLE : HOT;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.search_default_lable) {
            Intent intent = new Intent(context, SearchChooseActivity.class);
            // All three entries pass jumptype 0; only type differs, and it selects which full list
            // SearchChooseActivity shows.
            intent.putExtra("jumptype", 0);
            intent.putExtra("type", 0);
            context.startActivity(intent);
        } else if (id == R.id.search_default_column) {
            Intent intentColumn = new Intent(context, SearchChooseActivity.class);
            intentColumn.putExtra("jumptype", 0);
            intentColumn.putExtra("type", 1);
            context.startActivity(intentColumn);
        } else if (id == R.id.search_default_theme) {
            Intent intentTheme = new Intent(context, SearchChooseActivity.class);
            intentTheme.putExtra("jumptype", 0);
            intentTheme.putExtra("type", 2);
            context.startActivity(intentTheme);
        } else if (id == R.id.hot_text) {
            // The word passed on is the tapped TextView's own text, so no position lookup is
            // needed.
            TextView textView = (TextView) v;
            clickListeer.onHotWordsClickListener(textView.getText().toString());
        }
    }

    /**
     * Callback for a tapped hot word, given the word as shown in its row.
     */
    public interface HotWordsClickListeer {
        void onHotWordsClickListener(String string);
    }

    private static class DefaultHeadHolder extends RecyclerView.ViewHolder {
        private TextView searchLable;
        private TextView searchColumn;
        private TextView searchTheme;

        public DefaultHeadHolder(View itemView) {
            super(itemView);
            searchLable = (TextView) itemView.findViewById(R.id.search_default_lable);
            searchColumn = (TextView) itemView.findViewById(R.id.search_default_column);
            searchTheme = (TextView) itemView.findViewById(R.id.search_default_theme);
        }
    }

    private static class DefaultTitleHolder extends RecyclerView.ViewHolder {
        private TextView hotTitle;

        public DefaultTitleHolder(View itemView) {
            super(itemView);
            hotTitle = (TextView) itemView.findViewById(R.id.hot_title);
        }
    }

    private static class DefaultHotHolder extends RecyclerView.ViewHolder {
        private TextView hotText;

        public DefaultHotHolder(View itemView) {
            super(itemView);
            hotText = (TextView) itemView.findViewById(R.id.hot_text);
        }
    }
}
