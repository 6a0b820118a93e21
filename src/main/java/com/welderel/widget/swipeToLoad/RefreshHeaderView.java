package com.welderel.widget.swipeToLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.welderel.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header for pull-down refreshing. Its inflated layout must hold views with ids ivArrow,
 * ivSuccess, progressbar, tvRefresh and tvRefreshTime. The arrow turns up once the pull passes
 * the header height, and the time of the last finished refresh is shown under the prompt.
 */
public class RefreshHeaderView extends SwipeRefreshHeaderLayout {
    private ImageView ivArrow;
    private ImageView ivSuccess;
    private ProgressBar progressBar;
    private TextView tvRefresh;
    private TextView tvRefreshTime;
    private boolean rotated;
    private final int mHeaderHeight;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivArrow = findViewById(R.id.ivArrow);
        ivSuccess = findViewById(R.id.ivSuccess);
        progressBar = findViewById(R.id.progressbar);
        tvRefresh = findViewById(R.id.tvRefresh);
        tvRefreshTime = findViewById(R.id.tvRefreshTime);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(View.GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            ivArrow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ivSuccess.setVisibility(View.GONE);
            boolean pastHeader = y > mHeaderHeight;
            tvRefresh.setText(pastHeader ? "释放刷新" : "下拉刷新");
            if (pastHeader != rotated) {
                rotated = pastHeader;
                ivArrow.animate().rotation(pastHeader ? 180 : 0).setDuration(150).start();
            }
        }
    }

    @Override
    public void onRefresh() {
        ivSuccess.setVisibility(View.GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tvRefresh.setText("正在刷新");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        rotated = false;
        ivArrow.setRotation(0);
        progressBar.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.VISIBLE);
        tvRefresh.setText("刷新完成");
        tvRefreshTime.setText("上次更新 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    @Override
    public void onReset() {
        rotated = false;
        ivArrow.setRotation(0);
        ivSuccess.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ivArrow.setVisibility(View.VISIBLE);
        tvRefresh.setText("下拉刷新");
    }
}
