/*
 * Shows one author's profile above a paged list of their articles, for the int id passed through
 * startThis. obtainData and pull-to-refresh both request the profile and page 1 of articles.
 * onAuthors fills the header, and onAuthorsArticles replaces or appends rows and records the last
 * loaded page for load-more. Follow taps go through followAuthors, while the follow button's look
 * and the follow field change in authorFollow when an AuthorFollow event for this id arrives, from
 * this screen or another. A "paysuccess" string event reloads everything.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.AuthorArticleBean;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.event.AuthorFollow;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityAuthorBinding;
import com.welderel.model.FollowModel;
import com.welderel.model.UserModel;
import com.welderel.model.callback.follow.FollowAuthorsCallBack;
import com.welderel.model.callback.user.AuthorsArticlesCallBack;
import com.welderel.model.callback.user.AuthorsCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.adapter.read.AuthorArticleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorActivity extends ToolbarBaseActivity<ActivityAuthorBinding> implements AuthorsCallBack, FollowAuthorsCallBack, AuthorsArticlesCallBack {

    /**
     * The author id travels as the int extra "id", which initView reads back with 0 as the
     * default.
     */
    public static void startThis(Context context, int id) {
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private int id;
    private UserModel userModel;
    private FollowModel followModel;
    private AuthorsBean authorsBean;

    private AuthorArticleAdapter adapter;

    /**
     * Last article page loaded successfully. Load-more asks for page + 1, and only a success moves
     * it, so after page 2 loads, a failed request for 3 leaves it at 2 and the next load-more asks
     * for 3 again.
     */
    private int page = 1;

    @Override
    protected ActivityAuthorBinding setContentLayout() {
        return ActivityAuthorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        // The title starts blank and becomes the author's name once onAuthors runs.
        baseBinding.baseTitle.setText("");
        baseBinding.baseTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));
        id = getIntent().getIntExtra("id", 0);
        adapter = new AuthorArticleAdapter(getContext(), new ArrayList<>());
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setNestedScrollingEnabled(false);
        userModel = new UserModelImpl();
        followModel = new FollowModelImpl();
    }

    @Override
    protected void obtainData() {
        userModel.authors(String.valueOf(id), this);
        // Both requests go out together; the article list does not wait for the profile.
        userModel.authorsArticles(String.valueOf(id), 1, this);
    }

    @Override
    protected void initEvent() {
        viewBinding.follow.setOnClickListener(v -> {
            // Taps before the profile has loaded do nothing, because whether to follow or unfollow
            // is read from authorsBean.follow.
            if (authorsBean != null) {
                // The button stays disabled until onFollowAuthors runs, so repeated taps cannot
                // send overlapping requests.
                viewBinding.follow.setEnabled(false);
                // Position is -1 because there is no list row here; the flag is true (follow) when
                // follow is null and false (unfollow) otherwise.
                followModel.followAuthors(String.valueOf(id), -1, authorsBean.follow == null, this);
            }
        });

        viewBinding.swipeToLoadLayout.setOnRefreshListener(() -> {
            userModel.authors(String.valueOf(id), this);
            userModel.authorsArticles(String.valueOf(id), 1, this);
        });

        viewBinding.swipeToLoadLayout.setOnLoadMoreListener(() -> userModel.authorsArticles(String.valueOf(id), page + 1, this));

        adapter.setOnRecyclerItemListener((v, position) -> {
            AuthorArticleBean bean = adapter.getItem(position);
            // Items whose article_type is "sound", in any letter case, open the music detail
            // screen; every other type opens the reading detail screen.
            if (bean.article_type.equalsIgnoreCase("sound")) {
                MusicDetailActivity.startThis(this, bean.id);
            } else {
                ReadDetailNewActivity.startThis(getContext(), bean.id);
            }
        });
    }

    @Override
    public void onAuthors(AuthorsBean authorsBean) {
        // A response that arrives after the activity started finishing is dropped so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        this.authorsBean = authorsBean;
        baseBinding.baseTitle.setText(authorsBean.name);
        viewBinding.name.setText(authorsBean.name);
        viewBinding.info.setText(authorsBean.articles_count + "篇文章  ｜  " + authorsBean.followers_count + "人关注");

        // The tag remembers the last avatar loaded. An unset tag becomes "null" through
        // String.valueOf, so the first call loads the image, while a refresh with the same avatar
        // skips reloading it.
        if (!String.valueOf(viewBinding.name.getTag()).equals(authorsBean.avatar)) {
            viewBinding.name.setTag(authorsBean.avatar);
            GlideUtil.loadCircle(getContext(), authorsBean.avatar, UIUtil.dip2px(70), viewBinding.head);
        }

        // Following is signalled only by follow being non-null; the same check drives the style,
        // text and shadow here and the flag sent on tap.
        boolean isFollow = authorsBean.follow != null;
        viewBinding.follow.setBackgroundResource(isFollow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
        viewBinding.follow.setTextColor(isFollow ? 0xFF0091FF : 0xFFFFFFFF);
        viewBinding.follow.setText(isFollow ? "已关注" : "关注");
        viewBinding.sl.setmShadowColor(isFollow ? 0x000091FF : 0x4A0091FF);

        viewBinding.content.setText(authorsBean.introduction);

        // An empty introduction hides the expand arrow at once; for non-empty text the layout
        // listener below decides after measuring.
        viewBinding.contentDownIv.setVisibility(TextUtils.isEmpty(authorsBean.introduction) ? View.GONE : View.VISIBLE);

        // Runs at the next layout pass, so getLineCount reflects the full introduction before it
        // is cut to one line. Each onAuthors call, refreshes included, adds a fresh listener and
        // collapses the text again.
        viewBinding.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lineCount = viewBinding.content.getLineCount();
                if (lineCount <= 1) {
                    viewBinding.contentDownIv.setVisibility(View.GONE);
                    viewBinding.rlContent.setClickable(false);
                } else {
                    isExpanded = false;
                    // Collapsed state: one line with a 44dp right padding beside the visible
                    // arrow, against 26dp when expanded.
                    viewBinding.content.setMaxLines(1);
                    viewBinding.content.setPadding(UIUtil.dip2px(26), UIUtil.dip2px(15), UIUtil.dip2px(44), UIUtil.dip2px(15));
                    viewBinding.contentDownIv.setVisibility(View.VISIBLE);
                    viewBinding.rlContent.setClickable(true);
                }

                // Removing itself keeps later layout passes, such as those caused by expanding,
                // from collapsing the text again.
                viewBinding.content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Toggles between one line and unlimited lines and does nothing while the introduction is
        // empty; each onAuthors call replaces the previous listener.
        viewBinding.rlContent.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(viewBinding.content.getText().toString())) {
                if (isExpanded) {
                    isExpanded = false;
                    viewBinding.content.setMaxLines(1);
                    viewBinding.contentDownIv.setVisibility(View.VISIBLE);
                    viewBinding.content.setPadding(UIUtil.dip2px(26), UIUtil.dip2px(15), UIUtil.dip2px(44), UIUtil.dip2px(15));
                } else {
                    viewBinding.content.setMaxLines(Integer.MAX_VALUE);
                    viewBinding.contentDownIv.setVisibility(View.GONE);
                    isExpanded = true;
                    viewBinding.content.setPadding(UIUtil.dip2px(26), UIUtil.dip2px(15), UIUtil.dip2px(26), UIUtil.dip2px(15));
                }
            }
        });
    }

    @Override
    public void onFollowAuthors(String id, int position, boolean isFollow, boolean isSuc, int responseCode) {
        // The button's look and authorsBean.follow are not changed here; authorFollow does that
        // when an AuthorFollow event with this id arrives.
        if (isSuc) {
            EventBusUtils.postEvent(new AuthorFollow(id, isFollow));
            if (isFollow) {
                // The count comes from followers_count as loaded by onAuthors: 10 loaded shows 11
                // after following and 9 after unfollowing.
                viewBinding.info.setText(authorsBean.articles_count + "篇文章  ｜  " + (authorsBean.followers_count + 1) + "人关注");
                ToastUtils.show("关注成功");
            } else {
                viewBinding.info.setText(authorsBean.articles_count + "篇文章  ｜  " + (authorsBean.followers_count - 1) + "人关注");
                ToastUtils.show("取消关注成功");
            }
        }
        if (isFinishing()) {
            return;
        }
        // Re-enables the button disabled in the click handler, whether the request succeeded or
        // not.
        viewBinding.follow.setEnabled(true);
    }

    @Override
    public void onAuthorsArticles(List<AuthorArticleBean> data, int page, boolean isMore) {
        if (isFinishing()) {
            return;
        }
        // Page 1 comes from the first load or a refresh and replaces the rows; later pages append,
        // and isMore decides whether load-more stays available.
        if (page == 1) {
            viewBinding.swipeToLoadLayout.setRefreshing(false);
            adapter.replaceData(data);
        } else {
            viewBinding.swipeToLoadLayout.setLoadingMore(false);
            adapter.insertItems(data);
        }
        viewBinding.swipeToLoadLayout.setLoadMoreEnabled(isMore);
        this.page = page;
    }

    /**
     * This callback gets no page number, so both the refresh and the load-more spinners are
     * stopped.
     */
    @Override
    public void onAuthorsArticlesFail() {
        if (isFinishing()) {
            return;
        }
        viewBinding.swipeToLoadLayout.setRefreshing(false);
        viewBinding.swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authorFollow(AuthorFollow event) {
        // The event id is a string, so this activity's int id is compared as text; events that
        // arrive before the profile has loaded are ignored.
        if (authorsBean != null && String.valueOf(this.id).equals(event.id)) {
            boolean isFollow = event.isFollow;
            // An empty FollowBean serves as the marker, since this class checks only null versus
            // non-null.
            authorsBean.follow = isFollow ? new FollowBean() : null;
            viewBinding.follow.setBackgroundResource(isFollow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
            viewBinding.follow.setTextColor(isFollow ? 0xFF0091FF : 0xFFFFFFFF);
            viewBinding.follow.setText(isFollow ? "已关注" : "关注");
            if (isFollow) {
                viewBinding.info.setText(authorsBean.articles_count + "篇文章  ｜  " + (authorsBean.followers_count + 1) + "人关注");
            } else {
                viewBinding.info.setText(authorsBean.articles_count + "篇文章  ｜  " + (authorsBean.followers_count - 1) + "人关注");
            }
            viewBinding.sl.setmShadowColor(isFollow ? 0x000091FF : 0x4A0091FF);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void strings(String event) {
        // Only "paysuccess" is acted on, rerunning obtainData to reload the profile and article
        // page 1; other strings are ignored.
        switch (event) {
            case "paysuccess":
                obtainData();
                break;
        }
    }

    /**
     * Whether the introduction is shown in full; set back to false whenever the layout listener
     * collapses it.
     */
    boolean isExpanded = false;

    int lineCount;
}
