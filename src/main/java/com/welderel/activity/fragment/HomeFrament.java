/*
 * Shows the home screen: a swipeable banner of up to five slide images above a list of blocks and
 * recommended items, filled first from the local database and then from the network. On activity
 * creation it loads slides, blocks and recommendations from three database managers, then builds
 * the list adapter and the banner and starts a GetHomeData task. A new task runs on each
 * pull-to-refresh. When a task finishes on the UI thread, it replaces the three shared lists,
 * writes the non-empty ones back to the database, rebuilds the banner and passes the new lists to
 * the adapter. A watcher thread gives each task five seconds and posts a timeout message to the
 * handler, and taps on banner pages or list rows open an ad link screen or the article detail
 * screen.
 */
package com.welderel.activity.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.R;
import com.welderel.activity.ADLinkActivity;
import com.welderel.activity.ArticleDetailForHomeActivity;
import com.welderel.adapter.MainListAdapter;
import com.welderel.bean.Block;
import com.welderel.bean.Commend;
import com.welderel.bean.Slide;
import com.welderel.database.DBBlockListManage;
import com.welderel.database.DBCommendListManage;
import com.welderel.database.DBSlideListManage;
import com.welderel.net.service.GetHomeDataService;
import com.welderel.net.util.HttpClientUtil;
import com.welderel.net.util.NetClientUtil;
import com.welderel.util.PromptManager;
import com.welderel.util.Util;
import com.welderel.view.MyListView;
import com.welderel.view.smart.SmartImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.mobctrl.views.SuperSwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrament extends Fragment {
    private static final String TAG = "HomeFrament";
    private MainListAdapter adapter;
    /**
     * Recommended items; list position p shows entry p - 2. A finished fetch replaces this
     * reference.
     */
    private List<Commend> commendList;// 首页列表
    private ViewPager viewPager;
    /**
     * Banner pages, one for each of the first five slides at most, in slide order, so index i here
     * matches slideList index i.
     */
    private List<SmartImageView> imageViews;
    private TextView tv_title;
    /**
     * Index of the banner page last chosen in MyPageChangeListener.
     */
    private int currentItem = 0;
    /**
     * The five indicator dots from the header layout; dot i marks banner page i.
     */
    private List<View> dots;
    private MyAdapter vp_adapter;
    /**
     * Inflated once in setView and reused each time a fetch rebuilds the banner.
     */
    private View viewHead;
    private MyListView listView;
    private DBSlideListManage dbSlideManage;
    private DBBlockListManage dbBlockManage;
    private DBCommendListManage dbCommendManage;
    /**
     * Shared with the banner click handler and the page listener, which read it at event time; a
     * finished fetch replaces it.
     */
    private List<Slide> slideList;
    private List<Block> blockList;
    private FragmentActivity activity;
    //    超时消息常量
    private final int REFRESH_TIMEOUT = 0;
    private final int INIT_TIMEOUT = 1;
//    下拉头部
    private SuperSwipeRefreshLayout freshLayout;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * the fragment. Watcher threads and the ad fetch thread use it to return to that thread for
     * toasts and list updates.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_TIMEOUT:
                    Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT)
                            .show();
                    // Closes any progress dialog opened through PromptManager once the five-second
                    // wait has run out.
                    PromptManager.closeProgressDialog();
                    break;
                case INIT_TIMEOUT:
                    Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT)
                            .show();
                    PromptManager.closeProgressDialog();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; onActivityCreated looks up views through the activity, which
        // needs this view to be attached first.
        View view = inflater.inflate(R.layout.weekly_fragment_main, container, false);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the rows each time the fragment comes back into view, once setView has built
        // the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        freshLayout = (SuperSwipeRefreshLayout) activity.findViewById(R.id.refreshable_view_home);
        // 获取HeadView并且设置箭头的显示
        View child = LayoutInflater.from(freshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) child.findViewById(R.id.pb_view);
        textView = (TextView) child.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) child.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        freshLayout.setHeaderView(child);
        //        下拉时监听事件
        freshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            //             下拉到触发刷新时的回调
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                //                子线程更新首页数据，5秒内未返回则提示超时
                final GetHomeData homeData = new GetHomeData();
                homeData.execute();
                // get blocks, so it runs on a plain thread. After 5000 ms it posts
                // REFRESH_TIMEOUT, but the task keeps running and can still update the screen
                // later. Other failures are only logged.
                new Thread() {
                    public void run() {
                        try {
                            homeData.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (TimeoutException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(REFRESH_TIMEOUT);
                        }
                    }
                }.start();
                // Ends the refresh animation 3000 ms after the pull, whether or not the fetch has
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        freshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                    }
                }, 3000L);
            }

            //             下拉时触发
            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull is far enough to refresh on release; the arrow then
                // turns 180 degrees.
                textView.setText(enable ? "释放刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }
        });
        listView = (MyListView) activity.findViewById(R.id.main_listview);
        dbBlockManage = DBBlockListManage.getInstance();
        dbSlideManage = DBSlideListManage.getInstance();
        dbCommendManage = DBCommendListManage.getInstance();
