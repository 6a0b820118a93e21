/*
 * Settings row that inflates setting_item, shows a title taken from XML attributes, and on the
 * right shows either an icon or a text value that setText can change.
 */
package com.welderel.interactive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.interactive.R;

public class SettingItemView extends RelativeLayout {
    /**
     * These values are matched against the rightType XML attribute to choose which right-side view
     * becomes visible.
     */
    public static final int TYPE_ICON = 1;                  //右边的icon类型
    public static final int TYPE_TEXT = 2;

    private String mTitle;                                  //标题
    private TextView mRightText;
    private int mType;                                     //右侧显示类型
    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When attrs is null, which is the code-only constructor, mType stays 0 and mTitle stays null,
     * so no right-side view is made visible and the title is set to null.
     */
    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.setting_item, this);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            // An XML row that omits rightType gets 1, which is TYPE_ICON, so it shows the icon.
            mType = ta.getInt(R.styleable.SettingItemView_rightType, 1);
            mTitle = ta.getString(R.styleable.SettingItemView_title);
            ta.recycle();
        }
        intiView();
    }

    private void intiView() {
        ImageView rightImage = (ImageView) findViewById(R.id.icon_more);
        mRightText = (TextView) findViewById(R.id.des);
        TextView title = (TextView) findViewById(R.id.title);
        // Only the chosen view is made visible, and the other keeps whatever visibility the layout
        // gives it.
        if (mType == TYPE_ICON) {
            rightImage.setVisibility(VISIBLE);
        } else if (mType == TYPE_TEXT) {
            mRightText.setVisibility(VISIBLE);
        }
        title.setText(mTitle);
    }

    /**
     * The text is stored for any type, but it only appears if TYPE_TEXT or the layout made the
     * text view visible.
     */
    public void setText(String text) {
        mRightText.setText(text);
    }
}
