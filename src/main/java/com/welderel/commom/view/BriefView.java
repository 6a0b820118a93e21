/*
 * Compound view showing a round head image, a name, a creation time, a visit count and a
 * right-side icon. It inflates one layout and adjusts it once at construction by a type read from
 * XML. The three-argument constructor inflates, reads the type attribute and then calls initView,
 * which looks up the children and applies that type's visibility, padding and sizing. The text and
 * image views are public fields that callers fill directly, and the type cannot be changed after
 * construction.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.commom.R;
import com.welderel.commom.image.CircularImageView;

/**
 * @abstruct 作者、话题等综合视图
 * @expose 支持自定义属性type
 */
public class BriefView extends RelativeLayout {

    /**
     * Exposes the right-side icon, which types 1 and 3 hide and type 5 shows as a more button.
     */
    public ImageView getRightImg(){
        return mFollowImg;
    }

    public TextView createTime, visitTimes, mName;
    public CircularImageView headImg;
    private ImageView mFollowImg;

    private static final int TYPE_AUTHOR = 1;
    private static final int TYPE_TOPIC = 2;
    private static final int TYPE_RELATIVE =3;
    private static final int TYPE_COMMENT =4;
    private static final int TYPE_AUTHOR_LIST_ITEM =5;

    /**
     * Stays 0 when the view is built from code without attrs, which matches no case in initView,
     * so the layout is used unchanged.
     */
    private int mType;

    public BriefView(Context context) {
        this(context, null);
    }

    public BriefView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BriefView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.brief, this);

        // If the type attribute is missing from the XML, it falls back to TYPE_AUTHOR.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BriefView);
            mType = ta.getInt(R.styleable.BriefView_type, TYPE_AUTHOR);
            ta.recycle();
        }
        // Must run after inflate, since it looks up the inflated children.
        initView();
    }

    public void setName(CharSequence name){
        mName.setText(name);
    }

    protected void initView(){
        headImg = (CircularImageView) findViewById(R.id.head);
        mFollowImg = (ImageView) findViewById(R.id.follow);
        mName = (TextView) findViewById(R.id.name);
        createTime = (TextView) findViewById(R.id.createTime);
        visitTimes = (TextView) findViewById(R.id.visitTimes);
        switch (mType){
            case TYPE_AUTHOR:
                mFollowImg.setVisibility(GONE);
                // 15 dp is converted to pixels for the current density, e.g. 30 px at a density of
                // 2.0, and used as bottom padding.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                setPadding(0, 0, 0, padding);
                break;
            case TYPE_TOPIC:
                headImg.setImageResource(R.drawable.ic_home);
                break;
            case TYPE_RELATIVE:
                // Makes the head image 30 dp wide and high by editing its existing layout params,
                // then adds 10 dp of bottom padding and drops the head border.
                int popularHeadRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                LayoutParams layoutParams = (LayoutParams) headImg.getLayoutParams();
                layoutParams.width = popularHeadRadius;
                layoutParams.height = popularHeadRadius;
                int paddings = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                setPadding(0, 0, 0, paddings);
                headImg.setBorderWidth(0);
                mFollowImg.setVisibility(GONE);
                break;
            case TYPE_COMMENT:
                mFollowImg.setVisibility(GONE);
                visitTimes.setVisibility(GONE);
                break;
            case TYPE_AUTHOR_LIST_ITEM:
                // Shows the more icon in the right-side slot, hides the visit count and pads 10 dp
                // above and below.
                mFollowImg.setImageDrawable(getResources().getDrawable(R.mipmap.btn_more_normal));
                visitTimes.setVisibility(GONE);
                int padd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                setPadding(0, padd, 0, padd);
                break;
        }
    }
}
