/*
 * Span that opens the special_detail screen for a tag's topic or column, passing its id and name.
 * It draws the text in the primary colour without an underline.
 */
package com.welderel.magazine.view;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welderel.commom.BaseApp;
import com.welderel.commom.thirdparty.ActivityUtils;
import com.welderel.magazine.R;

import timber.log.Timber;

/**
 * 点击标签 跳转到标签所在的专题或栏目
 */

public class TagClickSpan extends ClickableSpan {

    private int mType, mId;
    private String mName;

    public TagClickSpan(int type, int id, String name) {
        mType = type;
        mId = id;
        mName = name;
    }

    @Override
    public void onClick(View widget) {
        Timber.i("dev click tag");
        Intent intent = ActivityUtils.buildIntent(BaseApp.getInstance(), "special_detail");
        // The tag's type is inverted for the target: 1 sends 0, 0 sends 1, and any other value
        // sends no label_column_type.
        if (mType == 1) {
            intent.putExtra("label_column_type", 0);
        } else if (mType == 0) {
            intent.putExtra("label_column_type", 1);
        }
        intent.putExtra("id", mId);
        intent.putExtra("name", mName);
        // Needed because the activity is started from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(BaseApp.getInstance().getResources().getColor(R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
