/*
 * Shows the user's liked articles in a ViewPager that holds a single CollectionFragment under one
 * tab title. init wires the back text view to close the screen with a slide-out. It also blanks
 * the toolbar title so the separate title TextView carries the heading, then hands the fragment
 * and title lists to CollectionClassifAdapter.
 */
package com.welderel.interactive.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.welderel.commom.base.BaseActivity;
import com.welderel.interactive.R;
import com.welderel.interactive.ui.adapter.CollectionClassifAdapter;
import com.welderel.interactive.ui.fragment.CollectionFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity{
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TextView textView;
    private TextView back;
    /**
     * Pages and their tab titles are kept index for index; each list holds one entry.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> title = new ArrayList<String>();
    private CollectionClassifAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail);
        init();
    }

    private void init(){
        toolbar = (Toolbar) findViewById(R.id.homepage_special_toolbar);
        viewPager = (ViewPager) findViewById(R.id.homepage_special_vp);
        textView = (TextView) findViewById(R.id.homepage_special_title);
        back = (TextView) findViewById(R.id.homepage_special_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        // The toolbar's own title is left empty, so the heading shows only in the separate title
        // view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        textView.setText("喜欢的文章");
        fragments.add(CollectionFragment.newInstance());
        title.add("文章");
        adapter = new CollectionClassifAdapter(getSupportFragmentManager(),fragments,title);
        viewPager.setAdapter(adapter);
    }
}
