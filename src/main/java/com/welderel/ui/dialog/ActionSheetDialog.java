/*
 * Builds a bottom-anchored action sheet as wide as the screen from chained setter calls. Each
 * addItem appends a label, a text colour and a click listener, and the optional title and cancel
 * text are stored until initData turns them into views. Each item becomes a centred text row
 * UIUtil.dip2px(50) pixels high, with divider lines between rows. Tapping a row dismisses the
 * sheet and then runs that row's listener, while the cancel button only dismisses.
 */
package com.welderel.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.welderel.R;
import com.welderel.base.dialog.BaseDialog;
import com.welderel.commot.utils.SPUtils;
import com.welderel.commot.utils.StatusBarUtils;
import com.welderel.commot.utils.StringUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.databinding.DialogActionSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends BaseDialog<DialogActionSheetBinding> {
    /**
     * strList, colorList and listenerList are parallel lists in which index i describes the same
     * row, so every add and remove must touch all three.
     */
    private List<String> strList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    private List<View.OnClickListener> listenerList = new ArrayList<>();
    private String cancelStr, titleStr;
    /**
     * These are the default colours for the cancel and title text when the one-argument setters
     * are used.
     */
    private int cancelColor = 0xff333333;
    private int titleColor = 0xff333333;

    public ActionSheetDialog(Context mContext) {
        super(mContext, R.style.BottomTopDialogStyle);
    }

    /**
     * 取消按钮颜色
     */
    public ActionSheetDialog setCancel(String str, int color) {
        cancelStr = str;
        cancelColor = color;
        return this;
    }

    public ActionSheetDialog setCancel(String str) {
        cancelStr = str;
        return this;
    }

    public ActionSheetDialog setTitle(String str, int color) {
        titleStr = str;
        titleColor = color;
        return this;
    }

    public ActionSheetDialog setTitle(String str) {
        titleStr = str;
        return this;
    }

    public ActionSheetDialog addItem(String str, @ColorInt int color, View.OnClickListener listener) {
        strList.add(str);
        colorList.add(color);
        listenerList.add(listener);
        return this;
    }

    public ActionSheetDialog addItem(String str, View.OnClickListener listener) {
        strList.add(str);
        // Rows added without a colour get this dark default.
        colorList.add(0xff1A1A1A);
        listenerList.add(listener);
        return this;
    }

    /**
     * pos is an index into the three lists. An out-of-range value throws IndexOutOfBoundsException
     * from the first remove, before any list has changed.
     */
    public ActionSheetDialog removeItem(int pos) {
        strList.remove(pos);
        colorList.remove(pos);
        listenerList.remove(pos);
        return this;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWight() {
        return StatusBarUtils.getScreenWidth(getContext());
    }

    @Override
    public DialogActionSheetBinding getLayoutView() {
        return DialogActionSheetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //添加选项
        int len = strList.size();
        for (int i = 0; i < len; i++) {
            final AppCompatTextView tv = new AppCompatTextView(getContext());
            tv.setHeight(UIUtil.dip2px(50));
            tv.setWidth(-1);
            tv.setText(strList.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(colorList.get(i));
            final View.OnClickListener listener = listenerList.get(i);
            tv.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs, and a null listener just closes
                // the sheet.
                dismiss();
                if (listener != null) listener.onClick(v);
            });
            tv.setGravity(Gravity.CENTER);
            viewBinding.asSelectLl.addView(tv);
            // A divider follows every row except the last, so three items give two lines. The -1
            // width is MATCH_PARENT.
            if (i != len - 1) {
                //加分割线
                View line = new View(getContext());
                line.setBackgroundColor(getContext().getResources().getColor(R.color.color_bg_line));
                viewBinding.asSelectLl.addView(line, -1, UIUtil.dip2px(1));
            }
        }
        // An empty cancel string keeps the layout's own cancel text, but cancelColor is applied
        // either way.
        if (!StringUtils.isEmpty(cancelStr)) {
            viewBinding.asCancel.setText(cancelStr);
        }
        viewBinding.asCancel.setTextColor(cancelColor);
        // The title and its divider line are hidden together when no title was set.
        viewBinding.asTitle.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        viewBinding.asTitleLine.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        viewBinding.asTitle.setTextColor(titleColor);
        viewBinding.asTitle.setText(titleStr);

    }

    @Override
    public void initEvent() {
        viewBinding.asCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // The stored night flag is read on every show, so the nightView overlay follows the
        // current setting.
        boolean nightSwitch = SPUtils.getBoolean(getContext(), "nightSwitch", false);
        viewBinding.nightView.setVisibility(nightSwitch ? View.VISIBLE : View.GONE);
        super.show();
    }
}
