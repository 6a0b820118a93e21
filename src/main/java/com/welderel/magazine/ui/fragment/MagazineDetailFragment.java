/*
 * Shows one article or magazine issue: a cover image, an author and column line, the title and
 * summary, an HTML body in a web view, and a bottom tool bar for likes, comments and sharing, with
 * best comments, recommendations and a feed ad below. The fragment is the view of a presenter set
 * through setPresenter. Each onResume calls loadData, which picks one of three paths: a local
 * offline HTML file when the list item has an offline path, loadRemoteData when isCreate is set,
 * or loadPartyData otherwise. Results come back through showMagazineDetail, updatePartyData and
 * the like, comment and failure callbacks. On the remote path, best comments, recommendations and
 * the ad request wait until the web view reports that its page has finished. A broadcast receiver
 * applies font size changes, and on the "end" action it stores the delivered user and makes the
 * next load a full one.
 */
package com.welderel.magazine.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alimama.config.MMUAdInfo;
import com.alimama.listener.MMUFeedListener;
import com.alimama.mobile.sdk.MMUSDK;
import com.alimama.mobile.sdk.config.MMUFeedProperties;
import com.alimama.mobile.sdk.config.MMUSDKFactory;
import com.alimama.mobile.sdk.config.MmuProperties;
import com.alimama.mobile.sdk.config.system.MMLog;
import com.bumptech.glide.Glide;
import com.welderel.commom.BaseApp;
import com.welderel.commom.Constants;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.commom.thirdparty.ImageUtils;
import com.welderel.commom.utils.DateUtils;
import com.welderel.commom.utils.NumberFormaterUtil;
import com.welderel.commom.utils.ScreenUtils;
import com.welderel.commom.view.BriefView;
import com.welderel.commom.view.DefaultView;
import com.welderel.commom.view.ListPopupWindow;
import com.welderel.commom.view.SummaryView;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.ui.CommentFragment;
import com.welderel.interactive.ui.CommentsActiviy;
import com.welderel.interactive.ui.activity.ShareActivity;
import com.welderel.interactive.view.CommentEditView;
import com.welderel.login.LoginManager;
import com.welderel.login.model.User;
import com.welderel.login.pay.SubscriptionUtil;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineListItem;
import com.welderel.magazine.presenter.detail.MagazineDetailContact;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.welderel.magazine.view.CBNWebView;
import com.welderel.magazine.view.MagazineToolView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.List;

import timber.log.Timber;

@Instrumented
public class MagazineDetailFragment extends Fragment implements MagazineDetailContact.View {

    /**
     * Values of mType, read from the detail_type argument; only TYPE_MAGAZINE lets the share icon
     * show the favorite state.
     */
    public static final int TYPE_MAGAZINE = 0;

    public static final int TYPE_ARTICLE = 1;
    /**
     * Argument keys; onCreateView reads the article id, the type and the magazine under the same
     * literal strings.
     */
    public static final String PARAM_MAGAZINE_ARTICLE_ID = "magazine_article_id";
    public static final String PARAM_DETAIL_TYPE = "detail_type";
    public static final String PARAM_COLUMN = "column";
    public static final String PARAM_MAGAZINE = "magazine";
    public static final String PARAM_USER = "user";
    public static final String PARAM_FONT_SIZE = "font_size";
    /**
     * Request code for the share screen; onActivityResult matches it to pick up the favorite state
     * that the share screen returns.
     */
    private static final int REQUEST_CODE = 1001;
    public static final String PARAM_HISTORY_POSTION="history_position";
    private MagazineDetailContact.Presenter mDetailPresenter;
    private CBNWebView mWebView;
    private BriefView mAuthor;
    private SummaryView mSummary;
    private ImageView mImage;
    private View mBody;
    private MagazineToolView mTool;
    private View mView;
    private Button mSubscribeBtn;
    private CommentEditView mCommentEdit;
    /**
     * Article id from the arguments; a nonzero value also gives the author bar extra padding in
     * initView.
     */
    private int articleId;
    private DefaultView mDefaultView;
    /**
     * List item passed in; when it has an offline path, loadData shows the stored copy instead of
     * asking the presenter.
     */
    private MagazineListItem mMagazine;
    private int mFontSize;
    private CommentFragment commentFragment;
    private MagazineRecommendFragment mRecommendFragment;
    /**
     * Id used for every presenter call and outgoing intent: the list item's id when one was
     * passed, otherwise articleId.
     */
    private int mId;
    private int mType;
    private View mShadow;
    private View mLoadImage;

