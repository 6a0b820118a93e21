/*
 * Popup that shows a fixed list of strings in a 128 dp wide, content-high window with a rounded
 * background, and closes on touches outside it.
 */
package com.welderel.commom.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welderel.commom.R;

public class ListPopupWindow extends PopupWindow {

    private final ListView mListview;

    public ListPopupWindow(Context context, String[] arr) {
        super(context);

        // Each string is rendered with the list_popup_window item layout, and the array is the
        // adapter's data.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.list_popup_window, arr);
        mListview = new ListView(context);
        mListview.setAdapter(adapter);
        mListview.setDividerHeight(0);
        // 128 dp becomes 256 px at a density of 2.0.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128, context.getResources().getDisplayMetrics()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_corners_offline));
        setOutsideTouchable(true);
        setContentView(mListview);
    }

    /**
     * Replaces any earlier item listener; the position passed to the callback indexes the
     * constructor's array.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener listener)
    {
        mListview.setOnItemClickListener(listener);
    }

}
