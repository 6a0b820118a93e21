package com.welderel.widget.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Builds an ImageWatcher for an activity and puts it, with the optional decoration view above
 * it, over the whole content area on the first show.
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher watcher;
    private View otherView;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    // Height of a translucent status bar: the viewer's content is kept below it.
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        watcher.setPadding(0, statusBarHeight, 0, 0);
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        watcher.setOnPictureLongPressListener(listener);
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.setOnStateChangedListener(listener);
        return this;
    }

    public ImageWatcherHelper setOtherView(View otherView) {
        this.otherView = otherView;
        otherView.setVisibility(View.GONE);
        watcher.setOtherView(otherView);
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        watcher.addOnPageChangeListener(listener);
        return this;
    }

    public ImageWatcherHelper setIndexProvider(ImageWatcher.IndexProvider indexProvider) {
        watcher.setIndexProvider(indexProvider);
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        watcher.setLoadingUIProvider(loadingUIProvider);
        return this;
    }

    public void show(int position, List<Uri> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (otherView != null) {
                content.addView(otherView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        watcher.show(list, Math.max(0, Math.min(position, list.size() - 1)));
    }

    public void dismiss() {
        watcher.dismiss();
    }
}
