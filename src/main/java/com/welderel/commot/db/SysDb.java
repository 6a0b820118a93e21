/*
 * Keeps app settings in one SharedPreferences file named "app_sys", reached through a single
 * instance created on first use. Search history is kept as one comma-joined string, newest first,
 * rebuilt on each add and split back on read. Text size, line height, the four splash ad fields, a
 * first-launch flag and an area id each sit under their own key and fall back to a default when
 * unset.
 */
package com.welderel.commot.db;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welderel.app.App;
import com.welderel.app.Constant;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SysDb {
    private static SysDb sysDb;

    public static SysDb getInstance() {
        if (sysDb == null) {
            sysDb = new SysDb();
        }
        return sysDb;
    }

    private final SharedPreferences sp;

    private SysDb() {
        sp = SPUtils.getPreference(App.getContext(), "app_sys", 0);
    }

    /**
     * 添加并保存到本地历史记录，添加成功则返回当前历史记录条目，否则返回null
     */
    public List<String> addSearchHistory(String search) {
        if (TextUtils.isEmpty(search)) {//要添加的搜索为空
            return null;
        }
        // readSearchHistory gives an empty list, never null, when nothing is stored, so
        // list.size() below is safe.
        List<String> list = readSearchHistory();
        if (!CollectionUtils.isEmpty(list) && list.get(0).equals(search)) {//添加的元素与第一个元素相同
            //不需要添加
            return null;
        }
        //添加到记录并保存到本地，最多保留10条
        List<String> newList = new ArrayList<>();
        // The saved string and the returned list are built side by side, so they hold the same
        // entries in the same order.
        StringBuilder history = new StringBuilder();
        // The new entry plus at most 9 older ones gives at most 10. With 10 stored and no older
        // copy of the search, the 10th is dropped.
        int count = list.size();
        // Only the first 10 stored entries are scanned.
        if (count > 10) {
            count = 10;
        }
        history.append(search);
        newList.add(search);
        // Example: stored "a,b,c" and search "b" gives newList [b], then a is added, b is skipped
        // and c is added, giving [b,a,c], saved as "b,a,c".
        for (int i = 0; i < count && newList.size() < 10; i++) {
            String s = list.get(i);
            // Skipping the older copy moves a repeated search to the front instead of storing it
            // twice.
            if (search.equals(s)) {
                //跳过相同历史记录
                continue;
            }
            history.append(",").append(s);
            newList.add(s);
        }
        // The whole key is overwritten, so the old history is fully replaced by the rebuilt one.
        SPUtils.putString(sp, "searchHistory", history.toString());
        return newList;
    }

    public void clearSearchHistory() {
        SPUtils.removeString(sp, "searchHistory");
    }

    /**
     * The list split from the stored string is a fixed-size Arrays.asList view, so callers can't
     * add to it or remove from it. The empty case returns a growable ArrayList.
     */
    public List<String> readSearchHistory() {
        String history = SPUtils.getString(sp, "searchHistory", null);
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        }
        return Arrays.asList(history.split(","));
    }

    public void saveReadTextSize(float textSize) {
        SPUtils.putFloat(sp, "textSize", textSize);
    }

    public float readReadTextSize() {
        // Constant.textSizeNormal is returned until a size has been saved.
        return SPUtils.getFloat(sp, "textSize", Constant.textSizeNormal);
    }

    public void saveReadLineHeight(float lineHeight) {
        SPUtils.putFloat(sp, "lineHeight", lineHeight);
    }

    public float readReadLineHeight() {
        // Constant.lineHeightNormal is returned until a line height has been saved.
        return SPUtils.getFloat(sp, "lineHeight", Constant.lineHeightNormal);
    }

    public void saveSplashAd(String cover, String url, String share, String adName) {
        SPUtils.putString(sp, "splashAdCover", cover);
        SPUtils.putString(sp, "splashAdUrl", url);
        SPUtils.putString(sp, "splashAdShare", share);
        SPUtils.putString(sp, "splashAdName", adName);
    }

    /**
     * @return 第一个元素：图片，第二个元素：跳转链接，第三个元素：分享，第四个元素：广告名称；未保存的元素为null
     */
    public String[] readSplashAd() {
        return new String[]{
                SPUtils.getString(sp, "splashAdCover", null),
                SPUtils.getString(sp, "splashAdUrl", null),
                SPUtils.getString(sp, "splashAdShare", null),
                SPUtils.getString(sp, "splashAdName", null)
        };
    }

    public void saveFirstApp() {
        SPUtils.putBoolean(sp, "firstApp", true);
    }

    /**
     * Reads false until saveFirstApp has run once. Nothing here sets the flag back to false.
     */
    public boolean readFirstApp() {
        return SPUtils.getBoolean(sp, "firstApp", false);
    }

    public void saveAreaId(String areaId) {
        SPUtils.putString(sp, "areaId", areaId);
    }

    /**
     * Returns "" rather than null when no area id was saved.
     */
    public String readAreaId() {
        return SPUtils.getString(sp, "areaId", "");
    }
}
