/*
 * Opens the Matisse gallery picker for images or videos, and launches uCrop to crop a chosen
 * picture. Both picker presets go through one configurable method that sets the theme, camera
 * capture, selection limits and a filter that rejects items whose resolved file is missing. The
 * selection comes back to the activity's onActivityResult under the given request code. Cropping
 * writes to a timestamped JPEG in the app image directory, and the method returns that path before
 * the user has cropped anything.
 */
package com.welderel.commot.help;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.welderel.R;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.ImageProcessingUtils;
import com.welderel.commot.utils.TimeUtils;
import com.welderel.commot.utils.glide.GlideEngineEx;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.Set;

public class MatisseHelp {

    private static final String TAG = "MatisseHelp";
    //相册请求码
    public static final int CODE_GALLERY_REQUEST = 0x12;

    /**
     * 打开图片上传界面
     */
    public static void openJPGorPNG(Activity activity, int maxSelectable) {
        // The image preset allows camera capture and limits originals to 10 MB. The video preset
        // below turns capture off and allows 100 MB.
        MatisseHelp.openCus(activity, true, maxSelectable,
                MimeType.of(MimeType.JPEG, MimeType.PNG), 10, CODE_GALLERY_REQUEST);
    }

    /**
     * 打开视频上传界面
     */
    public static void openVideo(Activity activity, int maxSelectable) {
        MatisseHelp.openCus(activity, false, maxSelectable,
                MimeType.of(MimeType.MP4), 100, CODE_GALLERY_REQUEST);
    }

    /**
     * 打开图片上传界面
     * @param activity activity
     * @param isCam isCam
     * @param maxSelectable 选择数量
     * @param mimeTypes mimeTypes
     * @param maxOriginalSize 原图大小
     * @param req 回调code
     */
    public static void openCus(final Activity activity, boolean isCam, int maxSelectable,
                               final Set<MimeType> mimeTypes, int maxOriginalSize, int req) {
        Matisse.from(activity)
                .choose(mimeTypes)
                .theme(R.style.Matisse_Dracula)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return mimeTypes;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        String mimeType = item.mimeType;
                        Uri life = item.uri;
                        String realFilePath = ImageProcessingUtils.getRealFilePath(activity, life);
                        File file = new File(realFilePath);
                        Log.e(TAG, "mimeType:" + mimeType + " size:" + FileUtils.getFormatSize(item.size) + " realFilePath:" + realFilePath + " " + file.exists());
                        if (!file.exists()) {
                            return new IncapableCause("文件不存在");
                        }
                        return null;
                    }
                })
                .countable(true)
                .capture(isCam)
                .captureStrategy(new CaptureStrategy(true,
                        activity.getPackageName()+".FileProvider"))
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxSelectable(maxSelectable)
                .spanCount(3)
                .maxOriginalSize(maxOriginalSize)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngineEx())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e(TAG, "onSelected: pathList=" + pathList);
                })
                .setOnCheckedListener(isChecked -> Log.e(TAG, "onCheck: isChecked=" + isChecked))
                .forResult(req);
    }

    /**
     * 开始裁剪
     * @param context activity
     * @param isHead 是否为头像裁剪
     * @param sourceUri 源图片
     * @return 裁剪后保存的文件路径
     */
    public static String startUCrop(Activity context, boolean isHead, Uri sourceUri) {
        // The name includes the current time, so repeated crops do not overwrite each other unless
        // they fall within the same timestamp.
        File destinationFile = new File(FileUtils.getImgFiles(),
                "MS_Crop"+ TimeUtils.longToYMDHMS(System.currentTimeMillis()) + ".jpg");
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(destinationFile));
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ActivityCompat.getColor(context, R.color.colorAccent));
        options.setStatusBarColor(ActivityCompat.getColor(context, R.color.colorAccent));
        // Avatars are locked to a square crop box. Other images get the same gestures but a freely
        // resizable box, through setFreeStyleCropEnabled below.
        if (isHead){
            options.setAllowedGestures(UCropActivity.SCALE,UCropActivity.NONE,UCropActivity.SCALE); // 设置各标签页允许的手势
            options.withAspectRatio(1,1); // 设置裁剪框的宽高比例
        }else {
            options.setAllowedGestures(UCropActivity.SCALE,UCropActivity.NONE,UCropActivity.SCALE); // 设置各标签页允许的手势
        }
        options.setFreeStyleCropEnabled(!isHead);
        uCrop.withOptions(options);
        // start only launches UCropActivity, and the result arrives through onActivityResult. The
        // returned path therefore points to a real file only after a successful crop.
        uCrop.start(context);
        Log.i(TAG, "裁剪后保存到文件中: "+ destinationFile);
        return destinationFile.getPath();
    }
}
