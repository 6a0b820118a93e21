/*
 * Shows the followed magazine columns as a RecyclerView. Position 0 is a fixed "view all" header
 * and each later position shows one Topics entry, so row n binds topics.get(n - 1). When the list
 * is empty the adapter still reports two rows, and the second row swaps its body for an
 * empty-follow panel or a network-failure panel, chosen by the resultType passed to addTopics or
 * addTopicsFail. A follow button flips its icon and the topic's Follow object locally, then
 * reports the change through FollowOnclickListener. A tap on the failure panel calls
 * ScreenClickCallBacke, so both listeners must be set before the user can tap. The owner feeds
 * data with addTopics, clearTopics and addTopicsFail, and each of these rebinds every row.
 */
package com.welderel.interactive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderel.commom.BaseApp;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Follow;
import com.welderel.interactive.entity.Topics;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：杂志专栏
 */

public class MagazineColumnFollowAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, read resources and start activities; the header click and row clicks
     * call startActivity on it directly.
     */
    private Context context;
    /**
     * Adapter-wide flag, not per holder: the failure layout's show/hide code in hideNoResult runs
     * only when it flips from 1 to 2, so failure binds in the same state leave visibility as it is.
     */
    private int layoutType = 1;//1表示当前显示有数据的布局，2表示无数据的布局
    /**
     * Only read when topics is empty; any value other than 1 or 2 leaves the placeholder row's
     * panels as they were last set.
     */
    private int resultType;//1表示成功且无关注的布局，2表示网络不给力的布局
    /**
     * Owned by the adapter: addTopics appends into this list rather than replacing it, so a reload
     * that should not repeat entries needs clearTopics first.
     */
    private List<Topics> topics = new ArrayList<>();
    /**
     * View types are decided by position alone in getItemViewType: position 0 is this header and
     * every other position is Column.
     */
    private final static int COUNT = 0;//查看全部的头部
    private final static int Column = 1;//杂志专栏
    private FollowOnclickListener onFollowClickListener;//关注和取消关注的接口
    /**
     * Called when the network-failure panel is tapped; hideNoResult invokes it without a null
     * check, so it has to be set through setCallBacke before that panel can be tapped.
     */
    private ScreenClickCallBacke callBacke;

    /**
     * Must be set before any follow icon is tapped, since doFollow calls the listener directly
     * once login is confirmed.
     */
    public void setOnFollowClickListener(FollowOnclickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public MagazineColumnFollowAdapter(final Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder stays null for any view type other than COUNT or Column; getItemViewType only
        // produces those two.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == COUNT) {
            // The header reuses LableFollowAdapter's holder class, so its text view is reached as
            // allHolder.all.
            view = LayoutInflater.from(context).inflate(R.layout.search_details_count_item, parent, false);
            holder = new LableFollowAdapter.AllHolder(view);
        } else if (viewType ==Column) {
            view = LayoutInflater.from(context).inflate(R.layout.search_magazinecolumn_rv_item, parent, false);
            holder = new MagazineColumnHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case COUNT:
                LableFollowAdapter.AllHolder allHolder = (LableFollowAdapter.AllHolder) holder;
                allHolder.all .setText("查看全部杂志栏目");
                Drawable drawable3 = context.getResources().getDrawable(R.mipmap.btn_more_normal);
                // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
                // they are set to its minimum size first or the arrow would not show.
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                allHolder.all.setCompoundDrawables(null, null, drawable3, null);
                allHolder.all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens the screen registered under "search_choose" with type and jumptype
                        // both 1; the intent is built from the application instance but started
                        // from the adapter's context.
                        Intent all = ActivityUtils.buildIntent(BaseApp.getInstance(),"search_choose");
                        all.putExtra("type",1);
                        all.putExtra("jumptype",1);
                        context.startActivity(all);
                    }
                });
                break;
            case Column:
                final MagazineColumnHolder columnHolder = (MagazineColumnHolder) holder;
                // A non-empty list means every Column position maps to a topic; with an empty list
                // only position 1 exists, and it becomes the placeholder panel in the else branch.
                if (topics.size()>0){
                    hideNoResult(columnHolder,1);
                    //title
                    columnHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.fifteen_sp));
                    LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) columnHolder.title.getLayoutParams();
                    layoutParams4.setMargins(context.getResources().getDimensionPixelSize(R.dimen.search_margin_left), 0, 0, 0);
                    columnHolder.title.setLayoutParams(layoutParams4);
                    //item之间的分割线
                    LinearLayout.LayoutParams linlayoutManager = (LinearLayout.LayoutParams) columnHolder.line.getLayoutParams();
                    linlayoutManager.setMargins(context.getResources().getDimensionPixelSize(R.dimen.search_margin_left), 0, 0, 0);
                    columnHolder.line.setLayoutParams(linlayoutManager);
                    // Shifted by one for the header: position 1 binds topics.get(0), and the last
                    // position, topics.size(), binds the last topic.
                    final Topics topic = topics.get(position -1);
                    columnHolder.count.setVisibility(View.VISIBLE);
                    // The badge shows the updated-article count with a plus sign, so 3 becomes
                    // "+3"; otherwise its text is emptied so a reused holder does not keep a
                    // previous topic's badge.
                    if (topic.isHas_latest_articles()){
                        columnHolder.count.setText("+"+topic.getUpdated_articles_count());
                    }else { columnHolder.count.setText("");
                    }
                    // The column icon is hidden for every topic row in this list.
                    columnHolder.icon.setVisibility(View.GONE);
                    if (topic!=null){
                        columnHolder.title.setText(topic.getName());
                        columnHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Clears only the badge on screen; this handler leaves the topic's
                                // fields untouched, so a later rebind sets the badge from them
                                // again.
                                columnHolder.count.setText("");//清空更新内容
                                Intent detail = ActivityUtils.buildIntent(BaseApp.getInstance(),"special_detail");
                                detail.putExtra("name",topic.getName());
                                detail.putExtra("id",topic.getId());
                                detail.putExtra("number",topic.getArticles_count());
                                detail.putExtra("label_column_type",1);
                                context.startActivity(detail);
                            }
                        });
                        //判断是否有关注过的专栏
                        isFollowed(columnHolder.image,topic);

                    }
                }else {
                    // Empty list: the resultType from the last addTopics or addTopicsFail call
                    // picks the panel, 1 for the empty-follow panel and 2 for the network-failure
                    // panel.
                    if (resultType == 1){
                        hideNoResult(columnHolder,2);
                    } else if (resultType == 2){
                        hideNoResult(columnHolder,3);
                    }
                }
                break;
        }
    }


    //判断无数据时的显示布局
    private void hideNoResult(MagazineColumnHolder columnHolder, int type) {
        // Types 1 and 2 always record the resulting state in layoutType; type 3 records it only
        // when it switches away from the data layout.
        if (type==1){//有数据的布局
                columnHolder.line.setVisibility(View.VISIBLE);
                columnHolder.columnBody.setVisibility(View.VISIBLE);
                columnHolder.noResult.setVisibility(View.GONE);
                layoutType =1;
        }else if (type ==2){//无数据且尚未关注专栏的情况
                columnHolder.line.setVisibility(View.GONE);
                columnHolder.columnBody.setVisibility(View.GONE);
                columnHolder.noResult.setVisibility(View.VISIBLE);
                // Removes any retry listener left by an earlier failure state, so tapping the
                // empty-follow panel does nothing.
                columnHolder.noResult.setOnClickListener(null);
                // Empty-list texts are set on every bind.
                columnHolder.noresultTitle.setText("暂无关注杂志栏目");
                columnHolder.noresultLoading.setText("文海茫茫，关注了才不会错过");
                columnHolder.noresultImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_follow));
                layoutType = 2;
        }else if (type ==3){//展示网络不给力的布局
            // After an empty-follow bind, layoutType is already 2 and the panel is already
            // visible, so only its listener, texts and image are replaced below.
            if (layoutType==1){
                columnHolder.line.setVisibility(View.GONE);
                columnHolder.columnBody.setVisibility(View.GONE);
                columnHolder.noResult.setVisibility(View.VISIBLE);
                layoutType =2;
            }
            // The retry listener, texts and image are reapplied on each failure bind, overwriting
            // whatever the empty-follow branch set on this holder.
            columnHolder.noResult.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    callBacke.screenClick();
                }
            });
            columnHolder.noresultTitle.setText("网络不给力");
            columnHolder.noresultLoading.setText("点击屏幕，重新加载试试");
            columnHolder.noresultImage.setImageDrawable(context.getResources().getDrawable(R.drawable.default_no_network));
        }
    }
    //判断是否关注过
    private void isFollowed(final ImageView imageView, final Topics topic) {
        // Logged-out users always see the unfollowed icon whatever the topic's Follow holds; when
        // logged in, a non-null Follow means followed.
        if (!LoginManager.getInstance().isLogin()) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
        } else {
            if (topic.getFollow()==null) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
            }
        }
        // The click handler is attached on every bind, replacing the one left from the holder's
        // previous topic.
        doFollow(imageView,topic);
    }

    //执行关注和取消关注的点击事件
    private void doFollow(final ImageView imageView, final Topics topic) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // ensureLogin gates the toggle; when it returns false, the icon, the topic and the
                // listener are left untouched.
                if (LoginManager.getInstance().ensureLogin(context)) {
                    // The boolean sent is the state before the tap: true means the topic was
                    // followed and is being unfollowed, false the reverse. The topic's Follow is
                    // then changed locally, so the next tap and the next bind see the new state
                    // without a reload.
                    if (topic.getFollow()!=null) {//已经关注的改为未关注
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
                        onFollowClickListener.onFollowClickListener(true,topic.getId());
                        topic.setFollow(null);
                    } else {//未关注的改为已关注
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
                        onFollowClickListener.onFollowClickListener(false,topic.getId());
                        topic.setFollow(new Follow());
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list still yields two rows, the header plus one placeholder for the empty or
        // failure panel; 3 topics give 4 rows, 0 topics give 2.
        return topics.size() > 0 ? topics.size()+1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? COUNT : Column;
    }

    /**
     * Stores resultType, appends the given topics and rebinds everything; passing an empty list
     * with resultType 1 or 2 selects which panel the placeholder row shows.
     */
    public void addTopics(List<Topics> topics,int resultType) {
        this.resultType = resultType;
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }
/**
 * Empties the list but keeps resultType, so the placeholder row shows whichever panel the last
 * call chose.
 */
public void clearTopics(){
    this.topics.clear();
    notifyDataSetChanged();
}

    /**
     * Records the failure type without touching the list; the failure panel only appears while the
     * list is empty, because topic rows ignore resultType.
     */
    public void addTopicsFail(int resultType) {
        this.resultType = resultType;
        notifyDataSetChanged();

    }

    /**
     * One row layout carries both the topic body and the no-result panel; hideNoResult toggles
     * between them, so the placeholder row uses the same holder type as a topic row.
     */
    public static class MagazineColumnHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private ImageView image;
        private View view;
        private TextView line;
        private TextView count;
        private View columnBody;
        private View noResult;
        private ImageView noresultImage;
        private TextView noresultTitle;
        private TextView noresultLoading;

        public MagazineColumnHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.search_column_icon);
            title = (TextView) itemView.findViewById(R.id.search_column_title);
            image = (ImageView) itemView.findViewById(R.id.search_column_image);
            view = itemView.findViewById(R.id.search_column_linear);
            line =  itemView.findViewById(R.id.line);
            count = itemView.findViewById(R.id.count);

            columnBody =  itemView.findViewById(R.id.magazine_column_body);
            noResult =  itemView.findViewById(R.id.no_result_linear);
            noresultImage = (ImageView) itemView.findViewById(R.id.no_result_image);
            noresultTitle =  itemView.findViewById(R.id.no_result_title);
            noresultLoading =  itemView.findViewById(R.id.no_result_loading);
        }
    }


    //关注和取消关注的接口
    public interface FollowOnclickListener {
         void onFollowClickListener(boolean type,int id);
    }

    public void setCallBacke(ScreenClickCallBacke callBacke) {
        this.callBacke = callBacke;
    }

    //点击屏幕的接口
    public interface ScreenClickCallBacke{
         void screenClick();
    }


    /**
     * Resets the given text and divider to zero margins, gives the text the follow_head_height
     * height and full width, and centres it vertically.
     */
    private void makeLayout(Context context, TextView all, TextView line) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) all.getLayoutParams();
        layoutParams1.setMargins(0, 0, 0, 0);
        layoutParams1.height = context.getResources().getDimensionPixelSize(R.dimen.follow_head_height);
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        all.setLayoutParams(layoutParams1);
        all.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams linlayoutManager = (LinearLayout.LayoutParams) line.getLayoutParams();
        linlayoutManager.setMargins(0, 0, 0, 0);
        line.setLayoutParams(linlayoutManager);
    }

}
