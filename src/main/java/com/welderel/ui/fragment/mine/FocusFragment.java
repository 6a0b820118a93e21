/*
 * Shows one page at a time of what the user follows, and lets them unfollow or refollow each row.
 * The "type" argument picks the kind: "topic", "column", or anything else for authors. obtainData,
 * pull-to-refresh and load-more all call userModel.getFollows with this fragment as the callback,
 * and getFollows either replaces or appends rows. Follow taps go through followModel, and the
 * pending-id list blocks duplicate taps until the matching callback clears the id and flips the
 * row's follow field. EventBus events, registered in initView and unregistered in onDestroyView,
 * keep rows in step with follow changes made on other screens.
 */
package com.welderel.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.event.AuthorFollow;
import com.welderel.commot.bean.event.ColumnFollow;
import com.welderel.commot.bean.event.TopicsFollow;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.FragmentFocusBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.UserModel;
import com.welderel.model.callback.follow.ColumnsCallBack;
import com.welderel.model.callback.follow.FollowAuthorsCallBack;
import com.welderel.model.callback.follow.TopicsCallBack;
import com.welderel.model.callback.user.FollowCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.read.AuthorActivity;
import com.welderel.ui.activity.read.AuthorListActivity;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.activity.search.ColumnsActivity;
import com.welderel.ui.activity.search.TagActivity;
import com.welderel.ui.adapter.mine.FocusAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the four callback interfaces so that list loads and all three follow toggles report
 * back to this instance.
 */
