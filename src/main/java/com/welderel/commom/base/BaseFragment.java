package com.welderel.commom.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import rx.Subscription;

/**
 * Base of the old version's fragments: inflates setLayout() and hands the view to init().
 * subscription is dropped when the view goes.
 */
public abstract class BaseFragment extends Fragment {
    protected Subscription subscription;
    protected boolean isOnCreate = true;

    public abstract int setLayout();

    public abstract void init(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
