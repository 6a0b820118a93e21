/*
 * Shows a theme's articles as swipeable pages under a row of dot indicators, loading them through
 * a ThemePresenter. onCreate reads the intent extras, binds the views, builds number + 1 dots,
 * creates the pager adapter and presenter, and only then requests data, because loadData uses the
 * presenter that initRecyclerView creates. The presenter answers through the ThemeView callbacks:
 * showThemeArticles hands the list to the adapter and toggles the views, and accessError shows the
 * error layout. The page listener moves the highlighted dot and turns swipe-back on only for the
 * first page. Tapping the error layout reloads, and the back button closes the screen with a slide
 * animation.
 */
package com.welderel.homepage.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.presenter.ThemePresenter;
import com.welderel.homepage.presenter.impl.ThemePresenterImpl;
import com.welderel.homepage.ui.fragment.HomePageSubjectAdapter;
import com.welderel.homepage.view.ThemeView;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情的头条列表
 */
public class SubjectDetailActivity extends BaseActivity implements View.OnClickListener, ThemeView{
    public static final String ID = "SubjectDetailActivity_id";
    public static final String NAME = "SubjectDetailActivity_name";
    public static final String URL = "SubjectDetailActivity_imageUrl";
    public static final String NUMBER = "SubjectDetailActivity_number";

    private View error;//网络加载失败时的布局
    private TextView title;
    private ImageView back;
    private ViewPager detailVp;//文章列表
    private List<View> dotList = new ArrayList<>();//头部的列表的小圆点列表
    private LinearLayout dotLinear;//头部的列表的小圆点列表
    private List<Articles> list = new ArrayList<>();//专题列表
    private int page = 1;//读取专题文章的页数
    private int per = 10;//设置一页有多少条数据
    private ThemePresenter presenter;//专题presenter
    private int themeId;//专题id
    private String titleText;//标题
    private String imageUrl;//顶部图片
    private HomePageSubjectAdapter adapter;//适配器
    /**
     * oldPosition is the dot currently lit; it starts at 0, matching the dot highlighted in
     * initDot.
     */
    private int oldPosition, position;//实现滑动监听，切换点的颜色
    private int number;//头部的列表的小圆点的个数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail_rv);
        initIntentData();
        initView();
        // Dots must exist before the pager listener runs, since that listener indexes dotList.
        initDot();
        initRecyclerView();
        // Must follow initRecyclerView, which assigns presenter.
        loadData();
        title.setText(titleText);
        back.setOnClickListener(this);
    }

    /**
     * 初始化数据从上一个页面传递过来的数据
     */
    private void initIntentData() {
        // A missing name or image URL becomes an empty string, so setText and the adapter receive
        // a non-null value.
        titleText = getIntent().getStringExtra(NAME) == null ? "" : getIntent().getStringExtra(NAME);
        imageUrl = getIntent().getStringExtra(URL) == null ? "" : getIntent().getStringExtra(URL);
        themeId = getIntent().getIntExtra(ID, 0);
        // Defaults to 0 when absent, which still yields one dot because initDot loops number + 1
        // times.
        number = getIntent().getIntExtra(NUMBER, 0);
    }

    /**
     * 初始化所有的控件
     */
    private void initView() {
        error = findViewById(R.id.network_error_linear);
        title = (TextView) findViewById(R.id.title_text_left);
        back = (ImageView) findViewById(R.id.title_btn);
        title.setVisibility(View.VISIBLE);
        detailVp = (ViewPager) findViewById(R.id.subject_detail_rv);
        dotLinear = (LinearLayout) findViewById(R.id.subject_dot_linear);
        error.setOnClickListener(this);
    }

    /**
     * 初始化顶部列表
     */
    private void initRecyclerView() {
        adapter = new HomePageSubjectAdapter(getSupportFragmentManager(), imageUrl);
        detailVp.setAdapter(adapter);
        presenter = new ThemePresenterImpl(SubjectDetailActivity.this);
        detailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge, so the highlight moves only when a new
                // page reaches it. Dragging from page 0 toward page 1 keeps dot 0 lit until page 1
                // settles, and then dot 0 is cleared and dot 1 is lit.
                dotList.get(oldPosition).setBackgroundResource(R.drawable.shape_dot_unselect_rect);
                dotList.get(position)
                        .setBackgroundResource(R.drawable.shape_dot_select_rect); //实现滑动监听，切换点的颜色
                oldPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                //解决左右滑动和返回关闭滑动的冲突
                if (position == 0) {
                    // Swipe-back is allowed only on the first page, so horizontal drags on later
                    // pages go to the pager instead of closing the screen.
                    getSwipeBackLayout().setEnableGesture(true);
                } else {
                    getSwipeBackLayout().setEnableGesture(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 请求加载主题数据
     */
    private void loadData() {
        presenter.loadThemeArticles(SubjectDetailActivity.this, LoginManager.getInstance().getToken(), themeId);
    }

    /**
     * 初始化头部列表的小点的个数
     */
    private void initDot() {
        // One dot per page index from 0 to number; for example, number 3 creates dots 0 through 3.
        for (int i = 0; i < number + 1; i++) {
            // Inflated without a parent; the inflated root is then added to dotLinear, and each
            // dot is its inner yuandian view.
            View view = LayoutInflater.from(this).inflate(R.layout.activity_dot, null);
            View yuandian = view.findViewById(R.id.yuandian);
            dotList.add(yuandian);
            dotLinear.addView(view);
            //设置小圆点之间的间距
            if (number > 10) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) yuandian.getLayoutParams();
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.round_margin), 0,
                        getResources().getDimensionPixelSize(R.dimen.round_margin), 0);
            }
        }
        // Lights the first dot to match the pager's starting page.
        dotList.get(0).setBackgroundResource(R.drawable.shape_dot_select_rect); //实现滑动监听，切换点的颜色
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        if (viewId == com.welderel.interactive.R.id.title_btn) {
            finish();
            overridePendingTransition(com.welderel.interactive.R.anim.left_in,
                    com.welderel.interactive.R.anim.right_out);
        } else if (viewId == R.id.network_error_linear) {
            // Tapping the error layout requests the articles again with the same token and theme
            // id.
            loadData();
        }
    }


    /**
     * 显示专题文章列表
     * @param list 专题文章列表
     */
    @Override
    public void showThemeArticles(List<Articles> list) {
        // The list reaches the adapter before the size check, even when it is empty.
        adapter.addData(list);
        // An empty result is shown the same way as a failure: the error layout appears and the
        // pager and dots are hidden.
        if (list.size() == 0) {
            error.setVisibility(View.VISIBLE);
            detailVp.setVisibility(View.GONE);
            dotLinear.setVisibility(View.GONE);
        } else {
            error.setVisibility(View.GONE);
            detailVp.setVisibility(View.VISIBLE);
            dotLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载错误时候的回调
     * @param throwable 错误类型
     */
    @Override
    public void accessError(Throwable throwable) {
        // Failures share the empty-result layout state, so the error view's tap-to-reload covers
        // both cases.
        initNetworkError();
    }

    /**
     * 初始化网络连接错误的布局
     * */
    private void initNetworkError() {
        error.setVisibility(View.VISIBLE);
        detailVp.setVisibility(View.GONE);
        dotLinear.setVisibility(View.GONE);
    }

}
