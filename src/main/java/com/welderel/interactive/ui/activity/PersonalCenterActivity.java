/*
 * Shows the signed-in user's profile screen, with the nickname, the avatar, entries for changing
 * name and password, three third-party account switches and a logout button. A Realm query on
 * User, subscribed in initView, redraws the nickname and avatar each time the stored users change.
 * The avatar upload and unbind flows therefore only need to update the stored user. An avatar
 * change goes from a bottom dialog, through a permission request, to a camera or gallery intent;
 * onActivityResult then downsamples and rotates the image, uploads it with the Qiniu UploadManager
 * and sends the returned key to updateUserInfo. Switch changes open bind or unbind flows, and the
 * according flag lets the code flip a switch back without opening another dialog.
 */
package com.welderel.interactive.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welderel.commom.base.BasePermissionActivity;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.thirdparty.ImageUtils;
import com.welderel.commom.thirdparty.PhotoAlbumUtils;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.view.BindThirdDialog;
import com.welderel.interactive.R;
import com.welderel.login.LoginManager;
import com.welderel.login.ThirdLoginCallback;
import com.welderel.login.http.LoginService;
import com.welderel.login.model.User;
import com.welderel.login.model.UserBody;
import com.welderel.login.ui.fragment.UserOperateActivity;
import com.welderel.umeng.login.OnThirdBindClickListener;
import com.welderel.umeng.login.ThirdLoginUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.socialize.UMShareAPI;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Also receives third-party bind callbacks through OnThirdBindClickListener; both of those methods
 * are empty here.
 */
public class PersonalCenterActivity extends BasePermissionActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnThirdBindClickListener {

    private TextView title;
    private ImageView back;
    private CircularImageView useIcon;
    private TextView useName;
    private TextView changeUserName;
    private TextView changeUserPassword;
    private ImageView wxIcon;
    private ImageView qqIcon;
    private ImageView sinaIcon;
    private TextView wxName;
    private TextView qqName;
    private TextView sinaName;
    /**
     * The three switches use the type codes 1, 2 and 3 for wx, qq and sina in bindThird,
     * removeBind, bindDialog, removeBindDialog and updateAssociatedState.
     */
    private SwitchCompat wxAssociated;
    private SwitchCompat qqAssociated;
    private SwitchCompat sinaAssociated;
    private Button logout;
    /**
     * Bus subscription, stored so that onDestroy can release it.
     */
    private Subscription subscription;

