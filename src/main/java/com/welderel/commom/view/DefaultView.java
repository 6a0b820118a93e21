/*
 * Placeholder page with an image, a title and a description, filled with one of three preset
 * contents chosen by an error type. The type comes from the errorType XML attribute and defaults
 * to TYPE_COMMENT. loadData writes the matching image and texts, and setErrorType lets code switch
 * presets later.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderel.commom.R;

public class DefaultView extends LinearLayout {

    public static final int TYPE_COMMENT = 1; //评论

    public static final int TYPE_OFFLINE_MAGAZINE = 2; //离线

    public static final int TYPE_EXCEPTION = 3;//异常


    public ImageView defaultImage;

    public TextView defaultTitle;

    public TextView defaultDes;

    /**
     * Stays 0 when the view is built from code without attrs; loadData then matches no case and
     * leaves the layout's own content until setErrorType is called.
     */
    private int mErrorType;

    public int getErrorType() {
        return mErrorType;
    }

    public DefaultView(Context context) {
        this(context, null);
    }


    public DefaultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.page_default, this);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DefaultView);
            mErrorType = ta.getInt(R.styleable.DefaultView_errorType, TYPE_COMMENT);
            ta.recycle();
        }
        // initView must run before loadData, which writes into the views initView finds.
        initView();
        loadData();
    }
    private void loadData(){
        // A type other than the three constants changes nothing, so the previous content stays on
        // screen.
        switch (mErrorType) {
            case TYPE_EXCEPTION:
                defaultImage.setImageResource(R.drawable.default_exception);
                defaultTitle.setText("遇上一点小意外");
                defaultDes.setText("点击屏幕  重新加载试试");
                break;
            case TYPE_COMMENT:
                defaultImage.setImageResource(R.drawable.default_no_comment);
                defaultTitle.setText("来这里畅所欲言");
                defaultDes.setText("快来发表第一条评论吧");
                break;
            case TYPE_OFFLINE_MAGAZINE:
                defaultImage.setImageResource(R.drawable.default_no_offline_magazine);
                defaultTitle.setText("糟糕,还没下载");
                defaultDes.setText("快去下载，随时随地享受阅读");
                break;
        }
    }
    /**
     * Reloads at once, e.g. setErrorType(TYPE_EXCEPTION) swaps in the exception image and the
     * reload-hint texts.
     */
    public void setErrorType(int errorType) {
        mErrorType = errorType;
        loadData();
    }


    private void initView() {
        defaultImage = (ImageView) findViewById(R.id.default_image);
        defaultTitle = (TextView) findViewById(R.id.default_title);
        defaultDes = (TextView) findViewById(R.id.default_des);
    }
}
