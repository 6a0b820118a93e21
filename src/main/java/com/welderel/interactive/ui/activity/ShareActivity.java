/*
 * Shows a sheet dialog anchored to the bottom of the screen with two boards: one shares the
 * article described by the launching intent's bundle, and the other picks a reading font size.
 * Share taps go through UMShareAPI. For WEIXIN and WEIXIN_CIRCLE, the image is first loaded
 * through Glide and scaled. Outcomes arrive in umShareListener, which dismisses the sheet on
 * success. Font choices are stored as a Realm Config and broadcast with the action "fontSize".
 * Dismissing the sheet finishes the activity, except right after the font-setting entry is tapped,
 * when the same sheet reopens on the font board.
 */
package com.welderel.interactive.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.R;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Config;
import com.welderel.login.LoginManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ContextUtil;

import io.realm.Realm;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

  private Dialog mShareDialog;//底部弹出的分享对话框

  private View mDialogView; // 对话框所在View

  /**
   * Holds the extras from the launching intent's PARAM_BUNDLE entry. PARAM_URL, PARAM_TITLE,
   * PARAM_SUMMARY and PARAM_IMAGE are read from it, so the caller must supply this bundle before
   * any share, copy or browser tap.
   */
  private Bundle mBundle;

  public static final String PARAM_BUNDLE = "bundle";

  public static final String PARAM_URL = "url";
  public static final String PARAM_TITLE = "title";
  public static final String PARAM_SUMMARY = "summary";
  public static final String PARAM_IMAGE = "image";
  public static final String PARAM_ID = "id";
  public static final String PARAM_FAVOR_STATE = "favor";

  /**
   * Result code sent back with PARAM_FAVOR_STATE after a favor or unfavor request succeeds.
   */
  public static final int RESULT_CODE = 200;


  private UMShareAPI mShareAPI;

  /**
   * Both panels live inside the one dialog view; switching between them only swaps their
   * visibility, and the dialog itself is reused.
   */
  private View mFontBoard, mShareBoard;

  /**
   * Set by the read-setting tap and consumed once by the dismiss listener, which turns the next
   * dismiss into a switch to the font board instead of a close.
   */
  private boolean isSetFont = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //初始化对话框
    mShareDialog = new Dialog(this, R.style.MaterialDialogSheet);//创建Dialog并设置样式主题
    mDialogView =
        LayoutInflater.from(this).inflate(R.layout.share_dialog, null);//得到加载view
    mShareDialog.setContentView(mDialogView);//设置分享菜单的布局
    mShareDialog.getWindow().setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽度
    mShareDialog.getWindow().setGravity(Gravity.BOTTOM);//设置弹出位置
    mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // Dismiss followed by show is how the sheet changes boards: the share board is hidden, the
        // font board is shown and the same dialog reopens. The flag is then cleared so the
        // following dismiss closes the activity.
        if (isSetFont) {
          mShareBoard.setVisibility(View.GONE);
          mFontBoard.setVisibility(View.VISIBLE);
          mShareDialog.show();
          isSetFont = false;
        } else {
          // Every other dismissal ends the activity with a fade, including after a successful
          // share, a copy, or a favor reply.
          finish();
          overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
      }
    });
    mBundle = getIntent().getBundleExtra(PARAM_BUNDLE);

    mShareAPI = UMShareAPI.get(this);
    initView(mDialogView);
  }

  private void initView(View dialogView) {
    dialogView.findViewById(R.id.share_wechat).setOnClickListener(this);
    dialogView.findViewById(R.id.share_friend).setOnClickListener(this);
    dialogView.findViewById(R.id.share_sina).setOnClickListener(this);
    dialogView.findViewById(R.id.share_qq).setOnClickListener(this);
    dialogView.findViewById(R.id.share_more).setOnClickListener(this);
    dialogView.findViewById(R.id.copy_link).setOnClickListener(this);
    dialogView.findViewById(R.id.read_setting).setOnClickListener(this);
    dialogView.findViewById(R.id.share_browser).setOnClickListener(this);

    mFontBoard = dialogView.findViewById(R.id.setting_board);
    mShareBoard = dialogView.findViewById(R.id.share_board);

    ImageView wechat, friend, sina, qq;
    wechat = (ImageView) dialogView.findViewById(R.id.img_wechat);
    friend = (ImageView) dialogView.findViewById(R.id.img_friend);
    sina = (ImageView) dialogView.findViewById(R.id.img_sina);
    qq = (ImageView) dialogView.findViewById(R.id.img_qq);

    // These calls only change how the icons look. The click listeners sit on the parent views, so
    // taps still reach onClick, which checks installation again and shows a toast if the client is
    // missing.
    wechat.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN));
    friend.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN));
    sina.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.SINA));
    qq.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.QQ));

    TabLayout tabLayout = (TabLayout) dialogView.findViewById(R.id.tablayout);
    // The small tab keeps the tab's default text size; the other two carry an explicit size so
    // each label previews its font.
    tabLayout.addTab(tabLayout.newTab().setText("小号"));
    SpannableString mediumString = new SpannableString("中号");
    // applyDimension turns 18sp into pixels for this screen, because AbsoluteSizeSpan built with
    // one argument takes pixels. The span 0..2 covers both characters of the label.
    int mediumTextSize = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    mediumString.setSpan(new AbsoluteSizeSpan(mediumTextSize), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tabLayout.addTab(tabLayout.newTab().setText(mediumString));
    SpannableString largeString = new SpannableString("大号");
    int largeTextSize = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 19, getResources().getDisplayMetrics());
    largeString.setSpan(new AbsoluteSizeSpan(largeTextSize), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tabLayout.addTab(tabLayout.newTab().setText(largeString));
    // The Realm instance is opened only for this read. The font size is read before close()
    // because a managed result can't be used afterwards.
    Realm realm = Realm.getDefaultInstance();
    Config config = realm.where(Config.class).findFirst();
    if (config == null) {
      // With nothing stored, the medium tab (size 18) is selected and no broadcast is sent.
      tabLayout.getTabAt(1).select();
    } else {
      // font sizes 17..19 map to tabs 0..2
      tabLayout.getTabAt(config.getFontSize() - 17).select();
      // Re-broadcasts the saved size each time the sheet is built, so receivers get it without any
      // tab change.
      Intent intent = new Intent();
      intent.setAction("fontSize");
      intent.putExtra("fontSize", config.getFontSize());
      sendBroadcast(intent);
    }
    realm.close();

    // The listener is attached after the initial select, so restoring the saved tab neither
    // broadcasts nor writes to Realm; only later selections reach onTabSelected.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int postiton = tab.getPosition();
        int fontSize;
        // This is the inverse of the restore mapping: position 0 gives 17, position 2 gives 19,
        // and position 1 or any other gives 18. Only 17..19 are ever stored, which keeps
        // getFontSize() - 17 a valid tab index.
        switch (postiton) {
          case 0:
            fontSize = 17;
            break;
          case 2:
            fontSize = 19;
            break;
          case 1:
          default:
            fontSize = 18;
            break;
        }
        Intent intent = new Intent();
        intent.setAction("fontSize");
        intent.putExtra("fontSize", fontSize);
        sendBroadcast(intent);

        // The broadcast goes out before the write; the new Config is then stored in its own
        // transaction, and Realm is opened and closed for each selection.
        Config config1 = new Config();
        config1.setFontSize(fontSize);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(config1);
        realm.commitTransaction();
        realm.close();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The sheet is shown on every resume, so it reappears when the user returns from a share
    // target.
    mShareDialog.show();
  }

  @Override
  protected void onDestroy() {
    // Dismissing here also runs the dismiss listener; the isShowing guard skips the dismiss when
    // the sheet is already hidden.
    if (mShareDialog != null && mShareDialog.isShowing()) {
      mShareDialog.dismiss();
    }

    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    int vid = v.getId();
    if (vid == R.id.share_wechat) {
      if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
        share(SHARE_MEDIA.WEIXIN);
      } else {
        Toast.makeText(ShareActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
      }
    } else if (vid == R.id.share_friend) {
      // The moments target uses the WEIXIN client, so availability is checked against WEIXIN
      // before sharing to WEIXIN_CIRCLE.
      if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
      } else {
        Toast.makeText(ShareActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
      }
    } else if (vid == R.id.share_qq) {
      if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
        share(SHARE_MEDIA.QQ);
      } else {
        Toast.makeText(ShareActivity.this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
      }
    } else if (vid == R.id.share_sina) {
      if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
        share(SHARE_MEDIA.SINA);
      } else {
        Toast.makeText(ShareActivity.this, "请安装新浪微博客户端", Toast.LENGTH_SHORT).show();
      }
    } else if (vid == R.id.share_more) {
      // The generic share path needs storage write access. Without it, permission is requested
      // with code 123, and sharing resumes in onRequestPermissionsResult only if the permission is
      // granted.
      int permissionCheck = ActivityCompat.checkSelfPermission(this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE);
      if (permissionCheck == PackageManager.PERMISSION_DENIED) {
        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, mPermissionList, 123);
      } else {
        share(SHARE_MEDIA.MORE);
      }
    } else if (vid == R.id.cancel) {
      mShareDialog.dismiss();
    } else if (vid == R.id.read_setting) {
      // Only sets the flag and dismisses; the dismiss listener does the actual switch to the font
      // board.
      isSetFont = true;
      mShareDialog.dismiss();
    } else if (vid == R.id.copy_link) {
      String url = mBundle.getString(PARAM_URL);
      //获取剪贴板管理器：
      ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
      cm.setText(url);
      // Dismissing after the copy closes the activity through the dismiss listener.
      mShareDialog.dismiss();
      Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
    } else if (vid == R.id.share_browser) {
      String url = mBundle.getString(PARAM_URL);
      Intent browserIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse(url));
      // The sheet is not dismissed here, so it is still up when the user comes back from the
      // browser.
      startActivity(browserIntent);
    }
  }

  private void share(final SHARE_MEDIA platform) {
    // All four values come from the launch bundle and may be null; only the WEIXIN path below
    // replaces an empty summary.
    final String url = mBundle.getString(PARAM_URL);
    String image = mBundle.getString(PARAM_IMAGE);
    final String title = mBundle.getString(PARAM_TITLE);
    final String summary = mBundle.getString(PARAM_SUMMARY);
    if (SHARE_MEDIA.WEIXIN == platform || SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
      // WEIXIN targets get a locally loaded bitmap. Glide fetches the image asynchronously, and
      // the share starts only in onResourceReady, so if loading fails no share is attempted.
      Glide.with(this)
          .asBitmap()
          .load(image)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
              Timber.i("xyz resource:" + resource.getWidth() + "x" + resource.getHeight());
              // Scales to 300 px wide while keeping the aspect ratio, multiplying before dividing
              // to limit integer truncation. For example, a 1200x800 image becomes 300 x
              // (800*300/1200) = 300x200.
              Bitmap newBitmap = ImageUtils.compressByScale(resource, 300,
                  resource.getHeight() * 300 / resource.getWidth());
              UMImage umImage = new UMImage(ShareActivity.this, newBitmap);
              new ShareAction(ShareActivity.this)
                  .setPlatform(platform)
                  .withText(TextUtils.isEmpty(summary) ? " " : summary)
                  .withMedia(umImage)
                  .withTargetUrl(url)
                  .withTitle(title)
                  .setCallback(umShareListener)
                  .share();
            }
          });
    } else {
      // For other targets, UMImage is built from the raw image string instead of a loaded bitmap.
      UMImage umImage = new UMImage(this, image);
      new ShareAction(ShareActivity.this)
          .setPlatform(platform)
          .withText(summary)
          .withMedia(umImage)
          .withTargetUrl(url)
          .withTitle(title)
          .setCallback(umShareListener)
          .share();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // The code 123 matches the request made in onClick. Sharing proceeds only when the first
    // result is a grant; anything else goes to the base handler.
    if (requestCode == 123 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      share(SHARE_MEDIA.MORE);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every activity result to UMShareAPI so the share library can process results from
    // the apps it launched.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    Timber.i("xyz onActivityResult...");
  }

  /**
   * Sends a favor request for the given article id with the current login token. The request runs
   * on an IO thread and the reply is handled on the main thread.
   */
  private void favorArticle(int id) {
    String token = LoginManager.getInstance().getToken();

    PersonalHttpMethod.getPersonalApiService(this)
        .favorArticle(token, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e);
            ErrorHandler.handleError(e);
            Toast.makeText(getApplicationContext(), "收藏失败", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onNext(ResponseBody responseBody) {
            Timber.i("xyz favor article:" + responseBody);
            Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            Intent i = new Intent();
            i.putExtra(PARAM_FAVOR_STATE, true);
            // The result is set before dismiss; the dismiss listener then finishes the activity,
            // so the caller receives RESULT_CODE with the favor state set to true.
            setResult(RESULT_CODE, i);
            mShareDialog.dismiss();
          }
        });
  }

  /**
   * Receives the outcome of each share started by share(). Only success dismisses the sheet; error
   * and cancel show a toast and leave it open.
   */
  private UMShareListener umShareListener = new UMShareListener() {
    @Override
    public void onResult(SHARE_MEDIA platform) {
      String plateName = getPlateName(platform);
      Timber.i("xyz platform:" + platform.name());
      // getPlateName returns an empty name for MORE and for unlisted targets, so no success toast
      // is shown for them.
      if (!TextUtils.isEmpty(plateName) && !"MORE".equals(platform.name())) {
        Toast.makeText(getApplicationContext(), plateName + " 分享成功啦", Toast.LENGTH_SHORT).show();
      }
      mShareDialog.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      String plateName = getPlateName(platform);
      // For unlisted targets the name is empty, leaving only the status text.
      Toast.makeText(getApplicationContext(), plateName + " 分享失败啦", Toast.LENGTH_SHORT).show();
      Timber.e(t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      String plateName = getPlateName(platform);
      Toast.makeText(getApplicationContext(), plateName + " 分享取消了", Toast.LENGTH_SHORT).show();
    }
  };

  /**
   * Maps the enum name to a display label; any other target, MORE included, yields an empty
   * string.
   */
  private String getPlateName(SHARE_MEDIA platform) {
    String plateformName = "";
    if ("WEIXIN".equals(platform.name())) {
      plateformName = "微信";
    } else if ("WEIXIN_CIRCLE".equals(platform.name())) {
      plateformName = "微信朋友圈";
    } else if ("SINA".equals(platform.name())) {
      plateformName = "微博";
    } else if ("QQ".equals(platform.name())) {
      plateformName = "QQ";
    }
    return plateformName;
  }

  /**
   * Works like favorArticle but removes the favor and reports PARAM_FAVOR_STATE false. It uses
   * ContextUtil's context for the service and the toasts.
   */
  private void deleteFavor(int id) {
    String token = LoginManager.getInstance().getToken();
    PersonalHttpMethod.getPersonalApiService(ContextUtil.getContext())
        .cancleFavor(token, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e);
            Toast.makeText(ContextUtil.getContext(), "取消收藏失败", Toast.LENGTH_SHORT).show();
            ErrorHandler.handleError(e);
          }

          @Override
          public void onNext(ResponseBody responseBody) {
            Timber.i("xyz favor article:" + responseBody);
            Toast.makeText(ContextUtil.getContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
            Intent i = new Intent();
            i.putExtra(PARAM_FAVOR_STATE, false);
            setResult(RESULT_CODE, i);
            mShareDialog.dismiss();
          }
        });
  }
}
