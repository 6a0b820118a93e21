/*
 * Shows one magazine issue: a header with the cover, a blurred copy of the cover as background,
 * the title, name and issue number, and below it a list of articles. initView reads the intent
 * extras, sets up the list, then calls checkData. checkData uses a finished download's unzipped
 * articles.json and magazine.json when they can be read. Otherwise it requests the article list
 * from the network. obtainData and onResume show one of the two subscribe buttons according to
 * Const.isVip, and a scroll listener switches the top bar between transparent and white.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.SubscribeSecondBean;
import com.welderel.commot.help.PowerHelp;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.ZipUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivitySubscribeFirstBinding;
import com.welderel.ui.adapter.read.NewsSubscribeFirstAdapter;
import com.welderel.widget.glide.GlideBlurTransformer;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class SubscribeSecondActivity extends ToolbarBaseActivity<ActivitySubscribeFirstBinding> {

    /**
     * Every bean parsed in setData is appended here, and the whole list is then handed to the
     * adapter through replaceData.
     */
    private List<SubscribeSecondBean> list;
    private NewsSubscribeFirstAdapter subscribeFirstAdapter;

    /**
     * These fields are overwritten in initView by getStringExtra, which yields null for a missing
     * extra. startThis always sends type as "magazine", and checkData joins it with id to build
     * the download tag.
     */
    private String id = "";
    private String url = "";
    private String type = "";
    private String title = " ";
    private String name = "";
    private String number = "";

    // The issue screen decides access by Const.isVip, so the item's own flag is not passed on.
    public static void startThis(Context context, String id, String cover, String title,
                                 String name, String number, boolean is_jurisdiction) {
        startThis(context, id, cover, title, name, number);
    }

    //非离线数据传入参数
    public static void startThis(Context context, String id, String cover, String title,
                                 String name, String number) {
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity, such
        // as the application context.
        Intent intent = new Intent(context, SubscribeSecondActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", cover);
        intent.putExtra("type", "magazine");
        intent.putExtra("title", title);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected ActivitySubscribeFirstBinding setContentLayout() {
        return ActivitySubscribeFirstBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // The base toolbar is hidden because this layout draws its own title bar under the viTop
        // status-bar spacer.
        setStatusBar(viewBinding.viTop);
        setDarkStatusIcon(false);
        baseBinding.baseTitleLayout.setVisibility(View.GONE);

        // Logs the screen width and height in pixels for debugging only.
        Log.d(TAG, "initView: ---" + ScreenUtils.getScreenSize(this)[0] + "----" + ScreenUtils.getScreenSize(this)[1]);

        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");

        // These are the values passed in at start. When offline magazine data loads, setData1
        // overwrites tvTitle, tvName and tvNumber.
        viewBinding.title.setText(title);
        viewBinding.tvTitle.setText(title);
        viewBinding.tvName.setText(name);
        // The prefix is added only for a non-empty number, so "12" shows as "NO.12" and an empty
        // or null number leaves the view untouched.
        if (!TextUtils.isEmpty(number))
            viewBinding.tvNumber.setText("NO." + number);

        // The adapter starts empty and setData fills it later. checkData runs after this, so the
        // adapter exists before any data can arrive.
        subscribeFirstAdapter = new NewsSubscribeFirstAdapter(getContext(), new ArrayList<>());
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview.setAdapter(subscribeFirstAdapter);
        subscribeFirstAdapter.setActivity(this);


        checkData();
    }

    /**
     * When the user is not a VIP, tapping subscribe first passes Const.checkLogin and only then
     * opens the VIP dialog. VIP users see the second button instead.
     */
    @Override
    protected void obtainData() {
        //设置控件是否可显示
        if (Const.isVip) {
            viewBinding.tvSubscribe.setVisibility(View.GONE);
            viewBinding.tvSubscribe1.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvSubscribe.setVisibility(View.VISIBLE);
            viewBinding.tvSubscribe1.setVisibility(View.GONE);
            viewBinding.tvSubscribe.setText("订阅");
            viewBinding.tvSubscribe.setSelected(false);
            viewBinding.tvSubscribe.setOnClickListener(v -> {
                if (Const.checkLogin(getContext())) {
                    PowerHelp.getInstance().showVipDialog(getContext());
                }
            });
        }
        //书籍封面
        GlideUtil.loadRound(getContext(), url, UIUtil.dip2px(135), UIUtil.dip2px(180), viewBinding.imUrl, UIUtil.dip2px(3));

        //毛玻璃高斯模糊背景
        ViewGroup.LayoutParams layoutParams = viewBinding.imBackground.getLayoutParams();
        // imBackground and viYy receive the same LayoutParams object, so both are full width and
        // 225 dp tall.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = UIUtil.dip2px(225);
        viewBinding.imBackground.setLayoutParams(layoutParams);
        viewBinding.viYy.setLayoutParams(layoutParams);
        //最上面透明遮罩
        ViewGroup.LayoutParams layoutParams1 = viewBinding.rlAway.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The transparent overlay covers the status bar plus 40 dp, both converted to pixels
        // before they are added.
        layoutParams1.height = StatusBarUtils.getStatusHeight(getContext()) + UIUtil.dip2px(40);
        viewBinding.rlAway.setLayoutParams(layoutParams1);
        //毛玻璃
        RequestOptions options = new RequestOptions()
                .error(R.drawable.a_moren_fang)
                .placeholder(R.drawable.a_moren_fang)
                .transform(new GlideBlurTransformer(getContext(), 1, 12));
        // The placeholder and the error drawable are the same image, so a failed load looks like a
        // load still in progress.
        Glide.with(getContext()).load(url).apply(options).into(viewBinding.imBackground);
        //滑动监听
        viewBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels. At 301 the bars turn white with a dark title and the
                // ic_fanhui back icon. At 300 or less they are transparent with a white title and
                // the night icon.
                if (scrollY > 300) {
                    viewBinding.viTop.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
                    viewBinding.titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
                    viewBinding.title.setTextColor(getContext().getResources().getColor(R.color.color333333));
                    viewBinding.back.setImageResource(R.mipmap.ic_fanhui);
                } else {
                    viewBinding.viTop.setBackgroundColor(getContext().getResources().getColor(R.color.color00000000));
                    viewBinding.titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color00000000));
                    viewBinding.title.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    viewBinding.back.setImageResource(R.mipmap.ic_fanhui_night);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // This repeats the check from obtainData so the buttons follow Const.isVip as it stands
        // each time the screen returns to the foreground.
        if (Const.isVip) {
            viewBinding.tvSubscribe.setVisibility(View.GONE);
            viewBinding.tvSubscribe1.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvSubscribe.setVisibility(View.VISIBLE);
            viewBinding.tvSubscribe1.setVisibility(View.GONE);
            viewBinding.tvSubscribe.setText("订阅");
            viewBinding.tvSubscribe.setSelected(false);
            viewBinding.tvSubscribe.setOnClickListener(v -> {
                if (Const.checkLogin(getContext())) {
                    PowerHelp.getInstance().showVipDialog(getContext());
                }
            });
        }
        super.onResume();
    }

    @Override
    protected void initEvent() {
        viewBinding.back.setOnClickListener(v -> finish());
    }

    /**
     * 离线缓存只针对已下载的期刊与书籍
     */
    private void checkData() {
        // For id "42" the tag is "magazine-42". This tag is the key used to look up the download
        // task.
        String tag = type + "-" + id;
        DownloadManager manager = DownloadManager.getInstance();
        DownloadInfo task = manager.getDownloadInfo(tag);
        // 状态 4：下载完成
        if (task != null && task.getState() == 4) {
            // The archive path is the issue's download folder plus the file name that the download
            // task recorded.
            String path_folder = Const.getDownloadDir(type, id);
            String path = path_folder + "/" + task.getFileName();
            boolean exit = FileUtils.isExit(path);//判断文件是否存在
            Log.i("本地缓存数据", "path: " + path + "  " + exit);
            // If the task reports completion but the file is gone, the else branch removes the
            // task under this tag before falling back to the network.
            if (exit) {
                //存在
                new Thread() {
                    // Unzipping and reading files happen on this worker thread, off the main
                    // thread. Any view change is posted back with runOnUiThread.
                    @Override
                    public void run() {
                        super.run();
                        try {
                            String path_folder_unzip = path_folder + "/unzip";
                            // The archive is unzipped only when the unzip folder is missing, so
                            // later visits reuse the extracted files. The code then reads from
                            // path_folder/unzip.
                            boolean unzipExists = new File(path_folder_unzip).exists();
                            if (!unzipExists) {
                                //解压
                                ZipUtils.unzip(path);
                            }
                            File file = new File(path_folder_unzip);
                            File[] fileArray = file.listFiles();
                            if (fileArray != null && fileArray.length > 0) {
                                // The first entry inside the unzip folder is taken as the
                                // directory that holds articles.json and magazine.json.
                                path_folder_unzip = fileArray[0].getPath();
                                String articles = StringUtils.file2String(path_folder_unzip, "articles.json");//article
                                String magazine = StringUtils.file2String(path_folder_unzip, "magazine.json");//magazine
                                // If either file lacks its "data" part, throwing sends control to
                                // the catch block. Parse errors and null results end there too,
                                // and so does every failure that leads to loadNetwork.
                                JSONArray data = JSON.parseObject(articles).getJSONArray("data");
                                if (data == null || JSON.parseObject(magazine).getJSONObject("data") == null) {
                                    throw new IllegalStateException("offline json has no data");
                                }
                                Logger.i("本地缓存数据-articles：" + articles);
                                Logger.i("本地缓存数据-magazine：" + magazine);
                                Logger.i("本地缓存数据-data：" + data);
                                // Runnables posted to the main thread run in order, so the header
                                // is filled before the article list.
                                runOnUiThread(() -> {
                                    //专辑数据
                                    setData1(magazine);
                                });
                                runOnUiThread(() -> {
                                    //文章数据
                                    setData(data);
                                });
                            } else {
                                // An empty or unreadable unzip folder falls back to the network.
                                loadNetwork();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadNetwork();
                        }
                    }
                }.start();

            } else {
                //删除下载任务，改为网络加载
                manager.removeTask(tag);
                loadNetwork();
            }
        } else {
            loadNetwork();
        }
    }

    private void setData1(String magazine) {
        // This expects a "data" object. checkData confirms it exists before posting this call.
        JSONObject data = JSON.parseObject(magazine).getJSONObject("data");
        String maga_all_number = data.getString("maga_all_number");
        String name = data.getString("name");
        String summary = data.getString("summary");
        //设置控件数据
        viewBinding.tvTitle.setText(summary);
        viewBinding.tvName.setText(name);
        if (!TextUtils.isEmpty(maga_all_number))
            viewBinding.tvNumber.setText("NO." + maga_all_number);
    }

    private void loadNetwork() {
        // The response body is parsed as a top-level JSON array of articles.
        OkHttpUtils.get(getContext(), true, "http://api.magazine.example/v4/magazines//" + id + "/articles", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                setData(JSON.parseArray(response));
            }

            @Override
            public void onFailure(int code, String e) {
            }
        });
    }

    private void setData(JSONArray jsonArray) {
        // Results that arrive after the screen has started finishing are dropped, so no view is
        // touched.
        if (isFinishing()) {
            return;
        }
        SubscribeSecondBean bean;
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            // Each element is turned back into a string and then parsed into a
            // SubscribeSecondBean.
            bean = JSON.parseObject(jsonArray.getJSONObject(i).toString(), SubscribeSecondBean.class);
            list.add(bean);
        }
        subscribeFirstAdapter.replaceData(list);
        // The first bean's column summary is logged only when the list is not empty.
        if (!list.isEmpty())
            Log.e("离线的", list.get(0).getColumn_summary());
    }


}
