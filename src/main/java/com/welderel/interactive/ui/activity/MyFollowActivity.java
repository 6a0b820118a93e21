package com.welderel.interactive.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welderel.commom.base.BaseActivity;
import com.welderel.interactive.R;
import com.welderel.interactive.ui.adapter.CollectionClassifAdapter;
import com.welderel.interactive.ui.fragment.AuthorFollowFragment;
import com.welderel.interactive.ui.fragment.LableFollowFragment;
import com.welderel.interactive.ui.fragment.MagazineColumnFollowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's follows, in tabs: labels, magazine columns, authors.
 */
public class MyFollowActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        Toolbar toolbar = findViewById(R.id.homepage_special_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.homepage_special_title)).setText("我的关注");
        findViewById(R.id.homepage_special_back).setOnClickListener(v -> finish());
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(LableFollowFragment.newInstance());
        titles.add("标签");
        fragments.add(MagazineColumnFollowFragment.newInstance());
        titles.add("杂志栏目");
        fragments.add(AuthorFollowFragment.newInstance());
        titles.add("作者");
        ViewPager viewPager = findViewById(R.id.homepage_special_vp);
        viewPager.setAdapter(new CollectionClassifAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.follow_tabs)).setupWithViewPager(viewPager);
    }
}
