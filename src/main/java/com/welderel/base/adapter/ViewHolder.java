package com.welderel.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder of one row. Rows built from a layout binding keep it in viewBinding; rows built from a
 * bare view have no binding (null).
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding viewBinding;

    public ViewHolder(@NonNull ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        this.viewBinding = null;
    }
}
