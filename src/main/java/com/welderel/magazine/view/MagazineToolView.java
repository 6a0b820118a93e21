/*
 * Tool bar view that inflates magazine_tool into itself and exposes its edit box, share, like and
 * comment views as public fields for the host screen to wire up. Only the back button is handled
 * here: it finishes the hosting detail activity.
 */
package com.welderel.magazine.view;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.commom.view.CollectionView;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.activity.BaseDetailActivity;

/**
 * Inside a CoordinatorLayout this view gets MagazineToolBehavior without declaring it in layout
 * XML.
 */
@CoordinatorLayout.DefaultBehavior(MagazineToolBehavior.class)
public class MagazineToolView extends RelativeLayout {

    public EditText editText;
    public ImageView share;
    public View likeLL, commentLL;
    public CollectionView likeImage;
    public TextView commentNumber, likeNumber;

    public MagazineToolView(Context context) {
        this(context, null);
    }

    public MagazineToolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagazineToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initView, whose lookups find the inflated children.
        inflate(context, R.layout.magazine_tool, this);
        initView();

    }

    private void initView() {
        editText = (EditText) findViewById(R.id.edit);
        // Non-focusable, so tapping it neither focuses it nor raises the keyboard.
        editText.setFocusable(false);
        ImageView back = (ImageView) findViewById(R.id.back);
        share = (ImageView) findViewById(R.id.share);
        likeLL = findViewById(R.id.like_ll);
        likeImage = (CollectionView) findViewById(R.id.like_img);
        commentLL = findViewById(R.id.comment_ll);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view must sit in a BaseDetailActivity, or this cast fails. isNormalExit is
                // set before finish is called.
                BaseDetailActivity activity = (BaseDetailActivity) getContext();
                activity.isNormalExit = true;
                activity.finish();
            }
        });
        commentNumber = (TextView) findViewById(R.id.article_comment_number);
        likeNumber = (TextView) findViewById(R.id.article_like_number);
    }

}
