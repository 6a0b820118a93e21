/*
 * Shows the user's vote records in a refreshable list that loads further pages on demand. Page 1
 * results replace the list and later pages are appended; the page field keeps the last page loaded
 * so load-more asks for the next one. Tapping a row opens the read detail screen for that item's
 * id.
 */
package com.welderel.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.VoteBean;
import com.welderel.databinding.ActivityVoteBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.VoteCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.adapter.mine.VoteAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoteActivity extends ToolbarBaseActivity<ActivityVoteBinding> implements VoteCallBack {

    /**
     * Last page loaded successfully, used to compute the next load-more request.
     */
    private int page = 1;
    private VoteAdapter adapter;

    private UserModel userModel;

    @Override
    protected ActivityVoteBinding setContentLayout() {
        return ActivityVoteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        baseBinding.baseTitle.setText("投票");
        // Load-more stays off until a response reports more data through isMoreState.
        viewBinding.swipeToLoad.setLoadMoreEnabled(false);

        adapter = new VoteAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);

        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {

        // Always starts from page 1.
        userModel.getVotes(1, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            userModel.getVotes(1, this);
        });

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            // For example, after page 2 has loaded, page is 2 and this asks for page 3.
            userModel.getVotes(page + 1, this);
        });

        adapter.setOnRecyclerItemListener((view, position) -> {
            VoteBean item = adapter.getItem(position);
            ReadDetailNewActivity.startThis(getContext(), item.id);
        });
    }

    @Override
    public void getVotes(int page, List<VoteBean> votes, boolean isMoreState, int total) {
        if (isFinishing()) return;
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            // Refresh discards the old rows.
            adapter.replaceData(votes);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(votes);
        }
        // The empty message shows only when the list has no rows after this update; otherwise an
        // empty string is passed.
        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无投票记录" : "");
        viewBinding.swipeToLoad.setLoadMoreEnabled(isMoreState);
        // Updated only on success, so a failed load-more repeats the same page number next time.
        this.page = page;
    }

    @Override
    public void getVotesFail(int code) {
        // -200: no network
        if (code == -200) {
            viewBinding.swipeToLoad.setNoDataWithNoNetwork(adapter.getItemCount() == 0?"":"");
        }
        if (isFinishing()) return;
        // page is the last page loaded, not the one that failed, so both spinners are stopped.
        viewBinding.swipeToLoad.setRefreshing(false);
        viewBinding.swipeToLoad.setLoadingMore(false);
    }
}
