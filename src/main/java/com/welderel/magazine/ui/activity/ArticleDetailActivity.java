/*
 * Hosts an article detail screen: the intent's "article" bundle becomes the arguments of a
 * MagazineDetailFragment, which a MagazineDetailPresenter is built with and which is placed into
 * the layout's fragment container. When the activity stops and no swipe-back finish has set
 * isNormalExit, it replaces every stored MagazineHistory row with one row holding this article's
 * id and detail type. That leaves a single record of the open article.
 * BaseDetailActivity.onDestroy clears the same table after a swipe-back exit.
 */
package com.welderel.magazine.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineHistory;
import com.welderel.magazine.presenter.detail.MagazineDetailPresenter;
import com.welderel.magazine.ui.fragment.MagazineDetailFragment;

import io.realm.Realm;

import timber.log.Timber;

public class ArticleDetailActivity extends BaseDetailActivity {
    public static final String PARAM_ARTICLE = "article";

    private MagazineDetailFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(PARAM_ARTICLE);
        mFragment = new MagazineDetailFragment();
        mFragment.setArguments(bundle);

        // The presenter is not stored here; the only step in this activity is building it with the
        // fragment.
        new MagazineDetailPresenter(mFragment);

        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.fragment_article);
    }

    @Override
    protected void onKeyBoardHidden() {
        super.onKeyBoardHidden();
        // Passes the keyboard-hidden event on to the fragment, which owns the input views.
        mFragment.onKeyboardHidden();
    }

    @Override
    protected void onStop() {

        // Any stop that was not preceded by a swipe-back finish saves the history row, such as the
        // screen being covered or the app being left.
        if (!isNormalExit) {
            Timber.i("hxq base detail stop... ...");
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra(PARAM_ARTICLE);
            // Bundle.getInt returns 0 for a missing key, so an absent id or type is stored as 0.
            int id = bundle.getInt("magazine_article_id");
            int type = bundle.getInt("detail_type");
            MagazineHistory magazineHistory = new MagazineHistory();
            magazineHistory.setId(id);
            magazineHistory.setType(type);

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting all rows before copying, inside one transaction, leaves at most one history
            // record.
            realm.where(MagazineHistory.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(magazineHistory);
            realm.commitTransaction();
            realm.close();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
    }
}
