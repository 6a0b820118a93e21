/*
 * Builds a personal-center screen as a fixed four-row RecyclerView: a user card, a collection and
 * follow row, a row with subscription and offline-magazine entries, and a row with settings,
 * feedback and help. getItemViewType maps positions 0, 1 and 2 to their own types and every later
 * position to ADVICE_VERSION, and onCreateViewHolder inflates the matching layout. Most entry
 * views share the adapter itself as their click listener, and onClick dispatches on the view id.
 * Entries that need an account go through LoginManager.ensureLogin first, and several of them cast
 * the context to Activity to set a slide transition, so the adapter must be built with an
 * Activity.
 */
package com.welderel.interactive.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.interactive.R;
import com.welderel.interactive.ui.activity.ActivateSubscriptionActivity;
import com.welderel.interactive.ui.activity.CollectionActivity;
import com.welderel.interactive.ui.activity.FeedbackActivity;
import com.welderel.interactive.ui.activity.MyFollowActivity;
import com.welderel.interactive.ui.activity.PersonalCenterActivity;
import com.welderel.interactive.ui.activity.SettingActivity;
import com.welderel.interactive.ui.activity.SubscriptionInforsActivity;
import com.welderel.interactive.ui.activity.WebViewActivity;
import com.welderel.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Description：个人中心的布局
 */

