/*
 * Lists authors as plain rows with no header, with topic i at position i. Each row opens the
 * author detail screen and carries the same follow toggle as AuthorFollowAdapter. The toggle
 * updates the Topics object in place and reports through the listener, which must be set before
 * any click because it is called unchecked. An empty list shows no rows at all.
 */
package com.welderel.interactive.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.BaseApp;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Follow;
import com.welderel.interactive.entity.Topics;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AuthorListFollowAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The field and its setter take AuthorFollowAdapter's listener type. The FollowOnclickListener
     * nested in this class has the same method but is a separate type, so it cannot be passed to
     * the setter.
     */
    private AuthorFollowAdapter.FollowOnclickListener onFollowClickListener;
    private List<Topics> topics = new ArrayList<>();

    public interface FollowOnclickListener {
        void onFollowClickListener(boolean isFollow, int topicId);
    }

    public void setOnFollowClickListener(AuthorFollowAdapter.FollowOnclickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public AuthorListFollowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Every row uses the same body layout; there is no view-type split.
        view = LayoutInflater.from(context).inflate(R.layout.author_rv_body, parent, false);
        viewHolder = new AuthorBodyHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AuthorBodyHolder authorBodyHolder = (AuthorBodyHolder) holder;
        // Position maps directly to the list index because there is no header row.
        final Topics topic = topics.get(position);
        if (topic != null) {
            Glide.with(context).load(topic.getAvatar()).into(authorBodyHolder.icon);
            authorBodyHolder.name.setText(topic.getName());
            authorBodyHolder.countAndrVisit.setText(topic.getArticles_count() + "篇文章" + "·" + getVisitString(topic.getFollowers_count()) + "次关注");
            isFollowed(authorBodyHolder.followImage, topic);
            authorBodyHolder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The intent is built against the application instance but started from the
                    // adapter's context.
                    Intent intent = ActivityUtils.buildIntent(BaseApp.getInstance(), "author_detail");
                    intent.putExtra("id", topic.getId());
                    intent.putExtra("name", topic.getName());
                    context.startActivity(intent);
                }
            });

        }

    }

    public static class AuthorBodyHolder extends RecyclerView.ViewHolder {
        private CircularImageView icon;
        private TextView name;
        private TextView countAndrVisit;
        private View linear;
        private ImageView followImage;

        public AuthorBodyHolder(View itemView) {
            super(itemView);
            icon = (CircularImageView) itemView.findViewById(R.id.author_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            countAndrVisit = (TextView) itemView.findViewById(R.id.count_and_visit);
            followImage = (ImageView) itemView.findViewById(R.id.follow_image);
            linear = itemView.findViewById(R.id.author_linear);
        }
    }

    /**
     * Signed-out users always see the not-followed icon. doFollow reattaches the click handler on
     * each bind, so a recycled image refers to the current topic.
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
                // The toggle runs only when ensureLogin returns true. The callback receives the
                // state before the click, so true means an unfollow, and the topic's follow field
                // is then flipped to match the new icon.
                if (LoginManager.getInstance().ensureLogin(context)) {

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

        // There is no header or placeholder row, so an empty list renders nothing.
        return topics.size();
    }

    /**
     * Appends rather than replaces, so a reload needs clearTopics first.
     */
    public void addTopics(List<Topics> topics) {
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }

    public void clearTopics() {

        this.topics.clear();
        notifyDataSetChanged();
    }

    /**
     * Same truncating format as AuthorFollowAdapter: 8000 gives "8千+", 99999 gives "9万+", and
     * 100000 and up gives "10万+".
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
}
