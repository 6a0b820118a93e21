/*
 * Lists the authors passed in the intent's "authors" parcelable list in a vertical RecyclerView
 * with dividers, under a toolbar whose up button closes the screen. onCreate must run initView
 * before loadData, because loadData attaches the adapter to the RecyclerView that initView looks
 * up.
 */
package com.welderel.magazine.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.welderel.commom.base.BaseActivity;
import com.welderel.commom.thirdparty.DividerItemDecoration;
import com.welderel.interactive.entity.Author;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.adapter.AuthorListAdapter;

import java.util.List;

public class AuthorListActivity extends BaseActivity {

    public static final String PARAM_AUTHORS = "authors";

    private RecyclerView mRecyclerView;
    private AuthorListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorlist);
        initView();
        loadData();
    }

    private void loadData() {
        // getParcelableArrayListExtra returns null when the extra is absent, and that value goes
        // to addData as it is.
        List<Author> authors = getIntent().getParcelableArrayListExtra(PARAM_AUTHORS);
        adapter = new AuthorListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.addData(authors);
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title is a fixed string, not a resource.
        toolbar.setTitle("作者列表");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_authors);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, Color
                .parseColor("#d8d8d8"), 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, which is handled by finishing; other items
        // go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
