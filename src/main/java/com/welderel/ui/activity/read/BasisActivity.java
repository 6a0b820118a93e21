/*
 * Shows a subject's trial-read articles, fetched through OkHttpUtils for the subject id read from
 * the "id" string extra. loadData(page) requests 20 items per page and parses the JSON with
 * fastjson into BasisBean. It then replaces the rows for page 1 or appends them for later pages.
 * Refresh and load-more both go through it.
 */
package com.welderel.ui.activity.read;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.BasisBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.databinding.ActivityBasisBinding;
import com.welderel.ui.adapter.read.BasisAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BasisActivity extends ToolbarBaseActivity<ActivityBasisBinding> {

    private BasisAdapter basisAdapter;
    private BasisBean basisBean;
    private List<BasisBean> list;
    private int page = 1;
    /**
     * Subject id put into the request path; set from the intent in initView.
     */
    private String id = "";

    @Override
    protected ActivityBasisBinding setContentLayout() {
        return ActivityBasisBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("试读");
        basisAdapter = new BasisAdapter(getContext(), new ArrayList<>());

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(basisAdapter);
        this.id = getIntent().getStringExtra("id");

        list = new ArrayList<>();
    }

    @Override
    protected void obtainData() {
        loadData(1);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> loadData(1));
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> loadData(page + 1));
    }

    /**
     * The page parameter shadows the field, so the callbacks use it to choose between refresh and
     * append, and only a successful response writes it to BasisActivity.this.page.
     */
    private void loadData(int page) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);

        OkHttpUtils.get(App.getCurActivity(), true, String.format("http://api.magazine.example/v4/subjects/%s/probation", this.id), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (isFinishing()) {
                    return;
                }
                if (page == 1) {
                    viewBinding.swipeToLoad.setRefreshing(false);
                } else {
                    viewBinding.swipeToLoad.setLoadingMore(false);
                }

                basisBean = JSON.parseObject(response, BasisBean.class);
                // A missing body, data or articles list falls back to an empty list, so the
                // adapter calls below never receive null.
                List<ArticlesBean> data = basisBean != null && basisBean.getData() != null && basisBean.getData().articles != null
                        ? basisBean.getData().articles : new ArrayList<>();
                if (page == 1) {
                    basisAdapter.replaceData(data);
                } else {
                    basisAdapter.insertItems(data);
                }
                viewBinding.swipeToLoad.setNoData(basisAdapter.getItemCount() == 0 ? "暂无数据" : "");
                // A full page of 20 keeps load-more on; a short page, such as 7 items, is taken as
                // the end and turns it off.
                viewBinding.swipeToLoad.setLoadMoreEnabled(data != null && data.size() >= 20);
                BasisActivity.this.page = page;
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing()) {
                    return;
                }
                // Only the spinner stops; rows and page stay as they were, so load-more retries
                // the same page.
                if (page == 1) {
                    viewBinding.swipeToLoad.setRefreshing(false);
                } else {
                    viewBinding.swipeToLoad.setLoadingMore(false);
                }
            }
        });
    }

}
