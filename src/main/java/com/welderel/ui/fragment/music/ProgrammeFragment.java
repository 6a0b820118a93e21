/*
 * Fetches an audio series by id and type and lists its episodes. It also fills in the price, the
 * original price and the cover image on the host MusicListActivity. Only the first entry in the
 * response data is used, and its articles list feeds the adapter. Item clicks index into the same
 * list to open MusicDetailActivity. "paysuccess" and "changenight" bus events fetch the series
 * again.
 */
package com.welderel.ui.fragment.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.welderel.base.fragment.BaseLazyFragment;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.ProgrammeBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.FragmentProgrammeBinding;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.music.MusicListActivity;
import com.welderel.ui.adapter.music.ProgrammeAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgrammeFragment extends BaseLazyFragment<FragmentProgrammeBinding> {
    String id = "";
    String type = "";
    ProgrammeAdapter programmeAdapter;
    ProgrammeBean programmeBean;
    /**
     * Set by a cast in initView, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private MusicListActivity musicListActivity;

    @Override
    protected FragmentProgrammeBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentProgrammeBinding.inflate(getLayoutInflater());
    }

    public ProgrammeFragment() {
    }

    /**
     * Puts id and type into the arguments, which obtainData reads back.
     */
    public ProgrammeFragment(String id, String type) {
        // Kept in the arguments too, so a fragment the system recreates gets them back.
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        setArguments(args);
        this.id = id;
        this.type = type;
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
        programmeAdapter = new ProgrammeAdapter(getContext(), new ArrayList<>());
        // Pull-to-refresh is turned off, so the list loads only through obtainData.
        viewBinding.swipeToLoad.setRefreshEnabled(false);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(programmeAdapter);
        musicListActivity = (MusicListActivity) getActivity();

    }

    @Override
    protected void obtainData() {
        // Arguments, when present, replace the id and type held in the fields.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
        }
        // A LinkedHashMap keeps the query parameters in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("equipment", "android");

        OkHttpUtils.get(getContext(), true, "https://api.magazine.example/v4/audio_series", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Responses that arrive after the activity is gone or finishing are dropped.
                if ((ProgrammeFragment.this).getActivity() == null || (ProgrammeFragment.this).getActivity().isFinishing()) {
                    return;
                }
                // The parsed bean is kept in a field because the item-click handler reads from it
                // later.
                programmeBean = JSON.parseObject(response, ProgrammeBean.class);
                List<ArticlesBean> data = programmeBean.getData();
                boolean empty = CollectionUtils.isEmpty(data);
                if (!empty) {
                    ArticlesBean articlesBean = data.get(0);
                    programmeAdapter.replaceData(articlesBean.articles);
                    viewBinding.tvSize.setText("共" + articlesBean.articles.size() + "集");
                    musicListActivity.xPirce.setText(articlesBean.price);
                    musicListActivity.yPirce.setText("原价￥" + articlesBean.original_price);
                    // Only the exact strings "0" and "0.00" count as free, and either one hides
                    // the price layout.
                    if (articlesBean.price.equals("0") || articlesBean.price.equals("0.00")) {
                        musicListActivity.linearLayout.setVisibility(View.GONE);
                    }
                    // The cover is drawn at screen width minus 30dp by 184dp, with 3dp rounded
                    // corners.
                    GlideUtil.loadRound(getContext(), articlesBean.cover_url_chang, UIUtil.getScreenWidth(getContext()) - UIUtil.dip2px(30.0f), UIUtil.dip2px(184.0f), musicListActivity.im_top, UIUtil.dip2px(3.0f));
                }
                // The empty-list message shows when the response has no data entries.
                viewBinding.swipeToLoad.setNoData(empty ? "暂无音频文章" : "");
            }

            // Failures are ignored, and the list and the host views keep whatever they showed
            // before.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    protected void initEvent() {
        programmeAdapter.setOnRecyclerItemListener((v, position) -> {
            Intent intent = new Intent(getContext(), MusicDetailActivity.class);
            // position indexes the first data entry's articles, the list that replaceData gave to
            // the adapter.
            intent.putExtra("id", programmeBean.getData().get(0).articles.get(position).id);
            startActivity(intent);
        });

    }

    /**
     * Both "paysuccess" and "changenight" run the full fetch again, and other string events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String event) {
        switch (event) {
            case "paysuccess":
            case "changenight":
                obtainData();
                break;

        }
    }
}
