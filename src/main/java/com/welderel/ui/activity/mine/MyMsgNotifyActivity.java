/*
 * Lists the user's mail messages page by page and lets them be opened and marked read. Refresh
 * resets mPage to 1 and load-more raises it, then getList fetches that page. Page 1 replaces the
 * adapter's rows, later pages are appended, and the meta total_pages value decides whether
 * load-more stays enabled. Tapping a row fetches its detail, shows it in a dialog and then marks
 * that one message read, while the all-read button marks every message read. The read state lives
 * in each MailMsgModel's isRead field, so each read request patches the loaded items in place and
 * rebinds them rather than reloading pages.
 */
package com.welderel.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.databinding.ActivityMessageNotifyBinding;
import com.welderel.databinding.ItemRvMessageNotifyBinding;
import com.welderel.model.MailMsgModel;
import com.welderel.ui.dialog.MessageDetailDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class MyMsgNotifyActivity extends ToolbarBaseActivity<ActivityMessageNotifyBinding> {

    /**
     * Page number sent by getList. Refresh sets it to 1, load-more raises it before the call, and
     * a failed load-more lowers it again.
     */
    private int mPage = 1;
    private MyAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMsgNotifyActivity.class));
    }

    @Override
    protected ActivityMessageNotifyBinding setContentLayout() {
        return ActivityMessageNotifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("消息通知");

        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(mAdapter = new MyAdapter());
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> {
            mPage = 1;
            getList();
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> {
            mPage++;
            getList();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is taken from the adapter at tap time, so the position refers to the list
            // as it is now.
            MailMsgModel item = mAdapter.getItem(position);
            requestMessageDetail(item.mailId);
        });

        viewBinding.btnAllRead.setOnClickListener((v) -> {
            requestAllRead();
        });
    }

    private void requestMessageDetail(String mailId) {
        showProgress("获取中", false, false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), String.format("https://api.magazine-app.example/v5/mail/%s", mailId), map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();

                // A null parse result skips both the dialog and the read request, so the message
                // stays shown as unread.
                JSONObject object = JSON.parseObject(response);
                if (object != null) {
                    String mailTitle = object.getString("mailTitle");
                    String mailMsg = object.getString("mailMsg");
                    // The message is marked read only after its detail was parsed. This request
                    // runs alongside showing the dialog, and its outcome does not affect the
                    // dialog.
                    requestSingleRead(mailId);
                    MessageDetailDialog dialog = new MessageDetailDialog();
                    dialog.setMailTitle(mailTitle);
                    dialog.setMailMsg(mailMsg);
                    dialog.show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                ToastUtils.show("获取数据失败");
            }
        });
    }

    private void requestAllRead() {
        showProgress("设置中...", false, false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", UserDb.readUserId());
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine-app.example/v5/mail/allRead", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                // The server marks every mail read, so each loaded item is flipped locally and the
                // whole list is rebound, since any row may change.
                for (MailMsgModel datum : mAdapter.getData()) {
                    datum.isRead = 1;
                }
                mAdapter.notifyDataSetChanged();
                ToastUtils.show("设置成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                ToastUtils.show(msg);
            }
        });
    }

    private void requestSingleRead(String mailId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("mailId", mailId);
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine-app.example/v5/mail/read", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Finds the first loaded item with this mailId and rebinds only that row. If the
                // list no longer holds the item, nothing is changed.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MailMsgModel item = mAdapter.getData().get(i);
                    if (mailId.equals(item.mailId)) {
                        item.isRead = 1;
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void getList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("page", mPage);
        map.put("userId", UserDb.readUserId());

        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine-app.example/v5/mail/list", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                // A response without a data key stops whichever spinner matches the current mode
                // and returns. Rows, mPage and load-more state are left as they were.
                if (!object.containsKey("data")) {
                    if (mPage == 1) {
                        viewBinding.swipeToLoad.setRefreshing(false);
                    } else {
                        viewBinding.swipeToLoad.setLoadingMore(false);
                    }
                    return;
                }
                List<MailMsgModel> data = JSON.parseArray(object.getString("data"), MailMsgModel.class);
                // Once a page of data arrives, this clears any no-data or no-network views an
                // earlier failure put into the list's placeholder.
                if (viewBinding.swipeToLoad.noDataNoNetworkBinding != null) {
                    viewBinding.swipeToLoad.noDataNoNetworkBinding.getRoot().removeAllViews();
                }
                // Page 1 replaces the rows (a refresh); later pages are appended after the ones
                // already loaded.
                if (mPage == 1) {
                    viewBinding.swipeToLoad.setRefreshing(false);
                    mAdapter.setList(data);
                } else {
                    viewBinding.swipeToLoad.setLoadingMore(false);
                    mAdapter.addData(data);
                }
                int total_pages = object.getJSONObject("meta").getIntValue("total_pages");
                // Example: with total_pages 3, load-more stays on after page 2, and after page 3
                // the check 3 >= 3 turns it off. A missing count reads as 0 through getIntValue,
                // so even page 1 turns it off.
                boolean enabled = mPage >= total_pages;
                viewBinding.swipeToLoad.setLoadMoreEnabled(!enabled);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only code -200 puts up the no-network placeholder, with an empty message; other
                // codes only stop the spinner and toast.
                if (code == -200) {
                    viewBinding.swipeToLoad.setNoDataWithNoNetwork("");
                }
                if (mPage == 1) {
                    viewBinding.swipeToLoad.setRefreshing(false);
                } else {
                    viewBinding.swipeToLoad.setLoadingMore(false);
                    // Undoes the increment from the load-more listener. For example, a failed
                    // request for page 3 leaves mPage at 2, so the next load-more asks for page 3
                    // again.
                    mPage--;
                }
                ToastUtils.show("获取数据失败");
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<MailMsgModel, MyViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rv_message_notify);
        }

        @Override
        protected void convert(MyViewHolder holder, MailMsgModel item) {
            holder.viewBinding.tvTitle.setText(item.mailTitle);
            holder.viewBinding.tvDesc.setText(item.mailMsg);
            holder.viewBinding.tvDate.setText(item.sendTime);
            // Read messages hide the unread mark and all others show it. Both cases are set, so a
            // recycled row never keeps a stale mark.
            holder.viewBinding.vUnreadMark.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        }
    }

    private static class MyViewHolder extends BaseViewHolder {
        public ItemRvMessageNotifyBinding viewBinding;

        public MyViewHolder(View view) {
            super(view);
            viewBinding = ItemRvMessageNotifyBinding.bind(view);
        }
    }
}
