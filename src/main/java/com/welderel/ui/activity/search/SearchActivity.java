/*
 * Runs a search screen with two panes. The start pane (searchLayout) shows saved history tags, hot
 * tags fetched from SearchModel, and four shortcut buttons to browse screens. The results pane
 * (searchLayout2) holds five SearchFragment pages in a ViewPager. A query from the Enter key or a
 * tag tap goes through search(), which swaps to the results pane, stores the query through SysDb,
 * refreshes the history tags and passes the text to every fragment. Emptying the box goes through
 * clearSearch(), which reverses the swap and clears every fragment. Both loop over fragments, so
 * initSearchTab must have run before any of their triggers fire.
 */
package com.welderel.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.NavigatorHelp;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivitySearch1Binding;
import com.welderel.databinding.ActivitySearch2Binding;
import com.welderel.databinding.ActivitySearchBinding;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.search.HotTagCallBack;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.adapter.FragmentAdapter;
import com.welderel.ui.adapter.OnTextWatcherAdapter;
import com.welderel.ui.fragment.SearchFragment;
import com.welderel.widget.flowlayout.FlowLayout;
import com.welderel.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity 
    extends ToolbarBaseActivity<ActivitySearchBinding> 
    implements HotTagCallBack {
    
    /**
     * Created in initView, so obtainData, which calls getHotTag on it, depends on initView having
     * run first.
     */
    private SearchModel searchModel;
    /**
     * Adapter behind the history flow layout; search() and the history clear button replace its
     * data in place rather than building a new adapter.
     */
    private TagAdapter<String> historyTag;
    /**
     * The five result pages in tab order; search() and clearSearch() cast each entry to
     * SearchFragment, so only SearchFragment instances may be added.
     */
    private List<Fragment> fragments;

    @Override
    protected ActivitySearchBinding setContentLayout() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The layout's own titleLayout takes the place of the base title bar, so the base one is
        // hidden and titleLayout gets the status-bar padding instead.
        baseBinding.baseTitleLayout.setVisibility(View.GONE);
        setStatusBarPadding(viewBinding.titleLayout);

        searchModel = new SearchModelImpl();
        initHistorySearch();
        initSearchTab();
    }

    @Override
    protected void obtainData() {
        // The hot-tag list comes back through this activity's own getHotTag callback.
        searchModel.getHotTag(this);
    }

    @Override
    protected void initEvent() {
        viewBinding.searchContent.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP makes one Enter press search once instead of on both
            // key-down and key-up; empty text falls through to return false, leaving the key to
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = viewBinding.searchContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    search(content);
                    return true;
                }
            }
            return false;
        });

        viewBinding.searchContent.addTextChangedListener(new OnTextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int len) {
                // Length zero comes both from the user deleting text and from clearSearch's own
                // setText(""), so this path is re-entered by clearSearch.
                boolean isEmpty = len == 0;
                viewBinding.searchClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    clearSearch();
                }
            }
        });

        viewBinding.searchClear.setOnClickListener(v -> clearSearch());
        viewBinding.searchCancel.setOnClickListener(v -> finish());

        viewBinding.searchLayout.searchMagazine.setOnClickListener(
            v -> startActivity(ColumnsActivity.class));
        viewBinding.searchLayout.searchSingles.setOnClickListener(
            v -> startActivity(SinglesActivity.class));
        viewBinding.searchLayout.searchTag.setOnClickListener(
            v -> startActivity(TagActivity.class));
        viewBinding.searchLayout.searchMusic.setOnClickListener(
            v -> startActivity(MusicActivity.class));
    }

    private void clearSearch() {
        // The guard stops a loop: setText("") fires onTextChanged with length 0, which calls
        // clearSearch again; that nested call finds the text already empty and skips setText, so
        // the recursion ends after one level.
        if (!viewBinding.searchContent.getText().toString().equals("")) {
            viewBinding.searchContent.setText("");
        }
        viewBinding.searchLayout.getRoot().setVisibility(View.VISIBLE);
        viewBinding.searchLayout2.getRoot().setVisibility(View.GONE);
        
        for (Fragment fragment : fragments) {
            ((SearchFragment) fragment).clear();
        }
    }

    private void search(String content) {
        // Tag taps reach here without the key listener's emptiness check, so the check is
        // repeated.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        viewBinding.searchLayout.getRoot().setVisibility(View.GONE);
        viewBinding.searchLayout2.getRoot().setVisibility(View.VISIBLE);

        // addSearchHistory returns the updated history; when that comes back null or empty the
        // tags keep their old data.
        List<String> list = SysDb.getInstance().addSearchHistory(content);
        if (!CollectionUtils.isEmpty(list)) {
            historyTag.setTabDatas(list);
        }
        // The history header is shown after every search, even if the returned list was empty.
        setHistoryVis(true);

        // All five pages get the same query text; each SearchFragment was created with its own
        // type key.
        for (Fragment fragment : fragments) {
            ((SearchFragment) fragment).search(content);
        }
    }

    private void initHistorySearch() {
        ActivitySearch1Binding searchLayout = viewBinding.searchLayout;
        // An empty or null history hides the whole history section through setHistoryVis below.
        List<String> list = SysDb.getInstance().readSearchHistory();

        historyTag = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing the tag container supplies layout params, while false leaves attaching
                // the view to the FlowLayout.
                TextView tv = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_tag_tv, searchLayout.searchHistoryTag, false);
                tv.setText(s);
                tv.setBackgroundResource(R.drawable.bg_search_tag);
                tv.setTextColor(getResources().getColor(R.color.color_txt_content));
                return tv;
            }
        };
        
        searchLayout.searchHistoryTag.setAdapter(historyTag);
        setHistoryVis(!CollectionUtils.isEmpty(list));

        searchLayout.searchHistoryClear.setOnClickListener(v -> {
            SysDb.getInstance().clearSearchHistory();
            // The stored history and the adapter are cleared together, so the tags and the store
            // stay in step.
            historyTag.setTabDatas(new ArrayList<>());
            setHistoryVis(false);
        });

        // A tap copies the tag into the box and moves the cursor to its end before searching; the
        // setText fires onTextChanged with a non-zero length, which only shows the clear button.
        searchLayout.searchHistoryTag.setOnTagClickListener((view, position, parent) -> {
            String item = historyTag.getItem(position);
            viewBinding.searchContent.setText(item);
            viewBinding.searchContent.setSelection(item.length());
            search(item);
            return false;
        });
    }

    /**
     * The history header, clear button and tag list are always shown or hidden together.
     */
    private void setHistoryVis(boolean isVis) {
        ActivitySearch1Binding searchLayout = viewBinding.searchLayout;
        searchLayout.searchHistoryClear.setVisibility(isVis ? View.VISIBLE : View.GONE);
        searchLayout.searchHistoryTag.setVisibility(isVis ? View.VISIBLE : View.GONE);
        searchLayout.searchHistoryTv.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }

    private void initSearchTab() {
        ActivitySearch2Binding searchLayout2 = viewBinding.searchLayout2;
        // Fragment order must match the titles list below: tab i shows titles[i] and pages to
        // fragment i.
        fragments = new ArrayList<>();
        fragments.add(SearchFragment.getInstance("article"));
        fragments.add(SearchFragment.getInstance("topic"));
        fragments.add(SearchFragment.getInstance("column"));
        fragments.add(SearchFragment.getInstance("subject"));
        fragments.add(SearchFragment.getInstance("audio"));

        List<String> titles = new ArrayList<>();
        titles.add("文章");
        titles.add("标签");
        titles.add("杂志栏目");
        titles.add("单行本");
        titles.add("音频");

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        searchLayout2.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all five pages alive once created instead of
        // discarding distant ones while swiping.
        searchLayout2.viewPager.setOffscreenPageLimit(fragments.size());
        // The tab spacing is 12dp converted to pixels; a tab click moves the ViewPager to that
        // position.
        NavigatorHelp.setTabPagerCenter(this, searchLayout2.tabLayout, searchLayout2.viewPager,
            UIUtil.dip2px(12.0F), titles, (parent, view, position, id) -> {
                searchLayout2.viewPager.setCurrentItem(position);
            });
    }

    @Override
    public void getHotTag(List<String> hotList) {
        // The hot-tag reply can arrive after the activity has begun closing; it then returns
        // without touching any views.
        if (isFinishing()) {
            return;
        }
        ActivitySearch1Binding searchLayout = viewBinding.searchLayout;
        // A null or empty list hides both the hot-tag header and the tag layout.
        if (CollectionUtils.isEmpty(hotList)) {
            searchLayout.searchHotTag.setVisibility(View.GONE);
            searchLayout.searchHotTv.setVisibility(View.GONE);
        } else {
            searchLayout.searchHotTag.setVisibility(View.VISIBLE);
            searchLayout.searchHotTv.setVisibility(View.VISIBLE);

            // A new adapter is built on each reply, and the click listener below captures this
            // same instance, so taps read from the list that is shown.
            TagAdapter adapter = new TagAdapter<String>(hotList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_tag_tv, searchLayout.searchHotTag, false);
                    tv.setText(s);
                    tv.setBackgroundResource(R.drawable.round_white_r20_border_0091ff);
                    tv.setTextColor(0xff0091ff);
                    return tv;
                }
            };
            searchLayout.searchHotTag.setAdapter(adapter);

            // Hot tags follow the same path as history taps, so a tapped hot tag is also added to
            // history by search().
            searchLayout.searchHotTag.setOnTagClickListener((view, position, parent) -> {
                String item = (String) adapter.getItem(position);
                viewBinding.searchContent.setText(item);
                viewBinding.searchContent.setSelection(item.length());
                search(item);
                return false;
            });
        }
    }
}
