/*
 * Shows the comments for one item, chosen by the id argument, in one of two modes set by the type
 * argument: all comments, fetched page by page in a chosen sort order with the next page requested
 * when the list reaches its bottom, or best comments, fetched once with a link to the full list.
 * Results arrive on the main thread, are appended to mComments, and showComments either notifies
 * the existing adapter or attaches a new one. The error view serves as both the empty state and a
 * tap-to-retry button after failures.
 */
package com.welderel.interactive.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.commom.BaseApp;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.thirdparty.DividerItemDecoration;
import com.welderel.commom.utils.NumberFormaterUtil;
import com.welderel.commom.view.DefaultView;
import com.welderel.interactive.R;
import com.welderel.interactive.adapter.CommentAdapter;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Comment;
import com.welderel.interactive.entity.CommentBody;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Instrumented
public class CommentFragment extends Fragment {

    private View mParent;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<Comment> mComments = new ArrayList<>();
    /**
     * True from a bottom-of-list page request until its results are shown; it blocks further page
     * requests and makes showComments notify rather than rebuild.
     */
    private boolean isLoading = false;
    /**
     * Page that getAllComments asks for; starts at 1, rises by one per bottom scroll, and returns
     * to 1 on an empty page or resetPage.
     */
    private int mPage = 1;
    /**
     * Cleared when an empty page arrives while the last row is a laid-out TextView, which stops
     * further page requests until resetPage.
     */
    private boolean hasMoreComments = true;
    /**
     * Set by resetPage so the next all-comments result replaces the list instead of being
     * appended.
     */
    private boolean isReset = false;
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_SORT = "sort";
    public static final String PARAM_TOTAL = "total";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_BEST = 1;
    /**
     * getAllComments maps SORT_HOT to a hot order and any other value, SORT_NEW included, to a
     * newest order.
     */
    public static final int SORT_HOT = 100;
    public static final int SORT_NEW = 200;
    private int mType;
    private int mSort;
    private TextView mAllComment;
    private TextView mTitle;
    private int mId;
    private Bundle mBundle;
    public static final String PARAM_ID = "id";
    private DefaultView mErrorView;
    /**
     * Kept so onDestroyView can cancel a best-comments request that is still pending.
     */
    private Subscription mBestSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.magzine_comment, container, false);
        // Arguments must be present, as they are read without a null check; missing keys read as
        // 0, so an unset type means TYPE_ALL and an unset sort means newest.
        mBundle = getArguments();
        mType = mBundle.getInt(PARAM_TYPE);
        mSort = mBundle.getInt(PARAM_SORT);
        mId = mBundle.getInt(PARAM_ID, 0);
        initView(view);
        loadData(mId);
        return view;
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
    }

    public void loadData(int id) {
        if (mType == TYPE_ALL) {
            getAllComments(id);
        } else if (mType == TYPE_BEST) {
            getBestComments(id);
        }
    }

    private void getBestComments(int id) {
        String token = LoginManager.getInstance().getToken();
        // Uses the application context, runs the request on the io scheduler and delivers results
        // on the main thread, so the callbacks may touch views.
        mBestSubscription = PersonalHttpMethod.getPersonalApiService(BaseApp.getInstance().getApplicationContext()).getBestComments(token, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(CommentBody commentBody) {
                        Timber.i("dev commentBody:" + commentBody.getData());
                        // Results are appended to earlier items; showComments decides whether the
                        // title and link appear.
                        mComments.addAll(commentBody.getData());
                        showComments();
                    }
                });
    }

    private void getAllComments(int id) {
        String token = LoginManager.getInstance().getToken();
        String sort;
        // For example mSort = SORT_HOT sends "hotest", while SORT_NEW or an unset 0 sends
        // "newest".
        if (mSort == SORT_HOT) {
            sort = "hotest";
        } else {
            sort = "newest";
        }
        PersonalHttpMethod.getPersonalApiService(getContext()).getAllComments(token, id, sort, mPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        ErrorHandler.handleError(e);
                        if (mErrorView != null) {
                            // TYPE_EXCEPTION marks a failure, the only state in which tapping the
                            // error view retries.
                            mErrorView.setErrorType(DefaultView.TYPE_EXCEPTION);
                            mErrorView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(CommentBody commentBody) {
                        Timber.i("dev commentBody:" + commentBody.getData());
                        if (mLayoutManager != null) {
                            // The last adapter position is taken as the footer row; it is updated
                            // only when that row is laid out and is a TextView.
                            View view = mLayoutManager.findViewByPosition(mLayoutManager.getItemCount()-1);
                            if (view != null && view instanceof TextView) {
                                TextView foot = (TextView) view;
                                if (mType == TYPE_BEST) {
                                    foot.setVisibility(View.GONE);
                                }
                                // An empty page ends paging and sets mPage back to 1: after pages
                                // 1 and 2 return items and page 3 returns none, no page 4 is
                                // requested.
                                if (commentBody.getData().size() <= 0) {
                                    foot.setText("已无更多评论");
                                    hasMoreComments = false;
                                    mPage = 1;
                                } else {
                                    foot.setText("正在加载加载更多评论...");
                                }
                            }
                        }
                        // Clearing here rather than in resetPage keeps the old comments on screen
                        // until the replacement page arrives.
                        if (isReset) {
                            isReset = false;
                            mComments.clear();
                        }
                        mComments.addAll(commentBody.getData());
                        showComments();
                    }
                });
    }

    private void showComments() {
        // In best mode an empty result is silent and only a non-empty one reveals the title; in
        // all mode an empty list shows the comment empty state and returns before the adapter is
        // touched.
        if (mType == TYPE_BEST) {
            if (mComments.size() > 0) {
                mTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if (mComments.size() <= 0) {
                mErrorView.setErrorType(DefaultView.TYPE_COMMENT);
                mErrorView.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        // A scroll-triggered page notifies the existing adapter, which holds this same mComments
        // list; any other load builds and attaches a new CommentAdapter.
        if (isLoading) {
            mAdapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            mAdapter = new CommentAdapter(getActivity(), mComments, mType);
            mRecyclerView.setAdapter(mAdapter);
        }
        if (mType == TYPE_BEST) {
            mAllComment.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_comment);
        mLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, -1, 30));
        mTitle = (TextView) view.findViewById(R.id.best_comment_title);
        mAllComment = (TextView) view.findViewById(R.id.all_comments);
        mErrorView = (DefaultView) view.findViewById(R.id.error_view);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // retry only after a network error
                if (mErrorView.getErrorType() == DefaultView.TYPE_EXCEPTION) {
                    mErrorView.setVisibility(View.GONE);
                    // The retry always requests all comments with the current mPage, whatever the
                    // fragment's type.
                    getAllComments(mId);
                }
            }
        });
        mAllComment.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), CommentsActiviy.class);
                // The whole argument Bundle travels under the PARAM_ID key, not the id alone.
                intent.putExtra(PARAM_ID, mBundle);
                startActivity(intent);
            }
        });
        if (mType == TYPE_BEST) {
            int total = mBundle.getInt(PARAM_TOTAL);
            mAllComment.setText("查看全部" + NumberFormaterUtil.format3(total) + "条评论");
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A page is requested only when the list is at its bottom, no page is pending, the
                // type is all, and more pages exist.
                if (isSlideToBottom(mRecyclerView) && !isLoading && mType == TYPE_ALL && hasMoreComments) {
                    Timber.i ("dev bottom...");
                    // mPage rises before the request so loadData asks for the next page; setting
                    // isLoading afterwards still works because results are delivered later on the
                    // main thread, after this callback returns.
                    mPage++;
                    loadData(mId);
                    isLoading = true;
                }
            }
        });
    }
    /**
     * The list is at its bottom when visible extent plus scrolled offset reaches the content
     * range: extent 800 plus offset 1200 against range 2000 gives true, while offset 1100 gives
     * false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Only resets paging state; the caller must then call loadData, and the next result replaces
     * the list.
     */
    public void resetPage() {
        mPage = 1;
        isReset = true;
        hasMoreComments = true;
    }

    public void hiddenButton() {
        mAllComment.setVisibility(View.GONE);
    }

    public void setCommentNumber(int number) {
        mAllComment.setText("查看全部" + NumberFormaterUtil.format3(number) + "条评论");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onDestroyView() {
        if (mBestSubscription != null && !mBestSubscription.isUnsubscribed()) {
            mBestSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
