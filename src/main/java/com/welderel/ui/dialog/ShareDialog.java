/*
 * Presents a bottom share sheet for a link with a title, summary and thumbnail, and sends it
 * through the Umeng share SDK, to the browser or to the clipboard. initData checks once whether
 * the WeChat, Weibo and QQ clients are installed and dims the icons of missing ones. It keeps the
 * results in flags that the click handlers in initEvent read. Platform buttons route to share(),
 * which builds a UMWeb with a UMImage thumb and reports through umShareListener; among those
 * callbacks only a successful result closes the sheet. show() sets the night overlay before each
 * display.
 */
package com.welderel.ui.dialog;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.welderel.app.App;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogShareBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 分享Dialog
 */
public class ShareDialog extends BaseDialog<DialogShareBinding> {
    private String url;
    private String image;
    private String summary;
    private String title;
    private UMShareAPI mShareAPI;

    private boolean installWeChat;
    private boolean installWeiBo;
    private boolean installQQ;


    /** With a bitmap thumbnail: it is written to the cache and shared from that file. */
    public ShareDialog(Context context, String url, android.graphics.Bitmap image, String title, String summary) {
        // thumbFile runs inside the this(...) call, which Java requires to be the first statement,
        // so it must be static and cannot use instance state.
        this(context, url, thumbFile(context, image), title, summary);
    }

    /**
     * Writes the bitmap at full PNG quality to a fixed file in the app's cache directory and
     * returns that file's path. Each call overwrites the same file, so two dialogs built from
     * bitmaps share one thumbnail on disk. If writing or compressing throws an IOException or
     * runtime exception, it returns null, and null becomes the image path.
     */
    private static String thumbFile(Context context, android.graphics.Bitmap image) {
        java.io.File file = new java.io.File(context.getCacheDir(), "share_thumb.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
        return file.getPath();
    }

    public ShareDialog(Context context, String url, String image, String title, String summary) {
        super(context);
        this.url = url;
        this.image = image;
        this.title = title;
        this.summary = summary;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        // Width comes from UIUtil.getScreenWidth instead of MATCH_PARENT.
        return UIUtil.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected DialogShareBinding getLayoutView() {
        return DialogShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        this.mShareAPI =  UMShareAPI.get(getContext());
    }

    @Override
    protected void initData() {
        installWeChat = isWeixinAvilible(getContext());
        // Missing clients get 0.6 alpha. Their buttons still take clicks, and the handlers show an
        // install prompt instead of sharing.
        viewBinding.weChat.setAlpha(installWeChat? 1 :0.6f);
        viewBinding.circleFriends.setAlpha(installWeChat? 1 :0.6f);

        installWeiBo = isWeiBoAvilible(getContext());
        viewBinding.weBo.setAlpha(installWeiBo? 1 :0.6f);

        installQQ = isQQClientAvailable(getContext());
        viewBinding.qq.setAlpha(installQQ? 1 :0.6f);
    }

    @Override
    protected void initEvent() {
        viewBinding.weChat.setOnClickListener(v -> {
            if (installWeChat) {
                share(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.show("请安装微信客户端");
            }
        });

        viewBinding.circleFriends.setOnClickListener(v -> {
            if (installWeChat) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtils.show("请安装微信客户端");
            }
        });

        viewBinding.weBo.setOnClickListener(v -> {
            if (installWeiBo) {
               share(SHARE_MEDIA.SINA);
            } else {
                ToastUtils.show("请安装新浪微博客户端");
            }
        });

        viewBinding.qq.setOnClickListener(v -> {
            if (installQQ) {
                share(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.show("请安装QQ客户端");
            }
        });

        viewBinding.web.setOnClickListener(v -> {
            // 用浏览器打开网址
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        });

        viewBinding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the plain URL, then closes the sheet before the confirmation toast.
            cm.setText(url);
            dismiss();
            ToastUtils.show("复制成功");
        });

        viewBinding.more.setOnClickListener(v -> {
            // The permission is checked against App.getCurActivity(). When it is denied, this tap
            // only requests it with request code 123 and does not share; a later tap with the
            // permission granted reaches share(MORE).
            if (ActivityCompat.checkSelfPermission(App.getCurActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(App.getCurActivity(), perms, 123);
            } else {
                share(SHARE_MEDIA.MORE);
            }
        });

        viewBinding.cancel.setOnClickListener(view1 -> {
            dismiss();
        });

    }


    /**
     * 分享
     * @param plateForm 平台
     */
    private void share(SHARE_MEDIA plateForm){
        // WeChat and WeChat moments get a single space as description when summary is empty or
        // null, while other platforms receive summary unchanged. Apart from that, both branches
        // build the same UMWeb with url, title and a thumb from the image path, and share from the
        // current activity.
        if (SHARE_MEDIA.WEIXIN == plateForm  || SHARE_MEDIA.WEIXIN_CIRCLE == plateForm){
            UMImage thumb = new UMImage(App.getCurActivity(), image);
            UMWeb webShare = new UMWeb(url);
            webShare.setTitle(title);

            String summaryShare = TextUtils.isEmpty(summary) ? " ": summary;
            webShare.setDescription(summaryShare);
            webShare.setThumb(thumb);

            new ShareAction(App.getCurActivity())
                    .setPlatform(plateForm)
                    .withMedia(webShare)
                    .setCallback(umShareListener)
                    .share();
        }else {
            UMImage thumb = new UMImage(App.getCurActivity(), image);
            UMWeb webShare = new UMWeb(url);
            webShare.setTitle(title);
            webShare.setDescription(summary);
            webShare.setThumb(thumb);

            new ShareAction(App.getCurActivity())
                    .setPlatform(plateForm)
                    .withMedia(webShare)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * 友盟分享监听器
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String plateName = getPlateName(platform);
            // getPlateName returns an empty name for any platform other than WeChat, moments,
            // Weibo and QQ, so those platforms, and MORE, finish without a toast; the sheet is
            // dismissed on every result.
            if (!TextUtils.isEmpty(plateName) && !"MORE".equals(platform.name())){
                ToastUtils.show(plateName + " 分享成功啦");
            }
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel both toast without checking the name and leave the sheet open.
            ToastUtils.show(getPlateName(platform) + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(getPlateName(platform) + " 分享取消了");
        }
    };

    /**
     * 获取平台名称
     * @param plateForm 平台
     */
    private String getPlateName(SHARE_MEDIA plateForm){
        // Compares by enum name and maps the four named platforms to display labels; any other
        // platform yields an empty string.
        return SHARE_MEDIA.WEIXIN.name().equals(plateForm.name()) ? "微信" :
                SHARE_MEDIA.WEIXIN_CIRCLE.name().equals(plateForm.name()) ? "微信朋友圈" :
                        SHARE_MEDIA.SINA.name().equals(plateForm.name()) ? "微博" :
                                SHARE_MEDIA.QQ.name().equals(plateForm.name()) ? "QQ" : "";
    }

    /**
     * 是否安装了qq
     */
    public boolean isQQClientAvailable(Context context) {
        // Scans every installed package and returns true on the first whose name is the QQ
        // package; a null list counts as not installed. The WeChat and Weibo checks below run the
        // same loop with their own package names.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否安装了微信
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否安装了新浪微博
     */
    public boolean isWeiBoAvilible(Context context) {
        List<PackageInfo> pinfo;
        final PackageManager packageManager = context.getPackageManager();
        pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void show() {
        // Sets the night overlay from the stored preference each time, before the sheet appears.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch",false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }
}
