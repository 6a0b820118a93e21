/*
 * Shows and edits the signed-in user's profile. On every resume it reads the stored user record
 * and displays the avatar, the nickname and a masked phone number. Its buttons open the name,
 * password and phone screens or a logout prompt. Changing the avatar runs as a chain of callbacks:
 * a camera or gallery pick goes to cropping, the crop result is compressed, a Qiniu upload token
 * is fetched, the file is uploaded, and the returned URL is sent in a profile update whose success
 * refreshes the screen. headLocalPath carries the image path through that whole chain, and the
 * token, upload and update failure branches each dismiss the progress shown when compression
 * starts.
 */
package com.welderel.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.welderel.R;
import com.welderel.app.Const;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.LuBanHelp;
import com.welderel.commot.help.MatisseHelp;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.PictureUtils;
import com.welderel.commot.utils.ToastUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ActivityMyDataBinding;
import com.welderel.model.SysModel;
import com.welderel.model.UserModel;
import com.welderel.model.callback.sys.QiNiuTokenCallBack;
import com.welderel.model.callback.sys.UploadFileCallBack;
import com.welderel.model.callback.user.ChangeUserInfoCallBack;
import com.welderel.model.impl.SysModelImpl;
import com.welderel.model.impl.UserModelImpl;
import com.welderel.ui.activity.login.ResetPwdActivity;
import com.welderel.ui.activity.mine.myData.ChangeNameActivity;
import com.welderel.ui.activity.mine.myData.ChangePhoneCodeActivity;
import com.welderel.ui.dialog.ActionSheetDialog;
import com.welderel.ui.dialog.AlertDialog;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;

