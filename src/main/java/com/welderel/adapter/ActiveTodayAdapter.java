/*
 * Supplies list rows for today's ActiveNews items. Each row shows the picture from getActPic in a
 * SmartImageView, plus the name and the getActNotes text in two TextViews. The list and context
 * are fixed at construction, with the list passed before the context. getView reuses any recycled
 * view as it is and rebinds all three children for the given position.
 */
package com.welderel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welderel.R;
import com.welderel.bean.ActiveNews;
import com.welderel.view.smart.SmartImageView;

import java.util.List;

public class ActiveTodayAdapter extends BaseAdapter{

    List<SmartImageView> imageViews;

    private List<ActiveNews> todayActiveNewss;

	private Context context;

    public ActiveTodayAdapter(List<ActiveNews> shouCangList, Context context) {
        this.todayActiveNewss = shouCangList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return todayActiveNewss.size();
    }

    @Override
    public Object getItem(int position) {
        return todayActiveNewss.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	RelativeLayout  relativeLayout =null;
        // For a null or empty list nothing is inflated and null is returned.
        if (todayActiveNewss != null && todayActiveNewss.size() > 0) {

            // Any non-null convertView is cast and reused without a tag check, since this adapter
            // inflates only one layout and keeps the default single view type.
            if (convertView == null) {
            	relativeLayout = (RelativeLayout) View.inflate(context,
                        R.layout.yc_active_today_list_adapter_item, null);
            } else {
            	relativeLayout = (RelativeLayout) convertView;
            }

            SmartImageView iv_smart = (SmartImageView) relativeLayout
                    .findViewById(R.id.yc_active_today_adapter_img);
            iv_smart.setImageUrl(todayActiveNewss.get(position)
                    .getActPic(), true);
            TextView name_tv = (TextView) relativeLayout
                    .findViewById(R.id.yc_active_today_adapter_title);
            name_tv.setText(todayActiveNewss.get(position).getActName());

            TextView tv_content = (TextView) relativeLayout
                    .findViewById(R.id.yc_active_today_adapter_content);
            tv_content.setText(todayActiveNewss.get(position).getActNotes());

        }
        return relativeLayout;
    }



}
