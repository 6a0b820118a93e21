/*
 * Shows the signed-in user's profile card, four counters and subscription expiry lines, and sends
 * taps to related screens after a login check. On every resume it rebuilds the settings list
 * adapter and then refreshes the header through obtainData. The adapter's night-mode toggle loads
 * either the built-in "night" skin or an empty skin name, and stores the choice under
 * "nightSwitch". When logged in, obtainData fills the header from the cached user JSON, starts two
 * user-model requests that report back through this fragment's callback methods, and shows the
 * counters last passed to setInitData. When logged out, it resets every view to placeholder
 * values.
 */
package com.welderel.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.base.fragment.BaseFragment;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.PowerHelp;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.FragmentMineBinding;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.MineUserBack;
import com.welderel.model.callback.user.StatisticsCallBack;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.mine.CollectionActivity;
import com.welderel.ui.activity.mine.ExcerptsActivity;
import com.welderel.ui.activity.mine.FocusActivity;
import com.welderel.ui.activity.mine.MyDataActivity;
import com.welderel.ui.activity.mine.SettingActivity;
import com.welderel.ui.activity.mine.VoteActivity;
import com.welderel.ui.adapter.mine.MineAdapter;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.util.ArrayList;

import skin.support.SkinCompatManager;

/**
 * Acts as its own callback for both user-model requests. Both callbacks write straight into
 * viewBinding, so each one first returns early when the host activity is missing or finishing.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> implements StatisticsCallBack, MineUserBack {

    /**
     * Created in initView, which obtainData relies on having run before the first onResume.
     */
    private UserModel userModel;
    /**
     * These four counter values come in from outside through setInitData. obtainData shows them on
     * screen when the user is logged in.
     */
    private String favorites;
    private String follows;
    private String excerpts;
    private String votes;

    @Override
    protected FragmentMineBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setStatusBarPadding(viewBinding.rootLl);
        userModel = new UserModelImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new layout manager and a new adapter are set on every resume, so the list is rebuilt
        // each time the fragment comes back to the foreground.
        viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        MineAdapter mineAdapter = new MineAdapter(getContext(), new ArrayList<>());
        // A true flag selects the built-in "night" skin and a false flag loads with an empty skin
        // name. The flag is written to preferences whichever listener method later fires, so the
        // saved value follows the toggle rather than the load result.
        mineAdapter.setChangeNightMode(flag -> {
            SkinCompatManager.SkinLoaderListener skinLoaderListener = new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                    // The mode is applied to all open activities only when the skin load succeeds.
                    App.allActivityNight();
                    if (getActivity() instanceof MainActivity) {
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                }
            };
            if (flag) {
                SkinCompatManager.getInstance().loadSkin("night", skinLoaderListener, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                SPUtils.putBoolean(getContext(), "nightSwitch", true);
            } else {
                SkinCompatManager.getInstance().loadSkin("", skinLoaderListener, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
                SPUtils.putBoolean(getContext(), "nightSwitch", false);
            }
        });
        viewBinding.list.setAdapter(mineAdapter);
        viewBinding.list.setNestedScrollingEnabled(false);
        obtainData();
    }

    @Override
    protected void obtainData() {
        // Here checkLogin gets a null context, unlike the click handlers, which pass one.
        if (Const.checkLogin(null)) {
            String json = UserDb.readUserInfo();
            UserInfo userInfo = JSON.parseObject(json, UserInfo.class);
            // The name view's tag remembers the last avatar URL that was loaded, so the circular
            // image is reloaded only when the URL changes and not on every resume.
            Object imgurl = viewBinding.name.getTag();
            if (imgurl == null || !imgurl.toString().equals(userInfo.avatar)) {
                viewBinding.name.setTag(userInfo.avatar);
                GlideUtil.loadCircle(getContext(), userInfo.avatar, UIUtil.dip2px(60), viewBinding.head);
            }
            viewBinding.name.setText(userInfo.nickname);
            String phone = userInfo.login_name;
            // Masks the middle of a login name of at least eight characters. For example,
            // "13812345678" becomes "138****5678" and "12345678" becomes "123****8". Shorter or
            // empty values are shown unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() >= 8)
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            viewBinding.phone.setText(phone);
            viewBinding.phone.setVisibility(View.VISIBLE);
            // Both requests deliver their results to this fragment's callback methods.
            userModel.statistics(this);
            userModel.usersme(this);
            // The expiry lines are reset here and filled later by the single-string getStatistics
            // when user data arrives.
            viewBinding.vipTime.setText("");
            viewBinding.vipLiteTime.setVisibility(View.GONE);
            // Shows right away the counts held in the fields, as set by setInitData.
            getStatistics(favorites, follows, excerpts, votes);
        } else {
            // In the logged-out state the default head image is shown, the counters are set to
            // zero, and the no-subscription text is made visible.
            viewBinding.head.setImageResource(R.mipmap.no_login_head);
            viewBinding.name.setText("点击登录");
            viewBinding.phone.setText("");
            viewBinding.phone.setVisibility(View.GONE);
            viewBinding.collectionCount.setText("0");
            viewBinding.focusCount.setText("0");
            viewBinding.excerptsCount.setText("0");
            viewBinding.voteCount.setText("0");
            viewBinding.vipTime.setText("暂无订阅");
            viewBinding.vipTime.setVisibility(View.VISIBLE);
            viewBinding.vipLiteTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        viewBinding.userCl.setOnClickListener(v -> Const.checkLogin(getContext()));
        viewBinding.setting.setOnClickListener(v -> {
            startActivity(SettingActivity.class);
        });
        viewBinding.editData.setOnClickListener(v -> {
            if (Const.checkLogin(getContext()))
                startActivity(MyDataActivity.class);
        });
        viewBinding.collection.setOnClickListener(v -> {
            if (Const.checkLogin(getContext()))
                startActivity(CollectionActivity.class);
        });
        viewBinding.focus.setOnClickListener(v -> {
            if (Const.checkLogin(getContext()))
                startActivity(FocusActivity.class);
        });
        viewBinding.excerpts.setOnClickListener(v -> {
            if (Const.checkLogin(getContext()))
                startActivity(ExcerptsActivity.class);
        });
        viewBinding.vote.setOnClickListener(v -> {
            if (Const.checkLogin(getContext()))
                startActivity(VoteActivity.class);
        });
        viewBinding.userCl.setOnClickListener(v -> Const.checkLogin(getContext()));
        // Taps arrive through onNoDoubleClick of the banner library's listener, and the VIP dialog
        // opens only after the login check passes.
        viewBinding.vipCl.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (Const.checkLogin(getContext()))
                    PowerHelp.getInstance().showVipDialog(getContext());
            }
        });
    }

    /**
     * Each of the four getters reads a counter back as its displayed text and returns an empty
     * string when viewBinding is null.
     */
    public String getFavorites() {
        if (viewBinding == null)
            return "";
        return viewBinding.collectionCount.getText().toString();
    }

    public String getFollows() {
        if (viewBinding == null)
            return "";
        return viewBinding.focusCount.getText().toString();
    }

    public String getExcerpts() {
        if (viewBinding == null)
            return "";
        return viewBinding.excerptsCount.getText().toString();
    }

    public String getVotes() {
        if (viewBinding == null)
            return "";
        return viewBinding.voteCount.getText().toString();
    }

    /**
     * Only stores the values; they reach the screen at the next logged-in obtainData.
     */
    public void setInitData(String favorites, String follows, String excerpts, String votes) {
        this.favorites = favorites;
        this.follows = follows;
        this.excerpts = excerpts;
        this.votes = votes;
    }

    @Override
    public void getStatistics(String favorites, String follows, String excerpts, String votes) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        viewBinding.collectionCount.setText(favorites);
        viewBinding.focusCount.setText(follows);
        viewBinding.excerptsCount.setText(excerpts);
        viewBinding.voteCount.setText(votes);
    }

    @Override
    public void getStatistics(String data) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing())
            return;
        // If the parse returns null, every view is left untouched.
        UserInfo bean = JSON.parseObject(data, UserInfo.class);
        if (bean == null)
            return;
        // Updates the global Const.isVip flag and saves the id under "yicaiuserid" before touching
        // any view; the + "" turns the id into a string.
        Const.isVip = bean.has_read_ability;
        SPUtils.putString(getContext(), "yicaiuserid", bean.yicai_user_id + "");
        // For subscribers, each expiry line is shown only when its date string is not empty.
        // read_pro_expired_at drives vipTime and read_ability_expired_at drives vipLiteTime, so
        // either line, both or neither may appear.
        if (bean.has_read_ability) {
            String vipLiteTime = bean.read_ability_expired_at;
            String vipTime = bean.read_pro_expired_at;
            if (!TextUtils.isEmpty(vipTime)) {
                viewBinding.vipTime.setVisibility(View.VISIBLE);
                viewBinding.vipTime.setText(vipTime);
            } else
                viewBinding.vipTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(vipLiteTime)) {
                viewBinding.vipLiteTime.setText(vipLiteTime);
                viewBinding.vipLiteTime.setVisibility(View.VISIBLE);
            } else
                viewBinding.vipLiteTime.setVisibility(View.GONE);
        } else {
            // Non-subscribers see the same text and visibility as the logged-out state.
            viewBinding.vipTime.setText("暂无订阅");
            viewBinding.vipTime.setVisibility(View.VISIBLE);
            viewBinding.vipLiteTime.setVisibility(View.GONE);
        }
    }
}
