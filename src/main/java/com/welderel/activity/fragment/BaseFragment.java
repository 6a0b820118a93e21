package com.welderel.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Base of the weekly menu fragment: it keeps the activity that hosts it. */
public class BaseFragment extends Fragment {
	protected Activity activity;
}
