/*
 * Span that opens AuthorListActivity with its author list when tapped, and draws its text black
 * without an underline.
 */
package com.welderel.magazine.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welderel.interactive.entity.Author;
import com.welderel.magazine.ui.activity.AuthorListActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 作者span
 */

public class AuthorClickableSpan extends ClickableSpan {
    private List<Author> mAuthors;
    private Context mContext;


    public AuthorClickableSpan(Context context, List<Author> authors) {
        mAuthors = authors;
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        Timber.i("dev authors:"+ mAuthors);
        Intent intent = new Intent(mContext, AuthorListActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one; Author
        // must be Parcelable.
        ArrayList<Author> param = new ArrayList<>(mAuthors);
        intent.putExtra("type",0);
        intent.putParcelableArrayListExtra("authors", param);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link colour and underline.
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }
}