public class MyDataActivity extends ToolbarBaseActivity<ActivityMyDataBinding> implements UploadFileCallBack,
        ChangeUserInfoCallBack, QiNiuTokenCallBack {
    private ActionSheetDialog headDialog;

    /**
     * Request codes that tell onActivityResult whether a result came from the gallery picker or
     * the camera; they must stay distinct from each other and from UCrop.REQUEST_CROP, which
     * shares the same switch.
     */
    private final int CODE_GALLERY_REQUEST = 0xa0;
    private final int CODE_CAMERA_REQUEST = 0xa1;

    /**
     * Camera output target, kept as a field because onActivityResult hands it to the cropper after
     * the camera returns.
     */
    private Uri imageUri;
    /**
     * Path of the avatar image as it moves through the chain: first the value returned by
     * MatisseHelp.startUCrop, then the compressed file from LuBanHelp, which is the file that gets
     * uploaded.
     */
    private String headLocalPath;

    private SysModel sysModel;
    private UserModel userModel;
    private UserInfo userInfo;
    @Override
    protected ActivityMyDataBinding setContentLayout() {
        return ActivityMyDataBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("我的资料");
        baseBinding.baseTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_gray));

        headDialog = new ActionSheetDialog(getContext());
        sysModel = new SysModelImpl();
        userModel = new UserModelImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        obtainData();
    }
    @Override
    protected void obtainData() {
        // Re-read from UserDb on every call (each onResume and after a successful update), so the
        // screen reflects whatever is stored at that moment.
        userInfo = JSON.parseObject(UserDb.readUserInfo(), UserInfo.class);

        // The name view's tag remembers the avatar URL last given to Glide; the circle image is
        // reloaded only when the stored URL differs, so a plain resume does not reload it.
        Object tag = viewBinding.name.getTag();
        if (tag == null || !String.valueOf(tag).equals(userInfo.avatar)) {
            viewBinding.name.setTag(userInfo.avatar);
            GlideUtil.loadCircle(getContext(), userInfo.avatar, UIUtil.dip2px(60), viewBinding.head);
        }

        viewBinding.name.setText(userInfo.nickname);

        String phone = userInfo.login_name;

        // Masks the characters at positions 4 to 7: 13812345678 shows as 138****5678, and an
        // 8-character value 12345678 gives 123****8; shorter or empty values are shown unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 8) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }

        viewBinding.phone.setText(phone);
    }

    @Override
    protected void initEvent() {

        // The action sheet is built once here; its two items start the camera and gallery flows,
        // and each flow checks permissions first.
        headDialog.setCancel("取消", 0xff0091FF)
                .setTitle("选择头像", getResources().getColor(R.color.color_txt_title))
                .addItem("拍照", 0xff0091FF, v -> takePhoto())
                .addItem("从手机相册选择", 0xff0091FF, v -> openPhoto())
        ;

        viewBinding.head.setOnClickListener(v -> headDialog.show());

        // Passes the nickname currently on screen to the edit screen.
        viewBinding.changeName.setOnClickListener(v -> ChangeNameActivity.startThis(getContext(), viewBinding.name.getText().toString()));

        viewBinding.changePassword.setOnClickListener(v -> ResetPwdActivity.startThis(getContext(), userInfo.login_name, false));
        viewBinding.changePhone.setOnClickListener(v -> ChangePhoneCodeActivity.startThis(getContext()));

        // Logout confirmation: the negative button carries the confirm label and calls Const.quit,
        // while the positive cancel button has no listener.
        viewBinding.logout.setOnClickListener(v -> new AlertDialog(getContext())
                .setTitle(getString(R.string.str_logout))
                .setMsg("  ")
                .setNegativeButton("确认退出", v1 -> Const.quit(getContext()))
                .setPositiveButton("取消", null)
                .show()
        );
    }

    /**
     * Remembers which action last asked for permissions (1 for camera, 0 for gallery) so
     * authorizationSuccess can retry that same action.
     */
    private int photo = 0;

    /**
     * 拍照
     */
    public void takePhoto() {
        photo = 1;
        // Permissions are requested one group at a time, camera first and then storage;
        // authorizationSuccess re-enters this method, which then checks the next group before
        // taking the picture.
        if (getDeniedPermissions(cameras) != null) {
            requestPermissions(2, cameras);
        } else if (getDeniedPermissions(externals) != null) {
            requestPermissions(3, externals);
        } else {// 去拍照
            // The file name carries the current time in milliseconds, so each shot writes a new
            // file in the folder from FileUtils.getDownloadFiles.
            File outputImage = new File(FileUtils.getDownloadFiles(), "head_" + System.currentTimeMillis() + ".png");
            imageUri = Uri.fromFile(outputImage);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(MyDataActivity.this,
                        getApplicationContext().getPackageName() + ".FileProvider", outputImage);
            }
            PictureUtils.takePicture(MyDataActivity.this, imageUri, CODE_CAMERA_REQUEST);
        }
    }

    public void openPhoto() {
        photo = 0;
        if (getDeniedPermissions(externals) != null) {
            requestPermissions(3, externals);
        } else {
            // Single-selection JPEG/PNG picker; its result arrives in onActivityResult under
            // CODE_GALLERY_REQUEST.
            Matisse.from(this)
                    .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                    .theme(R.style.Matisse_Dracula)
                    .countable(true)
                    .maxSelectable(1)
                    .spanCount(3)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(CODE_GALLERY_REQUEST);
        }
    }


    @Override
    protected void authorizationSuccess(int i) {
        // The request code i is not consulted; the photo flag alone decides which flow to resume.
        if (photo == 0) {
            openPhoto();
        } else {
            takePhoto();
        }
    }

    /**
     * 处理选图、拍照与裁剪的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results both go to UCrop, and UCrop's own result then starts the
        // upload, so for one avatar change these cases run in that order.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://选取本地照片
                    List<Uri> uriList = Matisse.obtainResult(data);
                    // Only the first Uri is used, matching maxSelectable(1) in openPhoto.
                    headLocalPath = MatisseHelp.startUCrop(this, true, uriList.get(0));
                    break;
                case CODE_CAMERA_REQUEST:// 拍照
                    headLocalPath = MatisseHelp.startUCrop(this, true, imageUri);
                    break;
                case UCrop.REQUEST_CROP:
                    uploadHead();
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                ToastUtils.show(cropError.getMessage());
            }
        }
    }

    /**
     * 压缩、七牛云token
     */
    private void uploadHead() {
        // Progress is shown when compression starts and stays up until the token, upload or
        // profile-update callback ends the chain.
        LuBanHelp.start(getContext(), headLocalPath, new LuBanHelp.OnCompressSingleListener() {
            @Override
            public void onStart() {
                showProgress("", false, false);
            }

            @Override
            public void onSuccess(String s) {
                // The compressed file replaces the cropped path, so uploadFile sends the
                // compressed image.
                headLocalPath = s;
                sysModel.getQiNiuToken(MyDataActivity.this);
            }
        });

    }

    @Override
    public void getQiNiuToken(String token, String uuid) {
        // An empty token ends the chain here, and nothing is uploaded.
        if (!TextUtils.isEmpty(token)) {
            sysModel.uploadFile(headLocalPath, token, uuid, this);
        } else {
            dismissProgress();
        }
    }

    @Override
    public void uploadFile(boolean isSuc, String url) {
        if (isSuc) {
            // A fresh UserInfo is read from UserDb, shadowing the field, and the full profile is
            // sent with only the avatar set to the uploaded URL; the read-ability fields are
            // always sent as false and an empty string.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            UserInfo userInfo = JSON.parseObject(UserDb.readUserInfo(), UserInfo.class);
            map.put("nickname", userInfo.nickname);
            map.put("avatar", url);
            map.put("id", userInfo.id);
            map.put("login_name", userInfo.login_name);
            map.put("is_vip", Const.isVip);
            map.put("has_read_ability", false);
            map.put("read_ability_expired_at","");
            map.put("token", UserDb.readToken());
            userModel.changeUserInfo(map, this);
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onChangeSuc() {
        dismissProgress();
        ToastUtils.show("修改成功");
        // Re-reads the stored profile; the avatar tag check in obtainData reloads the image if the
        // stored URL changed.
        obtainData();
    }

    @Override
    public void onChangeFail() {
        dismissProgress();
    }
}
