/*
 * Shows the search history as a single list with no paging and passes the query of a tapped entry
 * on to a listener set by the host. The adapter reports the tap to this fragment, which relays it
 * through its own SearchHistoryClickListener interface.
 */
package com.welderel.search.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.search.R;
import com.welderel.search.ui.adapter.SearchHistoryAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchHistoryFragment extends BaseFragment implements SearchHistoryAdapter.SearchHistoryClickListener {

    private XRecyclerView recyclerView;
    private SearchHistoryAdapter adapter;
    /**
     * Must be set through setSearchHistoryClickListener before an entry is tapped; the relay calls
     * it without a null check.
     */
    private SearchHistoryClickListener searchHistoryClickListener;

    public static SearchHistoryFragment newInstance() {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_details_rv;
    }

    public void setSearchHistoryClickListener(SearchHistoryClickListener searchHistoryClickListener) {
        this.searchHistoryClickListener = searchHistoryClickListener;
    }

    @Override
    public void init(View view) {
        recyclerView = (XRecyclerView) view.findViewById(R.id.search_details_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchHistoryAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Refresh and load-more are both off, since the history is shown whole.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        adapter.setSearchHistoryClickListener(this);
    }

    @Override
    public void onSearchHistoryClickListener(String query) {
        // Passes the adapter's tap straight to the host's listener.
        searchHistoryClickListener.onSearchHistoryClickListener(query);
    }

    /**
     * Implemented by the host to receive the tapped history query.
     */
    public interface SearchHistoryClickListener{
        void onSearchHistoryClickListener(String query);
    }
}
