/*
 * A FragmentPagerAdapter that pages through every article of a magazine, one
 * MagazineDetailFragment per article, with the columns flattened in order. The parallel indicators
 * list marks the first article of each column. getColumn uses it to map a page to its column, and
 * the icon methods use it to choose a column or article tab. setPrimaryItem records the shown
 * fragment for getCurrentFragment.
 */
package com.welderel.magazine.ui.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.welderel.commom.thirdparty.IconPagerAdapter;
import com.welderel.interactive.entity.Column;
import com.welderel.login.LoginManager;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.MagazineListItem;
import com.welderel.magazine.presenter.detail.MagazineDetailPresenter;
import com.welderel.magazine.ui.fragment.MagazineDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MagazineDetailAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    private List<MagazineListItem> mItems = new ArrayList<>();
    private List<MagazineListColumn> mColumns;
    private static final String TYPE_ARTICLE = "article";
    private static final String TYPE_COLUMN = "column";
    /**
     * A running total of articles across all columns, equal to mItems.size() once construction
     * ends.
     */
    private int mSize;
    private MagazineDetailFragment mCurrentFragment;
    private List<String> indicators = new ArrayList<>();

    public MagazineDetailAdapter(FragmentManager fm, List<MagazineListColumn> columns) {
        super(fm);
        this.mColumns = new ArrayList<>();
        // columns and each column's article list must be non-null. Empty columns add no items and
        // are left out of mColumns.
        for (MagazineListColumn column : columns) {
            if (!column.getArticles().isEmpty()) {
                mColumns.add(column);
            }
            mSize += column.getArticles().size();
            List<MagazineListItem> articles = new ArrayList(column.getArticles());
            mItems.addAll(articles);
        }
        // indicators runs parallel to mItems: the first article of each column is tagged column
        // and the rest article. E.g. columns of 3 and 2 articles give [column, article, article,
        // column, article]. Only columns with at least one article are kept, so the two stay aligned.
        for (MagazineListColumn column : mColumns) {
            List<MagazineListItem> articles = new ArrayList(column.getArticles());
            indicators.add(TYPE_COLUMN);
            // Runs size minus one times, because the column marker already stands for the first
            // article.
            for (int i = 0; i < articles.size() - 1; i++) {
                indicators.add(TYPE_ARTICLE);
            }
        }
    }

    public MagazineDetailFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only ever creates MagazineDetailFragment pages.
        mCurrentFragment = (MagazineDetailFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int i) {

        MagazineListItem magazine = mItems.get(i);
        Column column = getColumn(i);
        MagazineDetailFragment fragment = new MagazineDetailFragment();
        MagazineDetailPresenter presenter = new MagazineDetailPresenter(fragment);
        Bundle args = new Bundle();
        args.putParcelable("magazine", magazine);
        args.putInt("font_size", MagazineManager.getInstance().getFontSize());
        args.putInt("detail_type", 0);
        args.putParcelable("column", column);
        args.putParcelable("user", LoginManager.getInstance().getUserInfo());
        fragment.setArguments(args);
        return fragment;
    }

    public Column getColumn(int i) {
        // Counts column markers from index 0 to i, and the count minus one is the index into
        // mColumns. With [column, article, article, column, article] and i = 4, there are two
        // markers, giving columnPos 1, the second kept column. Each call walks i + 1 entries.
        List<String> types = indicators.subList(0, i + 1);
        int columnPos = -1;
        for (String type : types) {
            if (TYPE_COLUMN.equals(type)) {
                columnPos++;
            }
        }
        MagazineListColumn magazineListColumn = mColumns.get(columnPos);
        // A new Column is built on every call by copying the list column's fields.
        Column column = new Column();
        column.setArticles_count(magazineListColumn.getArticles_count());
        column.setIcon(magazineListColumn.getColumn_icon());
        column.setName(magazineListColumn.getColumn_name());
        column.setId(magazineListColumn.getColumn_id());
        column.setDefault_mini_icon(magazineListColumn.getColumn_default_mini_icon());
        column.setDefault_mini_icon_offline(magazineListColumn.getColumn_default_mini_icon_offline());
        column.setSelected_mini_icon(magazineListColumn.getColumn_selected_mini_icon());
        column.setSelected_mini_icon_offline(magazineListColumn.getColumn_selected_mini_icon_offline());
        return column;
    }

    @Override
    public int getIconResId(int index) {
        String type = indicators.get(index);
        if (TYPE_COLUMN.equals(type)) {
            return R.drawable.tab_column;
        } else {
            return R.drawable.tab_article;
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getDefaultUrl(int index) {
        String type = indicators.get(index);
        String icon = "";
        // For column tabs, a non-empty offline icon wins. Otherwise the online icon is kept only
        // if it is longer than 35 characters; for example, an empty offline icon and a
        // 20-character default give "". Article tabs always get "".
        if (TYPE_COLUMN.equals(type)) {
            Column column = getColumn(index);
            icon = column.getDefault_mini_icon();
            if (!TextUtils.isEmpty(column.getDefault_mini_icon_offline())) {
                icon = column.getDefault_mini_icon_offline();
            } else if (icon != null && icon.length() <= 35) {
                icon = "";
            }
        }
        return icon;
    }

    /**
     * Uses the same selection rule as getDefaultUrl, applied to the selected-state icons.
     */
    @Override
    public String getSelectedUrl(int index) {
        String type = indicators.get(index);
        String icon = "";
        if (TYPE_COLUMN.equals(type)) {
            Column column = getColumn(index);
            icon = column.getSelected_mini_icon();
            if (!TextUtils.isEmpty(column.getSelected_mini_icon_offline())) {
                icon = column.getSelected_mini_icon_offline();
            } else if (icon != null && icon.length() <= 35) {
                icon = "";
            }
        }
        return icon;
    }
}
