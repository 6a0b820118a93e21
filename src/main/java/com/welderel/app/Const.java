package com.welderel.app;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welderel.commot.db.UserDb;
import com.welderel.commot.utils.FileUtils;
import com.welderel.commot.utils.NumberUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.ui.activity.MainActivity;
import com.welderel.ui.activity.login.LoginActivity;

import java.io.File;

public class Const {

    public static final int MSG_PROGRESS = 1;
    public static final int MSG_PREPARED = 2;
    public static final int MSG_PLAY_STATE = 3;
    public static final int MSG_CANCEL = 4;
    public static boolean isOffline;
    public static boolean isVip;
    public static int Music;
    public static int play = 1;
    public static int MusicMoney;
    public static int MusicBottom;
    public static String musicid = "";
    public static int MusicStart = 1;

    /**
     * A null or empty token means logged out. The login screen opens only when context is not
     * null. Returns true when logged in.
     */
    public static boolean checkLogin(Context context) {
        boolean isNologin = TextUtils.isEmpty(UserDb.readToken());
        if (isNologin && context != null) {
            context.startActivity(new Intent(context, LoginActivity.class));

        }
        return !isNologin;
    }

    /**
     * Free items and empty prices hide the label. "付费" is shown as is. A yuan sign is dropped
     * wherever it stands and put back in front as "¥": "￥12" becomes "¥12". A zero amount hides the label.
     */
    public static void setPrice(TextView priceLable, boolean isFree, String price) {
        if (!isFree) {
            if (TextUtils.isEmpty(price) || "付费".equals(price)) {
                if (TextUtils.isEmpty(price)) {
                    price = null;
                } else {
                    price = "付费";
                }
            } else {
                if (price.contains("￥") || price.contains("¥")) {
                    price = price.replace("￥", "").replace("¥", "");
                }
                if (NumberUtils.toFloat(price) == 0) {
                    price = null;
                } else {
                    price = "¥" + price;
                }
            }

            if (TextUtils.isEmpty(price)) {
                priceLable.setVisibility(View.GONE);
            } else {
                priceLable.setText(price);
                priceLable.setBackground(UIUtil.getRoundRightDrawable(
                        UIUtil.dip2px(9.0F), null, 0xFFC8AA79));
                priceLable.setVisibility(View.VISIBLE);
            }
        } else {
            priceLable.setVisibility(View.GONE);
        }
    }

    /**
     * The type is lowercased before matching, which is why the Constant values are lowercase. An
     * unknown type returns the base download folder. A null item appends "null".
     */
    public static String getDownloadDir(String type, Object item) {
        File cacheDirectory = FileUtils.getCacheDirectory(App.getContext(), Environment.DIRECTORY_DOWNLOADS);
        String downloadDir = cacheDirectory.getPath();
        if (!TextUtils.isEmpty(type)) {
            switch (type.toLowerCase()) {
                case Constant.READ_TYPE_THEME:
                    downloadDir += ("/themes/" + item);
                    break;
                case Constant.READ_TYPE_SUBJECT:
                    downloadDir += ("/subjects/" + item);
                    break;
                case Constant.READ_TYPE_MAGAZINE:
                    downloadDir += ("/magazines/" + item);
                    break;
                case "music":
                    downloadDir += "/musics/" + item;
                    break;
            }
        }
        return downloadDir;
    }

    public static void quit(final Context context) {
                UserDb.saveToken(null);
                UserDb.saveUserInfo(null);
                UserDb.saveUserId(null);
                isVip = false;
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                intent.putExtra("isReset", true);
                // NEW_TASK lets this start from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
    }
}
