/*
 * A compound layout that inflates a title and summary layout into itself and restyles it for one
 * of two modes read from the XML attribute category. The three constructors chain to the last one,
 * which inflates first so that initView can find the children, then reads the mode and styles the
 * views once. The mode is never read again after construction. Public fields expose the summary
 * text, the like row, the like icon and the like count so callers can set them directly.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.commom.R;

public class SummaryView extends RelativeLayout {

    /**
     * These must match the integer stored in the category attribute; any other value matches
     * neither switch case and leaves the layout as inflated.
     */
    private static final int TYPE_ARTICLE = 1;
    private static final int TYPE_COMMENT = 2;

    private int mType;
    public TextView mSummary;

    private TextView mTitle;
    public View likeLL;

    public TextView commentLikeCounts;
    public CollectionView likeImage;

    public SummaryView(Context context) {
        this(context, null);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.magazine_summary, this);

        // When the view is built from code, attrs is null and mType stays 0, which is neither
        // type, so no styling is applied rather than the article default.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.SummaryView);
            mType = ta.getInt(R.styleable.SummaryView_category, TYPE_ARTICLE);
            // The TypedArray is recycled right after the single read because it is not used again.
            ta.recycle();
        }

        initView();
    }

    /**
     * 设置标题内容
     *
     * @param title
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSummary(String summary) {
        mSummary.setText(summary);
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.title);
        mSummary = (TextView) findViewById(R.id.content);
        likeLL = findViewById(R.id.like_ll);
        findViewById(R.id.comment_ll);
        likeImage = (CollectionView) findViewById(R.id.like_img);
        commentLikeCounts = (TextView) findViewById(R.id.comment_like_number);
        //根据布局类型设定相应的样式
        LayoutParams params = (LayoutParams) mSummary.getLayoutParams();
        switch (mType) {
            case TYPE_ARTICLE:
                // 18 dp becomes pixels by screen density, for example 36 px at density 2.0; the 6
                // dp line spacing below becomes 12 px of extra space between lines at that
                // density.
                int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources()
                        .getDisplayMetrics());
                params.setMargins(0, marginTop, 0, 0);
                mTitle.setTextIsSelectable(true);
                int lineSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources()
                        .getDisplayMetrics());
                mTitle.setLineSpacing(lineSpacing, 1.0f);
                mSummary.setTextIsSelectable(true);
                mSummary.setLineSpacing(lineSpacing, 1.0f);
                break;
            case TYPE_COMMENT:
                // Comment mode hides the title, shows the like row and draws the summary in grey
                // at 15, which setTextSize treats as sp.
                mTitle.setVisibility(GONE);
                likeLL.setVisibility(View.VISIBLE);
                mSummary.setTextColor(Color.parseColor("#666666"));
                mSummary.setTextSize(15);
                break;
        }
    }
}
