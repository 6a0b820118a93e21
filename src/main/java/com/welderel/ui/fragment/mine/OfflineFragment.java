/*
 * Shows downloaded items as a single-column list (type 2) or a three-column grid, with the rows
 * supplied by the owning screen through setList. Tapping a row opens the screen for its content
 * kind and sets the global Const.isOffline flag. The owner drives edit mode through setEdit and
 * setIsAllSel, and selection changes flow back through the listener. del removes the selected
 * download tasks on a worker thread, then drops their rows on the main thread.
 */
package com.welderel.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.DownloadZipInfo;
import com.welderel.commot.bean.OfflineBean;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.ThreadUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.constant.ProjectInfo;
import com.welderel.databinding.FragmentSubscribeBinding;
import com.welderel.ui.activity.music.MusicPlayingActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;
import com.welderel.ui.adapter.mine.OfflineAdapter;
import com.welderel.ui.listener.OnSelectItemListener;
import com.lzy.okserver.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

public class OfflineFragment extends BaseFragment<FragmentSubscribeBinding> {

    private int type;
    private OnSelectItemListener listener;
    private OfflineAdapter adapter;
    /**
     * Holds a list passed to setList before the adapter exists; obtainData applies it later.
     */
    private List<OfflineBean> list;

    public static OfflineFragment getInstance(int type) {
        OfflineFragment fragment = new OfflineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentSubscribeBinding setContentLayout(LayoutInflater layoutInflater, ViewGroup parent) {
        return FragmentSubscribeBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        viewBinding.swipeToLoad.setPadding(UIUtil.dip2px(8), 0, UIUtil.dip2px(8), 0);
        // Refresh is off because rows come only from setList, not from any load here.
        viewBinding.swipeToLoad.setRefreshEnabled(false);
        adapter = new OfflineAdapter(getContext(), new ArrayList<>(), type);
        // Any type other than 2 gets the grid.
        if (type == 2) {
            viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            viewBinding.swipeToLoad.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        // An empty pending list leaves the adapter as it is, and only the empty-state text is set.
        if (!CollectionUtils.isEmpty(list)) {
            adapter.replaceData(list);
        }
        viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无离线数据" : "");
    }

    @Override
    protected void initEvent() {
        adapter.setOnRecyclerItemListener((view, pos) -> {
            OfflineBean bean = adapter.getItem(pos);
            // This local type is the row's content kind and shadows the fragment's int type field.
            String type = bean.getType();
            DownloadZipInfo item = bean.getInfo();
            // Each known kind opens its own screen and sets Const.isOffline; an unknown kind does
            // nothing.
            if ("magazine".equals(type)) {
                SubscribeSecondActivity.startThis(getContext(), item.getId() + "", item.getImageUrl(), "", "", "");
                Const.isOffline = true;
            } else if ("theme".equals(type)) {
                SubscribeThreeActivity.startThis(getContext(), item.getId() + "", item.getImageUrl(), item.getName(),
                        bean.getTime());
                Const.isOffline = true;
            } else if ("subject".equals(type)) {
                SubscribeFirstActivity.startThis(getContext(), item.getId() + "");
                Const.isOffline = true;
            } else if ("music".equals(type)) {
                MusicPlayingActivity.startThis(getContext(), 0, item.getId() + "");
                Const.isOffline = true;
                // For music, the player's details are put into the ProjectInfo singleton, with the
                // local file path as the audio source.
                ProjectInfo.getInstance().setAudio(item.getFilePath());
                ProjectInfo.getInstance().setAudio_title(item.getName());
                ProjectInfo.getInstance().setAudio_img(item.getImageUrl());
                ProjectInfo.getInstance().setAudio_content(bean.getContent());
                ProjectInfo.getInstance().setIs_jurisdiction(true);
                ProjectInfo.getInstance().setAudio_id(item.getId() + "");
            } else if ("article".equals(type)) {
                Const.isOffline = true;
                ReadDetailNewActivity.startThis(getContext(), item.getId());
            }
        });
        adapter.setOnSelectItemListener((isAllSel, selCount, pos) -> {
            if (listener != null) {
                listener.onSel(isAllSel, selCount, pos);
            }
        });
    }

    /**
     * Before initView there is no adapter, so the list is kept for obtainData; otherwise it is
     * shown at once with the empty state updated.
     */
    public void setList(List<OfflineBean> list) {
        if (adapter != null) {
            adapter.replaceData(list);
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无离线数据" : "");
        } else {
            this.list = list;
        }
    }

    /**
     * Shows a progress dialog on App.getCurActivity, which must be non-null here, and dismisses it
     * only after the rows are removed.
     */
    public void del() {
        ToolbarBaseActivity curActivity = App.getCurActivity();
        curActivity.showProgress("", false, false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                DownloadManager downloadManager = DownloadManager.getInstance();
                // Reads the adapter's list from the worker thread and collects the selected
                // indices in ascending order.
                List<OfflineBean> list = adapter.getDataList();
                int len = list.size();
                List<Integer> positions = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    OfflineBean temp = list.get(i);
                    if (temp.isSel) {
                        downloadManager.removeTask(temp.getInfo().getDownKey(), true);
                        positions.add(i);
                    }
                }
                ThreadUtils.executeMainThread(() -> {
                    // Removes from the highest index down so that earlier removals do not shift
                    // later ones. For positions [1, 3], 3 goes first, then 1; going up would make
                    // index 3 hit the old row 4.
                    for (int i = positions.size() - 1; i >= 0; i--) {
                        adapter.removeItem(positions.get(i));
                    }
                    viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无离线数据" : "");
                    curActivity.dismissProgress();
                });
            }
        }.start();
    }

    /**
     * Returns false when there are no rows, so the caller can stay out of edit mode.
     */
    public boolean setEdit(boolean edit) {
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.setEdit(edit);
            return true;
        }
        return false;
    }

    public void setIsAllSel(boolean isAllSel) {
        if (adapter != null) {
            adapter.setSelAll(isAllSel);
        }
    }

    /**
     * May be set at any time; selection events are forwarded only while it is non-null.
     */
    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

}
