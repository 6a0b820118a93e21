/*
 * Shows followed topic labels under a fixed header row at position 0, which opens the
 * "search_choose" screen. When topics are present, each label row opens the topic's detail screen
 * and has a follow toggle. When the list is empty, a single row shows an empty state chosen by
 * resultType, which addTopicsData and addTopicsFail set: 1 means no followed labels, and 2 means a
 * load failure with tap-to-reload through ScreenClickCallBacke. hideNoResult switches a label row
 * between its body and the empty-state views, and an adapter-wide layoutType tracks the last state
 * applied. Follow taps update the icon and the topic's follow field at once and report to
 * FollowOnclickListener, which must be set beforehand.
 */
package com.welderel.interactive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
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
 * 类描述：搜索推荐
 */


public class LableFollowAdapter extends RecyclerView.Adapter {

    //上下文
    private Context context;
    //结果标识：1请求成功，2请求接口失败
    private int resultType = 1;
    //布局类型：1正常加载，2没有关注的标签，无网络
    private int layoutType = 1;
    //标签集合
    private List<Topics> topics = new ArrayList<Topics>();
    //意图回调
    private FollowOnclickListener onFollowClickListener;

    public void setOnFollowClickListener(FollowOnclickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    //点击屏幕意图回调
    private ScreenClickCallBacke callBacke;

    public void setCallBacke(ScreenClickCallBacke callBacke) {
        this.callBacke = callBacke;
    }

    public LableFollowAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The view type comes from getItemViewType, which only ever returns COUNT for position 0
        // or LABLE otherwise.
        if (viewType == COUNT) {
            view = LayoutInflater.from(context).inflate(R.layout.search_details_count_item, parent, false);
            holder = new AllHolder(view);
        } else if (viewType == LABLE) {
            view = LayoutInflater.from(context).inflate(R.layout.search_lable_rv_item, parent, false);
            holder = new LableFollowRvHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case COUNT:
                final AllHolder allHolder = (AllHolder) holder;
                allHolder.all.setText("查看全部标签");
                // Bounds are set to the drawable's minimum size because setCompoundDrawables draws
                // nothing for a drawable without bounds.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.btn_more_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                allHolder.all.setCompoundDrawables(null, null, drawable, null);
                allHolder.all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = ActivityUtils.buildIntent(BaseApp.getInstance(), "search_choose");
                        intent.putExtra("type", 0);
                        intent.putExtra("jumptype", 1);
                        context.startActivity(intent);
                    }

                });

                break;

            case LABLE:

                LableFollowRvHolder lableHolder = (LableFollowRvHolder) holder;

                if (topics != null && topics.size() > 0) {
                    // The index is shifted by one because position 0 is the header. For example,
                    // position 1 maps to topics[0], and position topics.size() maps to the last
                    // topic.
                    final Topics topic = topics.get(position - 1);
                    if (topic != null) {
                        hideNoResult(lableHolder, 1);
                        lableHolder.title.setText("#" + topic.getName());
                        // Sets the follow icon and also attaches the follow-toggle click handler
                        // through doFollow.
                        isFollowed(lableHolder.image, topic);
                        lableHolder.view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent = ActivityUtils.buildIntent(BaseApp.getInstance(), "special_detail");
                                intent.putExtra("name", topic.getName());
                                intent.putExtra("id", topic.getId());
                                intent.putExtra("number", topic.getArticles_count());
                                intent.putExtra("label_column_type", 0);
                                context.startActivity(intent);
                            }
                        });
                    }

                } else {
                    // With no topics, getItemCount is 2, so position 1 is the only label row and
                    // shows the empty state. A resultType other than 1 or 2 leaves the holder's
                    // views unchanged.
                    if (resultType == 1) {
                        hideNoResult(lableHolder, 2);
                    } else if (resultType == 2) {
                        hideNoResult(lableHolder, 3);
                    }

                }

                break;
        }


    }

    /**
     * 隐藏view
     *
     * @param type 1正常显示，2没有关注，3无网络
     */
    private void hideNoResult(LableFollowRvHolder holder, int type) {

        // layoutType belongs to the adapter, not to the holder, and visibilities are switched only
        // when it (or, for type 1, the holder's own body visibility) differs from the requested
        // state. Value 1 means the label body is shown. Value 2
        // means the empty-state view is shown, for both type 2 and type 3.
        if (type == 1) {
            // The holder's own visibility is checked as well as layoutType, because layoutType is
            // shared by all rows and a recycled holder may still show an empty state while the
            // flag already says 1.
            if (layoutType == 2 || holder.lableBody.getVisibility() != View.VISIBLE) {
                holder.line.setVisibility(View.VISIBLE);
                holder.lableBody.setVisibility(View.VISIBLE);
                holder.noResult.setVisibility(View.GONE);
                layoutType = 1;
            }


        } else if (type == 2) {
            if (layoutType == 1) {
                holder.line.setVisibility(View.GONE);
                holder.lableBody.setVisibility(View.GONE);
                holder.noResult.setVisibility(View.VISIBLE);
                layoutType = 2;
            }
            // The image and texts are rewritten on every bind. The click listener is cleared so
            // the no-follow state does not trigger a reload, for example after a holder showed the
            // failure state.
            holder.noresultImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_follow));
            holder.noResult.setOnClickListener(null);
            holder.noresultTitle.setText("暂无关注标签");
            holder.noresultLoading.setText("文海茫茫，关注了才不会错过");

        } else if (type == 3) {
            // The failure state uses the same layoutType value 2 as the no-follow state, so
            // switching between these two only rewrites the content.
            if (layoutType == 1) {
                holder.line.setVisibility(View.GONE);
                holder.lableBody.setVisibility(View.GONE);
                holder.noResult.setVisibility(View.VISIBLE);
                layoutType = 2;
            }
            //点击重新加载
            holder.noResult.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // callBacke must be set through setCallBacke before this view can be tapped.
                    callBacke.screenClick();
                }
            });
            holder.noresultTitle.setText("网络不给力");
            holder.noresultLoading.setText("点击屏幕，重新加载试试");
            holder.noresultImage.setImageDrawable(context.getResources().getDrawable(R.drawable.default_no_network));

        }
    }

    /**
     * 是否关注改标签
     *
     * @param image 图标
     * @param topic 标签类
     */
    private void isFollowed(ImageView image, final Topics topic) {
        // A logged-out user always sees the unfollowed icon, whatever the topic's follow field
        // holds.
        if (!LoginManager.getInstance().isLogin()) {
            image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
        } else {
            if (topic.getFollow() != null) {
                image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
            } else {
                image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
            }
        }
        // A new click handler is attached on every bind and replaces the one left by the holder's
        // previous topic.
        doFollow(image, topic);
    }

    //执行点击关注标签
    private void doFollow(final ImageView image, final Topics topic) {

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing happens when ensureLogin returns false.
                if (LoginManager.getInstance().ensureLogin(context)) {
                    // A non-null follow means the topic is followed. The tap reports isCancel true
                    // and clears the field. Otherwise it reports false and stores an empty Follow,
                    // so the next bind shows the active icon. The icon changes before the
                    // callback, without waiting for any result.
                    if (topic.getFollow() != null) {
                        image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
                        onFollowClickListener.onFollowClickListener(true, topic.getId());
                        topic.setFollow(null);
                    } else {
                        image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_active_btn));
                        onFollowClickListener.onFollowClickListener(false, topic.getId());
                        topic.setFollow(new Follow());
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one header row plus one row per topic, or two rows when the list is empty. For
        // example, 3 topics give 4 rows, and 0 topics give the header plus the empty-state row.
        return topics.size() > 0 ? topics.size() + 1 : 2;
    }

    //添加标签数据
    public void addTopicsData(List<Topics> topics, int resultType) {
        // resultType is stored even when the appended list is empty, and it then chooses the
        // empty-state content. The topics are appended to the existing ones.
        this.resultType = resultType;
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearTopicsData() {
        this.topics.clear();
        notifyDataSetChanged();
    }

    //加载数据失败
    public void addTopicsFail(int resultType) {
        // Existing topics are kept, so the failure state appears only when the topic list is
        // empty.
        this.resultType = resultType;
        notifyDataSetChanged();
    }


    /**
     * These are the view-type values: COUNT for the header row and LABLE for the label or
     * empty-state row.
     */
    private static final int COUNT = 0;
    private static final int LABLE = 1;

    public static class AllHolder extends RecyclerView.ViewHolder {
        public TextView all;
        public TextView line;

        public AllHolder(View itemView) {
            super(itemView);
            all = (TextView) itemView.findViewById(R.id.search_details_count);
            line = (TextView) itemView.findViewById(R.id.line);
        }
    }

    /**
     * Holds both the label body and the empty-state views of one row, and hideNoResult shows one
     * group and hides the other.
     */
    public static class LableFollowRvHolder extends RecyclerView.ViewHolder {

        //标题
        private TextView title;
        //关注和取消 图标
        private ImageView image;
        //包裹的父布局
        private View view;
        //线
        private TextView line;
        private View noResult;
        private View lableBody;
        private ImageView noresultImage;
        private TextView noresultTitle;
        private TextView noresultLoading;

        public LableFollowRvHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.lable_title);
            image = (ImageView) itemView.findViewById(R.id.lable_image);
            view = itemView.findViewById(R.id.lable_linear);
            noResult = itemView.findViewById(R.id.no_result_linear);
            lableBody = itemView.findViewById(R.id.lable_body_linear);
            line = (TextView) itemView.findViewById(R.id.line);
            noresultImage = (ImageView) itemView.findViewById(R.id.no_result_image);
            noresultTitle = (TextView) itemView.findViewById(R.id.no_result_title);
            noresultLoading = (TextView) itemView.findViewById(R.id.no_result_loading);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, and every later position is treated as a label
        // row.
        if (position == 0) {
            return COUNT;
        } else {
            return LABLE;
        }
    }

    /**
     * Invoked when the network-failure empty state is tapped.
     */
    public interface ScreenClickCallBacke {
        void screenClick();
    }

    //修改头部布局大小
    private void makeLayout(Context context, TextView all, TextView line) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) all.getLayoutParams();
        layoutParams1.setMargins(0, 0, 0, 0);
        layoutParams1.height = context.getResources().getDimensionPixelSize(R.dimen.follow_head_height);
        layoutParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        all.setLayoutParams(layoutParams1);
        all.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, 0);
        line.setLayoutParams(layoutParams2);
    }

    public interface FollowOnclickListener {
        /**
         * isCancel is true when the topic was followed before the tap, meaning the user is
         * unfollowing it.
         */
        void onFollowClickListener(boolean isCancel, int id);
    }
}
