/*
 * Looks up the views of an article card layout into fields during init and gives only the title
 * view fixed text. Nothing is loaded from outside, so every other view keeps what the layout
 * defines.
 */
package com.welderel.homepage.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.image.CircularImageView;
import com.welderel.homepage.R;

public class HomePageRecoFragment extends BaseFragment {
    private TextView author;
    private TextView timeAndNumber;
    private CircularImageView roundAvatar;
    private ImageView focus;
    private ImageView imageView;
    private TextView title;
    private TextView contents;
    private TextView likeNumber;
    private TextView commentsNumber;
    private ImageView likeImage;
    private ImageView commentsImage;
    private ImageView collectionImage;

    /**
     * Sets no arguments Bundle, because init reads nothing from getArguments.
     */
    public static HomePageRecoFragment newInstance() {
        HomePageRecoFragment fragment = new HomePageRecoFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        // This layout must contain every id looked up in init; if the title id were missing,
        // findViewById would return null and title.setText would throw a NullPointerException.
        return R.layout.fragment_homepage_magazine_item;
    }

    @Override
    public void init(View view) {
        author = view.findViewById(R.id.author);
        timeAndNumber = view.findViewById(R.id.timeAndNumber);
        roundAvatar = view.findViewById(R.id.roundAvatar);
        focus = view.findViewById(R.id.focus);
        imageView = view.findViewById(R.id.homepage_image);
        title = view.findViewById(R.id.homepage_article_title);
        contents = view.findViewById(R.id.homepage_article_contents);
        likeNumber = view.findViewById(R.id.homepage_article_like_number);
        commentsNumber = view.findViewById(R.id.homepage_article_comments_number);
        likeImage = view.findViewById(R.id.homepage_article_like_image);
        commentsImage = view.findViewById(R.id.homepage_article_comments_image);
        collectionImage = view.findViewById(R.id.homepage_article_collection_image);
        // Title is the only found view given content here; the other fields are looked up but
        // never written in this class.
        title.setText("22222222222222");

    }
}
