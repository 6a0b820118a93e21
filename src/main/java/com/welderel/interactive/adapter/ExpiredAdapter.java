/*
 * Lists past periods, each row showing its begin and end dates formatted by StringToTime and
 * joined with a dash. Data arrives only through addExData, which replaces the held contents when
 * the new list is non-empty and then redraws every row.
 */
package com.welderel.interactive.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.utils.StringToTime;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Expired;

import java.util.ArrayList;
import java.util.List;

public class ExpiredAdapter extends RecyclerView.Adapter {

  private List<Expired> list = new ArrayList<>();
  private Context context;
  public ExpiredAdapter(Context context){
    this.context = context;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.expired_rv_item,parent,false);
    return new ExpiredHolder(inflate);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExpiredHolder expiredHolder = (ExpiredHolder) holder;
    // Both views are made visible again on each bind, so a recycled holder shows the time text and
    // image.
    if (list.size() > 0){
      expiredHolder.timeText.setVisibility(View.VISIBLE);
      expiredHolder.image.setVisibility(View.VISIBLE);
      Expired expired = list.get(position);
      expiredHolder.timeText.setText(StringToTime.getTime(expired.getBegin_date())
          + "-" + StringToTime.getTime(expired.getEnd_date()));
    } else {
      expiredHolder.timeText.setVisibility(View.GONE);
      expiredHolder.image.setVisibility(View.GONE);
    }
  }

  public void addExData(List<Expired> list){
    // An empty input keeps the rows already held; a non-empty one replaces them rather than
    // appending, e.g. 3 held items and 2 new ones leave 2.
    if (list.size() > 0){
      this.list.clear();
    }
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return list.size();
  }
  private static class ExpiredHolder extends RecyclerView.ViewHolder{
    private TextView timeText;
    private ImageView image;
    public ExpiredHolder(View itemView) {
      super(itemView);
      timeText = (TextView) itemView.findViewById(R.id.expired_time_text);
      image = (ImageView) itemView.findViewById(R.id.expired_time_image);
    }
  }
}
