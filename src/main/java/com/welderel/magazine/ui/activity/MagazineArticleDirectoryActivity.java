/*
 * Shows a toolbar used as the action bar above a vertical list of magazine article entries. The
 * list's adapter is created with no arguments, and nothing in this activity hands it any items.
 */
package com.welderel.magazine.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import com.welderel.commom.base.BaseActivity;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.adapter.MagazineArticleDirectoryAdapter;

/**
 * 杂志文章目录
 */


public class MagazineArticleDirectoryActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private MagazineArticleDirectoryAdapter adapter;
    private Toolbar toolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_directory);

        toolbar = findViewById(R.id.id_tool_bar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.magazine_directory_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set before the adapter so the RecyclerView can lay out whatever
        // rows the adapter reports.
        adapter = new MagazineArticleDirectoryAdapter();
        recyclerView.setAdapter(adapter);
    }
}