    /**
     * Request codes that onActivityResult matches; any other request code is handed to UMShareAPI.
     */
    public static final int SHOOT_PICTURE = 1001;
    public static final int PICK_FROM_ALBUM = 1002;
    /**
     * Evaluated once when the class loads; shot photos are written under this folder as
     * timestamped JPEG files.
     */
    public static final String STORE_PATH = Environment.getExternalStorageDirectory() + "/DCIM";
    /**
     * Set in startCamera before the camera launches and read back in onActivityResult, because the
     * capture is written to this file rather than returned in the result Intent.
     */
    private File mShotPhoto;
    private Dialog photoDialog;
    /**
     * Set by the dialog button before the permission request; startCamera reads it to choose
     * between the camera and the gallery.
     */
    private boolean isTakephoto = false;
    /**
     * When this is 1, the next onCheckedChanged call is treated as a programmatic flip: it resets
     * the flag to 0 and opens no dialog.
     */
    private int according;
    /**
     * Realm query subscription, unsubscribed in onDestroy before the Realm instance is closed.
     */
    private Subscription mSubscription;
    private Realm realm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_user_infos);
        initView();
    }

    private void initView() {
        title = findViewById(R.id.title_text_left);
        back = findViewById(R.id.title_btn);
        useIcon = findViewById(R.id.user_icon);
        useName = findViewById(R.id.user_name);
        useName.getPaint().setFakeBoldText(true);
        // The first nickname comes from LoginManager; the Realm subscription below overwrites it
        // whenever it emits.
        useName.setText(LoginManager.getInstance().getUserInfo().getNickname());
        changeUserName = findViewById(R.id.change_user_name);
        changeUserPassword = findViewById(R.id.change_user_password);
        wxIcon = findViewById(R.id.user_wx_icon);
        qqIcon = findViewById(R.id.user_QQ_icon);
        sinaIcon = findViewById(R.id.user_sina_icon);
        wxName = findViewById(R.id.user_wx_name);
        qqName = findViewById(R.id.user_QQ_name);
        sinaName = findViewById(R.id.user_sina_name);
        wxAssociated = findViewById(R.id.user_wx_associated);
        qqAssociated = findViewById(R.id.user_QQ_associated);
        sinaAssociated = findViewById(R.id.user_sina_associated);
        logout = findViewById(R.id.user_logout);
        title.setVisibility(View.VISIBLE);
        title.setText("我");
        // Runs before the checked-change listeners are attached below, so syncing the switches to
        // the stored IDs here opens no bind or unbind dialog.
        bindThird(4);

        back.setOnClickListener(this);
        useIcon.setOnClickListener(this);
        changeUserName.setOnClickListener(this);
        changeUserPassword.setOnClickListener(this);
        wxAssociated.setOnCheckedChangeListener(this);
        qqAssociated.setOnCheckedChangeListener(this);
        sinaAssociated.setOnCheckedChangeListener(this);
        logout.setOnClickListener(this);

        // This Realm instance lives as long as the activity and is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        // asObservable emits the current results and emits again on each change to User objects,
        // delivered on the main thread after observeOn, so any code that updates the stored user
        // also refreshes this screen.
        mSubscription = realm.where(User.class).findAll().asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealmResults<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RealmResults<User> users) {
                        Timber.i("dev update user");
                        // Only the first stored user is shown; an empty result means nobody is
                        // logged in, and the not-logged-in head image is used.
                        if (users.size() > 0) {
                            User user = users.get(0);
                            useName.setText(user.getNickname());
                            String headUrl = user.getAvatar();
                            // A null or empty avatar falls back to the default icon. Otherwise
                            // Glide loads the URL with that same icon as placeholder and error
                            // image, and caches only the transformed resource on disk.
                            if (TextUtils.isEmpty(headUrl)) {
                                useIcon.setImageResource(R.mipmap.personal_icon);
                            } else {
                                Glide.with(PersonalCenterActivity.this)
                                        .load(headUrl)
                                        .placeholder(getResources().getDrawable(R.mipmap.personal_icon))
                                        .error(getResources().getDrawable(R.mipmap.personal_icon))
                                        .centerCrop()
                                        .dontAnimate()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .into(useIcon);
                            }

                        } else {
                            useIcon.setImageResource(R.mipmap.personal_head_unlogin);
                        }

                    }
                });

        initRxBus();
    }

    /**
     * Subscribes to the app-wide bus with a handler that ignores every event; the subscription is
     * stored so that onDestroy can unsubscribe it.
     */
    private void initRxBus() {
        subscription = RxBus.getInstance().toObserverable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {

                    }
                });
    }

    /**
     * Marks switches and icons as linked. Types 1 to 3 turn on one switch without looking at the
     * user. Type 4 reads the stored user and sets all three switches from whether its wx, qq and
     * sina IDs are empty; for example, a user with only a qq ID gets qq on and wx and sina off.
     * Type 4 expects a logged-in user, and any other type changes nothing.
     */
    private void bindThird(int type) {
        User user = LoginManager.getInstance().getUserInfo();
        if (type == 1) {
            wxAssociated.setChecked(true);
            wxIcon.setImageResource(R.mipmap.icon_wechatlink_active);
        } else if (type == 2) {
            qqAssociated.setChecked(true);
            qqIcon.setImageResource(R.mipmap.icon_qqlink_active);
        } else if (type == 3) {
            sinaAssociated.setChecked(true);
            sinaIcon.setImageResource(R.mipmap.icon_sinalink_active);
        } else if (type == 4) {
            if (!TextUtils.isEmpty(user.getWebchat_ID())) {
                wxAssociated.setChecked(true);
                wxIcon.setImageResource(R.mipmap.icon_wechatlink_active);
            } else {
                wxAssociated.setChecked(false);
                wxIcon.setImageResource(R.mipmap.icon_weichatlink_normal);
            }

            if (!TextUtils.isEmpty(user.getQq_ID())) {
                qqAssociated.setChecked(true);
                qqIcon.setImageResource(R.mipmap.icon_qqlink_active);
            } else {
                qqAssociated.setChecked(false);
                qqIcon.setImageResource(R.mipmap.icon_qqlink_disable);
            }

            if (!TextUtils.isEmpty(user.getWeibo_ID())) {
                sinaAssociated.setChecked(true);
                sinaIcon.setImageResource(R.mipmap.icon_sinalink_active);
            } else {
                sinaAssociated.setChecked(false);
                sinaIcon.setImageResource(R.mipmap.icon_sinalink_disable);
            }
        }
    }

    /**
     * Counterpart of bindThird for one type: it turns the switch off and shows the unlinked icon,
     * and runs after the server accepts an unbind. By then the user has already switched it off,
     * so setChecked(false) causes no change and no callback.
     */
    final void removeBind(int type) {
        if (type == 1) {
            wxAssociated.setChecked(false);
            wxIcon.setImageResource(R.mipmap.icon_weichatlink_normal);
        } else if (type == 2) {
            qqAssociated.setChecked(false);
            qqIcon.setImageResource(R.mipmap.icon_qqlink_disable);
        } else if (type == 3) {
            sinaAssociated.setChecked(false);
            sinaIcon.setImageResource(R.mipmap.icon_sinalink_disable);
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a new bottom-sheet dialog on each avatar tap and keeps it in photoDialog, so that
        // onActivityResult can dismiss it after a photo comes back.
        if (v.getId() == R.id.user_icon) {
            View view = LayoutInflater.from(PersonalCenterActivity.this).inflate(R.layout.follow_bottom_dialog, null);
            View takePhoto = view.findViewById(R.id.take_photo);
            View selectPhoto = view.findViewById(R.id.select_photo);
            View cancle = view.findViewById(R.id.cancle);
            photoDialog = new Dialog(PersonalCenterActivity.this, R.style.MaterialDialogSheet);
            // Both buttons set isTakephoto first, because startCamera runs later from the
            // permission callback and branches on this value.
            takePhoto.setOnClickListener(view1 -> {
                isTakephoto = true;
                requestCameraPermission();
            });

            selectPhoto.setOnClickListener(view12 -> {
                isTakephoto = false;
                requestCameraPermission();
            });

            cancle.setOnClickListener(view13 -> photoDialog.dismiss());

            photoDialog.setContentView(view);
            photoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            photoDialog.getWindow().setGravity(Gravity.BOTTOM);
            photoDialog.show();
        } else if (v.getId() == R.id.change_user_name) {
            Intent intent = new Intent(this, UserOperateActivity.class);
            // The operate extra selects which form UserOperateActivity opens with.
            intent.putExtra("operate", UserOperateActivity.OPERATE_MODIFY_USER_NAME);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (v.getId() == R.id.change_user_password) {
            Intent intent = new Intent(this, UserOperateActivity.class);
            intent.putExtra("operate", UserOperateActivity.OPERATE_MODIFY_USER_PASSOWRD);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (v.getId() == R.id.title_btn) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (v.getId() == R.id.user_logout) {
            // The stored user is cleared before the "user_logout" event is posted, so other bus
            // subscribers react after the logout has already happened.
            LoginManager.getInstance().clearUser();
            RxBus.getInstance().send("user_logout");
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * Asks for the camera and both storage permissions for either choice. The camera path writes a
     * file under STORE_PATH and the gallery path reads one. startCamera runs only when the
     * permissions are granted; a refusal is only logged.
     */
    private void requestCameraPermission() {
        performCodeWithPermission("CBNWeekly请求访问权限用于拍摄头像和从相册中选择相片", new PermissionCallback() {
            @Override
            public void hasPermission() {
                Timber.i("dev have permission");
                startCamera();
            }

            @Override
            public void noPermission() {
                Timber.i("dev no permission");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void startCamera() {
        // The file name follows the pattern yyyyMMdd_hhmmss, where hh is the 12-hour clock, so a
        // shot at 15:05:09 gets 030509 after the underscore, followed by ".jpg".
        if (isTakephoto) {    // take photo
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //create file for store shot photo
            CharSequence timeStamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
            String imageFileName = timeStamp + ".jpg";
            mShotPhoto = new File(STORE_PATH, imageFileName);
            // A file Uri is passed as EXTRA_OUTPUT so that the camera app writes the full-size
            // image into mShotPhoto.
            Uri imgUri = Uri.fromFile(mShotPhoto);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(i, SHOOT_PICTURE);
        } else {              // select photo from the album
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            startActivityForResult(i, PICK_FROM_ALBUM);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions are released before the Realm is closed, so the query stream does not
        // outlive its Realm instance.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A value of 1 marks a flip made by updateAssociatedState or updateFalse, which is
        // consumed here. Otherwise, a user turning a switch on starts the bind flow, and turning
        // it off opens the unbind confirmation.
        if (according == 1) {
            according = 0;
        } else {
            if (buttonView.getId() == R.id.user_wx_associated) {
                if (isChecked) {
                    bindDialog(1);
                } else {
                    removeBindDialog(1);
                }
            } else if (buttonView.getId() == R.id.user_QQ_associated) {
                if (isChecked) {
                    bindDialog(2);
                } else {
                    removeBindDialog(2);
                }
            } else if (buttonView.getId() == R.id.user_sina_associated) {
                if (isChecked) {
                    bindDialog(3);
                } else {
                    removeBindDialog(3);
                }
            }
        }
    }

    /**
     * Installs a ThirdLoginCallback for this activity as the login listener, starts a third-party
     * login in bind mode, and marks the switch linked at once through bindThird instead of waiting
     * for the login result. Types 1, 2 and 3 pass 5, 6 and 4 to ThirdLoginUtil.login. The login
     * result comes back through the UMShareAPI branch of onActivityResult.
     */
    public void bindDialog(final int type) {
        ThirdLoginUtil.mListener = new ThirdLoginCallback(this);
        if (type == 1) {
            ThirdLoginUtil.login(UMShareAPI.get(this), this, 5, "trpe_bindthird");
            bindThird(type);
        } else if (type == 2) {
            ThirdLoginUtil.login(UMShareAPI.get(this), this, 6, "trpe_bindthird");
            bindThird(type);
        } else if (type == 3) {
            ThirdLoginUtil.login(UMShareAPI.get(this), this, 4, "trpe_bindthird");
            bindThird(type);
        }
        ThirdLoginUtil.setBindListener(this);
    }

    /*************************
     * type参数对应的取值和含义
     * 1 微信
     * 2 QQ
     * 3 新浪微博
     *************************/
    public void removeBindDialog(final int type) {
        // The dialog is shown before the user is read; confirm and cancel handling is attached
        // only when a stored user exists.
        BindThirdDialog dialog = new BindThirdDialog(this, type, 5);
        dialog.show();
        User realmUser = LoginManager.getInstance().getUserInfo();
        if (realmUser != null) {
            // Edits go to a new User built from the stored one; LoginManager is updated only
            // through updateUser, after the server answers.
            User user = new User(realmUser);

            dialog.setListener(new BindThirdDialog.OnBindThirdDialogListener() {
                @Override
                public void onDialogClick(View v) {
                    // Confirm clears only the ID that matches type, keeps the others, and sends
                    // the whole user to updateUserInfo.
                    if (v.getId() == R.id.dialog_determine) {
                        if (type == 1) {
                            user.setWebchat_ID("");
                        } else if (type == 2) {
                            user.setQq_ID("");
                        } else if (type == 3) {
                            user.setWeibo_ID("");
                        }

                        dialog.dismiss();

                        // doOnNext runs on the io thread before observeOn, so LoginManager holds
                        // the server's data before the main-thread onNext turns the switch off.
                        LoginService.getLoginService(getApplicationContext()).updateUserInfo(user.getToken(), user.getId(), user)
                                .subscribeOn(Schedulers.io())
                                .doOnNext(userBody -> LoginManager.getInstance().updateUser(userBody.getData()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UserBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e(e);
                                        // On failure the switch is put back to checked.
                                        // updateAssociatedState consumes its own callback, so
                                        // no dialog opens.
                                        updateAssociatedState(type);
                                        String error = ErrorHandler.handleError(e);
                                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(UserBody userBody) {
                                        Timber.i("dev userBody:" + userBody);
                                        removeBind(type);
                                    }
                                });
                    } else if (v.getId() == R.id.dialog_cancel) {
                        // Cancel leaves the server untouched and flips the switch back on with
                        // according set, so the restore opens no dialog.
                        dialog.cancel();
                        updateAssociatedState(type);
                    }
                }
            });
        }
    }

    /**
     * Sets according before toggling one switch, so the onCheckedChanged call this causes only
     * clears the flag. Setting the opposite state always changes the switch, so for types 1 to 3
     * the callback fires and consumes the flag.
     */
    final void updateAssociatedState(int type) {
        according = 1;
        if (type == 1) {
            wxAssociated.setChecked(!wxAssociated.isChecked());
        } else if (type == 2) {
            qqAssociated.setChecked(!qqAssociated.isChecked());
        } else if (type == 3) {
            sinaAssociated.setChecked(!sinaAssociated.isChecked());
        }
    }

    @Override
    public void onError(int according, int type) {

    }

    @Override
    public void getAccording() {

    }

    /**
     * Turns one switch off with according set, so that its callback is treated as programmatic and
     * opens no dialog.
     */
    private void updateFalse(int type) {
        according = 1;
        if (type == 1) {
            wxAssociated.setChecked(false);
        } else if (type == 2) {
            qqAssociated.setChecked(false);
        } else if (type == 3) {
            sinaAssociated.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photo results are handled only when OK. Request codes other than the two photo codes are
        // passed to UMShareAPI for the third-party login flow, whatever the result.
        if (resultCode == Activity.RESULT_OK) {
            // bos stays null unless a photo is decoded, and updateAvatar ignores a null stream.
            ByteArrayOutputStream bos = null;
            switch (requestCode) {
                case SHOOT_PICTURE:
                    if (photoDialog != null) {
                        photoDialog.dismiss();
                    }
                    Timber.i("dev take photo");
                    // Uses the file chosen in startCamera; processShotPhoto returns null if that
                    // file is missing, and updateAvatar then does nothing.
                    bos = processShotPhoto(mShotPhoto, useIcon);
                    updateAvatar(bos);
                    break;
                case PICK_FROM_ALBUM:
                    if (photoDialog != null) {
                        photoDialog.dismiss();
                    }
                    Timber.i("dev select photo");
                    // On KitKat and later, PhotoAlbumUtils.getPath resolves the returned Uri to a
                    // filesystem path; older versions pass the whole Intent to processSelectPhoto.
                    final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
                    File ablumFile = null;
                    if (isKitKat) {
                        Uri uri = data.getData();
                        String path = PhotoAlbumUtils.getPath(this, uri);
                        ablumFile = new File(path);
                    } else {
                        ablumFile = PhotoAlbumUtils.processSelectPhoto(this, data);
                    }
                    if (ablumFile != null) {
                        bos = processShotPhoto(ablumFile, useIcon);
                        updateAvatar(bos);
                    } else {
                        // Returns without calling super.onActivityResult when no file was
                        // resolved.
                        return;
                    }
                    break;
                default:
                    // OK results with other request codes go to UMShareAPI, so that the
                    // third-party login started in bindDialog can finish.
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                    break;
            }

        } else if (requestCode != SHOOT_PICTURE && requestCode != PICK_FROM_ALBUM) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        // Reached for every result except the early return above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a photo file into JPEG bytes for upload and returns null when the file is null or
     * missing. It reads a rotation degree for the path, decodes a downsampled bitmap through
     * compressBitmap, rotates the bitmap by that degree and compresses it at quality 70 into a new
     * stream.
     */
    public final ByteArrayOutputStream processShotPhoto(File image, ImageView dest) {
        ByteArrayOutputStream baos = null;
        if (image != null && image.exists()) {
            String imagePath = image.getAbsolutePath();
            int degree = ImageUtils.getBitmapDegree(imagePath);
            Bitmap bitmap = compressBitmap(imagePath);
            Bitmap resizeBitmap = ImageUtils.rotateBitmapByDegree(bitmap, degree);

            baos = new ByteArrayOutputStream();
            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        }
        return baos;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, reads only the dimensions;
     * the second decodes the pixels. inSampleSize is the larger of width/800 and height/600, at
     * least 1, truncated to an int. For a 4000x3000 photo both ratios are 5, so inSampleSize is 5.
     * For 1000x500 the ratios are 1.25 and about 0.83, which truncates to 1 and decodes at full
     * size.
     */
    public final Bitmap compressBitmap(final String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int width = options.outWidth;
        int height = options.outHeight;

        // sample down so the image fits roughly into 800x600
        float scaleX = width / 800.0f;
        float scaleY = height / 600.0f;
        float scale = scaleY > scaleX ? scaleY : scaleX;
        // Images smaller than 800x600 in both directions give ratios below 1; the clamp here makes
        // them decode at full size.
        scale = scale < 1.0f ? 1.0f : scale;
        options.inJustDecodeBounds = false;
        options.inSampleSize = (int) scale;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    private void updateAvatar(ByteArrayOutputStream baos) {
        // There is nothing to upload when processShotPhoto found no file.
        if (baos == null) {
            return;
        }

        // Stops unless ensureLogin reports a logged-in user, because the upload key and the later
        // profile update need the stored user's id and token.
        boolean isLogined = LoginManager.getInstance().ensureLogin(getApplicationContext());
        if (!isLogined) {
            return;
        }

        final User realmUser = LoginManager.getInstance().getUserInfo();
        final int id = realmUser.getId();
        // The key is the user id, an underscore and a random 36-character UUID, for example 42_
        // followed by the UUID, so each upload gets a distinct object name.
        String key = id + "_" + UUID.randomUUID();
        Log.d("key", key);
        UploadManager manager = new UploadManager();
        // The upload runs asynchronously inside UploadManager and reports through complete; the
        // final null passes no extra upload options.
        manager.put(baos.toByteArray(), key, "YOUR_QINIU_UPLOAD_TOKEN", new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Timber.i("dev response:" + response.toString());
                    Toast.makeText(getApplicationContext(), "头像上传成功", Toast.LENGTH_SHORT).show();
                    // The avatar is set to the "key" value of the upload response; optString
                    // yields an empty string if that field is absent.
                    final String avatarurl = response.optString("key");
                    final User user = new User(realmUser);
                    user.setAvatar(avatarurl);

                    // Follows the same pattern as unbinding: LoginManager is updated on the io
                    // thread, and if updateUser changes the stored User, the Realm subscription in
                    // initView redraws the avatar.
                    LoginService.getLoginService(getApplicationContext()).updateUserInfo(user.getToken(), id, user)
                            .subscribeOn(Schedulers.io())
                            .doOnNext(userBody -> LoginManager.getInstance().updateUser(userBody.getData()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<UserBody>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e(e);
                                    Toast.makeText(getApplicationContext(), ErrorHandler.handleError(e), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(UserBody userBody) {
                                    Timber.i("dev userBody:" + userBody);
                                }
                            });

                } else {
                    // A failed upload is only logged and reported in a toast; the stored user and
                    // the shown avatar stay as they were.
                    Timber.e(info.toString());
                    Toast.makeText(PersonalCenterActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }
}
