/*
 * Footer for a SwipeToLoadLayout load-more gesture that switches its prompt text, progress bar and
 * success icon as the layout reports each stage. The child views are looked up in onFinishInflate,
 * so the view must come from a layout holding all three ids before any callback runs. Dragging
 * shows one of two prompts around a 50dp threshold, onLoadMore shows the spinner, onComplete swaps
 * it for the success icon, and onRelease and onReset restore the idle prompt.
 */
package com.welderel.widget.swipeToLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.welderel.R;
import com.welderel.commot.utils.UIUtil;

public class LoadMoreFooterView extends SwipeLoadMoreFooterLayout {
    private TextView tvLoadMore;
    private ImageView ivSuccess;
    private ProgressBar progressBar;
    private int mFooterHeight = UIUtil.dip2px(50.0F);

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Once loading is complete, dragging leaves the views as onComplete set them.
        if (!isComplete) {
            ivSuccess.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // The minimum width in ems matches the prompt length, six characters here and four
            // while loading, so the label keeps a steady width.
            tvLoadMore.setMinEms(6);
            // The pull distance is taken as -y; with a 150px threshold, y = -160 shows the release
            // prompt and y = -100 the swipe prompt.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText("释放加载更多");
            } else {
                tvLoadMore.setText("滑动加载更多");
            }
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setMinEms(4);
        tvLoadMore.setText("加载更多");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRelease() {
        tvLoadMore.setMinEms(6);
        tvLoadMore.setText("滑动加载更多");
    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset() {
        tvLoadMore.setMinEms(6);
        tvLoadMore.setText("滑动加载更多");
        ivSuccess.setVisibility(View.GONE);
    }
}
