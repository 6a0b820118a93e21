/*
 * Launches the magazine screens: each open* method builds an Intent with its build* counterpart
 * and passes it to the private startActivity. Every build* method packs its extras into one Bundle
 * held under a single Intent extra key, so the receiving activity must unpack that Bundle first.
 * Font size and download status come from the default Realm, and each call opens and closes its
 * own instance. One lazily created instance is shared through getInstance.
 */
package com.welderel.magazine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welderel.interactive.entity.Config;
import com.welderel.interactive.entity.Magazine;
import com.welderel.login.LoginManager;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.ui.activity.ArticleDetailActivity;
import com.welderel.magazine.ui.activity.MagazineDetailActivity;
import com.welderel.magazine.ui.activity.MagazineListActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class MagazineManager {

    /**
     * These are the detail_type values that buildArticleIntent sends to ArticleDetailActivity.
     */
    public final static int TYPE_MAGAZINE = 0;
    public final static int TYPE_ARTICLE = 1;
    public final static String NORMAL_ARTICLE = "normal_article";
    public final static String MAGAZINE_ARTICLE = "magazine_article";
    public final static String THEME_ARTICLE = "theme_article";

    private static MagazineManager manager;

    private MagazineManager() {

    }

    public static MagazineManager getInstance() {
        if (manager == null) {
            manager = new MagazineManager();
        }
        return manager;
    }

    public void openArticle(Context context, int id, int type) {
        Intent intent = buildArticleIntent(context, id, type);
        startActivity(context, intent);
    }

    /**
     * The detail type is chosen by substring. Any articleType containing "magazine", such as
     * MAGAZINE_ARTICLE, maps to TYPE_MAGAZINE, while NORMAL_ARTICLE, THEME_ARTICLE and anything
     * else map to TYPE_ARTICLE. A null articleType throws NullPointerException.
     */
    public void openArticle(Context context, int id, String articleType) {
        Intent intent;

        if (articleType.contains("magazine")) {
            intent = buildArticleIntent(context, id, TYPE_MAGAZINE);
        } else {
            intent = buildArticleIntent(context, id, TYPE_ARTICLE);
        }

        startActivity(context, intent);
    }

    public void openMagazineWithHistory(Context context, List<MagazineListColumn> columns, int currentIndex) {
        // The list is copied into an ArrayList because putParcelableArrayList only accepts an
        // ArrayList.
        ArrayList<MagazineListColumn> cl = new ArrayList<>();
        cl.addAll(columns);
        Intent intent = buildMagazineIntentWithHistory(context, cl, currentIndex);
        startActivity(context, intent);
    }

    public Intent buildMagazineIntentWithHistory(Context context, ArrayList<MagazineListColumn> columns, int currentIndex) {
        Intent intent = new Intent(context, MagazineDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("columns", columns);
        bundle.putInt("index", currentIndex);
        // User info is captured when the Intent is built, so the opened screen sees the login
        // state as it was at that moment.
        bundle.putParcelable("user", LoginManager.getInstance().getUserInfo());
        intent.putExtra("bundle", bundle);
        return intent;
    }

    public Intent buildArticleIntent(Context context, int id, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putInt("magazine_article_id", id);
        bundle.putInt("detail_type", type);
        // Font size is read from Realm at build time and falls back to 18 when no Config row is
        // stored.
        bundle.putInt("font_size", getFontSize());
        bundle.putParcelable("user", LoginManager.getInstance().getUserInfo());
        intent.putExtra("article", bundle);
        return intent;
    }

    public void openMagazineList(Context context, Magazine magazine) {
        Intent intent = buildMagazineListIntent(context, magazine);
        startActivity(context, intent);
    }

    public Intent buildMagazineListIntent(Context context, Magazine magazine) {
        Intent intent = new Intent(context, MagazineListActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("magazine", magazine);
        // The inner and outer keys are both "magazine": the receiver reads the Bundle extra first,
        // then the Serializable inside it.
        intent.putExtra("magazine", bundle);
        return intent;
    }

    public boolean canRead() {
        return LoginManager.getInstance().isLogin() && LoginManager.getInstance().isSubscribe();
    }

    /**
     * Returns true only if a Magazine with this id is stored locally. Only the boolean leaves the
     * method, because the found object must not be used after realm.close().
     */
    public boolean isDownload(int id) {
        Realm realm = Realm.getDefaultInstance();
        Magazine magazine = realm.where(Magazine.class).equalTo("id", id).findFirst();
        boolean downloaded = magazine != null;
        realm.close();
        return downloaded;
    }

    public int getFontSize() {
        Realm realm = Realm.getDefaultInstance();
        Config config = realm.where(Config.class).findFirst();
        int fontSize = config == null? 18 : config.getFontSize();
        realm.close();
        return fontSize;
    }

    private void startActivity(Context context, Intent intent) {
        // A non-Activity context, such as an Application, has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already set.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
