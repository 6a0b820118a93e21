/*
 * Lists authors either from an ArrayList passed in the intent or, in "isLookAll" mode, from the
 * server in pages fetched by authorsAll with pull-to-refresh and load-more. Tapping a row opens
 * AuthorActivity for that author. A row's follow button sends followAuthors while the author's id
 * is held in request until the reply comes. Successful replies are posted as AuthorFollow events,
 * and authorFollow, which receives them from this or any other screen, updates the matching bean
 * and redraws its row.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.event.AuthorFollow;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.databinding.ActivityAuthorListBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.UserModel;
import com.welderel.model.callback.follow.FollowAuthorsCallBack;
import com.welderel.model.callback.user.AuthorsAllCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.adapter.read.AuthorListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorListActivity extends ToolbarBaseActivity<ActivityAuthorListBinding> implements FollowAuthorsCallBack, AuthorsAllCallBack {

    /**
     * Fixed-list mode: the given authors are shown as they are, with refresh turned off.
     */
    public static void startThis(Context context, ArrayList<AuthorsBean> authorsBeans) {
        Intent intent = new Intent(context, AuthorListActivity.class);
        intent.putExtra("authors", authorsBeans);
        context.startActivity(intent);
    }

    public static void startThis(Context context, boolean isLookAll) {
        Intent intent = new Intent(context, AuthorListActivity.class);
        intent.putExtra("isLookAll", isLookAll);
        context.startActivity(intent);
    }

    public AuthorListActivity() {
        request = new ArrayList<>();
    }

    private UserModel userModel;
    private FollowModel followModel;

    /**
     * Ids of authors with a follow request in flight; another tap on the same author is ignored
     * until onFollowAuthors removes the id.
     */
    private List<Integer> request;

    private AuthorListAdapter adapter;
    /**
     * Last server page loaded in isLookAll mode; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    protected ActivityAuthorListBinding setContentLayout() {
        return ActivityAuthorListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        baseBinding.baseTitle.setText("作者列表");
        followModel = new FollowModelImpl();
        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        boolean isLookAll = getIntent().getBooleanExtra("isLookAll", false);
        if (isLookAll) {
            viewBinding.swipeToLoad.setRefreshEnabled(true);
            viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new AuthorListAdapter(getContext(), new ArrayList<>());
            viewBinding.swipeToLoad.setAdapter(adapter);
            // The list starts empty with the spinner showing, and rows arrive through onAuthorsAll
            // for page 1.
            viewBinding.swipeToLoad.setRefreshing(true);
        } else {
            viewBinding.swipeToLoad.setRefreshEnabled(false);
            ArrayList<AuthorsBean> authorsBeans = (ArrayList<AuthorsBean>) getIntent().getSerializableExtra("authors");
            // With an empty list the adapter stays null, so the adapter != null check in initEvent
            // attaches no row listeners and authorFollow returns early.
            if (CollectionUtils.isEmpty(authorsBeans)) {
                viewBinding.swipeToLoad.setNoData("暂无作者");
            } else {
                viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new AuthorListAdapter(getContext(), authorsBeans);
                viewBinding.swipeToLoad.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void initEvent() {
        if (adapter != null) {
            adapter.setOnRecyclerItemListener((v, position) -> {
                AuthorsBean authorsBean = adapter.getItem(position);
                AuthorActivity.startThis(getContext(), authorsBean.id);
            });

            adapter.setOnFollowListener((view, position) -> {
                AuthorsBean authorsBean = adapter.getItem(position);

                if (request.contains(authorsBean.id)) {
                    return;
                }

                request.add(authorsBean.id);

                // The flag is true to follow when the author has no follow record and false to
                // unfollow; position is handed back through the callback.
                followModel.followAuthors(String.valueOf(authorsBean.id), position, authorsBean.follow == null, this);
            });
        }

        viewBinding.swipeToLoad.setOnRefreshListener(() -> userModel.authorsAll(1, this));

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.authorsAll(page + 1, this));
    }

    @Override
    public void onAuthorsAll(List<AuthorsBean> data, int page, boolean isMore) {
        if (isFinishing()) {
            return;
        }
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(data);
            // An empty first page shows the no-author text; an empty string clears it.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() < 1 ? "暂无作者" : "");
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(data);
        }
        viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
        this.page = page;
    }

    @Override
    public void onAuthorsAllFail(int page) {
        if (isFinishing()) {
            return;
        }
        // The returned page tells which spinner to stop; page keeps the last success, so a retry
        // asks for the same next page.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onFollowAuthors(String id, int position, boolean isFollow, boolean isSuc, int responseCode) {
        if (isSuc) {
            EventBusUtils.postEvent(new AuthorFollow(id, isFollow));
        }
        if (isFinishing()) {
            return;
        }
        // Casting to Integer selects List.remove(Object), which removes the id value; remove(int)
        // would treat an id such as 42 as an index.
        request.remove((Integer) Integer.parseInt(id));
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery runs on the UI thread, so the bean and the redraw are both handled there, with
     * a "follow" payload for a partial rebind. It stops at the first matching id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authorFollow(AuthorFollow event) {
        if (adapter == null) {
            return;
        }
        List<AuthorsBean> dataList = adapter.getDataList();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        for (int i = 0, j = dataList.size(); i < j; i++) {
            AuthorsBean authorBean = dataList.get(i);
            if (String.valueOf(authorBean.id).equals(event.id)) {
                // An empty FollowBean marks the author as followed, since the follow check only
                // tests for null.
                authorBean.follow = event.isFollow ? new FollowBean() : null;
                if (!isFinishing()) {
                    int index = i;
                    // index copies i because the lambda needs an effectively final value.
                    runOnUiThread(() -> adapter.notifyItemChanged(index, "follow"));
                }
                break;
            }
        }
    }

}
