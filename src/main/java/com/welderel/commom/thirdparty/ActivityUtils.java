package com.welderel.commom.thirdparty;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welderel.homepage.ui.activity.MoreSpecialActivity;
import com.welderel.magazine.ui.activity.ArticleDetailActivity;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.welderel.magazine.ui.activity.OfflineMagazineActivity;
import com.welderel.search.ui.activity.SearchChooseActivity;

/**
 * Fragment and intent helpers. buildIntent names a screen by its key; the intent is ready to
 * start from any context.
 */
public class ActivityUtils {
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    public static Intent buildIntent(Context context, String key) {
        Class<?> target;
        switch (key) {
            case "article_detail":
                target = ArticleDetailActivity.class;
                break;
            case "author_detail":
                target = AuthorDetailActivity.class;
                break;
            case "offline_magazine":
                target = OfflineMagazineActivity.class;
                break;
            case "search_choose":
                target = SearchChooseActivity.class;
                break;
            case "special_detail":
                target = MoreSpecialActivity.class;
                break;
            default:
                throw new IllegalArgumentException("no screen for " + key);
        }
        return new Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
