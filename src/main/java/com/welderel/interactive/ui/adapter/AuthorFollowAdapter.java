/*
 * Drives a follow list of authors with a fixed header row at position 0 and topic rows after it,
 * so topic i sits at adapter position i + 1. The header opens the full author list, and each topic
 * row opens the author detail screen. Each topic row also carries a follow toggle that flips the
 * topic's follow state locally and reports the change through FollowOnclickListener. When the
 * topic list is empty, one extra body row shows either the empty-follows panel or the
 * network-error panel, chosen by the resultType passed to addTopics or addTopicsFail. Both
 * listeners are invoked without null checks, so callers set them before rows can be clicked.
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

import com.bumptech.glide.Glide;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Follow;
import com.welderel.interactive.entity.Topics;
import com.welderel.interactive.ui.activity.AuthorListFollowActivity;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AuthorFollowAdapter extends RecyclerView.Adapter {
    private Context context;
    private FollowOnclickListener onFollowClickListener;
    private static final int HEAD = 0;
    private static final int BODY = 1;
    /**
     * One adapter-wide record of the last mode hideNoResult applied: 1 for the topic row and 2 for
     * a panel. It is shared by all body holders rather than kept per holder.
     */
    private int layoutType = 1;
    private List<Topics> topics = new ArrayList<>();
    /**
     * 1 selects the empty-follows panel and 2 the network-error panel, consulted only while topics
     * is empty; any other value leaves the lone body row as it was last bound.
     */
    private int resultType;

    public interface FollowOnclickListener {
        /**
         * isFollow is the state before the click: true means the topic was followed and is now
         * being unfollowed.
         */
        void onFollowClickListener(boolean isFollow, int topicId);
    }

    public interface ScreenClickCallBacke {
        /**
         * Invoked when the network-error panel is tapped, so the owner can start a reload.
         */
        void screenClick();
    }

    private ScreenClickCallBacke callBacke;

    public void setCallBacke(ScreenClickCallBacke callBacke) {
        this.callBacke = callBacke;
    }

    public void setOnFollowClickListener(FollowOnclickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public AuthorFollowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // getItemViewType yields only HEAD or BODY, so one of these branches always runs.
        if (viewType == HEAD) {
            view = LayoutInflater.from(context).inflate(R.layout.search_details_count_item, parent, false);
            // The header reuses LableFollowAdapter's holder; its label and click handler are set
            // in onBindViewHolder.
            viewHolder = new LableFollowAdapter.AllHolder(view);
        } else if (viewType == BODY) {
            view = LayoutInflater.from(context).inflate(R.layout.author_rv_body, parent, false);
            viewHolder = new AuthorBodyHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEAD:
                LableFollowAdapter.AllHolder allHolder = (LableFollowAdapter.AllHolder) holder;
                allHolder.all.setText("查看全部作者");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.btn_more_normal);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the minimum
                // size is applied first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                allHolder.all.setCompoundDrawables(null, null, drawable, null);
                allHolder.all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent(context, AuthorListFollowActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case BODY:
                AuthorBodyHolder authorBodyHolder = (AuthorBodyHolder) holder;
                // With topics present, body position p maps to topics index p - 1 because position
                // 0 is the header; for example, position 1 shows topics.get(0).
                if (topics.size() > 0) {
                    hideNoResult(authorBodyHolder, 1);
                    final Topics topic = topics.get(position - 1);
                    if (topic != null) {
                        Glide.with(context).load(topic.getAvatar()).into(authorBodyHolder.icon);
                        authorBodyHolder.name.setText(topic.getName());
                        authorBodyHolder.countAndVisit.setText(topic.getArticles_count() + "篇文章" + "·" + getVisitString(topic.getFollowers_count()) + "次关注");
                        isFollowed(authorBodyHolder.image, topic);
                        authorBodyHolder.linear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                Intent intent = ActivityUtils.buildIntent(context, "author_detail");
                                intent.putExtra("id", topic.getId());
                                intent.putExtra("name", topic.getName());
                                context.startActivity(intent);

                            }
                        });

                    }
                } else if (resultType == 1) {
                    // Empty list after a load that reported no follows: show the empty-follows
                    // panel.
                    hideNoResult(authorBodyHolder, 2);
                } else if (resultType == 2) {
                    // Empty list after a failed load: show the error panel with its tap-to-retry
                    // listener.
                    hideNoResult(authorBodyHolder, 3);
                }
                break;
        }
    }


    /**
     * Switches a body holder between the topic row (1), the empty-follows panel (2) and the
     * network-error panel (3). Visibility and layoutType change only on a transition, or for (1)
     * when this holder's own row is hidden.
     */
    private void hideNoResult(AuthorBodyHolder holder, int status) {
        if (status == 1) {
            // The visibility check covers a recycled holder whose own row is still hidden while
            // the shared layoutType already reads 1 from another holder.
            if (layoutType == 2 || holder.linear.getVisibility() != View.VISIBLE) {
                holder.line.setVisibility(View.VISIBLE);
                holder.linear.setVisibility(View.VISIBLE);
                holder.noResult.setVisibility(View.GONE);
                layoutType = 1;
            }

        } else if (status == 2) {
            if (layoutType == 1) {
                holder.line.setVisibility(View.GONE);
                holder.linear.setVisibility(View.GONE);
                holder.noResult.setVisibility(View.VISIBLE);
                layoutType = 2;
            }
            // Clears any retry listener left on this holder by an earlier error-panel bind.
            holder.noResult.setOnClickListener(null);
            holder.noresultTitle.setText("暂无关注作者");
            holder.noresultLoading.setText("文海茫茫，关注了才不会错过");
            holder.noresultImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.no_follow));

        } else if (status == 3) {
            if (layoutType == 1) {
                holder.line.setVisibility(View.GONE);
                holder.linear.setVisibility(View.GONE);
                holder.noResult.setVisibility(View.VISIBLE);
                layoutType = 2;
            }
            // As with status 2, the listener and texts are applied on every call, even
            // when the panel already shows. callBacke is called unchecked, so it must be set.
            holder.noResult.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    callBacke.screenClick();

                }
            });
            holder.noresultTitle.setText("网络不给力");
            holder.noresultLoading.setText("点击屏幕，重新加载试试");
            holder.noresultImage.setImageDrawable(context.getResources().getDrawable(R.drawable.default_no_network));
        }
    }


    /**
     * Holds both the topic row views and the empty/error panel views from author_rv_body, so one
     * holder can show either state.
     */
    public static class AuthorBodyHolder extends RecyclerView.ViewHolder {
        private CircularImageView icon;
        private TextView name;
        private TextView countAndVisit;
        private View view;
        private View noResult;
        private ImageView image;
        private View linear;
        private TextView line;
        private ImageView noresultImage;
        private TextView noresultTitle;
        private TextView noresultLoading;

        public AuthorBodyHolder(View itemView) {
            super(itemView);
            icon = (CircularImageView) itemView.findViewById(R.id.author_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            countAndVisit = (TextView) itemView.findViewById(R.id.count_and_visit);
            image = (ImageView) itemView.findViewById(R.id.follow_image);
            linear = itemView.findViewById(R.id.author_linear);
            view = itemView.findViewById(R.id.linear);
            noResult = itemView.findViewById(R.id.no_result_linear);
            line = (TextView) itemView.findViewById(R.id.line);
            noresultImage = (ImageView) itemView.findViewById(R.id.no_result_image);
            noresultTitle = (TextView) itemView.findViewById(R.id.no_result_title);
            noresultLoading = (TextView) itemView.findViewById(R.id.no_result_loading);
        }
    }

    /**
     * Signed-out users always see the not-followed icon, whatever the topic's follow field holds.
     * doFollow then reattaches the click handler on every bind, so it refers to the topic now in
     * this row.
     */
    private void isFollowed(ImageView image, Topics topic) {
        if (!LoginManager.getInstance().isLogin()) {
            image.setImageDrawable(
                    context.getResources().getDrawable(R.mipmap.add_normal_btn));
        } else if (topic.getFollow() != null) {
            image.setImageDrawable(
                    context.getResources().getDrawable(R.mipmap.add_active_btn));
        } else {
            image.setImageDrawable(
                    context.getResources().getDrawable(R.mipmap.add_normal_btn));
        }
        doFollow(image, topic);
    }

    private void doFollow(final ImageView image, final Topics topic) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing toggles unless ensureLogin returns true. When it does, the icon, the
                // callback and the topic's follow field change together.
                if (LoginManager.getInstance().ensureLogin(context)) {

                    if (topic.getFollow() != null) {

                        image.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_normal_btn));
                        onFollowClickListener.onFollowClickListener(true, topic.getId());

                        // Updating the held Topics object keeps the icon correct when the row is
                        // rebound, without reloading data.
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

        // An empty list still yields two rows: the header plus one body row for the empty or error
        // panel. Otherwise it is the header plus one row per topic, so 3 topics give 4 rows.
        return topics.size() == 0 ? 2 : topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        return position == 0 ? HEAD : BODY;
    }

    /**
     * Appends to the rows already held, so a full reload needs clearTopics first. resultType is
     * recorded for the empty-list case.
     */
    public void addTopics(List<Topics> topics, int resultType) {
        this.topics.addAll(topics);
        this.resultType = resultType;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current topics and only changes resultType, so the error panel appears only while
     * topics is empty.
     */
    public void addTopicsFail(int resultType) {
        this.resultType = resultType;
        notifyDataSetChanged();
    }

    /**
     * resultType is left unchanged, so an empty list after clearing shows whichever panel the last
     * load chose.
     */
    public void clearTopics() {

        this.topics.clear();
        notifyDataSetChanged();
    }

    /**
     * Shortens a follower count by truncating: 999 gives "999", 1500 gives "1千+", 25000 gives
     * "2万+", and 100000 or more gives "10万+". Negative values fall in the first branch and print
     * as they are.
     */
    public String getVisitString(int visitSum) {
        if (visitSum < 1000) {
            return "" + visitSum;

        } else if (visitSum < 10000 && visitSum >= 1000) {
            int count = visitSum / 1000;
            return count + "千+";
        } else if (visitSum >= 10000 &&
                visitSum < 100000) {
            int count = visitSum / 10000;
            return count + "万+";
        }

        return "10万+";
    }

    /**
     * Zeroes the margins of both views, and makes all full width with the follow_head_height
     * height and vertically centred text. Both views must have LinearLayout parameters, or the
     * casts throw.
     */
    private void makeLayout(Context context, TextView all, TextView line) {
        // 设置 margin 为 0
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) all.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.follow_head_height);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        all.setLayoutParams(layoutParams);
        // 设置垂直居中
        all.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        lineParams.setMargins(0, 0, 0, 0);
        line.setLayoutParams(lineParams);
    }
}