    /**
     * Latest detail from the presenter; it is null until the first successful load, so the share
     * button does nothing before then.
     */
    private MagazineDetail mMagazineDetail;
    private NestedScrollView mScrollView;
    private MMUFeedProperties properties;
    private FrameLayout alimamaFramlayout;
    private ImageView alimamaIcon;
    private ImageView alimamaImage;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("fontSize".equals(intent.getAction())) { // the share sheet's reading settings
                mFontSize = intent.getIntExtra("fontSize", mFontSize);
                mWebView.setFontSize(mFontSize);
                return;
            }
            // Any other registered action, which here can only be "end", carries a user. Setting
            // isCreate makes the next loadData call loadRemoteData instead of loadPartyData.
            User user = intent.getParcelableExtra("user");
            Timber.i("tmk receiver user:" + user);
            isCreate = true;
            LoginManager.getInstance().updateUser(user);
        }
    };
    private MMUSDK mmuSDK;
    private MMUFeedListener adsMogoFeedListener = null;
    /**
     * Comment count of the last detail processed. The ad callbacks add a 100dp bottom margin to
     * the body only when this count is zero.
     */
    private int mCommentTimes = 0;
    /**
     * Comments posted from this screen since the last detail arrived. They are added to the
     * detail's count for display and reset whenever a new detail comes in.
     */
    private int mPostedComments = 0;
    /**
     * When true, the next loadData fetches the whole article. It is cleared after that fetch, so
     * later resumes only call loadPartyData.
     */
    private boolean isCreate = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set; the bundle is dereferenced without a null check.
        Bundle bundle = getArguments();
        articleId = bundle.getInt("magazine_article_id");
        mType = bundle.getInt("detail_type");
        mMagazine = bundle.getParcelable("magazine");
        mFontSize = bundle.getInt(PARAM_FONT_SIZE);
        // The login state follows the user passed in, and a missing user clears any stored one.
        User user = bundle.getParcelable(PARAM_USER);
        if (user != null) {
            LoginManager.getInstance().updateUser(user);
        }else {
            LoginManager.getInstance().clearUser();
        }
        if (mMagazine == null) {
            mId = articleId;
        } else {
            mId = mMagazine.getId();
        }
        Timber.i("tmk onCreateView id:" + articleId);
        // The view is inflated and wired only once and is reused if onCreateView runs again, so
        // initView and initAdv run only for the first inflation.
        if (mView == null) {
            mView = inflater.inflate(R.layout.magazine_detail, container, false);
            initView(mView);
        }

        // Makes the first loadData after this view is created request the full article.
        isCreate = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("end");
        intentFilter.addAction("fontSize");
        // From API 33 a receiver registered at runtime must declare its export flag; not exported
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(broadcastReceiver, intentFilter);
        }
        return mView;
    }


    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Statistics are sent only when a presenter is set, but loadData dereferences the
        // presenter on its remote paths, so setPresenter must run before the first resume.
        if (mDetailPresenter != null) {
            mDetailPresenter.visitStatistics(mId);
        }
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. Clearing the Glide request stops any cover
        // load into this view.
        getContext().unregisterReceiver(broadcastReceiver);
        if (mImage != null) {
            Glide.with(mImage).clear(mImage);
        }
        super.onDestroyView();
    }


   /**
    * Non-empty text goes to the presenter for mId; empty text only shows a toast.
    */
   private void publishComment(String content) {
        if (!TextUtils.isEmpty(content)) {
            mDetailPresenter.publishComment(mId, content);
        } else {
            Toast toast = Toast.makeText(getContext(), "您还没输入评论", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Brings back the bottom tool bar and hides the comment editor and the dimming shadow, undoing
     * the editText click set up in initView.
     */
    public void onKeyboardHidden() {
        mCommentEdit.setVisibility(View.GONE);
        mTool.setVisibility(View.VISIBLE);
        mShadow.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from openShareBoard. The returned favorite state is stored on the
        // detail so that the next share screen opens with it.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == ShareActivity.RESULT_CODE && data != null) {
                boolean isFavor = data.getBooleanExtra(ShareActivity.PARAM_FAVOR_STATE, false);
                Timber.i("tmk isFavor:" + isFavor);
                mMagazineDetail.setIs_favorited(isFavor);
            }
        }
    }

    /**
     * 阿里妈妈广告
     */

    private void initAdv() {
        // Builds the ad SDK objects once per inflated view. The request itself starts later, at
        // mmuSDK.attach(properties) in processBestComments or showLocalMagazineDetail, so this
        // must run before either of them.
        mmuSDK = MMUSDKFactory.getMMUSDK();
        mmuSDK.init(getActivity().getApplication());
        properties = new MMUFeedProperties(getActivity(), Constants.DETAIL_ADV);
        properties.setAcct(MmuProperties.ACCT.DATA);
        adsMogoFeedListener = new MMUFeedListener() {

            @Override
            public void onRequestFeedAdSuccess(String slotid, final List<MMUAdInfo> ad) {
                // 展示原生广告信息，slotId表示广告位的Id，ad表示信息流信息列表
                MMLog.i("广告请求成功");
                // On success the ad frame is shown, and a 100dp bottom margin is set on the web
                // view's current layout params to leave room for the ad.
                alimamaFramlayout.setVisibility(View.VISIBLE);
                alimamaIcon.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams webViewParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                webViewParams.setMargins(0, 0, 0, top);
                // The body also gets a 100dp bottom margin when there are no comments. The
                // attached checks come before getResources, which needs the fragment to be
                // attached.
                if (mCommentTimes == 0 && !isDetached() && isAdded()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBody.getLayoutParams();
                    int top1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                    params.setMargins(0, 0, 0, top1);
                    mBody.setLayoutParams(params);
                }
                // Only the first ad in the returned list is bound.
                imageViewOnclick(ad.get(0));
            }

            @Override
            public void onRequestFeedAdFail(String slotid, int reason) {
                // 获取原生广告失败，slotId表示广告位的Id，reason表示错误码
                MMLog.i("广告请求失败");
                Timber.i("tmk onRequestFeedAdFail ..."+mCommentTimes);
                // On failure the ad frame is hidden, while the body margin rule stays the same as
                // on success.
                alimamaFramlayout.setVisibility(View.GONE);
                if (mCommentTimes == 0 && !isDetached() && isAdded()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBody.getLayoutParams();
                    int top1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
                    params.setMargins(0, 0, 0, top1);
                    mBody.setLayoutParams(params);
                }
            }

            @Override
            public void onClicked(String slotid) {
                // 用户点击广告回调，slotId表示广告位的Id
                MMLog.i("广告被点击");
            }

        };
        properties.setMMUFeedListener(adsMogoFeedListener);
        properties.setAdSize(100, 100);
    }

    /**
     * Binds one ad: the image under img_url is loaded into alimamaImage, and a tap reports the
     * click to the ad. A null ad or an empty image URL leaves the frame unbound.
     */
    public void imageViewOnclick(final MMUAdInfo mmuAdInfo) {
        if (null == mmuAdInfo) {
            return;
        }
        String imgString = "";
        imgString = mmuAdInfo.getContentValue("img_url");
        if (TextUtils.isEmpty(imgString)) {
            return;
        }
        Glide.with(getActivity()).load(imgString).fitCenter().into(alimamaImage);
        alimamaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mmuAdInfo.onClickAd();
            }
        });
        mmuAdInfo.attachAdView(alimamaFramlayout);
    }

    @Override
    public void showMagazineDetail(MagazineDetail magazineDetail) {
        Timber.i("tmk magazineDetail:" + magazineDetail);
        mMagazineDetail = magazineDetail;
        mPostedComments = 0;
        if (mDefaultView.getVisibility() != View.GONE) {
            mDefaultView.setVisibility(View.GONE);
        }
        mLoadImage.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);

        Timber.i("tmk id:" + magazineDetail.getId() + "isvisible:" + isVisible());
        processCover(magazineDetail.getCover_url());
        // Author links and tag text are joined into one spannable, and LinkMovementMethod makes
        // the clickable spans in it respond to taps.
        CharSequence authors = mDetailPresenter.processAuthors(magazineDetail.getAuthors());
        CharSequence column = mDetailPresenter.processTags(magazineDetail);
        mAuthor.mName.setMovementMethod(LinkMovementMethod.getInstance());
        mAuthor.setName(new SpannableStringBuilder(authors).append(column));
        processHeadImg(magazineDetail.getAuthors());
        processBottomTool(magazineDetail);

        mAuthor.createTime.setText(DateUtils.getFormattedSecond(magazineDetail.getDisplay_time()));
        mAuthor.visitTimes.setText("•" + magazineDetail.getRead_time() + "分钟阅读");
        mSummary.setTitle(magazineDetail.getTitle());
        mSummary.setSummary(magazineDetail.getSummary());

        // Best comments and recommendations are added only once the web view reports that its page
        // has finished; processBestComments also starts the ad request.
        mWebView.setFinishListener(() -> {
            processBestComments(magazineDetail);
            processRecommendArticles(magazineDetail.getId());
        });

        // Empty content shows the subscribe button in place of the body and does not change the
        // tool bar's visibility.
        if (TextUtils.isEmpty(magazineDetail.getContent())) {
            mSubscribeBtn.setVisibility(View.VISIBLE);
        } else {
            mTool.setVisibility(View.VISIBLE);
            mSubscribeBtn.setVisibility(View.GONE);
            mBody.setVisibility(View.VISIBLE);
            mWebView.loadData(magazineDetail.getContent(), "text/html;charset=UTF-8", null);
        }
    }

    @Override
    public void updatePartyData(MagazineDetail magazineDetail) {
        mMagazineDetail = magazineDetail;
        mPostedComments = 0;
        processBottomTool(magazineDetail);
        processBestComments(magazineDetail);
        if (mRecommendFragment != null) {
            mRecommendFragment.refresh();
        } else {
            processRecommendArticles(magazineDetail.getId());
        }
    }


    @Override
    public void likeSuccess(int id) {
        // The new count comes from the label, not from mMagazineDetail, so a label of 41 becomes
        // 42. parseInt needs the trimmed label to hold a plain integer.
        int like_number = Integer.parseInt(mTool.likeNumber.getText().toString().trim());
        mTool.likeImage.setFolds(true, mTool.likeImage);
        mTool.likeNumber.setText("" + (like_number + 1));
        mTool.likeNumber.setTextColor(Color.BLACK);

        // Broadcasts the action refresh_like with the article id under the "id" extra.
        getActivity().sendBroadcast(buildLikeIntent("refresh_like"));
    }

    @Override
    public void unLikeSuccess(int id) {
        // Mirror of likeSuccess: a label of 42 becomes 41, the icon is unset, the label turns
        // grey, and refresh_unlike is broadcast.
        int like_number = Integer.parseInt(mTool.likeNumber.getText().toString().trim());
        mTool.likeImage.setFolds(false, mTool.likeImage);
        mTool.likeNumber.setText("" + (like_number - 1));
        mTool.likeNumber.setTextColor(Color.parseColor("#9b9b9b"));
        getActivity().sendBroadcast(buildLikeIntent("refresh_unlike"));

    }

    private Intent buildLikeIntent(String status) {
        Intent intent = new Intent(status);
        intent.putExtra("id", mId);
        return intent;
    }

    @Override
    public void handleFail() {
        // Uses the application context, so this toast does not depend on the fragment's context.
        Toast toast = Toast.makeText(BaseApp.getInstance(), "网络异常", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

    @Override
    public void loadFail(int code) {
        // Shows the retry view, and a tap on it calls reloadData. A 401 code closes the hosting
        // activity instead.
        mDefaultView.setVisibility(View.VISIBLE);
        mLoadImage.setVisibility(View.GONE);
        if (code == 401) {
            getActivity().finish();
        }
    }

    @Override
    public void commentSuccess() {
        // Hides the keyboard, clears the editor and counts the new comment. After 100 ms the tool
        // bar comes back showing the detail's count plus local posts; for example, 12 in the
        // detail and 2 posted here gives format3(14).
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mCommentEdit.editText.getWindowToken(), 0);
        mCommentEdit.editText.setText("");
        mPostedComments++;
        mTool.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMagazineDetail != null) {
                    mTool.commentNumber.setText(NumberFormaterUtil.format3((mMagazineDetail.getComment_times() + mPostedComments)));
                }
                mTool.setVisibility(View.VISIBLE);

            }
        }, 100);
        mCommentEdit.setVisibility(View.GONE);
        // The best-comments fragment, if one was added, gets the same total.
        if (commentFragment != null && mMagazineDetail != null) {
            commentFragment.setCommentNumber(mMagazineDetail.getComment_times() + mPostedComments);
        }
        Toast toast = Toast.makeText(getContext(), "评论成功", Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
        mShadow.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MagazineDetailContact.Presenter presenter) {
        mDetailPresenter = presenter;
    }


    /**
     * Retry path from the error view: setting isCreate makes loadData request the full article
     * again instead of only party data.
     */
    private void reloadData() {
        isCreate = true;
        if (mLoadImage.getVisibility() != View.VISIBLE) {
            mLoadImage.setVisibility(View.VISIBLE);
        }
        loadData();
    }

    /**
     * Offline items take priority over remote loading. showLocalMagazineDetail then runs on every
     * resume, but it fills the header and loads the page only while isCreate is set.
     */
    private void loadData() {
        if (mDefaultView.getVisibility() != View.GONE) {
            mDefaultView.setVisibility(View.GONE);
        }
        if (mMagazine != null && !TextUtils.isEmpty(mMagazine.getOffline_path())) {
            showLocalMagazineDetail(mMagazine);
        } else if (isCreate) {
            mDetailPresenter.loadRemoteData(mId);
            isCreate = false;
        } else {
            mDetailPresenter.loadPartyData(mId);
        }
    }

    /**
     * Shows a stored copy of the list item. The header comes from the list item itself, and the
     * page is an HTML file named after the item id, kept next to the cover image.
     */
    private void showLocalMagazineDetail(MagazineListItem magazine) {
        mTool.setVisibility(View.VISIBLE);
        String offlinePath = magazine.getOffline_path();
        if (isCreate) {
            mScrollView.setVisibility(View.VISIBLE);
            mBody.setVisibility(View.VISIBLE);
            mLoadImage.setVisibility(View.GONE);
            Timber.i("tmk magazine:" + magazine);
            CharSequence authors = mDetailPresenter.processAuthors(magazine.getAuthors());
            CharSequence column = mDetailPresenter.processColumn(magazine.getColumn());
            mAuthor.setName(new SpannableStringBuilder(authors).append(column));
            processHeadImg(magazine.getAuthors());
            mAuthor.createTime.setText(DateUtils.getFormattedSecond(magazine.getDisplay_time()));
            mSummary.setTitle(magazine.getTitle());
            mSummary.setSummary(magazine.getSummary());
            String folderPath = offlinePath.replace(magazine.getCover_url(), "");
            String htmlPath = "file://" + folderPath + magazine.getId() + ".html";
            Timber.i("tmk htmlPath:" + htmlPath);
            mWebView.initConfig();
            mWebView.loadUrl(htmlPath);
            // Offline pages start the ad request here, without waiting for comments.
            mmuSDK.attach(properties);
            isCreate = false;
        }
        // The cover and the finish listener are set on every call. When the page finishes,
        // loadPartyData fetches the live data for mId.
        processOfflineCover(offlinePath);
        mWebView.setFinishListener(() -> mDetailPresenter.loadPartyData(mId));
    }

    /**
     * Decodes the file only to read its size, then recycles the bitmap and lets Glide load the
     * file into mImage. If the decode returns null, the cover is left unset.
     */
    private void processOfflineCover(String offlinePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(offlinePath);
        if (bitmap != null) {
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            bitmap.recycle();
            // Scales the height to match full screen width: a 1200x800 image on a 1080 px wide
            // screen gives 1080 / 1200 * 800 = 720.
            int newHeight = (int) (ScreenUtils.getScreenWidth(getContext()) * 1.0 / imageWidth * imageHeight);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()), newHeight);
            mImage.setLayoutParams(params);
            Glide.with(this).load(new File(offlinePath)).into(mImage);
        }
    }


    /**
     * Adds a new recommendation fragment for the given id into fragment_recommend. It returns
     * early when this fragment is detached or the activity is missing or finishing.
     */
    private void processRecommendArticles(int id) {
        if (isDetached()) {
            return;
        }
        mRecommendFragment = new MagazineRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        mRecommendFragment.setArguments(bundle);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ActivityUtils.addFragmentToActivity(getChildFragmentManager(), mRecommendFragment, R.id.fragment_recommend);
    }


    /**
     * Adds a best-comments fragment only when the count is nonzero, passing the type, mId and the
     * total under the keys that the fragment reads.
     */
    private void processBestComments(MagazineDetail magazineDetail) {
        Timber.i("tmk processBestComments");
        if (!isDetached() && magazineDetail.getComment_times() != 0) {
            commentFragment = new CommentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", CommentFragment.TYPE_BEST);
            bundle.putInt("id", mId);
            bundle.putInt("total", magazineDetail.getComment_times());
            commentFragment.setArguments(bundle);
            if (getActivity() != null && !getActivity().isFinishing()) {
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), commentFragment, R.id.fragment_comment);
            }
        }
        // mCommentTimes is set before attach so that the ad callbacks see the current count.
        mCommentTimes = magazineDetail.getComment_times();
        mmuSDK.attach(properties);
    }

    private void processBottomTool(MagazineDetail magazineDetail) {
        // Like and comment counts go through format3. The like icon state comes from the detail.
        mTool.likeNumber.setText(NumberFormaterUtil.format3(magazineDetail.getLike_times()));
        mTool.commentNumber.setText(NumberFormaterUtil.format3(magazineDetail.getComment_times()));
        mTool.likeImage.setBitmap(magazineDetail.isIs_like());
        // Only magazine details mark the share icon with the favorite state; article details leave
        // it as it was.
        if (mType == TYPE_MAGAZINE) {
            mTool.share.setSelected(magazineDetail.isIs_favorited());
        }
    }


    /**
     * Sizes the cover to full screen width, using the height that ImageUtils computes for the URL.
     * A width query is appended, so a 1080 px screen loads coverUrl + "?imageView2/0/w/1080".
     */
    private void processCover(String coverUrl) {
        int height = ImageUtils.getImageScaleHeight(getContext(), coverUrl);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()), height);
        mImage.setLayoutParams(params);
        String coverUrlWithArgs = coverUrl + "?imageView2/0/w/" + ScreenUtils.getScreenWidth(getContext());
        Glide.with(this).load(coverUrlWithArgs).dontAnimate().into(mImage);
    }


    /**
     * Finds the views, applies the starting web view settings, builds the ad objects and wires
     * every click handler. It runs once per inflation and needs articleId and mFontSize already
     * read from the arguments.
     */
    private void initView(View view) {
        mWebView = view.findViewById(R.id.webview);
        mLoadImage = view.findViewById(R.id.load_image);
        mShadow = view.findViewById(R.id.detail_shadow);
        mDefaultView = view.findViewById(R.id.exception_view);
        mDefaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                reloadData();
            }
        });
        mScrollView = view.findViewById(R.id.scrollview);
        // Sets the scroll view's minimum height to one full screen.
        mScrollView.setMinimumHeight(ScreenUtils.getScreenHeight(getContext()));
        mWebView.initConfig();
        // The font size from the arguments is applied before any content loads; the receiver can
        // change it later.
        mWebView.setFontSize(mFontSize);
        mSubscribeBtn = view.findViewById(R.id.subscribe);
        mWebView.setFocusable(false);
        mImage = view.findViewById(R.id.image);

        mAuthor = view.findViewById(R.id.author);

        if (articleId != 0) { //从推荐入口进入时，作者栏上下内边距为15dp
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            mAuthor.setPadding(0, padding, 0, padding);
        }

        mSummary = view.findViewById(R.id.summary);
        mBody = view.findViewById(R.id.body);
        mTool = view.findViewById(R.id.tool);

        mCommentEdit = view.findViewById(R.id.comment_edit_ll);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        alimamaFramlayout = view.findViewById(R.id.alimama_framlayout);
        alimamaImage = view.findViewById(R.id.homepage_image);
        alimamaIcon = view.findViewById(R.id.alimama_icon);
        // The ad objects must exist before any path reaches mmuSDK.attach.
        initAdv();
        // The like icon starts unselected until processBottomTool applies the real state.
        mTool.likeImage.setBitmap(false);

        // Tapping the tool bar's text field swaps the bar for the full comment editor and opens
        // the keyboard; onKeyboardHidden and commentSuccess switch back.
        mTool.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mCommentEdit.setVisibility(View.VISIBLE);
                mTool.setVisibility(View.GONE);
                mCommentEdit.editText.requestFocus();
                imm.showSoftInput(mCommentEdit.editText, 0);
                mShadow.setVisibility(View.VISIBLE);
            }
        });

        // Login is checked first. The icon's current selection then decides between like and
        // unlike, and the count changes only in likeSuccess or unLikeSuccess.
        mTool.likeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (LoginManager.getInstance().ensureLogin(getContext())) {
                    if (mTool.likeImage.isSelect()) {
                        mDetailPresenter.unLikeArticle(mId);
                    } else {
                        mDetailPresenter.likeArticle(mId);
                    }
                }
            }
        });

        mTool.share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openShareBoard();
            }
        });

        // Publishing needs login and non-empty trimmed text.
        mCommentEdit.send.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (LoginManager.getInstance().ensureLogin(getContext())) {
                    String content = mCommentEdit.editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        publishComment(content);
                    }
                }
            }
        });


        mTool.commentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openAllComments();
            }
        });

        // The popup's three items have no action of their own; taps on them are only passed to
        // VdsAgent.
        ListPopupWindow popupWindow = new ListPopupWindow(getActivity(), new String[]{"收藏", "关注 作者", "关注 标签"});
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
            }
        });

        mAuthor.getRightImg().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int[] location = new int[2];
                mAuthor.getRightImg().getLocationInWindow(location);
                // Places the popup so that its right edge meets the icon's left edge, 28dp below
                // the icon's top; an icon at x 900 with a 300 px wide popup gives xOff 600.
                int xOff = location[0] - popupWindow.getWidth();
                int yOff = location[1] + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
                VdsAgent.showAtLocation(popupWindow, mAuthor.getRightImg(), Gravity.NO_GRAVITY, xOff, yOff);
            }
        });
        // The subscribe button shows only for empty content, and it needs login before the
        // subscription flow starts.
        mSubscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (LoginManager.getInstance().ensureLogin(getContext())) {
                    SubscriptionUtil.getInstance().startSubscription(getActivity());

                }
            }
        });


    }


    private void openAllComments() {
        // The id and a type of 0 go in a nested bundle stored under the extra key "id", not as
        // top-level extras.
        Intent intent = new Intent(getActivity(), CommentsActiviy.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("id", mId);
        bundle1.putInt("type", 0);
        intent.putExtra("id", bundle1);
        startActivity(intent);
    }


    private void openShareBoard() {
        // Does nothing until a detail has loaded. Magazine-type articles get a prefix on the
        // shared title, and the favorite state is sent along so that any change comes back through
        // onActivityResult.
        if (mMagazineDetail != null) {
            Intent intent = new Intent(getContext(), ShareActivity.class);
            Bundle bundle = new Bundle();
            String title = mMagazineDetail.getTitle();
            if ("magazine".equals(mMagazineDetail.getArticle_type())) {
                title = "限免阅读｜" + title;
            }

            bundle.putInt("id", mId);
            bundle.putString("url", mMagazineDetail.getShare_url());
            bundle.putString("image", mMagazineDetail.getCover_url());
            bundle.putString("title", title);
            bundle.putString("summary", mMagazineDetail.getSummary());
            bundle.putBoolean("favor", mMagazineDetail.isIs_favorited());
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, REQUEST_CODE);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }


    /**
     * Only the first author's avatar is shown: an offline file takes priority over the remote URL,
     * and with neither the default image is used. An empty list leaves the head image and its
     * click listener unchanged.
     */
    private void processHeadImg(final List<Author> authors) {
        if (authors.size() > 0) {
            Author author = authors.get(0);
            String headUrl = author.getAvatar();
            String avatar = author.getAvatar_offline();
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this).load(new File(avatar)).placeholder(R.mipmap.author_head_default).dontAnimate().into(mAuthor.headImg);
            } else if (!TextUtils.isEmpty(headUrl)) {
                Glide.with(this).load(headUrl).placeholder(R.mipmap.author_head_default).dontAnimate().into(mAuthor.headImg);
            } else {
                mAuthor.headImg.setImageResource(R.mipmap.author_head_default);
            }
            jumpAuthorDetailActivity(mAuthor.headImg, author);
        }
    }

    private void jumpAuthorDetailActivity(CircularImageView headImg, Author author) {
        // On a tap, opens the author page with the author's id and name; each call replaces the
        // previous listener.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), AuthorDetailActivity.class);
                intent.putExtra("id", author.getId());
                intent.putExtra("name", author.getName());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Nothing beyond the default teardown; the receiver is released in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * This override and the next two only pass lifecycle and visibility changes to VdsAgent after
     * the default handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
