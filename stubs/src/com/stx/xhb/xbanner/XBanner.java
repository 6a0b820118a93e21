// Stand-in for the XBanner library (not on Maven Central): only the members this app calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.BasePageTransformer;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/** A pager of banner pages inflated from one layout; the XBannerAdapter fills each page. */
public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 5000;
    // With hand loop on, the pager gets this many copies of the list and starts in the middle.
    private static final int LOOP_COPIES = 200;

    private final ViewPager viewPager;
    private XBannerAdapter adapter;
    private List<?> models = new ArrayList<>();
    private int layoutResId;
    private boolean handLoop = true;
    private boolean autoPlayAble = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pages = viewPager.getAdapter();
            if (pages == null || pages.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next < pages.getCount()) {
                viewPager.setCurrentItem(next, true);
            } else {
                viewPager.setCurrentItem(0, false);
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Narrows the pager by margin on each side; the neighbouring pages show in that space. */
    public void setViewPagerMargin(int margin) {
        LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        viewPager.setLayoutParams(lp);
        setClipChildren(margin <= 0);
        viewPager.setClipChildren(margin <= 0);
    }

    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer == Transformer.Scale ? new ScaleTransformer() : null);
    }

    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        stopAutoPlay();
        startAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    /** Shows one page per model, each inflated from layoutResId. The tips are not shown. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        this.layoutResId = layoutResId;
        this.models = models == null ? new ArrayList<>() : models;
        boolean loop = handLoop && this.models.size() > 1;
        viewPager.setAdapter(new Pages(loop));
        viewPager.setCurrentItem(loop ? this.models.size() * (LOOP_COPIES / 2) : 0, false);
        stopAutoPlay();
        startAutoPlay();
    }

    private void startAutoPlay() {
        if (autoPlayAble && models.size() > 1) {
            postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopAutoPlay();
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopAutoPlay();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        private final boolean loop;

        Pages(boolean loop) {
            this.loop = loop;
        }

        @Override
        public int getCount() {
            return loop ? models.size() * LOOP_COPIES : models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position % models.size();
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, models.get(realPosition), view, realPosition);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Side pages shrink to MIN_SCALE as they move one page away from the centre. */
    private static class ScaleTransformer extends BasePageTransformer {
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void handleInvisiblePage(View view, float position) {
            scale(view, MIN_SCALE);
        }

        @Override
        public void handleLeftPage(View view, float position) {
            scale(view, 1 - (1 - MIN_SCALE) * Math.abs(position));
        }

        @Override
        public void handleRightPage(View view, float position) {
            scale(view, 1 - (1 - MIN_SCALE) * Math.abs(position));
        }

        private void scale(View view, float scale) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
