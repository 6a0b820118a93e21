package com.welderel.interactive.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.commom.base.BaseFragment;
import com.welderel.interactive.R;
import com.welderel.interactive.ui.adapter.PersonalAdapter;

/**
 * The "我" tab of the old main screen: the personal list (user, favourites and subscription,
 * follows, instructions, advice and version).
 */
public class PersonalFragment extends BaseFragment {
    private PersonalAdapter adapter;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_personal;
    }

    @Override
    public void init(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.personal_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonalAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }
}
