package com.welderel.widget.imagewatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: a black page per picture, swiped left and right, each picture
 * fetched by the Loader and fitted to the screen. A tap closes it (it fades in and out), a long
 * press is reported. The index view and the loading view come from their providers.
 */
public class ImageWatcher extends FrameLayout {
    public static final int STATE_SHOWN = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int STATE_CLICKED = 3;

    private final ViewPager pager;
    private final List<Uri> uris = new ArrayList<>();
    private Loader loader;
    private IndexProvider indexProvider;
    private View indexView;
    private LoadingUIProvider loadingUIProvider;
    private OnStateChangedListener onStateChangedListener;
    private OnPictureLongPressListener onPictureLongPressListener;
    private View otherView;
    private ValueAnimator fadeAnimator;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clickView, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexProvider != null) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, uris);
                }
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setIndexProvider(IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        if (indexView != null) {
            removeView(indexView);
        }
        indexView = indexProvider.initialView(getContext());
        addView(indexView);
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener onPictureLongPressListener) {
        this.onPictureLongPressListener = onPictureLongPressListener;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    // A view shown and hidden together with the viewer (drawn above it by the caller).
    public void setOtherView(View otherView) {
        this.otherView = otherView;
    }

    public void show(List<Uri> list, int position) {
        uris.clear();
        uris.addAll(list);
        pager.setAdapter(new PicturePagerAdapter());
        pager.setCurrentItem(position, false);
        if (indexProvider != null) {
            indexProvider.onPageChanged(this, position, uris);
        }
        setVisibility(VISIBLE);
        if (otherView != null) {
            otherView.setVisibility(VISIBLE);
        }
        fade(0f, 1f, STATE_SHOWN);
    }

    public void dismiss() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (otherView != null) {
            otherView.setVisibility(GONE);
        }
        fade(1f, 0f, STATE_HIDDEN);
    }

    private void fade(float from, float to, int state) {
        int position = pager.getCurrentItem();
        Uri uri = position < uris.size() ? uris.get(position) : null;
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(200);
        fadeAnimator = animator;
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            setAlpha(value);
            if (onStateChangedListener != null) {
                onStateChangedListener.onStateChangeUpdate(this, null, position, uri, value, state);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (state == STATE_HIDDEN) {
                    setVisibility(GONE);
                }
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(ImageWatcher.this, position, uri, state);
                }
            }
        });
        animator.start();
    }

    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            View loadView = loadingUIProvider != null ? loadingUIProvider.initialView(getContext()) : null;
            if (loadView != null) {
                page.addView(loadView);
                loadingUIProvider.start(loadView);
            }
            Uri uri = uris.get(position);
            image.setOnClickListener(v -> {
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(ImageWatcher.this, position, uri, STATE_CLICKED);
                }
                dismiss();
            });
            image.setOnLongClickListener(v -> {
                if (onPictureLongPressListener != null) {
                    onPictureLongPressListener.onPictureLongPress(image, uri, position);
                }
                return true;
            });
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                        if (loadView != null) {
                            loadingUIProvider.stop(loadView);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        image.setImageDrawable(errorDrawable);
                        if (loadView != null) {
                            loadingUIProvider.stop(loadView);
                        }
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
