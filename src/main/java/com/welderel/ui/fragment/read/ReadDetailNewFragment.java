/*
 * Displays one article page inside ReadDetailNewActivity's pager. It fetches the article, related
 * recommendations, a short comment preview and a detail ad through model callbacks, or renders a
 * bundled article when offline, then builds the header, tags, HTML body, vote block and
 * subscribe/pay flow. getArticles is the hub: it stores articlesBean, which the click handlers,
 * setVote, loadWebData and tts all read later. Each asynchronous callback first checks that the
 * activity is still alive. Reading preferences live in SysDb and SPUtils and are reapplied by
 * rebuilding the HTML, and event-bus subscriptions held between initView and onDestroyView keep
 * likes, follows, night mode and posted comments in step.
 */
package com.welderel.ui.fragment.read;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.app.utils.JsonUtils;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.base.fragment.BaseLazyFragment;
import com.welderel.commot.bean.AliPayOrderBean;
import com.welderel.commot.bean.ArticleSubjectBean;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.bean.ColumnBean;
import com.welderel.commot.bean.CommentBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.SubscrFirstBean;
import com.welderel.commot.bean.TopicsBean;
import com.welderel.commot.bean.VoteItemsBean;
import com.welderel.commot.bean.VotesBean;
import com.welderel.commot.bean.event.AuthorFollow;
import com.welderel.commot.bean.event.CommentLike;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.help.ALi;
import com.welderel.commot.help.AdHelp;
import com.welderel.commot.help.MusicPlayHelp;
import com.welderel.commot.help.PowerHelp;
import com.welderel.commot.help.WX;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.commot.utils.net.NetworkUtils;
import com.welderel.databinding.ActivityReadDetailVoteBinding;
import com.welderel.databinding.FragmentReadDetailNewBinding;
import com.welderel.databinding.ItemReadDetailVoteBinding;
import com.welderel.model.CommentModel;
import com.welderel.model.FollowModel;
import com.welderel.model.HomeModel;
import com.welderel.model.SysModel;
import com.welderel.model.UserModel;
import com.welderel.model.callback.comment.CommentCallBack;
import com.welderel.model.callback.comment.CommentListCallBack;
import com.welderel.model.callback.follow.CollectionCallBack;
import com.welderel.model.callback.follow.LikeCallBack;
import com.welderel.model.callback.home.ArticlesCallBack;
import com.welderel.model.callback.home.ArticlesVoteCallBack;
import com.welderel.model.callback.home.RecommendCallBack;
import com.welderel.model.callback.sys.TTSCallBack;
import com.welderel.model.callback.user.CreateExcerptCallBack;
import com.welderel.model.impl.CommentModelImpl;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.model.impl.HomeModelImpl;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.AdActivity;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.AuthorListActivity;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.activity.read.CommentActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.activity.read.ShareTextActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.adapter.music.CommentAdapter;
import com.welderel.ui.adapter.read.RecommendAdapter;
import com.welderel.ui.dialog.DetailDirectoryDialog;
import com.welderel.ui.dialog.PayDialog;
import com.welderel.ui.dialog.ShareDialog;
import com.welderel.ui.dialog.WriteThoughtsDialog;
import com.stx.xhb.xbanner.OnDoubleClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * The fragment is its own listener for nine callback interfaces, so every model and AdHelp request
 * in obtainData reports back to this same instance. Each network callback begins with the same
 * finishing/detached guard before touching viewBinding.
 */
