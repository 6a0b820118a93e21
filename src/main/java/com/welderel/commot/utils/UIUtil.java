/*
 * Static view helpers: lengths scaled from a 375-unit design width, dp/px conversion, screen
 * metrics, recursive font scaling, tinted drawables, clipboard copy and paste, a text share
 * chooser, and GradientDrawable builders. Several helpers reach resources and system services
 * through App.getContext(), so that context must exist before they run. The corner and gradient
 * builders all delegate to the four-argument getGradientDrawable, which interprets the radius
 * array and the color list. The only shared state is the cached screen width used by getUiW2Dp.
 */
package com.welderel.commot.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.welderel.R;
import com.welderel.app.App;

public class UIUtil {

    /**
     * Screen width in pixels, filled by getUiW2Dp on first use; zero means not yet read, and once
     * set it is reused for every later call.
     */
    private static int screenWidth;

    //将ui宽度转换为dp（支持不同手机的适配）
    public static int getUiW2Dp(float w) {
        if (screenWidth == 0) {
            screenWidth = getScreenWidth(App.getContext());
        }
        // For w = 75 on a 1080-pixel screen: 75 / 375 * 1080 = 216. The ratio stays in float and
        // is truncated only at the end.
        return (int) ((w / 375f) * screenWidth);
    }

    //字体大小改变
    public static void setAppFontSize(View v, float fontScale) {
        if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            for (int i = 0; i < vp.getChildCount(); i++) {
                setAppFontSize(vp.getChildAt(i), fontScale);
            }
        } else if (v instanceof TextView) {
            Object isChange = v.getTag(R.id.textSizeIsChange);
            boolean isC = true;
            // Scaling applies when the textSizeIsChange tag is absent or reads as "true"; any
            // other value, such as false, leaves the view untouched.
            if (isChange == null || Boolean.parseBoolean(String.valueOf(isChange))) {
                isC = false;
            }
            if (!isC) {
                TextView tv = ((TextView) v);
                Object tag = tv.getTag(R.id.detailTextSize);
                float textSize;
                // The first call stores the pixel size as a base, and later calls scale from that
                // base, so scales never compound: a 40 px base at 1.2 becomes 48 px, and a later
                // 1.0 returns it to 40 px.
                if (tag == null) {
                    tv.setTag(R.id.detailTextSize, tv.getTextSize());
                    textSize = tv.getTextSize();
                } else {
                    textSize = NumberUtils.toFloat(tag);
                }
                // The pixel unit is required because the base came from getTextSize in pixels; the
                // default sp unit would scale it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * fontScale);
            }
        }
    }

    //着色drawable
    public static Drawable tintDrawable(@DrawableRes int res, @ColorInt int tintColor) {
        return tintDrawable(res, ColorStateList.valueOf(tintColor));
    }

    //着色drawable
    public static Drawable tintDrawable(@DrawableRes int res, ColorStateList tintColor) {
        Drawable drawable = ContextCompat.getDrawable(App.getContext(), res);
        if(drawable==null){
            return null;
        }
        // Wrapping lets DrawableCompat apply the tint list across platform versions.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, tintColor);
        return drawable;
    }

    //复制
    public static void copyStr(String str) {
        // Null or empty input changes nothing and shows no toast.
        if (!TextUtils.isEmpty(str)) {
            ClipboardManager cmb = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("copy", str));
            ToastUtils.show("复制成功");
        }
    }

    //粘贴
    public static void pasteStr(TextView textView) {
        ClipboardManager cmb = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        //剪贴板为空或不含文本时不处理
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        // Only the first clip item is used, and it replaces the whole text rather than inserting
        // at the cursor.
        String s = clip.getItemAt(0).getText().toString();
        textView.setText(s);
    }

    //系统分享
    public static void shareSys(Context mContext, String extra_text, String dialog_title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        shareIntent.setType("text/plain");//设置分享内容的类型
        shareIntent.putExtra(Intent.EXTRA_TEXT, extra_text);//添加分享内容
        // The chooser makes the user pick a target app, titled with dialog_title.
        shareIntent = Intent.createChooser(shareIntent, dialog_title);
        mContext.startActivity(shareIntent);
    }

    //dp转px
    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 2.75 is 8.25 + 0.5 = 8.75, giving 8.
        return (int) (dpValue * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    //px转dp
    public static int px2dip(int pxValue) {
        return (int) (pxValue / App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();   //获取屏幕信息
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;  //宽度（PX）
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 返回角标Drawable
     */
    public static GradientDrawable getBadgeDrawable(int radius, String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadius(radius);
        if (!TextUtils.isEmpty(color)) {
            // Only strings of 7 or 9 characters, the lengths of "#RRGGBB" and "#AARRGGBB", reach
            // Color.parseColor; any other length leaves the oval without a fill.
            if (color.length() == 7 || color.length() == 9)
                gradientDrawable.setColor(Color.parseColor(color));
        }
        return gradientDrawable;
    }

    //无圆角
    public static GradientDrawable getNoRoundDrawable(GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, null, colors);
    }

    //四边圆角
    public static GradientDrawable getRoundAllDrawable(float round, GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{round}, colors);
    }

    //左边圆角
    public static GradientDrawable getRoundLeftDrawable(float round, GradientDrawable.Orientation orientation, int... colors) {
        // The eight values are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the left corners are rounded; the top, right and bottom variants place the pairs
        // the same way.
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{round, round, 0, 0, 0, 0, round, round}, colors);
    }

    //上边圆角
    public static GradientDrawable getRoundTopDrawable(float round, GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{round, round, round, round, 0, 0, 0, 0}, colors);
    }

    //右边圆角
    public static GradientDrawable getRoundRightDrawable(float round, GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{0, 0, round, round, round, round, 0, 0}, colors);
    }

    //下边圆角
    public static GradientDrawable getRoundBottomDrawable(float round, GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, new float[]{0, 0, 0, 0, round, round, round, round}, colors);
    }

    //获取gradientDrawable
    public static GradientDrawable getGradientDrawable(int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, null, null, colors);
    }

    //获取gradientDrawable
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, null, colors);
    }

    //获取gradientDrawable
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float[] radii, int... colors) {
        return getGradientDrawable(GradientDrawable.RECTANGLE, orientation, radii, colors);
    }

    //获取gradientDrawable
    public static GradientDrawable getGradientDrawable(int shape, GradientDrawable.Orientation orientation, float[] radii, int... colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置形状，oval 圆形,默认矩形
        gradientDrawable.setShape(shape);
        // Radii are read by length: one value sets every corner, eight set each corner separately,
        // and null or any other length leaves corners square.
        if (radii != null) {
            if (radii.length == 1) {
                gradientDrawable.setCornerRadius(radii[0]);
            } else if (radii.length == 8) {
                gradientDrawable.setCornerRadii(radii);
            } else {
                gradientDrawable.setCornerRadius(0f);
            }
        } else {
            gradientDrawable.setCornerRadius(0f);
        }

        //添加渐变
        if (colors != null) {
            // One color gives a solid fill and two or more a gradient, so orientation only matters
            // in the gradient case.
            if (colors.length == 1) {
                gradientDrawable.setColor(colors[0]);
            } else {
                gradientDrawable.setColors(colors);
            }
        }
        if (orientation != null) {
            gradientDrawable.setOrientation(orientation);
        }
        return gradientDrawable;
    }
}