public class FocusFragment extends BaseFragment<FragmentFocusBinding>
        implements FollowCallBack, ColumnsCallBack, TopicsCallBack, FollowAuthorsCallBack {

    private FocusAdapter adapter;
    /**
     * Only "topic" and "column" are tested directly, so every other value goes down the author
     * branches in the listeners and the footer.
     */
    private String type = "topic";
    private UserModel userModel;
    private FollowModel followModel;
    /**
     * Last page that getFollows actually delivered; load-more asks for this plus one.
     */
    private int page = 1;
    /**
     * Page asked for by the latest request, so a failure knows which spinner to stop.
     */
    private int requestPage = 1;
    /**
     * Ids with a follow toggle in flight; a row whose id is here ignores further taps until its
     * callback removes it.
     */
    private List<Integer> request = new ArrayList<>();

    /**
     * Keeps the type in the fragment arguments, so it is read back in initView even after the
     * fragment is recreated.
     */
    public static FocusFragment getInstance(String type) {
        FocusFragment fragment = new FocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentFocusBinding setContentLayout(LayoutInflater layoutInflater, ViewGroup parent) {
        return FragmentFocusBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected void initView() {
        // 注册eventbus
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to "topic" when the key is absent.
            type = bundle.getString("type", "topic");
        }
        // Load-more stays off until the first getFollows reports isMore.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);
        adapter = new FocusAdapter(getContext(), new ArrayList<>(), type);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);
        userModel = new UserModelImpl();
        followModel = new FollowModelImpl();
    }

    @Override
    protected void obtainData() {
        // The assignment inside the argument records the page being requested, so getFollowsFail
        // knows which spinner to stop.
        userModel.getFollows(requestPage = 1, type, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> userModel.getFollows(requestPage = 1, type, this));
        // After page 2 arrives, page is 2, so this asks for 3 and sets requestPage to 3. A failure
        // then stops the load-more spinner, not the refresh one.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.getFollows(requestPage = page + 1, type, this));
        adapter.setOnFollowListener((view, position) -> {
            FollowBean item = adapter.getItem(position);
            // Drops a second tap on the same row while its request is pending.
            if (request.contains(item.id)) {
                return;
            }
            request.add(item.id);
            if ("topic".equals(type)) {
                // A null follow means the row is not followed, so true asks to follow; the same
                // flag comes back as isFollow in the callback.
                followModel.topics(String.valueOf(item.id), position, item.follow == null, this);
            } else if ("column".equals(type)) {
                // The -1 and the view are carried through to onColumns as pos and view.
                followModel.columns(String.valueOf(item.id), position, -1, view, item.follow == null, this);
            } else {
                followModel.followAuthors(String.valueOf(item.id), position, item.follow == null, this);
            }
        });
        adapter.setOnRecyclerItemListener((view, position) -> {
            FollowBean item = adapter.getItem(position);
            if ("topic".equals(type)) {
                ColumnDetailsActivity.startThis(getContext(), 1, String.valueOf(item.id), item.name);
            } else if ("column".equals(type)) {
                ColumnDetailsActivity.startThis(getContext(), 2, String.valueOf(item.id), item.name);
            } else {
                AuthorActivity.startThis(getContext(), item.id);
            }
        });
    }

    @Override
    public void getFollows(int page, List<FollowBean> list, boolean isMore, int total) {
        // Results can arrive after the screen has closed; the views are then left alone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Page 1 is a refresh and replaces all rows. An empty result shows the message with the
        // "look all" link as the empty view.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(list);
            if (CollectionUtils.isEmpty(list)) {
                viewBinding.swipeToLoad.setNoData("暂无关注记录", getLookAll());
            } else {
                viewBinding.swipeToLoad.setNoData("");
                // Checking the footer count stops repeated refreshes from stacking extra "look
                // all" footers.
                if (adapter.getFootersCount() == 0) {
                    adapter.addFootView(getLookAll());
                }
            }
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(list);
        }
        // page is only stored on success, so a failed load-more retries the same page next time.
        viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
        this.page = page;
    }

    @Override
    public void getFollowsFail(int status) {
        if (status == -200) {
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(!(adapter.getItemCount() > 0) ? "" : "");
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // requestPage is 1 for both the first load and pull-to-refresh.
        if (requestPage == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    /**
     * Builds a fresh link view on each call. It opens the full catalogue for the current type and
     * is used both as the list footer and inside the empty state.
     */
    private TextView getLookAll() {
        TextView tv = new TextView(getContext());
        tv.setText("topic".equals(type) ? "查看全部标签" : "column".equals(type) ? "查看全部杂志栏目" : "查看全部作者");
        tv.setTextColor(0xff0091ff);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(50)));
        tv.setOnClickListener(view -> {
            if ("topic".equals(type)) {
                startActivity(TagActivity.class);
            } else if ("column".equals(type)) {
                startActivity(ColumnsActivity.class);
            } else {
                AuthorListActivity.startThis(getContext(), true);
            }
        });
        return tv;
    }

    @Override
    public void onColumns(int position, int pos, View view, boolean isFollow, boolean isSuc, int status) {
        Log.d(TAG, "onColumns: ---" + status);
        //判断Fragment是否已经被切换
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // position is the row index captured when the request was sent, and the row is looked up
        // again here.
        FollowBean bean = adapter.getItem(position);
        // Integer.valueOf makes this remove(Object) by id; a plain int would call remove(int) and
        // remove by index.
        request.remove(Integer.valueOf(bean.id));
        if (isSuc) {
            if (isFollow) {
                // This file only tests follow for null, so an empty bean is enough to mark the row
                // followed.
                bean.follow = new FollowBean();
            } else {
                bean.follow = null;
            }
            // The "follow" payload lets the adapter do a partial rebind instead of redrawing the
            // whole row.
            adapter.notifyItemChanged(position, "follow");
        } else {
            // On failure the bean keeps its old follow state, so the button still matches the
            // server.
            if (status == -200) {
                viewBinding.swipeToLoad.setNoDataWithNoNetwork(!(adapter.getItemCount() > 0) ? "" : "");
            }
        }
    }

    @Override
    public void onTopics(int position, boolean isFollow, boolean isSuc, int status) {
        Log.d(TAG, "onTopics: ----" + status);
        //判断Fragment是否已经被切换
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FollowBean bean = adapter.getItem(position);
        request.remove(Integer.valueOf(bean.id));
        if (isSuc) {
            if (isFollow) {
                bean.follow = new FollowBean();
            } else {
                bean.follow = null;
            }
            adapter.notifyItemChanged(position, "follow");
        }
    }

    @Override
    public void onFollowAuthors(String id, int position, boolean isFollow, boolean isSuc, int status) {
        Log.d(TAG, "onFollowAuthors: ---" + status);
        //判断Fragment是否已经被切换
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The id comes back as a String and is parsed to an Integer so the pending entry is
        // removed by value.
        request.remove(Integer.valueOf(id));
        if (isSuc) {
            FollowBean bean = adapter.getItem(position);
            if (isFollow) {
                bean.follow = new FollowBean();
            } else {
                bean.follow = null;
            }
            adapter.notifyItemChanged(position, "follow");
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, so events stop reaching a fragment whose views are
        // gone.
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN runs this on the main thread, alongside the list changes. The item is changed here and
     * the row notification goes through the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topicsFollow(TopicsFollow follow) {
        // Every FocusFragment instance receives every event, so each one ignores events for kinds
        // it does not list.
        if (!"topic".equals(type)) {
            return;
        }
        String id = follow.id;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Linear search by id compared as text; position counts the rows before the match. For
        // example, id "42" in the third row gives position 2.
        List<FollowBean> list = adapter.getDataList();
        int position = 0;
        boolean isFind = false;
        for (FollowBean item : list) {
            if (id.equals(String.valueOf(item.id))) {
                if (follow.isFollow) {
                    item.follow = new FollowBean();
                } else {
                    item.follow = null;
                }
                isFind = true;
                break;
            }
            position++;
        }
        // If the item is not on a loaded page, there is no row to refresh.
        if (!isFind) {
            return;
        }
        final int finalPosition = position;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.notifyItemChanged(finalPosition, "follow");
                }
            });
        }
    }

    /**
     * Same steps as topicsFollow, for column lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void columnFollow(ColumnFollow follow) {
        if (!"column".equals(type)) {
            return;
        }
        String id = follow.id;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        List<FollowBean> list = adapter.getDataList();
        int position = 0;
        boolean isFind = false;
        for (FollowBean item : list) {
            if (id.equals(String.valueOf(item.id))) {
                if (follow.isFollow) {
                    item.follow = new FollowBean();
                } else {
                    item.follow = null;
                }
                isFind = true;
                break;
            }
            position++;
        }
        if (!isFind) {
            return;
        }
        final int finalPosition = position;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.notifyItemChanged(finalPosition, "follow");
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authorFollow(AuthorFollow follow) {
        // Unlike the other branches, which treat any non-topic, non-column type as authors, this
        // reacts only when the type is exactly "author".
        if (!"author".equals(type)) {
            return;
        }
        String id = follow.id;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        List<FollowBean> list = adapter.getDataList();
        int position = 0;
        boolean isFind = false;
        for (FollowBean item : list) {
            if (id.equals(String.valueOf(item.id))) {
                if (follow.isFollow) {
                    item.follow = new FollowBean();
                } else {
                    item.follow = null;
                }
                isFind = true;
                break;
            }
            position++;
        }
        if (!isFind) {
            return;
        }
        final int finalPosition = position;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.notifyItemChanged(finalPosition, "follow");
                }
            });
        }
    }

}
