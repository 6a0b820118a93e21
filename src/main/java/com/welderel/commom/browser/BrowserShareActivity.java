/*
 * Shows a bottom-sheet share board for one URL taken from the launching intent. onCreate builds
 * the dialog and wires its buttons, onResume shows it, and dismissing the dialog finishes the
 * activity, so the dialog's lifetime drives the activity's. Clicks route through onClick to the
 * share SDK via share(), to the clipboard, or to an ACTION_VIEW intent. Share outcomes come back
 * on umShareListener, and onActivityResult forwards results to UMShareAPI for that purpose.
 */
package com.welderel.commom.browser;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.welderel.commom.R;
import com.welderel.commom.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import timber.log.Timber;

public class BrowserShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key callers must set; onCreate reads the URL from it with
     * getExtras().getString.
     */
    public static final String PARAM_URL = "url";

    /**
     * Bottom sheet built once in onCreate; its dismiss listener calls finish(), so closing the
     * sheet by any path ends the screen.
     */
    private Dialog mShareDialog;
    private View mDialogView;

    /**
     * Callbacks for share() calls. Success dismisses the dialog and therefore finishes the
     * activity, while errors and cancellations only toast, leaving the board open for another
     * attempt.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            String plateName = getPlateName(platform);
            Timber.i("hxq platform:" + platform.name());
            // getPlateName returns an empty string for platforms it does not map, so those get no
            // success toast; MORE is also excluded by name.
            if (!TextUtils.isEmpty(plateName) && !"MORE".equals(platform.name())) {
                Toast.makeText(getApplicationContext(), plateName + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
            mShareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String plateName = getPlateName(platform);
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
     * URL from the intent, used as share text and target link, clipboard content and browser link.
     */
    private String mUrl;
    private UMShareAPI mShareAPI;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mDialogView = LayoutInflater.from(this).inflate(R.layout.browser_share_board, null);
        mShareDialog.setContentView(mDialogView);
        // Full width and wrap-content height anchored to the bottom give the sheet layout.
        mShareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Ties the activity to the sheet: any dismissal, whether cancel, copy or a successful
        // share, finishes with a fade transition.
        mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        mShareAPI = UMShareAPI.get(this);
        initView();

        // mUrl is only read by click handlers and share(), which run after onCreate returns, so
        // reading it after initView is enough.
        mUrl = getIntent().getExtras().getString(PARAM_URL);
    }

    private void initView() {
        mDialogView.findViewById(R.id.share_wechat).setOnClickListener(this);
        mDialogView.findViewById(R.id.share_friend).setOnClickListener(this);
        mDialogView.findViewById(R.id.share_sina).setOnClickListener(this);
        mDialogView.findViewById(R.id.share_qq).setOnClickListener(this);
        mDialogView.findViewById(R.id.share_browser).setOnClickListener(this);
        mDialogView.findViewById(R.id.copy_link).setOnClickListener(this);
        mDialogView.findViewById(R.id.cancel).setOnClickListener(this);

        ImageView wechat = (ImageView) mDialogView.findViewById(R.id.img_wechat);
        ImageView friend = (ImageView) mDialogView.findViewById(R.id.img_friend);
        ImageView sina = (ImageView) mDialogView.findViewById(R.id.img_sina);
        ImageView qq = (ImageView) mDialogView.findViewById(R.id.img_qq);

        // Icons are disabled when the matching client is missing; img_friend also checks WEIXIN,
        // just as onClick checks WEIXIN before sharing to WEIXIN_CIRCLE.
        wechat.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN));
        friend.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN));
        sina.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.SINA));
        qq.setEnabled(mShareAPI.isInstall(this, SHARE_MEDIA.QQ));
    }

    @Override protected void onResume() {
        super.onResume();
        // Shown on resume rather than in onCreate, so the sheet reappears whenever the activity
        // comes back to the foreground, for example after a share client or browser.
        mShareDialog.show();
    }

    @Override protected void onDestroy() {
        // The listener is cleared first so this dismissal does not call finish() and the
        // transition again while the activity is already being destroyed.
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.setOnDismissListener(null);
            mShareDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override public void onClick(View view) {
        int viewId = view.getId();
        // Each share button checks installation again at click time and shows a toast instead of
        // sharing when the client is missing.
        if (viewId == R.id.share_wechat) {
            if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                share(SHARE_MEDIA.WEIXIN);
            } else {
                Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.share_friend) {
            if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.share_qq) {
            if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                share(SHARE_MEDIA.QQ);
            } else {
                Toast.makeText(this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.share_sina) {
            if (mShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                share(SHARE_MEDIA.SINA);
            } else {
                Toast.makeText(this, "请安装新浪微博客户端", Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.cancel) {
            mShareDialog.dismiss();

        } else if (viewId == R.id.copy_link) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(mUrl);
            mShareDialog.dismiss();
            Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();

        } else if (viewId == R.id.share_browser) {
            // Hands the URL to whatever app handles ACTION_VIEW; the dialog is not dismissed, so
            // the board is still there on return.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
            startActivity(intent);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that shares returning through another
        // app's activity can complete and reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the URL as both text and target link with an empty title; the outcome arrives later on
     * umShareListener.
     */
    private void share(SHARE_MEDIA platform) {
        new ShareAction(BrowserShareActivity.this)
                .setPlatform(platform)
                .withText(mUrl)
                .withTitle("")
                .withTargetUrl(mUrl)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Maps the enum name to a display label; any other platform, such as MORE, yields an empty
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
}
