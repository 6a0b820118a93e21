/*
 * Full-screen pager of web-page images. The intent's "param" bundle supplies a list of
 * HybridImageParam items and a zero-based start index held as a string, and the pager opens at
 * that index. A counter such as "3/7" shows the one-based position, with the current number tinted
 * in the primary color. initData sets the counter first, and the page listener updates it on every
 * page change. setDescription renders given HTML into the description line.
 */
package com.welderel.magazine.ui.activity;

import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.magazine.R;
import com.welderel.magazine.model.HybridImageParam;
import com.welderel.magazine.ui.adapter.ImagesPagerAdapter;

import java.util.List;

/**
 * 显示网页图片
 */
public class ImagesActivity extends BaseActivity {

    public static final String PARAM = "param";
    public static final String PARAM_URLS = "urls";
    public static final String PARAM_INDEX = "index";
    private ViewPager mViewPager;
    private ImagesPagerAdapter mAdapter;
    private TextView mIndex;
    private TextView mDescription;
    private List<HybridImageParam> urls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop on, content is laid out behind transparent status and navigation bars; on
        // KitKat the translucent bar flags give a similar full-screen look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color 0 is fully transparent, so the images show through the bars.
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The window flags are set before the layout is inflated.
        setContentView(R.layout.activity_images);

        initView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getBundleExtra(PARAM);
        List<HybridImageParam> urls = bundle.getParcelableArrayList(PARAM_URLS);
        String index = bundle.getString(PARAM_INDEX);
        mAdapter = new ImagesPagerAdapter(this, urls);
        mViewPager.setAdapter(mAdapter);

        // index is zero-based, and Integer.parseInt throws if it is not a number. For example, "2"
        // gives realIndex 3 and, with 7 images, the content "3/7".
        int realIndex = Integer.parseInt(index) + 1;

        String content = realIndex + "/" + urls.size();

        SpannableString spannableString = new SpannableString(content);

        // The span runs from 0 to the position of "/", so it covers the whole current number: "3"
        // in "3/7", or "12" in "12/15".
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, content
                .indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.mIndex.setText(spannableString);

        // The pager takes the zero-based index, not realIndex.
        mViewPager.setCurrentItem(Integer.parseInt(index));

    }

    public void setDescription(String des) {
        mDescription.setText(Html.fromHtml(des));
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager_images);
        mIndex = (TextView) findViewById(R.id.index);
        mDescription = (TextView) findViewById(R.id.image_des);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The total comes from the adapter, so it matches the list handed over in
                // initData.
                int total = mAdapter.getCount();

                // position is zero-based, so page 0 shows as "1/total".
                String content = (position + 1) + "/" + total;

                SpannableString spannableString = new SpannableString(content);

                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0,
                        content.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mIndex.setText(spannableString);

                // Swipe-back only on the first page so it doesn't fight with paging
                if (position == 0) {
                    getSwipeBackLayout().setEnableGesture(true);
                } else {
                    getSwipeBackLayout().setEnableGesture(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
