/*
 * Binds the views of a magazine list item when the fragment's view is created, then hides the
 * contents text and the relative_article container. No data is loaded and no click handlers are
 * set, so the item shows only what the layout and init give it. newInstance takes no arguments,
 * and the fragment reads no fields after init.
 */
package com.welderel.homepage.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.image.CircularImageView;
import com.welderel.homepage.R;

public class HomePageVpItemFragment extends BaseFragment {
    private ImageView imageView;
    private TextView title;
    private TextView contents;
    private TextView likeNumber;
    private TextView commentsNumber;
    private ImageView likeImage;
    private ImageView commentsImage;
    private ImageView collectionImage;
    private RelativeLayout relative;
    private TextView author;
    private TextView timeAndNumber;
    private CircularImageView roundAvatar;
    private ImageView focus;

    /**
     * Plain factory method; no argument bundle is attached.
     */
    public static HomePageVpItemFragment newInstance() {
        HomePageVpItemFragment fragment = new HomePageVpItemFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_homepage_magazine_item;
    }

    @Override
    public void init(View view) {
        // The views are cast explicitly; with a generic findViewById these casts are not needed.
        author = (TextView) view.findViewById(R.id.author);
        timeAndNumber = (TextView) view.findViewById(R.id.timeAndNumber);
        roundAvatar = (CircularImageView) view.findViewById(R.id.roundAvatar);
        focus = (ImageView) view.findViewById(R.id.focus);
        imageView = (ImageView) view.findViewById(R.id.homepage_image);
        title = (TextView) view.findViewById(R.id.homepage_article_title);
        contents = (TextView) view.findViewById(R.id.homepage_article_contents);
        likeNumber = (TextView) view.findViewById(R.id.homepage_article_like_number);
        commentsNumber = (TextView) view.findViewById(R.id.homepage_article_comments_number);
        likeImage = (ImageView) view.findViewById(R.id.homepage_article_like_image);
        commentsImage = (ImageView) view.findViewById(R.id.homepage_article_comments_image);
        collectionImage = (ImageView) view.findViewById(R.id.homepage_article_collection_image);
        relative = (RelativeLayout) view.findViewById(R.id.relative_article);
        title.setText("1231421414");
        // GONE removes both views from layout, so they also take up no space.
        contents.setVisibility(View.GONE);
        relative.setVisibility(View.GONE);
    }
}
