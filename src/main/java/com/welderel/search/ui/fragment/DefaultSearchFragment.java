/*
 * Shows the default search screen: when the view is created, it asks a presenter for hot search
 * words and hands them to an adapter. A tap on a hot word arrives at onHotWordsClickListener here,
 * which passes the keyword on to the listener registered through setOnHotWordsClickListener.
 */
package com.welderel.search.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.welderel.commom.base.BaseFragment;
import com.welderel.search.R;
import com.welderel.search.presenter.HotWordsPresenter;
import com.welderel.search.presenter.impl.HotWordsPresenterImpl;
import com.welderel.search.ui.adapter.DefaultSearchAdapter;
import com.welderel.search.view.HotWordsView;

import java.util.ArrayList;
import java.util.List;

public class DefaultSearchFragment extends BaseFragment implements HotWordsView, DefaultSearchAdapter.HotWordsClickListeer{
    private RecyclerView recyclerView;
    private DefaultSearchAdapter defaultSearchAdapter;
    private HotWordsPresenter hotWordsPresenter;

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Reused buffer that is cleared and refilled on each result.
   */
  private List<String> hotWords = new ArrayList<String>();
    HotWordsClickListener onHotWordsClickListener;
    public static DefaultSearchFragment newInstance() {
        DefaultSearchFragment fragment = new DefaultSearchFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_default_search;
    }
    /**
     * Callback for the hosting screen, which receives the tapped keyword.
     */
    public interface HotWordsClickListener {
        void onHotWordsClickListener(String keyWord);
    }
  public void setOnHotWordsClickListener(HotWordsClickListener onHotWordsClickListener) {
    this.onHotWordsClickListener = onHotWordsClickListener;
  }

  @Override
    public void init(View view) {
        recyclerView = (RecyclerView)view.findViewById(R.id.search_default_rv);
        //加入垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        defaultSearchAdapter = new DefaultSearchAdapter(getActivity());
        recyclerView.setAdapter(defaultSearchAdapter);
        defaultSearchAdapter.setClickListeer(this);
        initData();
    }
    private void initData(){
        hotWordsPresenter = new HotWordsPresenterImpl(this);
        loadHotWords();
    }
    private void loadHotWords(){
        hotWordsPresenter.loadHotWords(getActivity());
    }

    @Override
    public void showHotWords(String[] hotWords) {
            // Clearing first means a second result replaces the words instead of adding to them.
            this.hotWords.clear();
            for(int i = 0; i<hotWords.length; i++){
                this.hotWords.add(hotWords[i]);
            }
            defaultSearchAdapter.addData(this.hotWords);
    }

    /**
     * Errors are ignored, so the list keeps its earlier words or stays empty.
     */
    @Override
    public void accessError(Throwable throwable) {

    }
    @Override
    public void onHotWordsClickListener(String keyWord) {
        // This call has no null check, so setOnHotWordsClickListener must be called before any
        // word is tapped.
        onHotWordsClickListener.onHotWordsClickListener(keyWord);
    }
}
