/*
 * Binds the coupon list layout. inflate builds R.layout.activity_my_coupon and passes the root to
 * bind, which finds the one SwipeToLoadView at R.id.swipeToLoad and casts the root to
 * ConstraintLayout. If that view is absent, bind throws a NullPointerException naming the id.
 */
package com.welderel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderel.R;
import com.welderel.widget.SwipeToLoadView;

/**
 * 优惠券列表界面的 ViewBinding。
 */
public final class ActivityMyCouponBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view kept. bind throws rather than leave it null.
     */
    @NonNull
    public final SwipeToLoadView swipeToLoad;

    private ActivityMyCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeToLoadView swipeToLoad) {
        this.rootView = rootView;
        this.swipeToLoad = swipeToLoad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root rather than parent, while parent can
        // still supply layout params.
        android.view.View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swipeToLoad;
            SwipeToLoadView swipeToLoad = ViewBindings.findChildViewById(rootView, id);
            if (swipeToLoad == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMyCouponBinding((ConstraintLayout) rootView, swipeToLoad);
        }
        // Reached only after the break, when id is R.id.swipeToLoad.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "+resourceName);
    }
}