//        先读取本地数据，有网络时再更新数据列表
        slideList = dbSlideManage.getSlideList(activity);
        blockList = dbBlockManage.getBlockList(activity);
        commendList = dbCommendManage.getCommendList(activity);

        setView();
    }

    /**
     * Returns at once with an empty list; what a background thread fetches is added to it later on
     * the UI thread. Each ad whose cid is "37" adds three entries in order: image URL, click URL,
     * then track URL, all from its first slice except track.
     */
    public List<String> getHomeAD() {
        // The adapter receives this list while it is still empty; entries appear only after the
        // fetch thread posts back.
        final List<String> list = new ArrayList<String>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClientUtil httpClientUtil = new HttpClientUtil();
                // A blocking HTTP call, which is why it runs on its own thread rather than the UI
                // thread.
                String responseJson = httpClientUtil.sendGet("http://weekly.example/v/android_index2015_api?z=weekly&c=37&op=1");
                final List<String> result = new ArrayList<String>();
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    JSONArray jsonArray = jsonObject.getJSONArray("ad");
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObjectAd = jsonArray.getJSONObject(index);
                        String cid = Util.getString(jsonObjectAd, "cid");
                        // Each ad with cid "37" adds three strings, so two such ads give six
                        // entries: image, click, track, image, click, track.
                        if (cid.equals("37")) {
                            JSONArray slices = jsonObjectAd.getJSONArray("slice");
                            String adImgUrl = Util.getString(slices.getJSONObject(0), "src");
                            result.add(adImgUrl);
                            String adClick = Util.getString(slices.getJSONObject(0), "click");
                            result.add(adClick);
                            String adTrack = Util.getString(jsonObjectAd, "track");
                            result.add(adTrack);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the loop but keeps entries already added; if the second
                    // ad is malformed, the first ad's three entries are still delivered.
                    e.printStackTrace();
                }
                // The shared list changes only on the handler's thread, followed by a redraw of
                // the rows.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        list.addAll(result);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
        return list;
    }

    private void setView() {
        // Offline, this shows a prompt but still builds the list and banner below from cached
        // data.
        if (NetClientUtil.checkNet(activity)) {
            final GetHomeData initData = new GetHomeData();
            // Started before the adapter exists. onPostExecute runs on the UI thread only after
            // this method returns, and by then adapter and viewHead are set.
            initData.execute();
            new Thread() {
                public void run() {
                    try {
                        // The same five-second watch as pull-to-refresh, but it posts
                        // INIT_TIMEOUT.
                        initData.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(INIT_TIMEOUT);
                    }
                }
            }.start();
        } else {
            PromptManager.showNoNetWork(activity);
        }
        adapter = new MainListAdapter(blockList, commendList, activity);
        List<String> adList = getHomeAD();
        adapter.setList(adList);
        imageViews = new ArrayList<SmartImageView>();
        dots = new ArrayList<View>();
        viewHead = View.inflate(activity, R.layout.yc_home_vp, null);
        // The banner is filled before the header is added to the list.
        setListHeader(viewHead);
        listView.addHeaderView(viewHead);
        listView.setAdapter(adapter);
//        跳转详情页
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                // 头部和尾部不对应列表数据
                if (commendList == null || position < 2 || position - 2 >= commendList.size()) {
                    return;
                }
                // Ad rows send a background GET with the issue id, then open ADLinkActivity with
                // the row's click count value as "adUrl".
                if ("1".equals(commendList.get(position - 2).getIs_ad())) {
                    HttpClientUtil.sendGetInBackground(commendList.get(position - 2).getIssue_id());
                    Intent adLink = new Intent(activity,
                            ADLinkActivity.class);
                    adLink.putExtra("adUrl", commendList.get(position - 2)
                            .getClick_count());
                    activity.startActivity(adLink);
                } else if (position != 1 && position != commendList.size() + 2) {
                    if (commendList != null && commendList.size() > 0) {
                        // Non-ad rows open the detail screen with chapter id, issue id and big
                        // cover image.
                        Intent intent = new Intent(activity,
                                ArticleDetailForHomeActivity.class);
                        intent.putExtra("chaptId", commendList.get(position - 2)
                                .getChapt_id());
                        intent.putExtra("issueId", commendList.get(position - 2)
                                .getIssue_id());
                        intent.putExtra("headImg", commendList.get(position - 2)
                                .getCover_img_big());
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 设置首页滚动图片效果
     */
    private void setListHeader(View viewHead) {
        // Called from setView and after each fetch. Both callers start with empty imageViews and
        // dots, since this method only appends.
        viewPager = (ViewPager) viewHead.findViewById(R.id.yc_home_vp_news);
        dots.add(viewHead.findViewById(R.id.v_dot0));
        dots.add(viewHead.findViewById(R.id.v_dot1));
        dots.add(viewHead.findViewById(R.id.v_dot2));
        dots.add(viewHead.findViewById(R.id.v_dot3));
        dots.add(viewHead.findViewById(R.id.v_dot4));
        SmartImageView i1 = new SmartImageView(activity);
        SmartImageView i2 = new SmartImageView(activity);
        SmartImageView i3 = new SmartImageView(activity);
        SmartImageView i4 = new SmartImageView(activity);
        SmartImageView i5 = new SmartImageView(activity);
        // Each check adds a page only if that slide exists; with 3 slides only i1 to i3 become
        // pages.
        if (slideList != null && slideList.size() > 0) {
            i1.setImageUrl(slideList.get(0).getCover_img_custom(), true);
            i1.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(i1);
        }
        if (slideList != null && slideList.size() > 1) {
            i2.setImageUrl(slideList.get(1).getCover_img_custom(), true);
            i2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(i2);
        }
        if (slideList != null && slideList.size() > 2) {
            i3.setImageUrl(slideList.get(2).getCover_img_custom(), true);
            i3.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(i3);
        }
        if (slideList != null && slideList.size() > 3) {
            i4.setImageUrl(slideList.get(3).getCover_img_custom(), true);
            i4.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(i4);
        }
        if (slideList != null && slideList.size() > 4) {
            i5.setImageUrl(slideList.get(4).getCover_img_custom(), true);
            i5.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(i5);
        }
        tv_title = (TextView) viewHead.findViewById(R.id.tv_title);
        // Starts with the first slide's title; MyPageChangeListener changes it on each page
        // change.
        String title = "";
        if (slideList.size() > 0) {
            title = slideList.get(0).getChapt_title();
        }
        tv_title.setText(title);
        // Each call creates a new adapter and page listener, so the listener's oldPosition goes
        // back to 0 after every fetch.
        vp_adapter = new MyAdapter();
        viewPager.setAdapter(vp_adapter);
        vp_adapter.notifyDataSetChanged();
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Pull-to-refresh is off while a finger drags the banner, so horizontal swipes do
                // not start a refresh; UP or CANCEL turns it back on.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
//                        手指没有完全离开屏幕之前，不可以拖动
                        freshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        freshLayout.setEnabled(true);
                        break;
                    default:
                        break;
                }
                // Returning false lets the ViewPager still handle the touch itself.
                return false;
            }
        });
    }

    /**
     *
     * @Description 更新首页数据
     */
    public class GetHomeData extends
            AsyncTask<String, String, Map<String, Object>> {

        /**
         * Runs the network fetch off the UI thread. The result map carries "slide", "block" and
         * "commend" lists.
         */
        @Override
        protected Map<String, Object> doInBackground(String... params) {
            GetHomeDataService service = new GetHomeDataService();
            return service.getHomeData("");
        }

        /**
         * Runs on the UI thread. A null result leaves the screen and database unchanged. A missing
         * key, wrong type or null list throws inside the try, which shows "数据加载失败"; database
         * writes made before that point stay.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Map<String, Object> tempNews) {
//            如果返回的值不为空存为本地
            if (tempNews != null) {
                try {
                    slideList = (List<Slide>) tempNews.get("slide");
                    blockList = (List<Block>) tempNews.get("block");
                    commendList = (List<Commend>) tempNews.get("commend");
                    // An empty list still replaces the field but is not written, so the database
                    // keeps its older rows.
                    if (slideList.size() > 0) {
                        dbSlideManage.addSlideList(slideList, activity);
                    }
                    if (blockList.size() > 0) {
                        dbBlockManage.addBlockList(blockList, activity);
                    }
                    if (commendList.size() > 0) {
                        dbCommendManage.addCommendList(commendList, activity);
                    }
                    // Emptied because setListHeader appends pages and dots.
                    imageViews.clear();
                    dots.clear();
                    setListHeader(viewHead);
//                    列表数据更新
                    adapter.setBlockList(blockList);
                    adapter.setCommendList(commendList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }

    }

    /**
     * The pages are the SmartImageViews in imageViews themselves; the page count follows that
     * list.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view as its key, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, final int position) {
            // The click listener is attached each time a page is created. It reads slideList at
            // click time, so index position refers to the latest slides.
            View v = imageViews.get(position);
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Ad slides send a background GET with the issue id and open ADLinkActivity
                    // with the small cover field as "adUrl". Other slides open the detail screen.
                    if ("1".equals(slideList.get(position).getIs_ad())) {
                        HttpClientUtil.sendGetInBackground(slideList.get(position).getIssue_id());
                        Intent adLink = new Intent(activity,
                                ADLinkActivity.class);
                        adLink.putExtra("adUrl", slideList.get(position)
                                .getCover_img_smini());
                        activity.startActivity(adLink);
                    } else {
                        if (slideList != null && slideList.size() > 0) {
                            Intent intent = new Intent(activity,
                                    ArticleDetailForHomeActivity.class);
                            intent.putExtra("chaptId", slideList.get(position)
                                    .getChapt_id());
                            intent.putExtra("issueId", slideList.get(position)
                                    .getIssue_id());
                            intent.putExtra("headImg", slideList.get(position)
                                    .getCover_img_big());
                            activity.startActivity(intent);
                        }
                    }

                }
            });

            ((ViewPager) container).addView(v);
            return v;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no state of its own.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    private class MyPageChangeListener implements
            ViewPager.OnPageChangeListener {
        /**
         * 上一次选中的页面索引
         */
        private int oldPosition = 0;

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position1) {
            int position;
            // Positions 0 to 4 are used as is. Larger ones are mapped: 5 gives 5 % 4 - 1 = 0, 6
            // gives 1, 7 gives 2.
            if (position1 > 4) {
                position = position1 % 4 - 1;
            } else {
                position = position1;
            }
            // With no banner pages, the dots and current page stay untouched.
            if (imageViews != null && imageViews.size() > 0) {
                viewPager.setCurrentItem(position);
                currentItem = position;
                // Moves the highlight from the previously chosen dot to the new one and records
                // the new index for the next change.
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = position;
            }

            if (slideList != null && slideList.size() > 0) {
                // The banner title follows the chosen slide.
                tv_title.setText(slideList.get(position).getChapt_title());
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

}
