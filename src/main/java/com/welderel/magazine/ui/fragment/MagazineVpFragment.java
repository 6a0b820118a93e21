/*
 * Shows a swipeable pager of magazines with a single buy/download button whose label follows the
 * download state of the page in view. The fragment argument "magazine_quarter_type" picks the
 * mode: 1 shows a magazine list passed in the arguments and extends it by id cursor, while 0 loads
 * the newest issues page by page. Both modes ask MagazinePresenter for data, which calls back into
 * showMagazine or accessError. Page selection, Realm user changes and download callbacks all
 * re-read the download state and pass it to updateButton. After the first successful load a
 * synthetic drag nudges the pager as a preview.
 */
package com.welderel.magazine.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welderel.commom.BaseApp;
import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.net.NetWorkUtil;
import com.welderel.commom.thirdparty.MyViewPagePageTransformer;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.utils.SharedPreferencesHelper;
import com.welderel.commom.view.CBNAlertDialog;
import com.welderel.commom.view.MyViewPage;
import com.welderel.interactive.entity.Magazine;
import com.welderel.login.LoginManager;
import com.welderel.login.model.User;
import com.welderel.login.pay.SubscriptionUtil;
import com.welderel.magazine.R;
import com.welderel.magazine.download.DownLoadInfo;
import com.welderel.magazine.download.DownLoadManager;
import com.welderel.magazine.download.DownloadListener;
import com.welderel.magazine.presenter.MagazinePresenter;
import com.welderel.magazine.presenter.impl.MagazinePresenterImpl;
import com.welderel.magazine.ui.activity.MagazineListActivity;
import com.welderel.magazine.ui.adapter.MagazinePagerAdapter;
import com.welderel.magazine.view.DownloadView;
import com.welderel.magazine.view.magazineView.MagazineView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class MagazineVpFragment extends BaseFragment implements MagazineView, View.OnClickListener {

    /**
     * Passed to setOffscreenPageLimit, so up to this many pages on each side of the current one
     * keep their views; updateButton and downloadMagazine look page views up by id and need the
     * current page's view to exist.
     */
    public static int MAX_PAGE = 10;
    private View error, magazineLinear;
    private ImageView titleBtn;
    private TextView title, titleRight;
    private MagazinePresenter magazinePresenter;
    /**
     * Passed unchanged to both presenter calls.
     */
    private String scope = "default";
    /**
     * One-based page number for the newest-issues mode; advanced before a request and stepped back
     * in accessError when that request fails.
     */
    private int page = 1;
    private int per = 20;
    /**
     * Id cursor for quarter mode, set to the id of the last loaded magazine before asking for
     * more; it stays 0 until the first such load.
     */
    private int startFrom;
    /**
     * Mirrors the adapter's data in the same order, so a pager index can be used directly as an
     * index into this list.
     */
    private List<Magazine> list = new ArrayList<Magazine>();
    /**
     * 1 appends a loaded batch at the end, 2 inserts it at the front; set from the order string in
     * initMagazineData.
     */
    private int listDirection = 1;
    /**
     * 1 until the first successful response, then 2, so the preview drag runs only once.
     */
    private int firstRequest = 1;
    private View container;
    private MyViewPage viewPager;
    private Button buybtn;
    private TextView name, id_2, summary;
    private MagazinePagerAdapter mPageAdapter;
    /**
     * Id of the magazine on screen; download callbacks for any other id do not change the button.
     */
    private int currentMagazineId;
    private Subscription mSubscription;
    private Realm mRealm;
    /**
     * True while a request is in flight; keeps page changes from starting a second load.
     */
    private boolean loading;

    /**
     * The bundle must hold "magazine_quarter_type", and for type 1 also "magazine_quarter_list"
     * and "magazine_quarter_position", since init reads them without defaults.
     */
    public static MagazineVpFragment newInstance(Bundle bundle) {
        MagazineVpFragment magazineVpFragment = new MagazineVpFragment();
        magazineVpFragment.setArguments(bundle);
        return magazineVpFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_magazine_vp_item;
    }

    /**
     * Wires the views, chooses the mode from the arguments and installs the pager listeners;
     * presenter responses may arrive after this method returns.
     */
    @Override
    public void init(View view) {
        error = view.findViewById(R.id.network_error_linear);
        magazineLinear = view.findViewById(R.id.magazine_instructions_linear);
        title = (TextView) view.findViewById(R.id.title_text_left);
        titleRight = (TextView) view.findViewById(R.id.title_text_right);
        titleBtn = (ImageView) view.findViewById(R.id.title_btn);
        container = view.findViewById(R.id.container);
        viewPager = (MyViewPage) view.findViewById(R.id.magazine_viewpage);
        id_2 = (TextView) view.findViewById(R.id.magazine_viewpage_id);
        name = (TextView) view.findViewById(R.id.magazine_viewpage_name);
        summary = (TextView) view.findViewById(R.id.magazine_viewpage_summary);
        buybtn = (Button) view.findViewById(R.id.buybtn);
        //按钮左侧标题设定
        titleBtn.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        // The left title is shown in place of the hidden title button and gets its left margin
        // from a dimension resource.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        titleParams.setMargins(getResources().getDimensionPixelSize(R.dimen.magazine_toolbar_title_left), 0, 0, 0);
        title.setLayoutParams(titleParams);

        //按钮右侧标题设定
        titleRight.setVisibility(View.VISIBLE);

        //加粗摘要
        TextPaint tp = summary.getPaint();
        tp.setFakeBoldText(true);

        //加粗buy文字
        TextPaint buy = buybtn.getPaint();
        buy.setFakeBoldText(true);

        //viewpage适配器设定
        mPageAdapter = new MagazinePagerAdapter(getActivity(), this);
        viewPager.setAdapter(mPageAdapter);
        viewPager.setPageTransformer(true, new MyViewPagePageTransformer());
        // Keeps pages alive around the current one so their views can still be found by id.
        viewPager.setOffscreenPageLimit(MAX_PAGE);

        // Stays disabled until data exists, because the buy listener indexes the list with the
        // current pager item.
        if (list.size() == 0)
            buybtn.setEnabled(false);

        error.setOnClickListener(this);

        // Opens the quarter view for the year of the magazine on screen; does nothing while no
        // magazine is loaded.
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size() == 0)
                    return;
                // Hides this fragment through the parent's child fragment manager, the same
                // manager that then adds or shows the quarter fragment.
                getParentFragment().getChildFragmentManager().beginTransaction().hide(MagazineVpFragment.this).commit();
                final int year = list.get(viewPager.getCurrentItem()).getMaga_year();
                Fragment quarter = MagazineQuarterFragment.newInstance(year);
                if (!quarter.isAdded())
                    getParentFragment().getChildFragmentManager().beginTransaction().add(R.id.magazine_container_container, quarter).commit();
                else
                    getParentFragment().getChildFragmentManager().beginTransaction().show(quarter).commit();
            }
        });

        // The presenter calls back into this fragment as the MagazineView.
        magazinePresenter = new MagazinePresenterImpl(this);

        // Quarter mode: the passed list goes into both the local list and the adapter before the
        // pager jumps to the passed position, and no request is made here. The title takes the
        // year of the first passed magazine.
        if (getArguments().getInt("magazine_quarter_type") == 1) {
            list.addAll((List<Magazine>) getArguments().getSerializable("magazine_quarter_list"));
            mPageAdapter.addData((List<Magazine>) getArguments().getSerializable("magazine_quarter_list"), listDirection);
            viewPager.setCurrentItem(getArguments().getInt("magazine_quarter_position"));
            titleRight.setEnabled(true);
            buybtn.setEnabled(true);
            title.setText("杂志(" + list.get(0).getMaga_year() + ")");
        } else if (getArguments().getInt("magazine_quarter_type") == 0) {
            // Newest-issues mode starts with page 1; any other type value sets no title and loads
            // nothing.
            title.setText("最新");
            initMagazineData("desc");
        }

        buybtn.setOnClickListener(new SubscribeBtnNewListener());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page at the left edge, so the labels and
                // currentMagazineId follow that page until the drag settles.
                final Magazine magazine = list.get(position);
                currentMagazineId = magazine.getId();
                id_2.setText("NO." + magazine.getMaga_all_number());
                name.setText(magazine.getName());
                summary.setText(magazine.getSummary());
            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected index as the pager's tag.
                viewPager.setTag(position);
                if (getArguments().getInt("magazine_quarter_type") == 1) {
                    // Quarter mode loads more when list size minus the adapter's current position
                    // is below 5 and the last loaded magazine's year is 2008 or later. Example: 20
                    // items at adapter position 17 gives 3, so a load starts from the last item's
                    // id.
                    if (!loading && (list.size() - mPageAdapter.getCurrentPosition()) < 5 && list.get(list.size() - 1).getMaga_year() >= 2008) {
                        // The last loaded id becomes the cursor, so the next batch continues after
                        // it.
                        startFrom = (list.get(list.size() - 1).getId());
                        initMagazineData("desc");
                    }
                } else {
                    if (!loading && (list.size() - mPageAdapter.getCurrentPosition()) < 5) {
                        // Page is advanced before the request and rolled back in accessError if
                        // the load fails.
                        page++;
                        initMagazineData("desc");
                    }
                }
                // Re-reads the download state for the newly selected magazine and refreshes the
                // button.
                Magazine magazine = list.get(position);
                currentMagazineId = magazine.getId();
                int state = DownLoadManager.getInstance().getDownloadState(magazine);
                updateButton(null, state);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a Realm for the visible period; onPause closes it.
        mRealm = Realm.getDefaultInstance();
        mSubscription = mRealm
                .where(User.class)
                .findAllAsync()
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealmResults<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(RealmResults<User> users) {
                        //代表没有数据过来，一般是viewPager还没此数据
                        if (list.size() > 0) {
                            // Each emission of the User query re-reads the current page's download
                            // state, so a login or subscription change updates the button label.
                            Magazine magazine = list.get(viewPager.getCurrentItem());
                            int state = DownLoadManager.getInstance().getDownloadState(magazine);
                            updateButton(null, state);
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the subscription before closing the Realm it reads from; a null field means
        // onResume has not run.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Sets the button label from a download state. downLoadInfo is null for local refreshes and
     * set for download callbacks. The current page's view is found by an id equal to its pager
     * index, and its children 1, 2 and 3 are taken as the download view, the done icon and the
     * progress text.
     */
    private void updateButton(DownLoadInfo downLoadInfo, int state) {
        String downloadCondition = "";
        int downloadPosition = viewPager.getCurrentItem();
        RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewById(downloadPosition);
        DownloadView downloadView = (DownloadView) relativeLayout.getChildAt(1);
        ImageView download_ok = (ImageView) relativeLayout.getChildAt(2);
        TextView progressNumber = (TextView) relativeLayout.getChildAt(3);
        // A callback for a magazine not on screen leaves the button alone; a finished one (state
        // 2) still has its task removed from the manager.
        if (downLoadInfo != null && downLoadInfo.getMagazineId() != currentMagazineId) {
            if (state == 2) {
                DownLoadManager.getInstance().removeTask(downLoadInfo.getMagazineId());
            }
            return;
        }
        // State -1 and any state not listed keep the empty label, so the button ends up with no
        // text.
        switch (state) {
            case -1:
                break;
            case 0:
                //未订阅
                downloadCondition = "订阅";
                download_ok.setVisibility(View.GONE);
                progressNumber.setVisibility(View.GONE);
                break;
            case 1:
                //下载中
                progressNumber.setVisibility(View.GONE);
                downloadView.setVisibility(View.VISIBLE);
                downloadCondition = "下载中...";
                break;
            case 2:
                if (downLoadInfo != null) {
                    DownLoadManager.getInstance().removeTask(downLoadInfo.getMagazineId());
                }
                downloadCondition = "离线阅读";
                download_ok.setVisibility(View.VISIBLE);
                progressNumber.setVisibility(View.GONE);
                break;
            case 3:
                //点击下载
                download_ok.setVisibility(View.GONE);
                progressNumber.setVisibility(View.GONE);
                downloadCondition = "下载";
                break;
            case 4:
                downloadCondition = "继续";
                break;
            case 5:
                downloadCondition = "离线阅读";
                progressNumber.setVisibility(View.VISIBLE);
                download_ok.setVisibility(View.GONE);
                break;
        }
        // Example: a download of magazine 7 reaching state 2 while 7 is on screen removes its
        // task, shows the done icon and sets the label to "离线阅读".
        if (downLoadInfo == null || downLoadInfo.getMagazineId() == currentMagazineId) {
            buybtn.setText(downloadCondition);
        }
    }

    /**
     * Only "desc" appends; any other order prepends the batch. The mode argument picks a
     * cursor-based request of 10 items for quarter mode or a page-based request of per items
     * otherwise.
     */
    private void initMagazineData(String order) {
        if (order.equals("desc")) {
            listDirection = 1;
        } else {
            listDirection = 2;
        }
        loading = true;
        // Quarter mode always asks for page 1 and moves forward through startFrom instead of the
        // page number.
        if (getArguments().getInt("magazine_quarter_type") == 1) {
            magazinePresenter.loadMagazine(getActivity(), scope, 1, 10, startFrom, order);
        } else {
            magazinePresenter.loadLatestMagazine(getActivity(), scope, page, per);
        }
    }

    /**
     * The parameter is the received batch while this.list is the accumulated data; both the local
     * list and the adapter get the batch at the end or the front depending on listDirection.
     */
    @Override
    public void showMagazine(List<Magazine> list) {
        loading = false;
        titleBtn.setEnabled(true);
        buybtn.setEnabled(true);
        initNetworkConnection();
        // Local list and adapter are updated with the same batch and direction to keep indexes
        // aligned.
        if (listDirection == 1) {
            this.list.addAll(list);
            mPageAdapter.addData(list, listDirection);
        } else {
            this.list.addAll(0, list);
            mPageAdapter.addData(list, listDirection);
        }
        // In newest-issues mode the year of the first magazine on page 1 is stored under
        // "latestYear".
        if (getArguments().getInt("magazine_quarter_type") != 1 && page == 1 && !list.isEmpty()) {
            SharedPreferencesHelper.getInstance(getActivity()).putIntValue("latestYear", list.get(0).getMaga_year());
        }

        if (list != null && list.size() > 0) {
            // Uses the magazine on the selected page, which need not be in the received batch.
            Magazine magazine = this.list.get(viewPager.getCurrentItem());
            int state = DownLoadManager.getInstance().getDownloadState(magazine);
            updateButton(null, state);
        }
        // The preview drag waits for the first response so the pager has pages to move.
        if (firstRequest == 1) {
            setMagazineSlide();
            firstRequest = 2;
        }
    }

    /**
     * Clears the loading flag so a later page change can retry.
     */
    @Override
    public void accessError(Throwable throwable) {
        loading = false;
        // Example: page was raised from 2 to 3 and the request failed, so it returns to 2 and the
        // next near-end selection asks for 3 again.
        if (getArguments().getInt("magazine_quarter_type") != 1 && page > 1) {
            page--;
        }
        //初次network error
        if (list.size() == 0) {
            // The error panel replaces the pager only when nothing has loaded; later failures
            // leave the loaded pages visible.
            initNetworkError();
        }
    }

    /**
     * Hides the pager and the details area and shows the error panel; clicking that panel retries.
     */
    private void initNetworkError() {
        magazineLinear.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses initNetworkError; called on every successful response.
     */
    private void initNetworkConnection() {
        viewPager.setVisibility(View.VISIBLE);
        magazineLinear.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the error panel uses this listener; a click repeats the load in the current mode.
        if (id == R.id.network_error_linear) {
            initMagazineData("desc");
        }
    }

    /**
     * Starts a download for the given magazine, bound to the page view that is current at call
     * time, so progress keeps going to that page even if the user swipes away.
     */
    public void downloadMagazine(final Magazine magazine) {
        Timber.i("dbg download url:" + magazine.getPackage_path());
        if (!NetWorkUtil.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "无网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // The download view is read before any dialog appears, and the one-element final array
        // carries it into the dialog callback.
        final DownloadView[] downloadView = new DownloadView[1];
        int downloadPosition = viewPager.getCurrentItem();
        RelativeLayout relativeLayout = (RelativeLayout) viewPager.findViewById(downloadPosition);
        downloadView[0] = (DownloadView) relativeLayout.getChildAt(1);

        // On mobile data without Wi-Fi the user must confirm; the negative button adds no task.
        if (!NetWorkUtil.isWifiConnected(getContext()) && NetWorkUtil.isMobileConnected(getContext())) {
            new CBNAlertDialog.Builder(getActivity())
                    .setMessage("当前处于非WIFI环境,是否继续下载?")
                    .setPositiveButton("我是土豪", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The task is keyed by magazine id and package path; updateButton
                            // later compares that id with currentMagazineId.
                            DownLoadManager.getInstance().addTask(new DownLoadInfo(magazine.getId(), magazine.getPackage_path()), new MyDownloadListener(downloadView[0]));
                        }
                    })
                    .setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create()
                    .show();
        } else {
            DownLoadManager.getInstance().addTask(new DownLoadInfo(magazine.getId(), magazine.getPackage_path()), new MyDownloadListener(downloadView[0]));
        }
    }

    /**
     * Acts on the download state of the magazine on screen: 0 asks for login and then
     * subscription, 2 and 5 open the offline reader, 3 starts a download, and -1, 1, 4 and 6 do
     * nothing.
     */
    class SubscribeBtnNewListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final Magazine magazine = list.get(viewPager.getCurrentItem());
            Timber.i("dbg magezine name:" + magazine.getName());
            int state = DownLoadManager.getInstance().getDownloadState(magazine);
            switch (state) {
                case -1:

                    break;

                case 0:
                    // Subscription starts only when ensureLogin returns true.
                    if (LoginManager.getInstance().ensureLogin(getContext())) {
                        SubscriptionUtil.getInstance().startSubscription(getContext());
                    }
                    break;

                case 1:

                    break;
                case 2:
                case 5:
                    // The magazine goes inside a bundle that is itself stored under the "magazine"
                    // extra, together with the offline flag.
                    Intent intent = new Intent(getContext(), MagazineListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("magazine", magazine);
                    bundle.putBoolean("offline", true);
                    intent.putExtra("magazine", bundle);
                    getActivity().startActivity(intent);
                    break;
                case 3:
                    //点击下载
                    downloadMagazine(magazine);
                    break;
                case 4:
                case 6:

                    break;
            }
        }
    }

    /**
     * Relays download events to one page's DownloadView and to the shared button.
     */
    class MyDownloadListener implements DownloadListener {
        private DownloadView mDownloadView;

        /**
         * The view belongs to the page that was current when the download started.
         */
        public MyDownloadListener(DownloadView downloadView) {
            this.mDownloadView = downloadView;
        }

        @Override
        public void startDownload() {
            mDownloadView.progressButton.startDownload();
            mDownloadView.setVisibility(View.VISIBLE);
        }

        /**
         * progress is a fraction: 0.42 formats as "42%" in a locale using that pattern, with no
         * forced decimal places.
         */
        @Override
        public void onProgress(double progress) {
            final NumberFormat percent = NumberFormat.getPercentInstance();
            percent.setMinimumFractionDigits(0);
            final Activity activity = getActivity();
            if (activity != null) {
                // The text is set on the UI thread, and only while the fragment is attached to an
                // activity.
                activity.runOnUiThread(() -> mDownloadView.progressNumber.setText(percent.format(progress)));
            }
            // The progress button is updated on the thread that delivered the callback.
            mDownloadView.progressButton.setProgress(progress);
        }

        @Override
        public void updateState(DownLoadInfo downLoadInfo) {
            // The state is read before posting, so the UI update uses the value from the moment of
            // the callback.
            final int state = downLoadInfo.getState();
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> updateButton(downLoadInfo, state));
            }
        }

        @Override
        public void finishDownload() {
            mDownloadView.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            if (getActivity() != null) {
                // On failure the page's download view is hidden and the button goes back to state
                // 3, the "下载" label, so a tap starts a new download.
                getActivity().runOnUiThread(() ->
                        {
                            mDownloadView.setVisibility(View.GONE);
                            // Passing null as the info means the id check in updateButton does not
                            // apply.
                            updateButton(null, 3);
                            Toast.makeText(BaseApp.getInstance(), "下载失败", Toast.LENGTH_SHORT).show();
                        }
                );
            }
        }
    }

    /**
     * 设置viewPager预览
     */
    public void setMagazineSlide() {
        // Runs on a background thread so the 100 ms pauses do not block the UI, and posts each
        // touch to the UI thread. If the fragment is detached the drag is skipped.
        new Thread() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // All three events share this down time, so the pager sees them as one gesture.
                final long downTime = SystemClock.uptimeMillis();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, DensityUtils.getScreenWidth(activity) / 2, DensityUtils.getScreenHeight(activity) / 2, 0);
                        viewPager.dispatchTouchEvent(ev);
                    }
                });

                SystemClock.sleep(100);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Moves 100 pixels right of the screen centre, which drags the pager
                        // partway toward the previous page.
                        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, DensityUtils.getScreenWidth(activity) / 2 + 100, DensityUtils.getScreenHeight(activity) / 2, 0);
                        viewPager.dispatchTouchEvent(ev);
                    }
                });

                SystemClock.sleep(100);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Releasing at the starting point makes the pager settle back on the page
                        // it began on.
                        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, DensityUtils.getScreenWidth(activity) / 2, DensityUtils.getScreenHeight(activity) / 2, 0);
                        viewPager.dispatchTouchEvent(ev);
                    }

                });
            }
        }.start();
    }
}
