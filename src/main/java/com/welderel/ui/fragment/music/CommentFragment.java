/*
 * Lists the comments on one item, 20 per page, and in article mode also shows an input box for
 * posting a new comment. isArticle decides whether refresh, load-more and the "changenight" event
 * call getComment or getMusicComment. obtainData only puts the list into its refreshing state and
 * makes no request itself. Pages come back through onCommentList, which replaces the data for page
 * 1 and appends it otherwise. Posting a comment clears the input once the model returns a non-null
 * comment.
 */
package com.welderel.ui.fragment.music;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.app.App;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.CommentBean;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.FragmentCommentBinding;
import com.welderel.model.CommentModel;
import com.welderel.model.callback.comment.CommentCallBack;
import com.welderel.model.callback.comment.CommentListCallBack;
import com.welderel.model.impl.CommentModelImpl;
import com.welderel.ui.adapter.music.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseFragment<FragmentCommentBinding> implements CommentListCallBack, CommentCallBack {

    /**
     * id, type and isArticle come from the arguments in initView, and they keep these empty or
     * false defaults if no arguments were given.
     */
    private String id = "";
    private String type = "";
    /**
     * page is the last page that loaded successfully, and per is the fixed page size sent with
     * every list request.
     */
    private int page = 1;
    private int per = 20;
    private CommentAdapter adapter;
    private CommentModel commentModel;
    private boolean isArticle;

    public static CommentFragment getInstance(String id, String type, boolean isArticle) {
        CommentFragment instance = new CommentFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putBoolean("isArticle", isArticle);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected FragmentCommentBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommentBinding.inflate(getLayoutInflater());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initView() {
        // Registration is needed for strings() to receive events and is undone in onDestroy.
        EventBusUtils.register(this);

        if (getArguments() != null) {
            id = getArguments().getString("id", "");
            type = getArguments().getString("type", "");
            isArticle = getArguments().getBoolean("isArticle", false);
        }
        adapter = new CommentAdapter(getContext(), new ArrayList<>(), false);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);
        commentModel = new CommentModelImpl();
        // In music mode, isArticle is false, so both the divider and the comment box are hidden.
        viewBinding.line.setVisibility(isArticle ? View.VISIBLE : View.GONE);
        viewBinding.commentLayout.setVisibility(isArticle ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    /**
     * Running total of vertical scroll, updated with each dy that the scroll listener reports.
     */
    private int sumDy;

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                sumDy = sumDy + dy;
            }
        });
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            if (isArticle) {
                // A refresh always requests page 1 and is routed by isArticle.
                commentModel.getComment(false, type, String.valueOf(id), 1, per, this);
            } else {
                commentModel.getMusicComment(type, id, 1, per, this);
            }
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            if (isArticle) {
                // Load-more requests the page after the last one that loaded, so a failed
                // load-more is retried with the same page number.
                commentModel.getComment(false, type, String.valueOf(id), page + 1, per, this);
            } else {
                commentModel.getMusicComment(type, id, page + 1, per, this);
            }
        });
        viewBinding.send.setOnClickListener(v -> {
            // Trimmed input that is empty sends nothing and shows no progress.
            String trim = viewBinding.content.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                App.getCurActivity().showProgress("", false, false);
                commentModel.commentArticles(id, String.valueOf(id), trim, this);
            }
        });
        // The keyboard's send action posts in the same way as the send button. Returning true
        // consumes that action, and any other action returns false for default handling.
        viewBinding.content.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String trim = viewBinding.content.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    App.getCurActivity().showProgress("", false, false);
                    commentModel.commentArticles(id, String.valueOf(id), trim, this);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onCommentList(List<CommentBean> comments, boolean isDetail, int count, int page, boolean isMore) {
        // Results that arrive after the activity is gone or finishing are dropped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (page == 1) {
                viewBinding.swipeToLoad.setRefreshing(false);
                adapter.replaceData(comments);
            } else {
                viewBinding.swipeToLoad.setLoadingMore(false);
                adapter.insertItems(comments);
            }
            // The empty-list message is shown only when the adapter holds no comments after this
            // update.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无评论，快去发表一条评论吧" : "");
            viewBinding.swipeToLoad.setLoadMoreEnabled(isMore);
            // Only a successful load moves page forward.
            this.page = page;
        }
    }

    @Override
    public void onCommentListFail(int page) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The page from the failure callback decides which indicator, refresh or load-more, to
            // stop.
            if (page == 1) {
                viewBinding.swipeToLoad.setRefreshing(false);
            } else {
                viewBinding.swipeToLoad.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onComment(CommentBean bean) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The progress is dismissed first, and the input is cleared only when a comment came
            // back.
            App.getCurActivity().dismissProgress();
            if (bean != null) {
                ToastUtils.show("评论成功");
                viewBinding.content.setText("");
            }
        }
    }

    /**
     * "changenight" reloads page 1 through the same branch that refresh uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event) {
        switch (event) {
            case "changenight":
                if (isArticle) {
                    commentModel.getComment(false, type, String.valueOf(id), 1, per, this);
                } else {
                    commentModel.getMusicComment(type, id, 1, per, this);
                }
                break;

        }
    }
}
