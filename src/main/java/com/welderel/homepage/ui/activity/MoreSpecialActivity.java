/*
 * Shows a single-tab pager for one label or column entry, driven entirely by the launching intent.
 * init() binds the toolbar, tab strip, pager and two text views, reads the id, name and type
 * extras, picks the heading from the type, then builds one HomePageSpecialFragment from those
 * three values. The fragment and its tab title go into parallel lists that HomePageClassifyAdapter
 * turns into pages, and the tab strip mirrors that adapter. The back text closes the screen with a
 * slide-out animation.
 */
package com.welderel.homepage.ui.activity;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.homepage.R;
import com.welderel.homepage.ui.adapter.HomePageClassifyAdapter;
import com.welderel.homepage.ui.fragment.HomePageSpecialFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MoreSpecialActivity extends BaseActivity{

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Intent extra key for the type; public so launching code can put the value under the same key
     * that init() reads.
     */
    public static final String TYPE = "label_column_type";
    private HomePageClassifyAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private TextView textView, back;
    private int type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail);
        init();
    }

    private void init(){
        toolbar = (Toolbar) findViewById(R.id.homepage_special_toolbar);
        tabLayout = (TabLayout)findViewById(R.id.homepage_special_tablayout);
        viewPager = (ViewPager)findViewById(R.id.homepage_special_vp);
        textView = (TextView) findViewById(R.id.homepage_special_title);
        back = (TextView) findViewById(R.id.homepage_special_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
                // Called right after finish() so this exit uses the left_in/right_out slide
                // instead of the default transition.
                overridePendingTransition(R.anim.left_in,R.anim.right_out);
            }
        });

        // Blanked so the action bar shows no title of its own; the heading goes in the separate
        // title TextView.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0.f);
        }
        // The launching intent must carry extras, since getExtras() is dereferenced directly;
        // getInt returns 0 for a missing key.
        int id = getIntent().getExtras().getInt("id");
        String name = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getInt(TYPE);
        // Type 0 gets a fixed heading, and any other type shows the passed name.
        if (type == 0) {
            textView.setText("标签详情");
        } else {
            textView.setText(name);
        }
        // fragments and title are index-aligned: entry 0 of each forms the single page and its tab
        // label.
        fragments.add(HomePageSpecialFragment.newInstance(id,name,type));
        title.add("最新");
        adapter = new HomePageClassifyAdapter(getSupportFragmentManager(), fragments,title);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
