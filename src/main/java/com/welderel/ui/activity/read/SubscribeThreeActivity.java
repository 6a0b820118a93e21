/*
 * Shows one theme's article list under a header with a rounded cover, a blurred backdrop, the
 * theme name, its display date and its article count. The data comes from a finished offline
 * download when one is usable, and from the network otherwise. initView builds the adapter and
 * header and then calls checkData, which looks up the download record keyed by type and id. If
 * that record is in state 4 and its zip exists, a worker thread extracts it once and hands
 * articles.json to setData and theme.json to setData1 on the UI thread; every other outcome falls
 * back to loadNetwork. The page field is shared by refresh, load-more and all callbacks, and sumDy
 * drives the toolbar's transparent or white style.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.SubscribeLxBean;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.NetworkUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.ZipUtils;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivitySubscribeBinding;
import com.welderel.ui.adapter.read.SubscribeAdapter;
import com.welderel.widget.glide.GlideBlurTransformer;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SubscribeThreeActivity extends ToolbarBaseActivity<ActivitySubscribeBinding> {

  RecyclerView recyclerView;
  private SubscribeAdapter subscribeAdapter;
  private String id = "";
  private String title = "";
  private String time="";
  private String type= "";
  /**
   * Current 1-based page of articles: refresh resets it to 1, load-more increments it, and a
   * failed later page rolls it back.
   */
  int page = 1;
  /**
   * Running total of vertical scroll deltas in pixels since the listener was attached; refreshing
   * does not reset it.
   */
  int sumDy = 0;
  ImageView imBackground;
  View viYy;
  RelativeLayout rlAway;
  TextView  tvUpdate,tvTime,tvTitle;
  ImageView imUrl;
  /**
   * Theme details parsed from the network response; the offline path fills subscribeLxBean
   * instead.
   */
  private ArticlesBean newsSubscribeThreeBean;
  private View headerView;
  SubscribeLxBean subscribeLxBean;

    /**
     * Both launchers set type to "theme", so the download key and the offline directory are always
     * built from "theme" and the id; NEW_TASK lets callers start this from a non-Activity context.
     */
    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context, SubscribeThreeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "theme");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startThis(Context context, String id, String url, String title, String time) {
        Intent intent = new Intent(context, SubscribeThreeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("year", time);
        intent.putExtra("type", "theme");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

  @Override
  protected ActivitySubscribeBinding setContentLayout() {
    return ActivitySubscribeBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initView() {
    setDarkStatusIcon(false);
    setStatusBar(viewBinding.viTop);
    // The base title bar is hidden because this screen draws its own back button and title over
    // the header.
    baseBinding.baseTitleLayout.setVisibility(View.GONE);

    recyclerView = viewBinding.swipeToLoadLayout.swipeTarget;

    // id and type must be read before checkData runs below, since they form both the download key
    // and the offline directory.
    id = getIntent().getStringExtra("id");
    type = getIntent().getStringExtra("type");

    subscribeAdapter = new SubscribeAdapter(getContext(), new ArrayList<>());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(subscribeAdapter);
    // The header is built only once, so checkData, the first data load, runs only on this first
    // pass; it is inflated against the list for layout params but attached by the adapter.
    if (headerView == null) {
      headerView = LayoutInflater.from(getContext())
          .inflate(R.layout.subscribe_header, recyclerView, false);
      tvTime = headerView.findViewById(R.id.tv_time);
      tvTitle = headerView.findViewById(R.id.tv_title);
      imBackground = headerView.findViewById(R.id.im_background);
      viYy = headerView.findViewById(R.id.vi_yy);
      rlAway = headerView.findViewById(R.id.rl_away);
      tvUpdate = headerView.findViewById(R.id.tv_update);
      imUrl = headerView.findViewById(R.id.im_url);
      // Added while the list is still empty so it stays above every article row.
      subscribeAdapter.addHeaderView(headerView);
      checkData();
    }


  }

  @Override
  protected void obtainData() {
setDarkStatusIcon(false);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: scrolls of 120 then 200 give 320, which passes the 300 threshold and turns the
        // bar white with dark icons; scrolling back 50 gives 270 and restores the transparent
        // style.
        sumDy += dy;
        Log.e("滑动的", sumDy + ",,," + dy);
        if (sumDy > 300) {
          viewBinding.viTop.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
          viewBinding.titleLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
          viewBinding.title.setTextColor(getContext().getResources().getColor(R.color.color333333));
          viewBinding.back.setImageResource(R.mipmap.ic_fanhui);
          setDarkStatusIcon(true);
        } else {
          viewBinding.viTop.setBackgroundColor(getContext().getResources()
              .getColor(R.color.color00000000));
          viewBinding.titleLayout.setBackgroundColor(getContext().getResources()
              .getColor(R.color.color00000000));
          viewBinding.title.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
          viewBinding.back.setImageResource(R.mipmap.ic_fanhui_night);
          setDarkStatusIcon(false);
        }

      }
    });

  }

  @Override
  protected void initEvent() {
    viewBinding.back.setOnClickListener(v -> {
      finish();
    });
    // Connectivity is checked once at setup; when offline, pull-to-refresh is disabled and no
    // load-more listener is set.
    if (NetworkUtils.isNetWorkAvailable(this)) {
      viewBinding.swipeToLoadLayout.swipeToLoadLayout.setOnRefreshListener(() -> {
        page = 1;
        loadNetwork();
      });
      viewBinding.swipeToLoadLayout.swipeToLoadLayout.setOnLoadMoreListener(() -> {
        // Each load-more also resends the theme request, because loadNetwork always issues both
        // calls.
        page++;
        loadNetwork();
      });
    } else {
      viewBinding.swipeToLoadLayout.swipeToLoadLayout.setRefreshEnabled(false);
    }
  }

  /**
   * 检查缓存中是否有数据
   */
  private void checkData() {
    //1.检查下载信息
    String downloadKey = type + "-" + id;
    DownloadManager downloadManager = DownloadManager.getInstance();
    //根据key获取下载信息
    DownloadInfo downloadInfo = downloadManager.getDownloadInfo(downloadKey);

    // A missing record or any state other than 4 goes straight to the network.
    if (downloadInfo == null || downloadInfo.getState() != 4) {
      loadNetwork();
      return;
    }

    //2.检查本地zip包是否存在
    final String downloadDir = Const.getDownloadDir(type, id);
    // The zip path joins the theme's download directory with the file name stored in the record.
    final String path = downloadDir + "/" + downloadInfo.getFileName();
    boolean exit = FileUtils.isExit(path);
    Log.i("本地缓存数据", "path: " + path + "  " + exit);
    // The record is dropped when its zip is gone, so the next check sees no record and goes
    // straight to the network.
    if (!exit) {//本地zip包不存在删除下载记录
      downloadManager.removeTask(downloadKey);
      loadNetwork();
    } else {//本地zip存在，解压，并从本地读取
      // Unzipping and file reads run off the main thread; only the final UI updates are posted
      // back.
      new Thread() {
        @Override
        public void run() {
          super.run();

          //3.获取解压到的临时路径
          try {
            String unzipCachePath = downloadDir + "/unzip";
            //4.未解压过则解压
            boolean unzipExist = new File(unzipCachePath).exists();
            // Extraction happens only while the unzip folder is absent, so later opens reuse the
            // files already extracted.
            if (!unzipExist) {
              ZipUtils.unzip(path);
            }


            //5.获取最终解压路径
            File[] tempDirs = new File(unzipCachePath).listFiles();
            // listFiles returns null for a missing folder, so both an absent and an empty unzip
            // folder fall back to the network.
            if (tempDirs == null || tempDirs.length <= 0) {//解压出错，重新加载数据
              loadNetwork();
            } else {
              // The first entry is taken as the folder holding articles.json and theme.json;
              // listFiles gives no order, so this relies on a single entry.
              final String finalPath = tempDirs[0].getPath();

              final String articlesStr = StringUtils.file2String(finalPath,
                  "articles.json");
              final String themeStr = StringUtils.file2String(finalPath,
                  "theme.json");

              final JSONObject articlesJson = JSON.parseObject(articlesStr);
              final JSONObject themeJson = JSON.parseObject(themeStr);
              // A missing articles object, theme object or theme data object is thrown into the
              // catch below, which falls back to the network.
              if (articlesJson == null || themeJson == null || themeJson.getJSONObject("data") == null) {
                throw new IllegalStateException("offline json has no data");
              }

              Log.e("数据啊",""+finalPath);
              Log.e("数据啊1",""+themeJson);


              Logger.i("本地缓存数据-articles：" + articlesStr);
              Logger.i("本地缓存数据-theme：" + themeStr);

              // The two posts run in order, list first and then header; page is still 1 here, so
              // setData replaces the list.
              runOnUiThread(() -> {
                //更新UI
                setData(articlesJson);
              });
              runOnUiThread(() -> {
                //更新UI
                setData1(themeStr);
              });
            }
          } catch (Exception e) {
            e.printStackTrace();
            loadNetwork();
          }
        }
      }.start();
    }
  }


  /**
   * Sends two independent requests, theme details for the header and one page of articles, and
   * either may finish first.
   */
  private void loadNetwork() {
    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    params.put("id", id);
    OkHttpUtils.get(getContext(), true, "http://api.example/v4/themes/get_theme", params,
        new OkHttpUtils.ResultCallback<String>() {
          @Override
          public void onSuccess(String response) {
            // The indicator matching the current page is stopped; the articles callback does not
            // stop it on success.
            if (page == 1) {
              viewBinding.swipeToLoadLayout.swipeToLoadLayout.setRefreshing(false);
            } else {
              viewBinding.swipeToLoadLayout.swipeToLoadLayout.setLoadingMore(false);
            }
            newsSubscribeThreeBean = JSON.parseObject(response, ArticlesBean.class);
            String timeString = newsSubscribeThreeBean.display_time;
            //时间
            String[] time1 = timeString.split("T");
            String[] times = time1[0].split("-");
            tvTime.setText(times[0] + "年" + times[1] + "月" + times[2] + "日 · ");
            //标题
            viewBinding.title.setText("《" + newsSubscribeThreeBean.name + "》");
            //更新
            tvUpdate.setText("已更新" + newsSubscribeThreeBean.articles_count + "篇文章");
            tvTitle.setText(newsSubscribeThreeBean.name);

            String url = newsSubscribeThreeBean.cover_url;
            // The rounded 135 by 180 dp cover, with 3 dp corners, is loaded 500 ms later through a
            // Handler on the current thread.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                GlideUtil.loadRound(getContext(), url, UIUtil.dip2px(135),
                    UIUtil.dip2px(180), imUrl, UIUtil.dip2px(3));
              }
            }, 500);

            // The same cover URL also fills the backdrop, blurred, and falls back to a default
            // drawable on error or while loading.
            RequestOptions options = new RequestOptions().error(R.drawable.a_moren_fang)
                .placeholder(R.drawable.a_moren_fang)
                .transform(new GlideBlurTransformer(getContext(), 1, 12));
            Glide.with(getContext())
                .load(url)
                .apply(options)
                .into(imBackground);


            // The backdrop and its overlay view get the same params object, so both are full width
            // and 225 dp tall.
            ViewGroup.LayoutParams layoutParams = imBackground.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = UIUtil.dip2px(225);
            imBackground.setLayoutParams(layoutParams);
            viYy.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams away = rlAway.getLayoutParams();
            away.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The top bar is 40 dp plus the status bar height, so its content sits below the
            // status bar.
            away.height = StatusBarUtils.getStatusHeight(getContext()) + UIUtil.dip2px(40);
            rlAway.setLayoutParams(away);
            Log.e("执行了离线的了,,,,,", "111111111111111111111111");

          }

          @Override
          public void onFailure(int code, String e) {
            // On failure both indicators are stopped, whatever the page.
            viewBinding.swipeToLoadLayout.swipeToLoadLayout.setRefreshing(false);
            viewBinding.swipeToLoadLayout.swipeToLoadLayout.setLoadingMore(false);
          }
        });

    LinkedHashMap<String, Object> params1 = new LinkedHashMap<>();
    params1.put("id", id);
    params1.put("page", page);
    // Ten items per page, matching the full-page test in setData that decides whether load-more
    // stays enabled.
    params1.put("per", 10);
    OkHttpUtils.get(getContext(), true,
        "http://api.example/v4/themes/" + id + "/articles", params1,
        new OkHttpUtils.ResultCallback<String>() {
          @Override
          public void onSuccess(String response) {
            JSONObject jsonObject = JSON.parseObject(response);
            setData(jsonObject);
          }

          @Override
          public void onFailure(int code, String e) {
            if (page == 1) {
              viewBinding.swipeToLoadLayout.swipeToLoadLayout.setRefreshing(false);
            } else {
              viewBinding.swipeToLoadLayout.swipeToLoadLayout.setLoadingMore(false);
              // Rolling the page back makes the next load-more ask again for the page that failed,
              // e.g. page 3 fails, page returns to 2, and the next pull asks for 3.
              page--;
            }
          }
        });
  }

  /**
   * Applies a page of articles from either the offline file or the network, replacing the list on
   * page 1 and appending otherwise.
   */
  private void setData(JSONObject jsonObject) {
    // Skipped once the activity is finishing, since network or worker results can arrive after the
    // user leaves.
    if (isFinishing()) {
      return;
    }

    List<ArticlesBean> list = FastJson
        .toJsonArr(jsonObject.getJSONArray("data"), ArticlesBean.class);
    for (ArticlesBean articlesBean: list ){
      // Every item, from disk or network, gets is_jurisdiction set to true before it reaches the
      // adapter.
      articlesBean.is_jurisdiction = true;
    }

    // Only a full page of ten keeps load-more on; e.g. seven items disable it.
    boolean hasMore = list.size() >= 10;
    if (page == 1) {
      subscribeAdapter.replaceData(list);
    } else {
      subscribeAdapter.insertItems(list);
    }

    viewBinding.swipeToLoadLayout.swipeToLoadLayout.setLoadMoreEnabled(hasMore);
  }
  /**
   * Fills the header from the offline theme.json, as the network theme callback does but reading
   * every field from the nested data object.
   */
  private void setData1(String jsonObject) {
    if (isFinishing()) {
      return;
    }
    subscribeLxBean = JSON.parseObject(jsonObject, SubscribeLxBean.class);
    // The same date format rule as the network path applies: the text before "T" must split into
    // three hyphen-separated parts.
    String timeString = subscribeLxBean.data.display_time;
    String[] time = timeString.split("T");
    String[] times = time[0].split("-");
    tvTime.setText(times[0] + "年" + times[1] + "月" + times[2] + "日 · ");
    viewBinding.title.setText("《" + subscribeLxBean.data.name + "》");
    tvTitle.setText(subscribeLxBean.data.name);
    tvUpdate.setText("已更新" + subscribeLxBean.data.articles_count + "篇文章");

    String url = subscribeLxBean.data.cover_url;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        GlideUtil.loadRound(getContext(), url, UIUtil.dip2px(135),
            UIUtil.dip2px(180), imUrl, UIUtil.dip2px(3));
      }
    }, 500);

    RequestOptions options = new RequestOptions().error(R.drawable.a_moren_fang)
        .placeholder(R.drawable.a_moren_fang)
        .transform(new GlideBlurTransformer(getContext(), 1, 12));
    Glide.with(getContext())
        .load(url)
        .apply(options)
        .into(imBackground);


    ViewGroup.LayoutParams layoutParams = imBackground.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = UIUtil.dip2px(225);
    imBackground.setLayoutParams(layoutParams);
    // The overlay shares the backdrop's params object, so it gets the same full width and 225 dp
    // height.
    viYy.setLayoutParams(layoutParams);

    ViewGroup.LayoutParams away = rlAway.getLayoutParams();
    away.width = ViewGroup.LayoutParams.MATCH_PARENT;
    away.height = StatusBarUtils.getStatusHeight(getContext()) + UIUtil.dip2px(40);
    rlAway.setLayoutParams(away);
  }
}
