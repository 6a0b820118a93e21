/*
 * A bottom sheet listing the episodes of a program and reporting the one the user picks. initView
 * creates the adapter with an empty list, initData attaches it to the RecyclerView, and initEvent
 * sets the click listener on that adapter, so those steps rely on the adapter already existing.
 * setBean fills the list from the articles of the first MusicPlayingBean and shows their count,
 * and setNum passes a value on to the adapter. A tap on an item closes the dialog and sends that
 * item's fields to OnPersonListener. A scroll listener refreshes the whole list whenever more than
 * one row is visible.
 */
package com.welderel.ui.dialog.music;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.base.adapter.OnRecyclerItemListener;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.bean.MusicPlayingBean;
import com.welderel.commot.utils.SPUtils;
import com.welderel.databinding.DialogProgrammeBinding;
import com.welderel.ui.adapter.music.MusicProgrammeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MusicProgramme_Dialog extends BaseDialog<DialogProgrammeBinding> {
    public MusicProgramme_Dialog(@NonNull Context context) {
        super(context, R.style.BottomTopDialogStyle);
    }


    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected DialogProgrammeBinding getLayoutView() {
        return DialogProgrammeBinding.inflate(getLayoutInflater());
    }

    /**
     * Created in initView; setNum, setBean and the listeners all assume it is non-null.
     */
    MusicProgrammeAdapter musicProgrammeAdapter;

    @Override
    protected void initView() {
        musicProgrammeAdapter = new MusicProgrammeAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void initData() {
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerview.setAdapter(musicProgrammeAdapter);
    }

    @Override
    protected void initEvent() {
        viewBinding.imClose.setOnClickListener(v -> {
            dismiss();
        });
        musicProgrammeAdapter.setOnRecyclerItemListener(new OnRecyclerItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Logs the selected item's audio URL.
                Log.e("选择的", musicProgrammeAdapter.getItem(position).audio_url);
                dismiss();
                String  url = musicProgrammeAdapter.getItem(position).audio_url;
                String  title = musicProgrammeAdapter.getItem(position).title;
                String  content = musicProgrammeAdapter.getItem(position).content;
                String  cover_url = musicProgrammeAdapter.getItem(position).cover_url;
                // The numeric id is converted to a String by concatenating it with an empty string
                // before it is passed on.
                String  id = musicProgrammeAdapter.getItem(position).id+"";
                // free_duration and is_jurisdiction are passed to the listener unchanged; the
                // dialog does not interpret them.
                int free_duration = musicProgrammeAdapter.getItem(position).free_duration;
                boolean is_jurisdiction = musicProgrammeAdapter.getItem(position).is_jurisdiction;
                if (onPersonListener != null) {
                    onPersonListener.onSure(position,url, title,content, cover_url,id, free_duration,is_jurisdiction);
                }
            }
        });
        viewBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) { // newState值标识当前RecyclerView的状态
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager!=null){
                    // 可见范围跨越多个条目时刷新列表
                    int visibleItemCount = manager.findFirstVisibleItemPosition();
                    int totalItemCount = manager.findLastVisibleItemPosition();
                    // The result is the last position minus the first. For example, first 2 and
                    // last 7 give 5, so the list refreshes. First 3 and last 3 give 0, and a last
                    // position of 0 also gives 0, so no refresh happens.
                    int lastItem = totalItemCount == 0 ? 0 : totalItemCount - visibleItemCount;

                    if (lastItem!=0){
                    musicProgrammeAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }
    public void setNum(String num){
        musicProgrammeAdapter.setNum(num);
    }
    /**
     * Only the first bean's articles are used, and an empty list leaves both the count text and
     * the adapter data unchanged. For example, one bean with 12 articles shows "共12集" and replaces
     * the adapter data with those 12 items.
     */
    public void setBean(List<MusicPlayingBean> musicPlayingBean) {
        if (musicPlayingBean.size()>0){
            viewBinding.tvNum.setText("共"+ musicPlayingBean.get(0).getArticles().size()+"集");
            musicProgrammeAdapter.replaceData(musicPlayingBean.get(0).getArticles());
        }
    }

    private OnPersonListener onPersonListener;
    public MusicProgramme_Dialog setOnPersonListener(OnPersonListener onPersonListener) {
        this.onPersonListener = onPersonListener;
        return this;
    }
    /**
     * Receives the tapped position together with the item's URL, title, content, cover URL, id as
     * text, free_duration and is_jurisdiction.
     */
    public interface OnPersonListener {
        void onSure(int position, String url, String title,String content,String cover_url, String id,int free_duration,boolean is_jurisdiction);
    }
    /**
     * The night overlay is set from the stored preference on each show, before the dialog becomes
     * visible.
     */
    public void show() {
        boolean setting = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(setting ? View.VISIBLE : View.GONE);
        super.show();
    }
}