public class PersonalAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * View type ids; onCreateViewHolder sends any type not matched by its earlier branches to the
     * advice/version layout.
     */
    private static final int USER = 0;
    private static final int COLLECTION_SUBSCRIBE = 1;
    private static final int LABLE= 2;
    private static final int INSTRCTIONS = 3;
    private static final int ADVICE_VERSION = 4;

    /**
     * Used for inflation, Glide loads and starting activities; the click paths cast it to Activity
     * for overridePendingTransition.
     */
    private Context context;
    public PersonalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == USER ){
            view = LayoutInflater.from(context).inflate(R.layout.personal_rv_user_item, parent, false);
            holder = new PersonalUserHolder(view);
        } else if (viewType == COLLECTION_SUBSCRIBE){
            view = LayoutInflater.from(context).inflate(R.layout.personal_rv_collection_subscribe_item, parent, false);
            holder = new PersonalCollectionHolder(view);
        }else if (viewType == LABLE){
            view = LayoutInflater.from(context).inflate(R.layout.personal_rv_lable_item, parent, false);
            holder = new PersonalLableHolder(view);
        }else if (viewType == INSTRCTIONS){
            view = LayoutInflater.from(context).inflate(R.layout.personal_rv_instrctions_item, parent, false);
            holder = new PersonalInstrctionHolder(view);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.personal_rv_advice_version_item, parent, false);
            holder = new PersonalAdviceVersionHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == USER){
            final PersonalUserHolder userHolder = (PersonalUserHolder) holder;
            // The listener is attached whether or not a user is logged in; ensureLogin decides on
            // tap whether the profile screen opens.
            userHolder.user.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (LoginManager.getInstance().ensureLogin(context)) {
                        Intent user = new Intent(context, PersonalCenterActivity.class);
                        context.startActivity(user);
                        ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                }
            });
            //显示手机号，用户名，头像
            if (LoginManager.getInstance().isLogin()){
                userHolder.notLogin.setVisibility(View.GONE);
                userHolder.userView.setVisibility(View.VISIBLE);
                // Masks the login name by keeping the first 3 and last 4 characters with four
                // asterisks between, so "abcdefghijk" becomes "abc****hijk". It needs at least 4
                // characters, and names of 4 to 6 characters repeat some of them, so "abcd"
                // becomes "abc****abcd".
                String loginphone = LoginManager.getInstance().getUserInfo().getLogin_name();
                String numberPhone = loginphone.substring(0, 3) + "****" +
                        loginphone.substring(loginphone.length() - 4);
                userHolder.userPhone.setText(numberPhone);
                userHolder.userName.setText(LoginManager.getInstance().getUserInfo().getNickname());
                final String headUrl = LoginManager.getInstance().getUserInfo().getAvatar();
                // An empty avatar URL falls back to the default head image; otherwise Glide loads
                // it from a task posted on the image view 200 ms later.
                if (TextUtils.isEmpty(headUrl)) {
                    userHolder.userIcon.setImageResource(R.mipmap.personal_icon);
                } else {
                    userHolder.userIcon.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(context).load(headUrl).dontAnimate().into(userHolder.userIcon);
                        }
                    }, 200);
                }

            }else {
                // Logged out: the placeholder head image and the not-login text replace the user
                // detail group.
                userHolder.userIcon.setImageResource(R.mipmap.personal_head_unlogin);
                userHolder.notLogin.setVisibility(View.VISIBLE);
                userHolder.userView.setVisibility(View.GONE);
            }
        }else if (itemViewType == COLLECTION_SUBSCRIBE){
            PersonalCollectionHolder collectionHolder = (PersonalCollectionHolder) holder;
            // Both entries route to the adapter's onClick, which picks the target screen by view
            // id.
            collectionHolder.follow.setOnClickListener(this);
            collectionHolder.collection.setOnClickListener(this);
        }else if (itemViewType == LABLE){
            PersonalLableHolder lableHolder = (PersonalLableHolder) holder;
            lableHolder.subscribe.setOnClickListener(this);
            // Offline magazines open through the route key "offline_magazine" and also require
            // login.
            lableHolder.offlineMagazine.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (LoginManager.getInstance().ensureLogin(context)) {
                        Intent offline = ActivityUtils.buildIntent(context, "offline_magazine");
                        context.startActivity(offline);
                    }
                }
            });
        }else if (itemViewType == INSTRCTIONS){
            //此类型不绑定点击事件
        }else if(itemViewType == ADVICE_VERSION){
            PersonalAdviceVersionHolder versionHolder = (PersonalAdviceVersionHolder) holder;
            versionHolder.set.setOnClickListener(this);
            versionHolder.adviceFeedback.setOnClickListener(this);
            versionHolder.help.setOnClickListener(this);
        }

    }


    @Override
    public int getItemCount() {
        // Fixed at four rows whatever the login state; the user row switches between logged-in and
        // logged-out content each time it is bound.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 and beyond map to ADVICE_VERSION, so position 3 yields 4.
        return position ==0 ? USER : position==1 ? COLLECTION_SUBSCRIBE : position==2 ? LABLE :
                 ADVICE_VERSION ;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Ids are checked in turn and an id not listed does nothing; the activation, subscription,
        // collection and follow screens require login and slide in from the right.
        if (v.getId() == R.id.personal_activation) {
            if (LoginManager.getInstance().ensureLogin(context)) {
                Intent subCode = new Intent(context, ActivateSubscriptionActivity.class);
                context.startActivity(subCode);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (v.getId() == R.id.personal_subscribe) {
            if (LoginManager.getInstance().ensureLogin(context)) {
                Intent subInfo = new Intent(context, SubscriptionInforsActivity.class);
                context.startActivity(subInfo);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (v.getId() == R.id.personal_collection) {
            if (LoginManager.getInstance().ensureLogin(context)) {
                Intent collction = new Intent(context, CollectionActivity.class);
                context.startActivity(collction);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (v.getId() == R.id.personal_my_follow) {
            if (LoginManager.getInstance().ensureLogin(context)) {
                Intent follow = new Intent(context, MyFollowActivity.class);
                context.startActivity(follow);
                ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } else if (v.getId() == R.id.personal_advice_feedback) {
            // Feedback, settings and help open without a login check.
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }else if (v.getId() == R.id.personal_set) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }else if (v.getId() == R.id.personal_help) {
            startH5Page("使用帮助","http://assets.example/help/pages/usage/index.html");
        }
    }

    /**
     * Opens WebViewActivity with the page address under "url" and the screen title under "title".
     */
    private void startH5Page(String title, String url) {
        Intent h5 = new Intent(context, WebViewActivity.class);
        h5.putExtra("url", url);
        h5.putExtra("title", title);
        context.startActivity(h5);

    }

    /**
     * Holds the user card: a clickable area, the logged-in detail group and the not-login text,
     * which onBindViewHolder shows one at a time by login state.
     */
    private static class PersonalUserHolder extends RecyclerView.ViewHolder{
        private CircularImageView userIcon;
        private TextView notLogin;
        private TextView userName;
        private TextView userPhone;
        private View userView;
        private View user;

        public PersonalUserHolder(View itemView) {
            super(itemView);
            userIcon = (CircularImageView) itemView.findViewById(R.id.user_icon);
            notLogin = (TextView) itemView.findViewById(R.id.not_login);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userPhone = (TextView) itemView.findViewById(R.id.user_phone);
            userView = itemView.findViewById(R.id.user_view);
            user = itemView.findViewById(R.id.personal_user);
            // Bold is set once when the holder is created, so it persists through every rebind.
            userName.getPaint().setFakeBoldText(true);
        }
    }
    private static class PersonalCollectionHolder extends RecyclerView.ViewHolder{
        private View collection;
        private View follow;

        public PersonalCollectionHolder(View itemView) {
            super(itemView);
            collection = itemView.findViewById(R.id.personal_collection);
            follow = itemView.findViewById(R.id.personal_my_follow);
        }
    }
    private static class PersonalLableHolder extends RecyclerView.ViewHolder{
        private View lable;
        private View special;
        private View offlineMagazine;
        private View subscribe;

        public PersonalLableHolder(View itemView) {
            super(itemView);
            lable = itemView.findViewById(R.id.personal_lable);
            special = itemView.findViewById(R.id.personal_special);
            offlineMagazine = itemView.findViewById(R.id.personal_offline_magazine);
            subscribe = itemView.findViewById(R.id.personal_subscribe);
        }
    }

    private static class PersonalInstrctionHolder extends RecyclerView.ViewHolder{
        private View subscribeInstructions;
        private View activation ;

        public PersonalInstrctionHolder(View itemView) {
            super(itemView);
            subscribeInstructions = itemView.findViewById(R.id.personal_subscribe_instructions);
            activation = itemView.findViewById(R.id.personal_activation);
        }
    }

    /**
     * All three views use the adapter's onClick, which tells them apart by id.
     */
    private static class PersonalAdviceVersionHolder extends RecyclerView.ViewHolder{
        private View adviceFeedback;
        private View help;
        private View set;

        public PersonalAdviceVersionHolder(View itemView) {
            super(itemView);
            adviceFeedback = itemView.findViewById(R.id.personal_advice_feedback);
            help = itemView.findViewById(R.id.personal_help);
            set = itemView.findViewById(R.id.personal_set);
        }
    }
}
