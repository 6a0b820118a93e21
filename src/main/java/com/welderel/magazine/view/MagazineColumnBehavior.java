/*
 * Keeps a floating BriefView header in step with the magazine list: it shows the name and icon of
 * the column whose row is at the top of the list. It hides itself when that row is tagged with a
 * String. Whenever the list changes, the behavior swaps in a fresh scroll listener, so only one
 * listener is attached at a time.
 */
package com.welderel.magazine.view;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.welderel.commom.view.BriefView;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineListColumn;

import java.io.File;

/**
 * 悬浮栏
 */

public class MagazineColumnBehavior extends CoordinatorLayout.Behavior {
    private Context mContext;
    private RecyclerView.OnScrollListener mScrollListener;

    public MagazineColumnBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.recyclerview_magazine_list;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        RecyclerView recyclerView = (RecyclerView) dependency;
        final BriefView floatView = (BriefView) child;
        // An empty listener still makes the header clickable, so taps land on it rather than on
        // views beneath.
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Read when the listener is built. Before the header is laid out this is 0, and the second
        // probe then looks at y = 0.
        final int height = floatView.getHeight();
        // Removing the previous listener first keeps repeated dependency changes from stacking
        // listeners.
        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // first is the row under the list's top edge and second is the row under the
                // header's bottom edge; both are probed at x = 100.
                final View first = recyclerView.findChildViewUnder(100F, 5f);
                View second = recyclerView.findChildViewUnder(100f, height);
                if (first != null && second != null) {
                    final Object oFirst = first.getTag();
                    if (oFirst != null) {
                        if (oFirst instanceof MagazineListColumn) {
                            MagazineListColumn column = (MagazineListColumn) oFirst;
                            if (floatView.getVisibility() != View.VISIBLE) {
                                floatView.setVisibility(View.VISIBLE);
                            }
                            floatView.setName(column.getColumn_name());
                            // An offline icon path, when set, is loaded from the local file.
                            // Otherwise the network icon loads with a default placeholder.
                            if (!TextUtils.isEmpty(column.getColumn_icon_offline())){
                                Glide.with(mContext).load(new File(column.getColumn_icon_offline())).dontAnimate().into(floatView.headImg);
                            } else {
                                Glide.with(mContext).load(column.getColumn_icon()).placeholder(R.drawable.column_icon_default).into(floatView.headImg);
                            }
                        } else if (oFirst instanceof String) {
                            if (floatView.getVisibility() != View.GONE) {
                                floatView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Untagged top row: the header name switches to the row below the header
                        // only while scrolling up (dy < 0), and only when that row is a
                        // RelativeLayout tagged with a column. The icon stays as it is.
                        Object o = second.getTag();
                        if (o != null && dy < 0 && second instanceof RelativeLayout) {
                            if (o instanceof MagazineListColumn) {
                                MagazineListColumn column = (MagazineListColumn) o;
                                floatView.setName(column.getColumn_name());
                            }
                        }
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }

}
