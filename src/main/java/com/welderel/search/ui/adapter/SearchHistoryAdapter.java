/*
 * Shows the saved search words below a header row that holds a clear button. The words are read
 * once, in the constructor, from the comma-separated "SearchHistory" preference. Body rows list
 * them newest first, and tapping a word passes it to SearchHistoryClickListener. Clearing writes
 * an empty value back to the preference and empties the in-memory list, after which only the
 * header remains.
 */
package com.welderel.search.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.commom.utils.SharedPreferencesHelper;
import com.welderel.search.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private static final int HEAD = 0;
    private static final int BODY = 1;
    private Context context;
    /**
     * Holds the words in stored order; binding reads them from the end.
     */
    private List<String> word = new ArrayList<>();
    private SearchHistoryClickListener searchHistoryClickListener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        String history = SharedPreferencesHelper.getInstance(context).getStringValue("SearchHistory");
        if (!TextUtils.isEmpty(history)) {
            // String.split drops trailing empty strings, so "a,b," yields [a, b]. A value with no
            // comma becomes one entry.
            if (history.contains(",")) {
                String arr[] = history.split(",");
                for (int i = 0; i < arr.length; i++) {
                    word.add(arr[i]);
                }
            } else {
                word.add(history);
            }
        }
    }

    public void setSearchHistoryClickListener(SearchHistoryClickListener searchHistoryClickListener) {
        this.searchHistoryClickListener = searchHistoryClickListener;
    }

    public interface SearchHistoryClickListener {
        void onSearchHistoryClickListener(String searchword);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            view = LayoutInflater.from(context).inflate(R.layout.search_history_head, parent, false);
            holder = new HeadHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.search_history_body, parent, false);
            holder = new BodyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEAD:
                HeadHolder headHolder = (HeadHolder) holder;
                // Clearing empties both the stored preference and the list. getItemCount then
                // returns 1, which leaves only the header.
                headHolder.clearHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        SharedPreferencesHelper.getInstance(context).putStringValue("SearchHistory", "");
                        word.clear();
                        notifyDataSetChanged();
                    }
                });
                break;
            case BODY:
                BodyHolder bodyHolder = (BodyHolder) holder;
                // newest entries are shown first
                bodyHolder.searchword.setText(word.get(word.size() - position));
                bodyHolder.searchword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The same reversed index as the label, so the listener receives the word
                        // that is shown. The listener must be set before any word is tapped.
                        searchHistoryClickListener.onSearchHistoryClickListener(word.get(word.size() - position));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The header row is always counted, so an empty history still shows one row.
        return word.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return HEAD;
        return BODY;
    }

    private static class HeadHolder extends RecyclerView.ViewHolder {
        private TextView clearHistory;

        public HeadHolder(View itemView) {
            super(itemView);
            clearHistory = (TextView) itemView.findViewById(R.id.search_history_clear);
        }
    }

    private static class BodyHolder extends RecyclerView.ViewHolder {
        private TextView searchword;

        public BodyHolder(View itemView) {
            super(itemView);
            searchword = (TextView) itemView.findViewById(R.id.search_history_text);
        }
    }

}
