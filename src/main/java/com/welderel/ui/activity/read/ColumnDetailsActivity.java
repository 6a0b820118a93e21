/*
 * Shows the header and paged article list of a topic (from == 1) or a column (from == 2), with
 * pull-to-refresh, load-more and a follow button. startThis packs from, id, title and optionally
 * type into the intent. initView reads from and type and builds the adapter, then obtainData reads
 * id and title and puts the layout into its refreshing state. The refresh and load-more listeners
 * call SearchModel, whose answers arrive through getDetail, getList, getSearch and getSearchTag.
 * When id is not numeric, a title search first resolves it. Follow toggles go through FollowModel,
 * and page, articles_count and followers_count are shared across these callbacks to feed setNum.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchTagListBean;
import com.welderel.commot.bean.event.ColumnFollow;
import com.welderel.commot.bean.event.TopicsFollow;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.databinding.ActivityColumnDetailsBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.follow.ColumnsCallBack;
import com.welderel.model.callback.follow.TopicsCallBack;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.callback.search.SearchTagDetailCallBack;
import com.welderel.model.callback.search.SearchTagListCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.SearchModelImpl;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.adapter.read.ColumnDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnDetailsActivity extends ToolbarBaseActivity<ActivityColumnDetailsBinding> implements SearchTagDetailCallBack, TopicsCallBack, ColumnsCallBack, SearchTagListCallBack, SearchCallBack {

    /**
     * Last page loaded; load-more asks for page + 1, and getList and getSearchTag overwrite it
     * with curPage only when a result list arrives, so a failed page is requested again next time.
     */
    private int page = 1;
    /**
     * Counts are kept as strings and only combined into the label by setNum.
     */
    private String id,title, articles_count, followers_count;
    /**
     * from picks topic (1) or column (2); type 2 makes item taps open MusicDetailActivity. Both
     * read back as -1 when the extra is absent.
     */
    private int from, type;
    private ColumnDetailsAdapter adapter;
    private SearchModel searchModel;
    private FollowModel followModel;
    /**
     * Last flag given to getDetail; for columns it decides whether the follower count is shown.
     */
    private boolean isShowFollow;

    /**
     * Without a type extra, type reads back as -1, so tapped items open ReadDetailNewActivity.
     */
    public static void startThis(Context context, int from, String id, String title) {
        Intent intent = new Intent(context, ColumnDetailsActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startThis(Context context, int from, String id, String title,int type) {
        Intent intent = new Intent(context, ColumnDetailsActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected ActivityColumnDetailsBinding setContentLayout() {
        return ActivityColumnDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so strings() receives posts only while the
        // activity exists.
        EventBusUtils.register(this);
        baseBinding.baseTitle.setText("栏目详情");
        from = getIntent().getIntExtra("from", -1);
        type = getIntent().getIntExtra("type", -1);
        followModel = new FollowModelImpl();
        searchModel = new SearchModelImpl();
        Log.d(TAG, "initView: ---" + from);
        adapter = new ColumnDetailsAdapter(getContext(), new ArrayList<>());
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setNestedScrollingEnabled(false);
        // The header stays hidden until getDetail shows it, and setNum does nothing while it is
        // hidden.
        viewBinding.layout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void obtainData() {
        // Only from 1 or 2 reads id and title; other values leave both null.
        if (from == 1 || from ==2) {
            viewBinding.slCollection.setVisibility(View.INVISIBLE);
            id = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            Log.d(TAG, "initView: ---" + id + "===" + title);
            // Nulls become empty strings so the equals check below and the search calls never get
            // null.
            if (title == null)
                title = "";
            if (id == null)
                id = "";
            // When title and id are equal, id is replaced by a non-numeric marker so the refresh
            // listener searches by title. Example: title "12", id "12" gives a search for "12"
            // instead of loading id 12.
            if (title.equals(id))
                id = "一样";
            baseBinding.baseTitle.setText(title);
            viewBinding.tvName.setText(title);
            viewBinding.swipeToLoadLayout.setRefreshing(true);
        }
        // The description stays hidden until getDetail receives a non-empty summary.
        viewBinding.tvDesc.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoadLayout.setOnRefreshListener(() -> {
            // A non-numeric id means the real id has to be found by searching the title
            if (NumberUtils.toInt(id, -1) == -1) {
                // This local type shadows the field; it is the search category, "tag" for topics
                // and "column" otherwise.
                String type = "";
                if (from == 1)
                    type = "tag";
                else
                    type = "column";
                searchModel.search(1, title, type, this);
            } else {
                if (from == 1) {
                    searchModel.topicsDetail(id, this);
                    searchModel.topicsArticles(1, id, this);
                } else if (from == 2) {
                    searchModel.columnsDetail(id, this);
                    searchModel.columnsArticles(1, id, this);
                }
            }

        });
        // Same split as refresh: while id is unresolved, the next search page is fetched,
        // otherwise the next article page.
        viewBinding.swipeToLoadLayout.setOnLoadMoreListener(() -> {
            if (NumberUtils.toInt(id, -1) == -1) {
                String type = "";
                if (from == 1)
                    type = "tag";
                else
                    type = "column";
                searchModel.search(page + 1, title, type, this);
            } else
            if (from == 1) {
                searchModel.topicsArticles(page + 1, id, this);
            } else if (from == 2) {
                searchModel.columnsArticles(page + 1, id, this);
            }
        });
        // Requires login; the requested state is the opposite of the button's selected flag, and
        // onTopics or onColumns completes it.
        viewBinding.slCollection.setOnClickListener(v -> {
            if (!Const.checkLogin(getContext())) {
                return;
            }
            // The progress shown here is dismissed in onTopics or onColumns.
            showProgress("", false, false);
            if (from == 1)
                followModel.topics(String.valueOf(id), -1, !viewBinding.collection.isSelected(), this);
            else if (from == 2)
                followModel.columns(String.valueOf(id), -1, -1, null, !viewBinding.collection.isSelected(), this);
        });
        adapter.setOnRecyclerItemListener((v, position) -> {
            if (type == 2) {
                SearchTagListBean item = adapter.getItem(position);
                MusicDetailActivity.startThis(getContext(), item.id);
            } else {
                SearchTagListBean item = adapter.getItem(position);
                ReadDetailNewActivity.startThis(getContext(), item.id);
            }

        });
    }

    /**
     * Builds the count label. For example, articles_count "12" and followers_count "3" give "12篇文章
     * ｜  3人关注". A column whose follow button is hidden, or an empty follower count, shows only the
     * article part.
     */
    private void setNum() {
        if (viewBinding.layout.getVisibility() != View.VISIBLE ){
            return;
        }
        if (from == 2 && !isShowFollow) {
            viewBinding.tvNum.setText(articles_count + "篇文章");
        } else {
            if (TextUtils.isEmpty(followers_count))
                viewBinding.tvNum.setText(articles_count + "篇文章");
            else
                viewBinding.tvNum.setText(articles_count + "篇文章  ｜  " + followers_count + "人关注");
        }
    }

    /**
     * Fills articles_count only while it is empty. Because getList always overwrites it with
     * totalCount, the list total wins whichever response comes first.
     */
    @Override
    public void getDetail(String summary, String articles_count, String followers_count, boolean followed, boolean isShowFollow) {
        // Responses arriving after finish() leave the views alone.
        if (isFinishing())
            return;
        this.isShowFollow = isShowFollow;
        if (TextUtils.isEmpty(this.articles_count)) {
            this.articles_count = articles_count;
        }
        this.followers_count = followers_count;
        viewBinding.layout.setVisibility(View.VISIBLE);
        setNum();
        viewBinding.slCollection.setVisibility(isShowFollow ? View.VISIBLE : View.INVISIBLE);
        if (TextUtils.isEmpty(summary)) {
            viewBinding.tvDesc.setVisibility(View.GONE);
        } else {
            viewBinding.tvDesc.setVisibility(View.VISIBLE);
            viewBinding.tvDesc.setText(summary);
        }
        // This selected flag is what the follow click listener inverts.
        viewBinding.collection.setSelected(followed);
        viewBinding.collection.setBackgroundResource(followed ? R.drawable.round_white_r15_border_0091ff : R.drawable.round_0091ff_r15);
        viewBinding.slCollection.setmShadowColor(followed ? 0x91FF : 0x4A0091FF);
        viewBinding.collection.setTextColor(followed ? 0xFF0091FF : 0xFFFFFFFF);
        viewBinding.collection.setText(followed ? "已关注" : "关注");
        viewBinding.swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * On success, broadcasts TopicsFollow with id and the new state, restyles the button like
     * getDetail, then adjusts the local follower count.
     */
    @Override
    public void onTopics(int position, boolean follow, boolean success, int code) {
        dismissProgress();
        if (success) {
            EventBusUtils.postEvent(new TopicsFollow(id, follow));
            viewBinding.collection.setSelected(follow);
            viewBinding.collection.setBackgroundResource(follow ? R.drawable.round_white_r15_border_0091ff : R.drawable.round_0091ff_r15);
            viewBinding.slCollection.setmShadowColor(follow ? 0x91FF : 0x4A0091FF);
            viewBinding.collection.setTextColor(follow ? 0xFF0091FF : 0xFFFFFFFF);
            viewBinding.collection.setText(follow ? "已关注" : "关注");
            // Example: "5" becomes "6" on follow; an empty count becomes "1"; on unfollow "1"
            // becomes "0" and "5" becomes "4".
            if (follow) {
                if (StringUtils.isEmpty(followers_count))
                    followers_count = "1";
                else
                    followers_count = "" + (Integer.parseInt(followers_count) + 1);
            } else {
                if ("1".equals(followers_count)) {
                    followers_count = "0";
                } else
                    followers_count = "" + (Integer.parseInt(followers_count) - 1);
            }
            setNum();
        }
    }

    /**
     * Same as onTopics, but posts ColumnFollow.
     */
    @Override
    public void onColumns(int groupPosition, int childPosition, View view, boolean follow, boolean success, int code) {
        dismissProgress();
        if (success) {
            EventBusUtils.postEvent(new ColumnFollow(id, follow));
            viewBinding.collection.setSelected(follow);
            viewBinding.collection.setBackgroundResource(follow ? R.drawable.round_white_r15_border_0091ff : R.drawable.round_0091ff_r15);
            viewBinding.slCollection.setmShadowColor(follow ? 0x91FF : 0x4A0091FF);
            viewBinding.collection.setTextColor(follow ? 0xFF0091FF : 0xFFFFFFFF);
            viewBinding.collection.setText(follow ? "已关注" : "关注");
            if (follow) {
                if (StringUtils.isEmpty(followers_count))
                    followers_count = "1";
                else
                    followers_count = "" + (Integer.parseInt(followers_count) + 1);
            } else {
                if ("1".equals(followers_count)) {
                    followers_count = "0";
                } else
                    followers_count = "" + (Integer.parseInt(followers_count) - 1);
            }
            setNum();
        }
    }

    /**
     * Page 1 stops the refresh spinner and replaces the list; later pages stop load-more and
     * append.
     */
    @Override
    public void getList(List<SearchTagListBean> lists, int totalCount, int curPage, boolean hasNextPage, int code) {
        if (isFinishing())
            return;
        if (curPage == 1)
            viewBinding.swipeToLoadLayout.setRefreshing(false);
        else
            viewBinding.swipeToLoadLayout.setLoadingMore(false);
        if (lists != null) {
            if (curPage == 1)
                adapter.replaceData(lists);
            else
                adapter.insertItems(lists);
            viewBinding.swipeToLoadLayout.setLoadMoreEnabled(hasNextPage);
            page = curPage;
            // The list total overrides any count getDetail stored.
            articles_count = String.valueOf(totalCount);
            setNum();
        }
    }

    /**
     * Resolves a numeric id from the title search, then loads the detail and page 1 as the refresh
     * listener does.
     */
    @Override
    public void getSearch(int curPage, String keyWord, List<SearchBean> datas, boolean hasNextPage, int code) {
        if (isFinishing())
            return;
        if (!CollectionUtils.isEmpty(datas)) {
            for (SearchBean item : datas) {
                // The first result whose content name equals the searched title wins. Its numeric id
                // replaces id, and then the usual detail and page 1 are loaded.
                if (((item.content == null ? "" : String.valueOf(item.content.name)).equals(title))) {
                    id = item.content == null ? "" : String.valueOf(item.content.id);
                    if (from == 1) {
                        searchModel.topicsDetail(id, this);
                        searchModel.topicsArticles(1, id, this);
                    } else if (from == 2) {
                        searchModel.columnsDetail(id, this);
                        searchModel.columnsArticles(1, id, this);
                    }
                    break;
                }
            }
            // With no match, id stays non-numeric and no further request runs, so the spinner is
            // stopped here; after a match, getDetail and getList stop it.
            if (NumberUtils.toInt(id, -1) == -1)
                viewBinding.swipeToLoadLayout.setRefreshing(false);
        } else {
            viewBinding.swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * For page 1 this stores the article count and calls getDetail with no summary, no followers
     * and the follow button hidden, which makes the header visible.
     */
    @Override
    public void getSearchTag(int curPage, String keyWord, String articles_count, List<SearchTagListBean> datas, boolean hasNextPage, int code) {
        if (isFinishing())
            return;
        if (curPage == 1)
            viewBinding.swipeToLoadLayout.setRefreshing(false);
        else
            viewBinding.swipeToLoadLayout.setLoadingMore(false);
        if (datas != null) {
            if (curPage == 1) {
                this.articles_count = String.valueOf(articles_count);
                getDetail("", this.articles_count, "", false, false);
                adapter.replaceData(datas);
            } else
                adapter.insertItems(datas);
            viewBinding.swipeToLoadLayout.setLoadMoreEnabled(hasNextPage);
            page = curPage;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * "paysuccess" reruns obtainData, which rereads the intent and sets the refreshing state
     * again; other strings are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String s) {
        switch (s) {
            case "paysuccess":
                obtainData();
                break;
        }
    }
}
