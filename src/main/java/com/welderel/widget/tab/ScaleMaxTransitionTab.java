/*
 * A MagicIndicator pager title that fades its text from the normal to the selected color and
 * enlarges it by up to scaleValue as the tab is entered, reversing both as it is left. The private
 * constructor, reached through Builder, inflates the tab layout, applies padding, margin, size and
 * title, measures the natural width and, for an initially selected tab, applies the full selected
 * state at once. onEnter and onLeave then share lastEnterPercent and lastLeavePercent: each skips
 * a repeated percent, toggles bold when crossing 0.5 and clears the other's value, and both
 * rescale the text and its layout width from the stored natural width.
 */
package com.welderel.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welderel.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ScaleMaxTransitionTab extends CommonPagerTitleView {

    /**
     * Extra fraction added to the base scale; 0.2 makes a fully selected tab draw at 1.2 times its
     * size.
     */
    private float mScaleValue = 0;
    /**
     * Picks the pivot edge for scaling, the right edge when true and the left otherwise; it stays
     * false within this class, so text scales from its left edge.
     */
    private boolean isAr = false;

    /**
     * Collects tab settings through chained setters; builder(context) is the public way to create
     * a tab, since both constructors are private.
     */
    public static class Builder {
        private int padding = 0;
        private float yOffice = 0;
        private float textSize = 16;
        private float scaleValue = 0;
        private String title = "";
        private int position = 0;
        private int mSelectedColor = Color.parseColor("#ff1a1a1a");
        /**
         * The normal color has the selected color's RGB with a lower alpha, so an unselected tab
         * looks faded.
         */
        private int mNormalColor = Color.parseColor("#991a1a1a");
        private boolean isSelect = false;

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setYOffice(float yOffice) {
            this.yOffice = yOffice;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setScaleValue(float scaleValue) {
            this.scaleValue = scaleValue;
            return this;
        }

        public Builder setTitle(String title, int position) {
            this.title = title;
            this.position = position;
            return this;
        }

        public Builder setSelectedColor(int mSelectedColor) {
            this.mSelectedColor = mSelectedColor;
            return this;
        }

        public Builder setNormalColor(int mNormalColor) {
            this.mNormalColor = mNormalColor;
            return this;
        }

        public Builder setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        public ScaleMaxTransitionTab builder(Context context) {
            return new ScaleMaxTransitionTab(context, padding, yOffice
                    , textSize, scaleValue, title, position, mSelectedColor, mNormalColor, isSelect);
        }
    }

    private AppCompatTextView textView;
    private int mSelectedColor;
    private int mNormalColor;
    /**
     * Natural text width measured once in the constructor; every scaled width is computed from it,
     * never from the current, already scaled layout width.
     */
    private int width = -1;

    private ScaleMaxTransitionTab(Context context) {
        super(context);
    }

    private ScaleMaxTransitionTab(Context context, int padding, float yOffice, float textSize, float scaleValue
            , String title, int position, int mSelectedColor, int mNormalColor, boolean isSelect) {
        super(context);
        this.mScaleValue = scaleValue;
        this.mSelectedColor = mSelectedColor;
        this.mNormalColor = mNormalColor;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_scale_transition_tab, this, false);
        setContentView(inflate);

        textView = findViewById(R.id.title_tv);
        textView.setPaddingRelative(padding, 0, padding, 0);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.bottomMargin = (int) yOffice;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(textSize);
        textView.setText(title);
        // Unspecified specs let the layout report its natural width before any scaling is applied.
        inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = inflate.getMeasuredWidth();
        Log.i("ScaleMaxTransitionTab", "width: " + width + "  " + position);
        if (isSelect) {
            // Marks the tab as fully entered, so a later onEnter with percent 1 is skipped and the
            // first onLeave starts from the selected state.
            lastEnterPercent = 1;
            textView.setTextColor(ArgbEvaluatorHolder.eval(1, mNormalColor, mSelectedColor));
            textView.setPivotX(isAr ? width : 0);
            // getHeight() is still 0 before layout, so the pivot uses the measured height minus
            // the bottom margin to anchor scaling at the text's bottom, as onEnter and onLeave do
            // with getHeight().
            textView.setPivotY(inflate.getMeasuredHeight() - yOffice);
            float enterScale = 1.0f + mScaleValue;
            textView.setScaleX(enterScale);
            textView.setScaleY(enterScale);
            final ViewGroup.LayoutParams layoutParams1 = textView.getLayoutParams();
            layoutParams1.width = (int) (width * enterScale);
            textView.setLayoutParams(layoutParams1);
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    private float lastEnterPercent = 0;

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        // The indicator can report the same percent repeatedly; identical values are skipped.
        if (lastEnterPercent == enterPercent) {
            return;
        }
        // Bold switches on only when the percent crosses 0.5 upward, so the typeface is set once
        // per transition rather than on every frame.
        if (enterPercent >= 0.5f && lastEnterPercent < 0.5f) {
            textView.setTypeface(null, Typeface.BOLD);
        }
        int enterColor = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        textView.setTextColor(enterColor);
        if (mScaleValue != 0 && width > 0) {
            // Scale grows linearly: with scaleValue 0.2 and width 100, enterPercent 0.5 gives a
            // scale of 1.1 and a layout width of 110.
            float enterScale = enterPercent * mScaleValue;
            textView.setPivotX(isAr ? textView.getWidth() : 0);
            textView.setPivotY(textView.getHeight());
            float enterScale1 = 1.0f + enterScale;
            textView.setScaleX(enterScale1);
            textView.setScaleY(enterScale1);
            // Scaling does not change layout, so the layout width is widened too, giving the
            // enlarged text room among neighbouring tabs.
            final ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = (int) (width * enterScale1);
            textView.setLayoutParams(layoutParams);
        }
        lastEnterPercent = enterPercent;
        // Clearing the other direction's last value lets the next onLeave run even with a percent
        // equal to an earlier one, and re-arms its 0.5 check.
        lastLeavePercent = 0;
    }

    private float lastLeavePercent = 0;

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        if (lastLeavePercent == leavePercent) {
            return;
        }
        if (leavePercent >= 0.5f && lastLeavePercent < 0.5f) {
            textView.setTypeface(null, Typeface.NORMAL);
        }
        int leaveColor = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        textView.setTextColor(leaveColor);
        if (mScaleValue != 0 && width > 0) {
            float leavePerce = leavePercent * mScaleValue;
            textView.setPivotX(isAr ? textView.getWidth() : 0);
            textView.setPivotY(textView.getHeight());
            // Shrinks from 1 + scaleValue back to 1: with scaleValue 0.2, leavePercent 0.25 gives
            // 1.15 and leavePercent 1 gives 1.0.
            float leaveScale = 1.0f + mScaleValue - leavePerce;
            textView.setScaleX(leaveScale);
            textView.setScaleY(leaveScale);
            final ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = (int) (width * leaveScale);
            textView.setLayoutParams(layoutParams);
        }
        lastLeavePercent = leavePercent;
        lastEnterPercent = 0;
    }
}
