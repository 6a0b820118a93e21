package com.welderel.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welderel.commom.R;

/**
 * The like (heart) toggle: setBitmap shows the state, setFolds changes it with a small pop.
 */
public class CollectionView extends ImageView {
    private boolean select;

    public CollectionView(Context context) {
        this(context, null);
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBitmap(false);
    }

    public void setBitmap(boolean select) {
        this.select = select;
        setImageResource(select ? R.mipmap.like_active : R.mipmap.like_normal);
    }

    public boolean isSelect() {
        return select;
    }

    public void setFolds(boolean select, CollectionView view) {
        view.setBitmap(select);
        view.setScaleX(1.3f);
        view.setScaleY(1.3f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
