/*
 * Shows one author's profile header and a paged list of their articles, with a follow toggle.
 * onCreate reads the author id and name from the intent and builds an article presenter and a
 * follow presenter. initView then requests the first page of articles and the author detail.
 * Article results arrive in showAuthorArticles or showAuthorArticlesFail, with page and
 * loadingMore tracking the pending page. The detail arrives in showAuthorDetail, which fills the
 * header and wires the follow button. That button changes its icon and the fan count at once, then
 * sends a follow or delete request; a failed request reloads the detail to restore the real state.
 */
package com.welderel.magazine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.BaseApp;
import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.view.WhiteBackgroundView;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.AuthorDetail;
import com.welderel.interactive.entity.Follow;
import com.welderel.interactive.presenter.AuthorArticlesPresenter;
import com.welderel.interactive.presenter.FollowPresenter;
import com.welderel.interactive.presenter.impl.AuthorArticlesPresenterImpl;
import com.welderel.interactive.presenter.impl.FollowPresenterImpl;
import com.welderel.interactive.view.AuthorArticlesView;
import com.welderel.interactive.view.FollowDeleteView;
import com.welderel.interactive.view.FollowView;
import com.welderel.login.LoginManager;
import com.welderel.magazine.ui.adapter.AuthorDetailAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AuthorDetailActivity extends BaseActivity implements View.OnClickListener, AuthorArticlesView
        , XRecyclerView.LoadingListener, WhiteBackgroundView.OnStateChangeListener, FollowDeleteView, FollowView {
    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";

    private TextView title;
    private XRecyclerView authorArticlesRv;
    private CircularImageView authorIcon;
    private View authorProfileRoot;
    private View authorDetail;
    private TextView authorName;
    private TextView authorDescribe;
    private View authorStates;
    private TextView authorFans;
    private TextView authorArticle;
    private ImageView back;
    private AuthorArticlesPresenter presenter;
    /**
     * One-based page number of the most recently requested article page; it is raised before a
     * load-more and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending, so a failure knows whether to roll page
     * back.
     */
    private boolean loadingMore;
    /**
     * Page size sent with every article request.
     */
    private int per = 10;
    private int authorId;
    private String name;
    private AuthorDetailAdapter adapter;
    private ImageView focus;
    /**
     * Local follower count, seeded from the server detail and changed by one on each follow
     * toggle.
     */
    private int fansCount = 0;
    private FollowPresenter followPresenter;

    /**
     * Only the reveal start location is put into the intent.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Context startingActivity) {
        Intent intent = new Intent(startingActivity, AuthorDetailActivity.class);
        intent.putExtra(ARG_REVEAL_START_LOCATION, startingLocation);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_detail);
        // Missing extras give authorId 0 and a null name.
        authorId = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        followPresenter = new FollowPresenterImpl(this, this);
        presenter = new AuthorArticlesPresenterImpl(this);
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title_text_left);
        authorArticlesRv = (XRecyclerView) findViewById(R.id.author_articles_rv);

        authorIcon = (CircularImageView) findViewById(R.id.author_icon);
        authorProfileRoot = findViewById(R.id.author_Profile_Root);
        authorDetail = findViewById(R.id.author_details);
        authorName = (TextView) findViewById(R.id.author_name);
        authorDescribe = (TextView) findViewById(R.id.author_describe);
        authorStates = findViewById(R.id.author_stats);
        authorFans = (TextView) findViewById(R.id.author_fans);
        authorArticle = (TextView) findViewById(R.id.author_articles);
        back = (ImageView) findViewById(R.id.title_btn);
        focus = (ImageView) findViewById(R.id.focus);

        title.setText(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        authorArticlesRv.setLayoutManager(layoutManager);

        // Both requests report back through the AuthorArticlesView callbacks below.
        loadAuthorArticles();
        loadAuthorDetail();

        back.setOnClickListener(this);

        adapter = new AuthorDetailAdapter(this);
        authorArticlesRv.setAdapter(adapter);

        // Until the author detail arrives, taps on focus reach onClick below, which ignores them;
        // doFollow later replaces this listener.
        focus.setOnClickListener(this);
        // Pull-to-refresh is off, so onLoadMore is the only list trigger and onRefresh stays
        // empty.
        authorArticlesRv.setPullRefreshEnabled(false);
        authorArticlesRv.setLoadingListener(this);

    }

    public void loadAuthorDetail() {
        String token = LoginManager.getInstance().getToken();
        presenter.loadAuthorDetail(this, token, authorId);
    }

    public void loadAuthorArticles() {

        presenter.loadAuthorArticles(this, authorId, page, per);
    }

    private void loadFollow(String type, int id) {
        followPresenter.loadFollow(this,
                LoginManager.getInstance().getToken(), type, id);
    }

    private void loadDelete(String type, int id) {
        followPresenter.loadFollowDelete(this,
                LoginManager.getInstance().getToken(), type, id);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.title_btn) {
            this.finish();
            // Plays a left-in, right-out transition for the closing screen instead of the default
            // one.
            overridePendingTransition(com.welderel.commom.R.anim.left_in, com.welderel.commom.R.anim.right_out);
        }

    }

    @Override
    public void showAuthorArticles(List<Article> article) {
        authorArticlesRv.loadMoreComplete();
        loadingMore = false;
        // Page 1 replaces the list and later pages append. For example, after two load-mores page
        // is 3, and that response is added below the first 20 items.
        if (page == 1) {
            adapter.clearData();
        }

        // An empty or null page adds nothing but still ends the loading state.
        if (article != null && article.size() > 0) {
            adapter.addData(article);
        }

    }

    @Override
    public void showAuthorDetail(AuthorDetail authorDetail) {
        setView(authorDetail);
    }

    private void setView(AuthorDetail authorDetail) {
        // Later follow toggles adjust this copy rather than the detail object's count.
        fansCount = authorDetail.getFollowers_count();
        Glide.with(this).load(authorDetail.getAvatar()).centerCrop().placeholder(getResources()
                .getDrawable(R.mipmap.author_head_default)).error(getResources()
                .getDrawable(R.mipmap.author_head_default)).into(authorIcon);
        authorName.setText(authorDetail.getName());
        authorDescribe.setText(authorDetail.getIntroduction());
        // The counts are concatenated with "" to give setText a string rather than an int that
        // would be read as a resource id.
        authorFans.setText("" + authorDetail.getFollowers_count());
        authorArticle.setText("" + authorDetail.getArticles_count());
        isFollowed(authorFans, focus, authorDetail);
    }

    private void isFollowed(final TextView authorFans, final ImageView imageView, final AuthorDetail authorDetail) {
        // A logged-out user always sees the follow icon; a logged-in user sees the followed icon
        // only when the detail carries a non-null follow object.
        if (!LoginManager.getInstance().isLogin()) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.btn_follow));
        } else {
            if (authorDetail.getFollow() != null) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.btn_followed));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.btn_follow));
            }
        }
        // Each call sets a new click listener, so a reloaded detail replaces the handler bound to
        // the previous detail.
        doFollow(authorFans, imageView, authorDetail);
    }

    private void doFollow(final TextView authorFans, final ImageView imageView, final AuthorDetail authorDetail) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ensureLogin returning false stops the tap, leaving icon, count and follow state
                // unchanged.
                if (!LoginManager.getInstance().ensureLogin(BaseApp.getInstance().getApplicationContext())) {
                    return;
                }
                // The icon, count and follow object are updated before the request succeeds. For
                // example, 5 fans becomes 6 on follow; a failed request reloads the detail, which
                // resets fansCount to the server value.
                if (authorDetail.getFollow() != null) {
                    imageView.setImageDrawable(BaseApp.getInstance().getApplicationContext().getResources().getDrawable(
                            R.mipmap.btn_follow));
                    setFollow(true, authorDetail.getId());
                    fansCount--;
                    authorFans.setText(fansCount + "");
                    authorDetail.setFollow(null);
                } else {
                    imageView.setImageDrawable(BaseApp.getInstance().getApplicationContext().getResources()
                            .getDrawable(
                            R.mipmap.btn_followed));
                    setFollow(false, authorDetail.getId());
                    fansCount++;
                    authorFans.setText(fansCount + "");
                    authorDetail.setFollow(new Follow());

                }
            }
        });
    }

    @Override
    public void showAuthorArticlesFail(Throwable e) {

        // A failure stops the load-more indicator; a failed load-more steps back to the page that
        // failed. The author detail's failures come here too and leave the page as it is.
        authorArticlesRv.loadMoreComplete();
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

        // Raised before the request so the response lands on the next page. For example, page 2
        // becomes 3, and a failure brings it back to 2.
        page++;
        loadingMore = true;

        loadAuthorArticles();
    }

    @Override
    public void onStateChange(int state) {

    }

    @Override
    public void showFollowDeleteSuccess(String message) {
        // Success of either request posts "author_follow" on RxBus. Failures post nothing and
        // reload the author detail to restore the follow state.
        RxBus.getInstance().send("author_follow");
    }

    @Override
    public void showFollowDeleteFail(Throwable error) {
        loadAuthorDetail();
    }

    @Override
    public void followSuccess(String message) {
        RxBus.getInstance().send("author_follow");
    }

    @Override
    public void followFail(Throwable error) {
        loadAuthorDetail();
    }

    /**
     * follow is true when the author is currently followed, so true sends the delete request and
     * false sends the follow request, both for the "authors" type.
     */
    public void setFollow(boolean follow, int id) {
        if (follow) {
            loadDelete("authors", id);
        } else {
            loadFollow("authors", id);
        }
    }

}