public class ReadDetailNewFragment extends BaseLazyFragment<FragmentReadDetailNewBinding>
    implements ArticlesCallBack, RecommendCallBack, CommentListCallBack,
    CollectionCallBack, LikeCallBack, CommentCallBack, ArticlesVoteCallBack,
    TTSCallBack, AdHelp.AdCallBack {
    /**
     * Created once in initView and shown only after the subject product list arrives; its pay
     * listener is replaced on every getArticles call that lands on the no-permission branch.
     */
    private PayDialog payDialog;
    /**
     * Filled by the product-list request in the subscribe button handler. Entries are appended,
     * and the pay listener reads only index 0, so it needs at least one successful load before a
     * channel is chosen.
     */
    private List<SubscrFirstBean> subscrFirstBeans;

    /**
     * Article id read from the arguments in initView; it keys every request and is also the page
     * key passed to the activity's TTS methods.
     */
    private int id;
    private HomeModel homeModel;
    /**
     * Stays null until getArticles runs; click handlers, setVote and authorFollow check for null,
     * so early taps do nothing.
     */
    private ArticlesBean articlesBean;
    private UserModel userModel;
    private FollowModel followModel;
    private DetailDirectoryDialog detailDirectoryDialog;
    private CommentModel commentModel;
    private SysModel sysModel;
    /**
     * Directory entries and their column; they must be supplied through setArticleDirectory before
     * initView, otherwise the directory button is hidden and no dialog is built.
     */
    private List<ArticlesBean> list;
    private int columnId;
    private RecommendAdapter recommendAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Set by obtainData to choose the path; read again at the end of getArticles to hide every
     * online-only section after the bundled article is rendered.
     */
    private boolean isOffline = false;
    /**
     * True once the scroll position passes 250dp; setScrollStyle uses it to switch the shared
     * title bar between transparent-over-cover and solid styles.
     */
    private boolean lastOverImg = false;
    /**
     * Wall-clock time in milliseconds of the last vote rebuild. Its initial value 0 makes the
     * first setVote call with loaded data build the block.
     */
    private long currentVoteTimes;
    /**
     * Last audio URL returned by onTTS; it is re-sent to the activity whenever this page becomes
     * visible again.
     */
    private String ttsUrl;
    /**
     * Allows only one TTS request in flight: tts clears it before calling the model and onTTS sets
     * it back.
     */
    private boolean isCanRequestTTS = true;
    /**
     * Selection action mode from the last handled menu click, kept so a successful excerpt can
     * close the selection.
     */
    private ActionMode mActionMode;

    /**
     * Builds a page for the pager. When bean is passed it travels in the arguments, and if it
     * carries content obtainData renders it directly instead of calling the network.
     */
    public static ReadDetailNewFragment getInstance(int id, ArticlesBean bean) {
        ReadDetailNewFragment fragment = new ReadDetailNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        if (bean != null)
            bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before the fragment's views are initialised, because initView reads list once
     * to decide whether the directory button and dialog exist.
     */
    public void setArticleDirectory(List<ArticlesBean> list, int columnId) {
        this.columnId = columnId;
        this.list = list;
    }

    /**
     * Runs whenever the pager shows or hides this page. Because the title bar, TTS button and
     * player belong to the shared activity, the visible page reapplies its own scroll style, TTS
     * visibility and audio URL, and the hidden page pauses playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ReadDetailNewActivity activity = (ReadDetailNewActivity) getActivity();
        if (isVisibleToUser) {
            setScrollStyle();
            if (articlesBean != null) {
                // Subject and magazine articles never offer TTS; other types offer it only when
                // is_translate parses as true.
                if (!"subject".equals(articlesBean.article_type) && !"magazine".equals(articlesBean.article_type)) {
                    // Boolean.parseBoolean yields true only for the text "true" in any letter
                    // case; null or any other value gives false.
                    if (Boolean.parseBoolean(articlesBean.is_translate)) {
                        activity.setTTSVis(id, true);
                    } else activity.setTTSVis(id, false);
                } else {
                    activity.setTTSVis(id, false);
                }
            }
            // ttsUrl may still be null here if onTTS has not answered yet; onTTS pushes the URL
            // itself when it arrives.
            if (activity != null) activity.setTTS(id, ttsUrl);
        } else {
            // Stops the article audio when the user swipes to another page, then resets the
            // activity's TTS controls.
            MusicPlayHelp.getInstance().pause();
            if (activity != null) {
                activity.setTTSVis(id, false);
                activity.setPlayState();
            }
        }
    }

    @Override
    protected FragmentReadDetailNewBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        FragmentReadDetailNewBinding binding = FragmentReadDetailNewBinding.inflate(inflater);
        // The whole page stays invisible until getArticles has data, so empty views are never
        // shown during loading.
        binding.getRoot().setVisibility(View.INVISIBLE);
        return binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed view binding.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        // Falls back to 0 when no id was supplied, which would then be used as the request id.
        id = getArguments().getInt("id", 0);
        subscrFirstBeans = new ArrayList<>();

        homeModel = new HomeModelImpl();
        userModel = new UserModelImpl();
        followModel = new FollowModelImpl();
        commentModel = new CommentModelImpl();
        sysModel = new SysModelImpl();
        payDialog = new PayDialog(getContext());

        // Both lists sit inside the page's scroll view, so nested scrolling is turned off and the
        // outer scroll view scrolls them as part of the page.
        recommendAdapter = new RecommendAdapter(getContext(), new ArrayList<>());
        viewBinding.relatedArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.relatedArticles.setAdapter(recommendAdapter);
        viewBinding.relatedArticles.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(getContext(), new ArrayList<>(), true);
        viewBinding.commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.commentList.setAdapter(commentAdapter);
        viewBinding.commentList.setNestedScrollingEnabled(false);

        // The text style panel starts hidden; the ziTi button toggles it and dispatchTouchEvent
        // closes it on an outside touch.
        viewBinding.textSizeLayout.setVisibility(View.GONE);

        // Marks the saved size button: 14, 16 and 18 select size1, size2 and size3; any other
        // stored value, for example 15, leaves none selected.
        float readReadTextSize = SysDb.getInstance().readReadTextSize();
        if (readReadTextSize == 14) viewBinding.size1.setSelected(true);
        else if (readReadTextSize == 16) viewBinding.size2.setSelected(true);
        else if (readReadTextSize == 18) viewBinding.size3.setSelected(true);
        // Same mapping for line height: 24, 27 and 30 select height1, height2 and height3.
        float readReadLineHeight = SysDb.getInstance().readReadLineHeight();
        if (readReadLineHeight == 24) viewBinding.height1.setSelected(true);
        else if (readReadLineHeight == 27) viewBinding.height2.setSelected(true);
        else if (readReadLineHeight == 30) viewBinding.height3.setSelected(true);

        initViewStyle();

        // The directory button and dialog appear only when setArticleDirectory supplied a
        // non-empty list before this point.
        boolean empty = CollectionUtils.isEmpty(list);
        viewBinding.muLu.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            detailDirectoryDialog = new DetailDirectoryDialog(getContext());
            detailDirectoryDialog.setData(list, columnId);
            // Picking an entry closes the dialog and asks the activity to move to that article id;
            // this fragment does not load it itself.
            detailDirectoryDialog.setOnRecyclerItemListener((v, position) -> {
                detailDirectoryDialog.dismiss();
                ArticlesBean bean = list.get(position);
                if (getActivity() instanceof ReadDetailNewActivity) {
                    ((ReadDetailNewActivity) getActivity()).setCurId(bean.id);
                }
            });
        }
    }

    /**
     * Applies the current skin colours to this page and the host activity's background, re-tints
     * icons, refreshes both adapters and forces a vote rebuild. It is called from initView and
     * again after a night-mode change.
     */
    private void initViewStyle() {
        boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        setScrollStyle();
        int bg = SkinCompatResources.getColor(getContext(), R.color.article_bg);
        viewBinding.getRoot().setBackgroundColor(bg);
        if (getActivity() instanceof ReadDetailNewActivity) {
            ((ReadDetailNewActivity) getActivity()).baseBinding.getRoot().setBackgroundColor(bg);
        }
        // Selector-based tints let the icons change colour with their selected state, for example
        // collection after onCollection toggles it.
        ColorStateList colorStateList = SkinCompatResources.getColorStateList(getContext(), R.color.sel_read_detail_icon);
        viewBinding.collection.setImageDrawable(UIUtil.tintDrawable(R.mipmap.mcdetailxx, colorStateList));
        viewBinding.share.setImageDrawable(UIUtil.tintDrawable(R.mipmap.mcplayer_zf, colorStateList));

        ColorStateList colorStateList1 = SkinCompatResources.getColorStateList(getContext(), R.color.sel_read_detail_style);
        viewBinding.size1.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_txt_size1, colorStateList1));
        viewBinding.size2.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_txt_size2, colorStateList1));
        viewBinding.size3.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_txt_size3, colorStateList1));
        viewBinding.height1.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_line_height1, colorStateList1));
        viewBinding.height2.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_line_height2, colorStateList1));
        viewBinding.height3.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_line_height3, colorStateList1));

        int tintColor = SkinCompatResources.getColor(getContext(), R.color.article_title);
        viewBinding.muLu.setImageDrawable(UIUtil.tintDrawable(R.mipmap.mulu, tintColor));
        viewBinding.pingLun.setImageDrawable(UIUtil.tintDrawable(R.mipmap.pinglun1, tintColor));
        viewBinding.ziTi.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ziti, tintColor));
        // The night button shows the day icon while night mode is on and the night icon otherwise,
        // so it always shows the mode a tap would switch to.
        viewBinding.yeJian.setImageDrawable(UIUtil.tintDrawable(isNight ? R.mipmap.rijian : R.mipmap.yejian, tintColor));

        if (recommendAdapter != null) recommendAdapter.notifyDataSetChanged();
        if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
        // Zeroing the timestamp makes setVote rebuild with the new skin; before articlesBean
        // exists setVote returns early and the zero simply stays.
        currentVoteTimes = 0;
        setVote();
    }

    /**
     * Restyles the shared title bar from lastOverImg and the night flag, then reports lastOverImg
     * to the activity.
     */
    private void setScrollStyle() {
        boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        if (getActivity() instanceof ReadDetailNewActivity) {
            ReadDetailNewActivity act = (ReadDetailNewActivity) getActivity();
            int titleColor;
            // Past the cover the bar takes the article background and title colour, with dark
            // status icons only in day mode.
            if (lastOverImg) {
                act.setDarkStatusIcon(!isNight);
                act.baseBinding.baseTitleLayout.setBackgroundColor(
                    SkinCompatResources.getColor(getContext(), R.color.article_bg));
                titleColor = SkinCompatResources.getColor(getContext(), R.color.article_title);
            } else {
                act.setDarkStatusIcon(false);
                // 0xffffff has a zero alpha byte, so over the cover the title bar is drawn fully
                // transparent with white title and back icon.
                act.baseBinding.baseTitleLayout.setBackgroundColor(0xffffff);
                titleColor = getResources().getColor(R.color.colorWhite);
            }
            act.baseBinding.baseTitle.setTextColor(titleColor);
            act.baseBinding.baseBack.setImageDrawable(UIUtil.tintDrawable(R.mipmap.ic_fanhui, titleColor));
            act.setLastOverImg(lastOverImg);
        }
    }

    public void refreshData() {
        if (!isLoaded) return; // a page the pager has not shown yet loads when it is shown
        obtainData();
    }

    /**
     * Chooses between the network path and the bundled-article path. A bundled bean with non-empty
     * content always takes the offline path, even when the network is available.
     */
    @Override
    protected void obtainData() {
        ArticlesBean serializable = (ArticlesBean) getArguments().getSerializable("bean");
        boolean isCatche = serializable != null && !TextUtils.isEmpty(serializable.content);
        //网络可用且未缓存 -> 网络请求详情
        if (NetworkUtils.isNetWorkAvailable(getContext()) && !isCatche) {
            isOffline = false;
            // These four requests run independently; their answers arrive in getArticles,
            // getRecommendList, onCommentList and getAd in no fixed order, which is why each
            // handler adjusts only its own sections.
            homeModel.articles(id, this);
            homeModel.recommendations(id, this);
            // Asks for the newest comments with page 1 and size 2 for the in-page preview; the
            // true flag makes onCommentList treat the answer as the detail preview.
            commentModel.getComment(true, "newest", id + "", 1, 2, this);
            AdHelp.getInstance().getDetailAd(this);
        } else {
            // Offline: the recommendation, comment and subscribe sections are hidden before any
            // data is drawn.
            isOffline = true;
            viewBinding.tv3.setVisibility(View.GONE);
            viewBinding.relatedArticles.setVisibility(View.GONE);
            viewBinding.line2.setVisibility(View.GONE);
            viewBinding.view2.setVisibility(View.GONE);
            viewBinding.tv4.setVisibility(View.GONE);
            viewBinding.commentList.setVisibility(View.GONE);
            viewBinding.lookAllComment.setVisibility(View.GONE);
            viewBinding.subBtn.setVisibility(View.GONE);
            if (serializable != null) {
                // The bundled article is treated as already paid for, so getArticles shows its
                // full body rather than the subscribe prompt.
                serializable.is_jurisdiction = true;
                getArticles(serializable);
            }
        }
    }

    @Override
    protected void initEvent() {
        // The listener reacts only when the position crosses the 250dp line; for example on a
        // density-3 screen that is 750px, so scrolling from 700 to 760 restyles once and further
        // scrolling does nothing.
        viewBinding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener)
            (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                boolean overImg = scrollY > UIUtil.dip2px(250);
                if (lastOverImg == overImg) return;
                lastOverImg = overImg;
                setScrollStyle();
            });
        // The authors row opens the full author list; it does nothing until the article has
        // loaded.
        viewBinding.llll.setOnClickListener(v -> {
            if (articlesBean != null) {
                ArrayList<AuthorsBean> authors = articlesBean.authors;
                AuthorListActivity.startThis(getContext(), authors);
            }
        });
        viewBinding.collection.setOnClickListener(v -> {
            if (articlesBean != null) {
                // The button stays disabled until onCollection answers, which stops duplicate
                // requests from repeated taps.
                viewBinding.collection.setEnabled(false);
                followModel.collection("Article", id + "", ReadDetailNewFragment.this);
            }
        });
        viewBinding.like.setOnClickListener(v -> {
            if (articlesBean != null) {
                viewBinding.like.setEnabled(false);
                // Like is sent with position -1; onLike re-enables the button and applies the
                // toggle locally.
                followModel.like(id + "", -1, ReadDetailNewFragment.this);
            }
        });
        viewBinding.share.setOnClickListener(v -> {
            if (articlesBean != null) {
                String title = articlesBean.title;
                String share_url = articlesBean.share_url;
                String cover_url = articlesBean.cover_url;
                String summary = articlesBean.summary;
                new ShareDialog(getContext(), share_url, cover_url, title, summary).show();
            }
        });
        // Audio articles ("sound" or "voice") open the music detail screen. Other articles open a
        // new reading screen, and a recommendation without permission first finishes the current
        // activity.
        recommendAdapter.setOnRecyclerItemListener((v, position) -> {
            ArticlesBean b = recommendAdapter.getItem(position);
            String article_type = b.article_type;
            if ("sound".equals(article_type) || "voice".equals(article_type)) {
                MusicDetailActivity.startThis(getContext(), b.id);
            } else {
                if (!b.is_jurisdiction) getActivity().finish();
                ReadDetailNewActivity.startThis(getContext(), b.id);
            }
        });
        viewBinding.muLu.setOnClickListener(v -> {
            if (detailDirectoryDialog != null) detailDirectoryDialog.show();
        });
        // Sends a comment only on the keyboard's send action, with trimmed non-empty text and a
        // loaded article; the progress dialog is closed in onComment.
        viewBinding.commentContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = viewBinding.commentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content) && articlesBean != null) {
                    ((ToolbarBaseActivity) getActivity()).showProgress("", false, false);
                    commentModel.commentArticles("", id + "", content, ReadDetailNewFragment.this);
                }
                // The send action is consumed even when nothing is sent, so the keyboard does not
                // run its default action.
                return true;
            } else {
                return false;
            }
        });
        viewBinding.pingLun.setOnClickListener(v ->
            CommentActivity.startThis(getContext(), String.valueOf(id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE"));
        viewBinding.lookAllComment.setOnClickListener(v ->
            CommentActivity.startThis(getContext(), String.valueOf(id), "INTENT_KEY_COMMENT_FROM_COMMON_ARTICLE"));

        // All six style buttons route to two handlers that tell the buttons apart by view id.
        viewBinding.size1.setOnClickListener(view -> setTxtSize(view));
        viewBinding.size2.setOnClickListener(view -> setTxtSize(view));
        viewBinding.size3.setOnClickListener(view -> setTxtSize(view));
        viewBinding.height1.setOnClickListener(view -> setLineHeight(view));
        viewBinding.height2.setOnClickListener(view -> setLineHeight(view));
        viewBinding.height3.setOnClickListener(view -> setLineHeight(view));
        viewBinding.ziTi.setOnClickListener(v -> {
            boolean visible = viewBinding.textSizeLayout.getVisibility() == View.VISIBLE;
            viewBinding.textSizeLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        });
        // The night toggle loads the built-in "night" skin, or the default skin via an empty name,
        // and stores the new flag only in onSuccess, so a failed load leaves the saved mode
        // unchanged.
        viewBinding.yeJian.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                boolean nightSwitch = !SPUtils.getBoolean(getContext(), "nightSwitch", false);
                String skinName = nightSwitch ? "night" : "";
                SkinCompatManager.getInstance().loadSkin(skinName, new SkinCompatManager.SkinLoaderListener() {
                    @Override
                    public void onStart() {
                        ((ToolbarBaseActivity) getActivity()).showProgress("", false, false);
                    }

                    @Override
                    public void onSuccess() {
                        ((ToolbarBaseActivity) getActivity()).dismissProgress();
                        SPUtils.putBoolean(getContext(), "nightSwitch", nightSwitch);
                        // After saving the flag, every open activity is asked to switch; this
                        // page's HTML is rebuilt by the "changenight" event handled in strings.
                        App.allActivityNight();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        ((ToolbarBaseActivity) getActivity()).dismissProgress();
                        ToastUtils.show("errMsg: " + errMsg);
                    }
                }, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
            }
        });
    }

    /**
     * Saves the chosen line height, moves the selection and reloads the HTML. Tapping the already
     * selected button returns early, and an unknown id falls back to 27.
     */
    private void setLineHeight(View v) {
        if (v.isSelected()) return;
        int id = v.getId();
        float lineHeight = 27;
        if (id == R.id.height1) lineHeight = 24;
        else if (id == R.id.height2) lineHeight = 27;
        else if (id == R.id.height3) lineHeight = 30;
        SysDb.getInstance().saveReadLineHeight(lineHeight);
        // The height buttons are children 7 to 9 of textSizeLayout, so this loop depends on that
        // child order in the layout.
        for (int i = 7; i < 10; i++) {
            View childAt = viewBinding.textSizeLayout.getChildAt(i);
            childAt.setSelected(childAt == v);
        }
        // The text size is re-read from SysDb so the page keeps the size chosen earlier.
        loadWebData(SysDb.getInstance().readReadTextSize(), lineHeight);
    }

    /**
     * Mirrors setLineHeight for text size, with 16 as the fallback for an unknown id.
     */
    private void setTxtSize(View v) {
        if (v.isSelected()) return;
        int id = v.getId();
        float txtSize = 16;
        if (id == R.id.size1) txtSize = 14;
        else if (id == R.id.size2) txtSize = 16;
        else if (id == R.id.size3) txtSize = 18;
        SysDb.getInstance().saveReadTextSize(txtSize);
        // The size buttons are children 2 to 4 of textSizeLayout.
        for (int i = 2; i < 5; i++) {
            View childAt = viewBinding.textSizeLayout.getChildAt(i);
            childAt.setSelected(childAt == v);
        }
        loadWebData(txtSize, SysDb.getInstance().readReadLineHeight());
    }

    /**
     * Rebuilds the full HTML document and loads it into the WebView. It does nothing while the
     * WebView is hidden, which is the case when the user lacks permission or the article has no
     * content.
     */
    private void loadWebData(float txtSize, float lineHeight) {
        if (viewBinding.webView.getVisibility() == View.VISIBLE) {
            boolean isNight = SPUtils.getBoolean(getContext(), "nightSwitch", false);
            // The head forces device-width layout with zoom off and makes images and iframes fill
            // the width; the body background follows night mode.
            String head = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=0\">" +
                "<title>App</title>" +
                "<style type=\"text/css\">" +
                "img{width: 100%;}" +
                "iframe{width: 100%;height: 100%}" +
                "</style>" +
                "</head>" +
                "<body style='margin:0;padding:0;background:" + (isNight ? "#222222" : "#ffffff") + "'>";

            // The style block sets every element's size and line height in px from the arguments,
            // for example 16px text on 27px lines.
            String center = "<style>" +
                "* {line-height:" + lineHeight + "px;font-size:" + txtSize + "px;text-align:justify;}" +
                "p {color:#" + (isNight ? 999999 : 333333) + ";}" +
                "figure {margin:0;}" +
                "figcaption {text-align:center;color:#999999;font-size:14px}" + "</style>";
            // articlesBean.content is inserted as raw HTML between the style and the closing tags,
            // so this method needs a loaded article.
            String content = head + center + articlesBean.content + "</body></html>";
            // A null base URL means relative links in the content are not resolved against any
            // site.
            viewBinding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    /**
     * Called from outside with each touch. While the style panel is open, a touch above or below
     * it closes the panel and returns false; every other case returns true, including before the
     * view exists.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewBinding == null) return true;
        if (viewBinding.textSizeLayout.getVisibility() == View.VISIBLE) {
            float y = ev.getY();
            int top = viewBinding.textSizeLayout.getTop();
            int bottom = viewBinding.textSizeLayout.getBottom();
            if (y < top || y > bottom) {
                viewBinding.textSizeLayout.setVisibility(View.GONE);
                return false;
            }
        }
        return true;
    }

    /**
     * Handles a selection menu item from the WebView. Without a login the selection is closed and
     * nothing else happens; otherwise the action mode is kept and, for the three text actions,
     * script reads the selection and hands it to ActionSelectInterface.callback.
     */
    public void onMenuItemClick(MenuItem item, ActionMode mActionMode) {
        if (!Const.checkLogin(getContext())) {
            if (mActionMode != null) {
                mActionMode.finish();
                viewBinding.webView.clearFocus();
            }
            return;
        }
        this.mActionMode = mActionMode;
        String title = item.getTitle().toString();
        // The menu title must be a substring of this string holding the three action titles that
        // callback dispatches on.
        if ("摘录、写感想、分享".contains(title)) {
            // The script tries each browser selection API in turn and passes the text together
            // with the title, which is spliced into a JavaScript string literal.
            String src = "(function getSelectedText() {" +
                "var txt;" +
                "var title = \"" + title + "\";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "JSInterface.callback(txt,title);" +
                "})()";
            // evaluateJavascript exists from KitKat on; older versions run the same script through
            // a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewBinding.webView.evaluateJavascript("javascript:" + src, null);
            } else {
                viewBinding.webView.loadUrl("javascript:" + src);
            }
        }
    }

    /**
     * Requests speech audio for this article; answers come to onTTS, which also re-opens the
     * guard.
     */
    public void tts() {
        if (isCanRequestTTS) {
            isCanRequestTTS = false;
            // Speech uses the full content when present, otherwise random_content; the key is
            // "article-" followed by the id. It reads articlesBean, so it must run after
            // getArticles.
            sysModel.tts("article-" + id, !TextUtils.isEmpty(articlesBean.content) ? articlesBean.content : articlesBean.random_content, this);
        }
    }

    /**
     * Called by the article request, or directly by obtainData when offline. It stores the bean
     * and fills every section, decides between full body and subscribe prompt from
     * is_jurisdiction, and starts TTS for readable articles.
     */
    @Override
    public void getArticles(ArticlesBean articlesBean) {
        // A late answer after the activity is finishing or the fragment is detached is dropped
        // before any view is touched.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        ReadDetailNewActivity activity = (ReadDetailNewActivity) getActivity();
        // Progress is dismissed before the null check, so a null answer still clears the loading
        // dialog but leaves the page invisible.
        activity.dismissProgress();

        if (articlesBean == null) return;
        this.articlesBean = articlesBean;

        viewBinding.getRoot().setVisibility(View.VISIBLE);
        // is_jurisdiction decides whether the reader may see the body: the interaction bar, tags,
        // related list and body show only when it is true.
        boolean is_jurisdiction = articlesBean.is_jurisdiction;
        int vis1 = is_jurisdiction ? View.VISIBLE : View.GONE;
        viewBinding.v.setVisibility(vis1);
        viewBinding.bottomRl.setVisibility(vis1);
        viewBinding.rlCenter.setVisibility(vis1);
        viewBinding.likeNum.setVisibility(vis1);
        viewBinding.tv2.setVisibility(vis1);
        viewBinding.relevantTag.setVisibility(vis1);
        viewBinding.tv3.setVisibility(vis1);
        viewBinding.relatedArticles.setVisibility(vis1);
        viewBinding.line2.setVisibility(vis1);
        viewBinding.tvv.setVisibility(vis1);
        viewBinding.singles.setVisibility(View.GONE);

        if (is_jurisdiction) {
            viewBinding.subBtn.setVisibility(View.GONE);
        } else {
            viewBinding.subBtn.setVisibility(View.VISIBLE);

            String price = "";
            String name = "";
            int subjectId = 0;

            // The magazine check ignores case and matches any type containing "magazine";
            // magazines get a plain subscribe button and no single-volume link.
            boolean isMagazine = articlesBean.article_type != null
                && articlesBean.article_type.toLowerCase().contains("magazine");

            if (isMagazine) {
                viewBinding.subBtn.setText("订阅");
                viewBinding.singles.setVisibility(View.GONE);
            } else {
                if (articlesBean.subject != null) {
                    ArticleSubjectBean subject = articlesBean.subject;
                    // The shown price is the VIP price for VIP users and the normal price
                    // otherwise; without a subject the price and name stay empty and the subject
                    // id stays 0.
                    price = String.valueOf(Const.isVip ? subject.getVip_price() : subject.getPrice());
                    name = subject.getName();
                    subjectId = subject.getIdX();
                }
                viewBinding.singles.setVisibility(View.VISIBLE);
                viewBinding.singles.setText(Html.fromHtml("单行本:<font color='#0091ff'>" + name + "</font>"));
                // The id is copied to a final local so the click listener can capture it.
                int finalId = subjectId;
                viewBinding.singles.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        SubscribeFirstActivity.startThis(getContext(), String.valueOf(finalId));// 订阅页面
                    }
                });
                viewBinding.subBtn.setText("￥" + price + "  订阅单行本《" + name + "》");
            }
            // The final copy lets both click listeners below use the price shown on the button.
            final String finalPrice = price;
            viewBinding.subBtn.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (Const.checkLogin(getContext())) {
                        // Without a subject the generic pay dialog is used with the shown price;
                        // with a subject the product list is fetched and the local pay dialog
                        // opens once it arrives.
                        if (articlesBean.subject == null) {
                            if (!Const.checkLogin(getContext())) return;
                            PowerHelp.getInstance().showPayDialog(finalPrice, articlesBean.article_type);
                        } else {
                            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                            map.put("type", "android");
                            map.put("subject_id", articlesBean.subject.getIdX());
                            // The request sends the platform type and subject id; the answer is a
                            // JSON array of products.
                            OkHttpUtils.get(getContext(), "https://api.weekly.example/v4/subject_orders/get_products",
                                map,
                                new OkHttpUtils.ResultCallback<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        payDialog.show();
                                        // Each array element is re-serialised and parsed into
                                        // SubscrFirstBean, then appended; the dialog is shown
                                        // before parsing, so a product may be missing for a moment
                                        // after it opens.
                                        JSONArray array = JSON.parseArray(response);
                                        for (int i = 0; i < array.size(); i++) {
                                            String string = array.getJSONObject(i).toString();
                                            SubscrFirstBean subscrFirstBean = JSON.parseObject(string, SubscrFirstBean.class);
                                            subscrFirstBeans.add(subscrFirstBean);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String e) {
                                    }
                                });
                        }
                    }
                }
            });
            // The pay dialog reports the chosen channel; "wx" is one channel and any other value
            // is treated as the second one, which also picks the description text.
            if (payDialog != null) payDialog.setOnPayListener(channel -> {
                String description = channel.equals("wx") ? "微信支付" : "支付宝支付";
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("channel", channel);
                // The order title, product and price come from the first product in
                // subscrFirstBeans.
                map.put("title", subscrFirstBeans.get(0).getDescription());
                map.put("description", description);
                map.put("product_id", subscrFirstBeans.get(0).getName());
                map.put("price_id", subscrFirstBeans.get(0).getPrice_id());
                map.put("uid", SPUtils.getString(getContext(), "yicaiuserid", null));
                map.put("yicai_platform", "android 9.0");
                map.put("putType", 1);
                map.put("unitPrice", finalPrice);
                map.put("quantity", 1);
                // articlesBean.subject is dereferenced here, so this path needs a subject, which
                // the subscribe handler ensures by showing this dialog only on the subject branch.
                map.put("subject_id", articlesBean.subject.getIdX());
                map.put("platform", "mobile");
                OkHttpUtils.post(getContext(), true, "https://api.weekly.example/v4/subject_orders/pingpp_charge", map,
                    new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject object = JSON.parseObject(response);
                            // Only a "ret" of "200" continues; any other answer, and any failure,
                            // leaves the order without further action.
                            if ("200".equals(object.getString("ret"))) {
                                if ("wx".equals(channel)) {
                                    // For the "wx" channel the raw "data" string is passed
                                    // straight to WX.WxPay on the current activity.
                                    WX.WxPay(App.getCurActivity(), object.getString("data"));
                                } else {
                                    String acc_tk = object.getString("acc_tk");
                                    object.getString("order_no");
                                    // For the other channel, "data" is parsed into an order bean
                                    // and signed in two stages: a sign string and a digest keyed
                                    // by the returned token are sent to the signing service first.
                                    AliPayOrderBean aliPayOrderBean = JsonUtils.fromJson(object.getString("data"), AliPayOrderBean.class);
                                    try {
                                        LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
                                        map1.put("access_token", acc_tk.toLowerCase());
                                        map1.put("client_name", "zk");
                                        map1.put("sign_string", ALi.createSign(aliPayOrderBean));
                                        String sign = ALi.preSha1(aliPayOrderBean, acc_tk);
                                        map1.put("sign", sign);
                                        OkHttpUtils.post(getContext(), true,
                                            "https://pay.example/pay/getalisign", map1,
                                            new OkHttpUtils.ResultCallback<String>() {
                                                @Override
                                                public void onSuccess(String string) {
                                                    // The signing service returns the final signature;
                                                    // without one the progress dialog is closed and
                                                    // payment stops.
                                                    JSONObject object = JSON.parseObject(string);
                                                    String sign = object.getString("sign");
                                                    if (sign == null) {
                                                        App.getCurActivity().dismissProgress();
                                                        return;
                                                    }
                                                    try {
                                                        // The payment info is the encoded order string plus
                                                        // "&sign=" and the URL-encoded signature, then
                                                        // handed to ALi.toAliPay.
                                                        String payInfo = ALi.createEncodeSign(aliPayOrderBean)
                                                            + "&sign=" + URLEncoder.encode(sign, "utf-8");
                                                        ALi.toAliPay(payInfo, App.getCurActivity());
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The progress dialog is closed on every path of the
                                                    // signing callback: no signature, after launching
                                                    // payment, and on failure.
                                                    App.getCurActivity().dismissProgress();
                                                }

                                                @Override
                                                public void onFailure(int code, String e) {
                                                    App.getCurActivity().dismissProgress();
                                                }
                                            });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String e) {
                        }
                    });
            });
        }
        // Same TTS rule as in setUserVisibleHint, but a readable article also starts the speech
        // request right away.
        if (!"subject".equals(articlesBean.article_type) && !"magazine".equals(articlesBean.article_type)) {
            if (Boolean.parseBoolean(articlesBean.is_translate)) {
                activity.setTTSVis(id, true);
                tts();
            } else {
                activity.setTTSVis(id, false);
            }
        } else {
            activity.setTTSVis(id, false);
        }

        String cover_url = articlesBean.cover_url;
        if (!TextUtils.isEmpty(cover_url)) {
            // Only the first of several comma-separated covers is used; for example "a.jpg,b.jpg"
            // loads "a.jpg" at screen width by 268dp.
            String url = cover_url.contains(",") ? cover_url.split(",")[0] : cover_url;
            GlideUtil.load(getContext(), url, UIUtil.getScreenWidth(getContext()), UIUtil.dip2px(268),
                viewBinding.articleCover);
        }
        viewBinding.articleTitle.setText(articlesBean.title);
        viewBinding.articleInfo.setText(articlesBean.visit_times + "阅读 · " + articlesBean.favorite_times + "收藏");

        //显示作者布局
        if (!CollectionUtils.isEmpty(articlesBean.authors)) {
            viewBinding.authorLayout.setVisibility(View.VISIBLE);
            List<AuthorsBean> authors = articlesBean.authors;
            int size = authors.size();
            AuthorsBean bean = authors.get(0);
            GlideUtil.loadCircle(getContext(), bean.avatar, UIUtil.dip2px(40), viewBinding.authorHead);
            viewBinding.authorHead.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    AuthorListActivity.startThis(getContext(), articlesBean.authors);
                }
            });
            // Shows the first author's avatar and name followed by the total author count, with
            // the count in blue.
            viewBinding.authorName.setText(Html.fromHtml(bean.name + "等<font color='#0091ff'>" + size + "</font>位作者"));
            // The line combines the display time converted by StringUtils, the reading time in
            // minutes and the word count.
            String time = StringUtils.timeConversion(articlesBean.display_time);
            viewBinding.authorTime.setText(time + "·阅读时长" + articlesBean.read_time + "分钟·" + articlesBean.word_times + "字");
        } else {
            viewBinding.authorLayout.setVisibility(View.GONE);
        }

        //评论条数显示
        if (articlesBean.comment_times <= 0) {
            viewBinding.pingLunCount.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.pingLunCount.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows "99+", 42 shows "42", and 0 or less hides the
            // badge while keeping its space.
            String content = articlesBean.comment_times <= 99 ? String.valueOf(articlesBean.comment_times) : "99+";
            viewBinding.pingLunCount.setText(content);
        }
        //点赞，收藏显示
        boolean collection = articlesBean.is_favorited;
        viewBinding.collection.setSelected(collection);
        viewBinding.likeNum.setText(articlesBean.like_times + "");
        viewBinding.likeNum.setSelected(articlesBean.is_like);
        // The like icon follows likeNum's selected state, which onLike later toggles.
        boolean selected = viewBinding.likeNum.isSelected();
        viewBinding.like.setSelected(selected);
        viewBinding.like.setImageResource(selected ? R.mipmap.dianzan_yyd : R.mipmap.dianzan_yd);

        //显示文章关联标签
        List<TopicsBean> topics = new ArrayList<>();
        // Explicit topics win; without them the article's column and its parent column become tags
        // with from = 2, which ColumnDetailsActivity receives with the id and name.
        if (!CollectionUtils.isEmpty(articlesBean.topics)) {
            List<TopicsBean> beans = articlesBean.topics;
            topics.addAll(beans);
        } else if (articlesBean.column != null) {
            ColumnBean column = articlesBean.column;
            TopicsBean bean = new TopicsBean();
            bean.name = column.name;
            bean.id = column.id;
            bean.from = 2;
            topics.add(bean);
            TopicsBean parentColumn = column.parent_column;
            if (parentColumn != null) {
                TopicsBean bean2 = new TopicsBean();
                bean2.name = parentColumn.name;
                bean2.id = parentColumn.id;
                bean2.from = 2;
                topics.add(bean2);
            }
        }
        StringBuilder builder = null;
        // list collects span boundaries: it starts at 0 and records the text length after each
        // tag, so tag i spans list[i] to list[i+1].
        List<Integer> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(topics)) {
            list.add(0);
            builder = new StringBuilder();
            int size = topics.size();
            for (int i = 0; i < size; i++) {
                TopicsBean bean = topics.get(i);
                // Eight spaces separate tags. For "A" and "BC" the text is "#A" then eight spaces
                // and "#BC", so list becomes [0, 2, 13] and the second span also covers the spaces
                // before "#BC".
                if (!builder.toString().equals(""))
                    builder.append("        ");
                builder.append('#').append(bean.name);
                list.add(builder.toString().length());
            }
        }
        // With no topics and no column the tag line is hidden.
        if (builder == null || builder.toString().equals("")) {
            viewBinding.articleTag.setVisibility(View.GONE);
        } else {
            SpannableString ss = new SpannableString(builder.toString());
            int size = topics.size();
            for (int i = 0; i < size; i++) {
                int finalI = i;
                // Each span opens the details screen for its own tag, captured through finalI.
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TopicsBean bean = topics.get(finalI);
                        ColumnDetailsActivity.startThis(getContext(), bean.from, bean.id + "", bean.name);
                    }

                    // An empty override keeps the TextView's own colour and no underline instead
                    // of the default link styling.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }, list.get(i), list.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewBinding.articleTag.setVisibility(View.VISIBLE);
            viewBinding.articleTag.setMovementMethod(LinkMovementMethod.getInstance());      //设置超链接可以点击
            viewBinding.articleTag.setText(ss);
        }

        //显示摘要
        if (!TextUtils.isEmpty(articlesBean.summary)) {
            // The summary is shown as plain text above the body when present.
            viewBinding.webText.setVisibility(View.VISIBLE);
            viewBinding.webText.setText(articlesBean.summary);
        } else viewBinding.webText.setVisibility(View.GONE);

        //显示文章内容
        if (is_jurisdiction && !TextUtils.isEmpty(articlesBean.content)) {
            // The body is loaded only for readers with permission and non-empty content; everyone
            // else sees just the summary and the subscribe prompt.
            viewBinding.webView.setVisibility(View.VISIBLE);
            loadWebData(SysDb.getInstance().readReadTextSize(), SysDb.getInstance().readReadLineHeight());
        } else {
            viewBinding.webView.setVisibility(View.GONE);
        }
        // Registers the bridge under the name "JSInterface" that the selection script in
        // onMenuItemClick calls; the call repeats on every getArticles and reuses the same name.
        viewBinding.webView.addJavascriptInterface(new ActionSelectInterface(), "JSInterface");
        //设置投票
        setVote();
        //显示文章相关标签
        List<String> really_tags = articlesBean.really_tags;
        List<Integer> listss = new ArrayList<>();
        StringBuilder sb = null;
        // Related tags are built only for readers with permission, using four-space separators and
        // the same boundary scheme as the topic tags, for example "#x" then four spaces and "#yz"
        // gives [0, 2, 9].
        if (!CollectionUtils.isEmpty(really_tags) && is_jurisdiction) {
            listss.add(0);
            sb = new StringBuilder();
            int size = really_tags.size();
            for (int i = 0; i < size; i++) {
                String string = really_tags.get(i);
                if (!sb.toString().equals(""))
                    sb.append("    ");
                sb.append('#').append(string);
                listss.add(sb.toString().length());
            }
        }
        if (sb == null || sb.toString().equals("")) {
            viewBinding.tv2.setVisibility(View.GONE);
            viewBinding.line5.setVisibility(View.GONE);
            viewBinding.relevantTag.setVisibility(View.GONE);
        } else {
            SpannableString ss = new SpannableString(sb.toString());
            int size = really_tags.size();
            for (int i = 0; i < size; i++) {
                int finalI = i;
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String s = really_tags.get(finalI);
                        // A related tag opens the details screen with from = 1 and the tag text as
                        // both id and name.
                        ColumnDetailsActivity.startThis(getContext(), 1, s, s);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                }, listss.get(i), listss.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewBinding.tv2.setVisibility(View.VISIBLE);
            viewBinding.relevantTag.setVisibility(View.VISIBLE);
            viewBinding.relevantTag.setMovementMethod(LinkMovementMethod.getInstance());      //设置超链接可以点击
            viewBinding.relevantTag.setText(ss);
        }
        //离线时隐藏推荐列表和评论
        if (isOffline) {
            // The offline path hides the online-only sections again because the forced
            // is_jurisdiction = true made the code above show them.
            viewBinding.tv3.setVisibility(View.GONE);
            viewBinding.relatedArticles.setVisibility(View.GONE);
            viewBinding.line2.setVisibility(View.GONE);
            viewBinding.view2.setVisibility(View.GONE);
            viewBinding.tv4.setVisibility(View.GONE);
            viewBinding.commentList.setVisibility(View.GONE);
            viewBinding.lookAllComment.setVisibility(View.GONE);
            viewBinding.subBtn.setVisibility(View.GONE);
            viewBinding.bottomRl.setVisibility(View.GONE);
            viewBinding.rlCenter.setVisibility(View.GONE);
            // Offline, the bundled content replaces the summary whenever it is non-empty.
            if (!TextUtils.isEmpty(articlesBean.content)) {
                viewBinding.webView.setVisibility(View.VISIBLE);
                viewBinding.webText.setVisibility(View.GONE);
                loadWebData(SysDb.getInstance().readReadTextSize(), SysDb.getInstance().readReadLineHeight());
            }

            viewBinding.likeNum.setVisibility(View.GONE);
            viewBinding.tv2.setVisibility(View.GONE);
            viewBinding.relevantTag.setVisibility(View.GONE);
            viewBinding.tv3.setVisibility(View.GONE);
            viewBinding.relatedArticles.setVisibility(View.GONE);
            viewBinding.line2.setVisibility(View.GONE);
            viewBinding.tvv.setVisibility(View.GONE);
        }
    }

    /**
     * Tagged "vote" children are removed only when the block is rebuilt. The block is rebuilt only
     * when more than 10 minutes (600000 ms) have passed since the last build, so callers set
     * currentVoteTimes to 0 to force a rebuild.
     */
    private void setVote() {
        if (articlesBean == null) return;
        //设置投票
        boolean isVote = !CollectionUtils.isEmpty(articlesBean.votes) && articlesBean.is_jurisdiction;
        ActivityReadDetailVoteBinding vbv = viewBinding.readDetailVote;
        vbv.getRoot().setVisibility(isVote ? View.VISIBLE : View.GONE);
        LinearLayout llContainer = vbv.getRoot();
        // On the first build currentVoteTimes is 0, so the elapsed time is the full clock value
        // and always exceeds the limit.
        long millis = System.currentTimeMillis() - currentVoteTimes;
        if (millis > 10 * 60 * 1000) {
            // Removing from the last index down keeps the remaining indices valid while children
            // are deleted.
            for (int i = llContainer.getChildCount() - 1; i >= 0; i--) {   //移除已添加的投票项
                String tag = String.valueOf(llContainer.getChildAt(i).getTag());
                if ("vote".equals(tag)) llContainer.removeViewAt(i);
            }
            currentVoteTimes = System.currentTimeMillis();
            if (isVote) {
                VotesBean votesBean = articlesBean.votes.get(0);
                boolean is_done = votesBean.is_done;
                // A finished vote shows a disabled outlined button and results; an open vote shows
                // a filled button and selectable items.
                vbv.btn.setEnabled(!is_done);
                vbv.btn.setBackgroundResource(is_done ? R.drawable.border_0091ff_r50 : R.drawable.round_0091ff_r55);
                vbv.btn.setText(is_done ? "已投票" : "投票");
                vbv.btn.setTextColor(is_done ? 0xff0091ff : 0xffffffff);
                vbv.sl.setmShadowColor(is_done ? 0x000091ff : 0x4a0091ff);
                // Category "simple" means single choice; every other category is treated as
                // multiple choice.
                boolean simple = "simple".equals(votesBean.category);
                vbv.title.setText(votesBean.title);
                vbv.title.append(simple ? " (单选)" : " (多选)");
                List<VoteItemsBean> vote_items = votesBean.vote_items;
                int size = vote_items.size();
                List<ItemReadDetailVoteBinding> sels = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Items are inflated without attaching and added later at position i + 2, so
                    // they follow the first two fixed children of the container in order.
                    ItemReadDetailVoteBinding b = ItemReadDetailVoteBinding.inflate(LayoutInflater.from(getContext()), vbv.getRoot(), false);
                    VoteItemsBean item = vote_items.get(i);
                    // The cover is loaded only for non-null items, but the lines that follow still
                    // read the item's title and summary.
                    if (item != null) {
                        GlideUtil.load(getContext(), item.cover_url, UIUtil.dip2px(80), UIUtil.dip2px(80), b.cover);
                    }
                    b.title.setText(item.title);
                    b.content.setText(item.summary);
                    if (!is_done) {
                        b.sel.setVisibility(View.VISIBLE);
                        b.percent.setVisibility(View.GONE);
                        b.getRoot().setOnClickListener(v -> {
                            if (simple) {
                                // Single choice: clicking the already selected item does nothing;
                                // otherwise every item is cleared and only this one is selected.
                                if (v.isSelected()) return;
                                int size2 = sels.size();
                                for (int j = 0; j < size2; j++) {
                                    ItemReadDetailVoteBinding binding = sels.get(j);
                                    binding.bg.setSelected(false);
                                    binding.title.setSelected(false);
                                    binding.sel.setSelected(false);
                                }
                                b.bg.setSelected(true);
                                b.title.setSelected(true);
                                b.sel.setSelected(true);
                            } else {
                                // Multiple choice toggles the clicked item, reading the state from
                                // the clicked root view.
                                boolean sel = !v.isSelected();
                                b.bg.setSelected(sel);
                                b.title.setSelected(sel);
                                b.sel.setSelected(sel);
                            }
                        });
                    } else {
                        b.sel.setVisibility(View.GONE);
                        b.percent.setVisibility(View.VISIBLE);
                        // The bar width is set after layout, when the row's width is known; for
                        // example 40 percent of a 500px row gives a 200px bar.
                        b.ll.post(() -> {
                            int width = b.ll.getWidth();
                            float w = item.percent / 100f;
                            ViewGroup.LayoutParams lp = b.percentBg.getLayoutParams();
                            lp.width = (int) (width * w);
                            b.percentBg.setLayoutParams(lp);
                        });
                        // The user's own choice gets the highlighted progress drawable.
                        Drawable drawable = SkinCompatResources.getDrawable(getContext(),
                            item.is_selected ? R.drawable.bg_vote_progress_s : R.drawable.bg_vote_progress);
                        b.percentBg.setBackground(drawable);
                        b.percent.setText(item.percent + "%");
                    }
                    sels.add(b);
                    CardView root = b.getRoot();
                    root.setTag("vote");
                    vbv.getRoot().addView(root, i + 2);
                }
                vbv.btn.setOnClickListener(v -> {
                    // The selected item ids are gathered by index, relying on sels and vote_items
                    // sharing the same order.
                    JSONArray ids = new JSONArray();
                    int size2 = sels.size();
                    for (int j = 0; j < size2; j++) {
                        if (sels.get(j).bg.isSelected()) ids.add(vote_items.get(j).id);
                    }
                    if (CollectionUtils.isEmpty(ids)) {
                        ToastUtils.show("请选择一个理由");
                    } else {
                        ((ToolbarBaseActivity) getActivity()).showProgress("", false, false);
                        // The progress dialog opened here is closed in onArticlesVote.
                        homeModel.articlesVotes(id, votesBean.id, votesBean.category, ids, ReadDetailNewFragment.this);
                    }
                });
            }
        }
    }

    /**
     * Shows the related section only when the list is non-empty and the reader has permission. The
     * adapter is filled in both cases, and if this arrives before getArticles the section stays
     * hidden.
     */
    @Override
    public void getRecommendList(List<ArticlesBean> list) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            viewBinding.line.setVisibility(View.GONE);
            viewBinding.tv3.setVisibility(View.GONE);
            viewBinding.relatedArticles.setVisibility(View.GONE);
        } else {
            if (articlesBean != null && articlesBean.is_jurisdiction) {
                viewBinding.line.setVisibility(View.VISIBLE);
                viewBinding.tv3.setVisibility(View.VISIBLE);
                viewBinding.relatedArticles.setVisibility(View.VISIBLE);
            } else {
                viewBinding.line.setVisibility(View.GONE);
                viewBinding.tv3.setVisibility(View.GONE);
                viewBinding.relatedArticles.setVisibility(View.GONE);
            }
            recommendAdapter.replaceData(list);
        }
    }

    /**
     * Handles both comment answers: the detail preview fills the list, while the other kind only
     * updates the count badge with the same 99+ cap as getArticles.
     */
    @Override
    public void onCommentList(List<CommentBean> list, boolean isDetail, int totalCount, int page, boolean isLoadMore) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // An empty preview hides the whole comment section including the "all comments" link.
        if (isDetail) {
            if (CollectionUtils.isEmpty(list)) {
                viewBinding.line2.setVisibility(View.GONE);
                viewBinding.view2.setVisibility(View.GONE);
                viewBinding.tv4.setVisibility(View.GONE);
                viewBinding.commentList.setVisibility(View.GONE);
                viewBinding.lookAllComment.setVisibility(View.GONE);
            } else {
                viewBinding.line2.setVisibility(View.VISIBLE);
                viewBinding.view2.setVisibility(View.GONE);
                viewBinding.tv4.setVisibility(View.VISIBLE);
                viewBinding.commentList.setVisibility(View.VISIBLE);
                viewBinding.lookAllComment.setVisibility(View.VISIBLE);
                commentAdapter.replaceData(list);
            }
        } else {
            if (totalCount <= 0) {
                viewBinding.pingLunCount.setVisibility(View.INVISIBLE);
            } else {
                viewBinding.pingLunCount.setVisibility(View.VISIBLE);
                String content = totalCount <= 99 ? String.valueOf(totalCount) : "99+";
                viewBinding.pingLunCount.setText(content);
            }
        }
    }

    /**
     * A failed comment request hides the count badge.
     */
    @Override
    public void onCommentListFail(int page) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        viewBinding.pingLunCount.setVisibility(View.INVISIBLE);
    }

    /**
     * On success the collection state is toggled locally from the button's current state; the
     * button is re-enabled in every case.
     */
    @Override
    public void onCollection(boolean isSuc, int code) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        viewBinding.collection.setEnabled(true);
        if (isSuc)
            viewBinding.collection.setSelected(!viewBinding.collection.isSelected());
    }

    /**
     * On success the like state and icon flip, and the local count moves by one in the same
     * direction, for example 12 becomes 13 on like and 11 on unlike.
     */
    @Override
    public void onLike(String id, int pos, boolean isSuc) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        viewBinding.like.setEnabled(true);
        if (isSuc) {
            viewBinding.likeNum.setSelected(!viewBinding.likeNum.isSelected());
            boolean selected = viewBinding.likeNum.isSelected();
            viewBinding.like.setSelected(selected);
            viewBinding.like.setImageResource(selected ? R.mipmap.dianzan_yyd : R.mipmap.dianzan_yd);
            if (viewBinding.likeNum.isSelected()) articlesBean.like_times += 1;
            else articlesBean.like_times -= 1;
            viewBinding.likeNum.setText(articlesBean.like_times + "");
        }
    }

    /**
     * After a successful vote the server's votes replace the local ones and the block is rebuilt
     * at once by zeroing the timestamp.
     */
    @Override
    public void onArticlesVote(boolean isSuc, List<VotesBean> votesBeans) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        ((ToolbarBaseActivity) getActivity()).dismissProgress();
        if (isSuc) {
            if (!CollectionUtils.isEmpty(votesBeans)) {
                this.articlesBean.votes = votesBeans;
                currentVoteTimes = 0;
                setVote();
            }
            ToastUtils.show("投票成功");
        }
    }

    /**
     * Re-opens the TTS guard, then stores and forwards a non-empty URL; an empty URL leaves the
     * previous one in place.
     */
    @Override
    public void onTTS(String url) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        isCanRequestTTS = true;
        ReadDetailNewActivity activity = (ReadDetailNewActivity) getActivity();
        if (!TextUtils.isEmpty(url)) {
            this.ttsUrl = url;
            activity.setTTS(id, url);
        }
    }

    /**
     * Shows the detail ad; the unused parameters come from the AdCallBack signature.
     */
    @Override
    public void getAd(int adId, String cover, String clickUrl, String shareUrl, String name, int countdown) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        viewBinding.adRl.setVisibility(View.VISIBLE);
        viewBinding.adDesc.setText(name);
        viewBinding.adImage.post(() -> {
            int w = viewBinding.adImage.getWidth();
            // The height is 0.5625 of the measured width, a 16:9 ratio: a 1080px wide image
            // becomes 607px tall. It is measured in post because the width is known only after
            // layout.
            int h = (int) (w * 0.5625f);
            ViewGroup.LayoutParams lp = viewBinding.adImage.getLayoutParams();
            lp.height = h;
            viewBinding.adImage.setLayoutParams(lp);
            GlideUtil.loadRound(getContext(), cover, w, h, viewBinding.adImage);
        });
        viewBinding.adRl.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AdActivity.startThis(getContext(), cover, clickUrl);
            }
        });
    }

    @Override
    public void getAdFail(int adId) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        viewBinding.adRl.setVisibility(View.GONE);
    }

    /**
     * Syncs like changes made on other screens: the first comment whose id matches as a string is
     * updated and redrawn with the "like" payload, so only that part of the row refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentLike(CommentLike commentLike) {
        int itemCount = commentAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            CommentBean item = commentAdapter.getItem(i);
            if (commentLike.id.equals(String.valueOf(item.id))) {
                item.is_like = commentLike.isLike;
                item.like_times = commentLike.likeNum;
                commentAdapter.notifyItemChanged(i, "like");
                break;
            }
        }
    }

    /**
     * Runs on the main thread and only updates data, no views. follow becomes a placeholder
     * bean or null. Does nothing before articlesBean is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authorFollow(AuthorFollow follow) {
        if (articlesBean == null) return;
        List<AuthorsBean> authors = articlesBean.authors;
        if (!CollectionUtils.isEmpty(authors)) {
            int size = authors.size();
            for (int i = 0; i < size; i++) {
                AuthorsBean bean = authors.get(i);
                // Author ids are compared as strings because the event carries a text id.
                if (String.valueOf(bean.id).equals(follow.id)) {
                    bean.follow = follow.isFollow ? new FollowBean() : null;
                    break;
                }
            }
        }
    }

    /**
     * Reacts to the "changenight" text event by rebuilding the HTML with the new colours and
     * restyling the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(String s) {
        if ("changenight".equals(s)) {
            loadWebData(SysDb.getInstance().readReadTextSize(), SysDb.getInstance().readReadLineHeight());
            initViewStyle();
        }
    }

    /**
     * Used both as the callback for commentArticles and as an event-bus subscriber for CommentBean
     * events. It closes the progress dialog, and a non-null comment clears the input box.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(CommentBean commentBean) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        ((ToolbarBaseActivity) getActivity()).dismissProgress();
        if (commentBean != null) {
            ToastUtils.show("评论成功");
            viewBinding.commentContent.setText("");
        }
    }

    /**
     * Bridge object exposed to the WebView's script and also the callback for excerpt creation; it
     * reads the fragment's id, articlesBean and mActionMode.
     */
    private class ActionSelectInterface implements CreateExcerptCallBack {

        /**
         * Dispatches on the action title sent by the selection script. WebView calls bridge
         * methods off the main thread, so the dialog is created through webView.post.
         */
        @JavascriptInterface
        public void callback(final String value, final String title) {
            if ("摘录".equals(title)) {
                userModel.createExcerpt(id, value, this);
            } else if ("写感想".equals(title)) {
                viewBinding.webView.post(() -> {
                    WriteThoughtsDialog dialog = new WriteThoughtsDialog(getContext());
                    dialog.setValue(id, value);
                    dialog.show();
                });
            } else if ("分享".equals(title)) {
                // Sharing starts a screen with the article's share URL, title and the selected
                // text.
                ShareTextActivity.startThis(getContext(), articlesBean.share_url, articlesBean.title, value);
            }
        }

        /**
         * On success the selection menu is closed and the WebView loses focus; a failure leaves
         * the selection open.
         */
        @Override
        public void onCreateExcerpt(boolean isSuc) {
            if (isSuc) {
                ToastUtils.show("摘录成功");
                if (mActionMode != null) {
                    mActionMode.finish();
                    viewBinding.webView.clearFocus();
                }
            }
        }

        /**
         * Opens a single image in the current activity's photo viewer. An empty src is ignored,
         * and because bridge calls are not on the main thread the viewer is started through
         * runOnUiThread.
         */
        @JavascriptInterface
        public void openImage(int index, String src) {
            Log.i("ReadDetail", "openImage    index: " + index + " src: " + src);
            if (TextUtils.isEmpty(src)) return;
            ToolbarBaseActivity curActivity = App.getCurActivity();
            if (curActivity != null) {
                List<Uri> uris = new ArrayList<>();
                uris.add(Uri.parse(src));
                curActivity.runOnUiThread(() -> curActivity.showPhoto(index, uris));
            }
        }
    }
}
