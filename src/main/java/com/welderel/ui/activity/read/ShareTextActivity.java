/*
 * Shows a quoted passage with its source title and a QR code for a given string, then renders that
 * screen into an image file. The user can send the image to WeChat, WeChat Moments, Weibo or QQ
 * through the UMeng share SDK, or save it to the gallery. startThis passes the three extras, and
 * initView checks which clients are installed. obtainData fills the text, draws the QR code and
 * then captures the image on worker threads. The share and save handlers read the shareBitmap and
 * shareFile that this capture writes, and onDestroy deletes the file.
 */
package com.welderel.ui.activity.read;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.welderel.R;
import com.welderel.app.App;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.utils.BitmapUtils;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.TimeUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.ActivityShareTextBinding;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.List;

public class ShareTextActivity extends ToolbarBaseActivity<ActivityShareTextBinding> {

    private String title;
    private String content;
    /**
     * Set once in initView from the installed-package list, and read by the click handlers, so a
     * client installed while this screen is open is not noticed until it is reopened.
     */
    private boolean installWeChat;
    private boolean installWeiBo;
    private boolean installQQ;

    /**
     * Both stay null until the second worker thread in obtainData finishes; share() does nothing
     * while shareFile is null.
     */
    Bitmap shareBitmap;
    File shareFile;
    /**
     * share is the text encoded into the QR code, title is shown as the source of the quote, and
     * content is the quoted body.
     */
    public static void startThis(Context context,String share,String title,String content){
        Intent intent = new Intent(context,ShareTextActivity.class);
        intent.putExtra("share",share);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    @Override
    protected ActivityShareTextBinding setContentLayout() {
        return ActivityShareTextBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));
        baseBinding.baseTitle.setText("分享");
        installWeChat = isWeixinAvilible(getContext());
        // Missing clients are only dimmed to 0.6 alpha, not disabled, so a tap still reaches the
        // handler and shows the install prompt toast.
        viewBinding.weChat.setAlpha(installWeChat?1.0f:0.6f);
        viewBinding.circleFriends.setAlpha(installWeChat?1.0f:0.6f);
        installWeiBo = isWeiBoAvilible(getContext());
        viewBinding.weBo.setAlpha(installWeiBo?1.0f:0.6f);
        installQQ = isQQClientAvailable(getContext());
        viewBinding.qq.setAlpha(installQQ?1.0f:0.6f);
    }

    @Override
    protected void obtainData() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        viewBinding.content.setText(content);
        viewBinding.title.setText("摘自《"+title+"》");
        String stringExtra = getIntent().getStringExtra("share");
        // Posting to the QR view waits until it is laid out, so getWidth() returns its real size
        // rather than 0; encoding then runs off the UI thread.
        viewBinding.qr.post(()->{
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        int qrWidth = viewBinding.qr.getWidth();
                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
                        // The launcher icon is scaled to dip2px(4) pixels on each side before
                        // being passed to the encoder as the logo.
                        double qrLogoWidth = UIUtil.dip2px(4);
                        logoBitmap = BitmapUtils.getZoomImage(logoBitmap,qrLogoWidth,qrLogoWidth);
                        // Produces a square of qrWidth pixels, with the title text colour on the
                        // main background colour.
                        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(stringExtra, qrWidth, getResources().getColor(R.color.color_txt_title), getResources().getColor(R.color.color_bg_main), logoBitmap);
                        runOnUiThread(()->{
                            // Skips touching the views when the activity is already closing.
                            if(!isFinishing()){
                                viewBinding.qr.setImageBitmap(bitmap);
                                // Posting to shareLayout defers the capture to after the next
                                // layout pass, so the captured image includes the QR bitmap just
                                // set.
                                viewBinding.shareLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Thread(){
                                            @Override
                                            public void run() {
                                                super.run();
                                                // The scroll view is rendered to a bitmap and
                                                // written to a file; that file is what share() sends
                                                // and what onDestroy deletes.
                                                shareBitmap = BitmapUtils.getBitmapByView(viewBinding.scrollView);
                                                shareFile = BitmapUtils.generateFile(getContext(),shareBitmap);
                                                Log.i("shareBitmap",": "+shareBitmap);
                                            }
                                        }.start();
                                    }
                                });
                            }
                        });


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        });

    }

    @Override
    protected void initEvent() {
        viewBinding.weChat.setOnClickListener(v -> {
            if (installWeChat){
                share(SHARE_MEDIA.WEIXIN);
            }else {
                ToastUtils.show("请安装微信客户端");
            }
        });

        viewBinding.circleFriends.setOnClickListener(v -> {
            if (installWeChat){
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }else {
                ToastUtils.show("请安装微信客户端");
            }
        });

        viewBinding.weBo.setOnClickListener(v -> {
            if (installWeiBo){
                share(SHARE_MEDIA.SINA);
            }else {
                ToastUtils.show("请安装新浪微博客户端");
            }
        });

        viewBinding.qq.setOnClickListener(v -> {
            if (installQQ){
                share(SHARE_MEDIA.QQ);
            }else {
                ToastUtils.show("请安装QQ客户端");
            }
        });

        viewBinding.save.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        // The save runs on a worker thread, and the gallery image is named from
                        // the current time formatted by longToYMDHMS.
                        ToastUtils.show(BitmapUtils.saveImageToGallery(getContext(),shareBitmap,TimeUtils.longToYMDHMS(System.currentTimeMillis()))?"保存成功":"保存失败");
                    }
                }.start();
            }
        });

        viewBinding.cancel.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the UMeng SDK finish a share that returned from the client
        // app and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void share(SHARE_MEDIA social_media){

        // Returns silently while the captured image is not ready yet.
        if(shareFile==null){
            return;
        }
        UMImage image = new UMImage(getContext(), shareFile);
        // Both UMImage objects wrap the same file; the first serves only as the thumbnail of the
        // second, which also carries the title and quote as card text.
        UMImage umWeb = new UMImage(getContext(), shareFile);

        umWeb.setTitle(title);     //卡片标题
        umWeb.setDescription(content);     //卡片描述
        umWeb.setThumb(image);  //缩略图

        // The action is bound to App.getCurActivity() rather than to this instance.
        new ShareAction(App.getCurActivity()).setPlatform(social_media).withMedia(umWeb).setCallback(umShareListener).share();

    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            String plate = getPlateName(share_media);
            // No toast is shown for platforms outside the four named in getPlateName or for MORE.
            if (TextUtils.isEmpty(plate) || share_media.name().equals("MORE")) {
                return;
            }
            ToastUtils.show(plate + " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Unlike onResult, this does not check for an empty name, so an unmapped platform gets
            // a message with no name in front.
            ToastUtils.show(getPlateName(share_media) + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show(getPlateName(share_media) + " 分享取消了");
        }
    };

    /**
     * Maps the enum name to a display label for the four supported platforms, for example SINA to
     * the Weibo label, and returns "" for any other value.
     */
    private String getPlateName(SHARE_MEDIA share_media){
        String channelName = "";
        if(share_media.name().equals("WEIXIN")){
            channelName = "微信";
        }else if(share_media.name().equals("WEIXIN_CIRCLE")){
            channelName = "微信朋友圈";
        }else if(share_media.name().equals("SINA")){
            channelName = "微博";
        }else if(share_media.name().equals("QQ")){
            channelName = "QQ";
        }
        return channelName;
    }

    /**
     * Walks the whole installed-package list and returns true on the first exact package-name
     * match, or false if the list is null or has no match; the two checks below work the same way
     * with other package names.
     */
    public boolean isQQClientAvailable(Context context) {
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

    public boolean isWeiBoAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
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
    protected void onDestroy() {
        super.onDestroy();
        // Removes the temporary share image created in obtainData.
        FileUtils.deleteFile(shareFile);
    }
}
