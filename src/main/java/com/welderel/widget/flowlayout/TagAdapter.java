package com.welderel.widget.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a TagFlowLayout: one tag view per item, made by getView. setTabDatas swaps the items
 * and rebuilds the tags of the layout the adapter is set on.
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    private Context context;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<>();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setTabDatas(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<>();
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    // The context of the layout the adapter is set on; null before setAdapter.
    public Context getContext() {
        return context;
    }

    void attach(Context context, Runnable onDataChanged) {
        this.context = context;
        this.onDataChanged = onDataChanged;
    }
}
