/*
 * Lists current periods, each row showing its begin and end dates and a two-part bar whose segment
 * weights come from the item's getPrecent value. When no items are held the adapter still reports
 * one row, which hides the bar and shows a red message in place of the dates. addUnData appends to
 * the held list and redraws every row.
 */
package com.welderel.interactive.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderel.commom.utils.StringToTime;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Unexpired;

import java.util.ArrayList;
import java.util.List;

public class UnexpiredAdapter extends RecyclerView.Adapter{

  private List<Unexpired> list = new ArrayList<>();
  private Context context;
  public UnexpiredAdapter(Context context){
    this.context = context;
  }
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(context).inflate(R.layout.unexpired_rv_item,parent,false);
    return new UnexpiredHolder(inflate);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    UnexpiredHolder unholder = (UnexpiredHolder) holder;
    // Visibility and text colour are set again on each bind, because a recycled holder may last
    // have shown the empty-list message.
    if (list.size() > 0){
      Unexpired unexpired = list.get(position);
      unholder.linear.setVisibility(View.VISIBLE);
      unholder.prompt.setVisibility(View.GONE);
      unholder.end.setVisibility(View.VISIBLE);
      unholder.remaining.setVisibility(View.VISIBLE);
      unholder.timeText.setTextColor(context.getResources().getColor(R.color.black));
      unholder.timeText.setText(StringToTime.getTime(unexpired.getBegin_date())
          + "-" + StringToTime.getTime(unexpired.getEnd_date()));
      // Both segments have width 0 and the unexpired_height size, so LinearLayout splits the row
      // by weight: end gets 1 minus the value and remaining gets the value, and the two weights
      // always sum to 1.
      unholder.end.setLayoutParams(new LinearLayout.LayoutParams(0,
          context.getResources().getDimensionPixelSize(R.dimen.unexpired_height), 1 - list.get(position).getPrecent()));
      unholder.remaining.setLayoutParams(new LinearLayout.LayoutParams(0,
          context.getResources().getDimensionPixelSize(R.dimen.unexpired_height),list.get(position).getPrecent()));
    } else if (list.size() == 0){
      unholder.linear.setVisibility(View.GONE);
      unholder.timeText.setText("当前无订阅,欢迎订阅/续订");
      unholder.timeText.setTextColor(context.getResources().getColor(R.color.red));
      unholder.end.setVisibility(View.GONE);
      unholder.remaining.setVisibility(View.GONE);
      unholder.prompt.setVisibility(View.GONE);
    }
  }

  @Override public int getItemCount() {
    // An empty list still yields one row, so the no-subscription message has a place to appear.
    return list.size() == 0 ? 1 : list.size();
  }


  /**
   * Appends without clearing, so each call adds to the rows already held.
   */
  public void addUnData(List<Unexpired> list){
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  private static class UnexpiredHolder extends RecyclerView.ViewHolder{
    private TextView timeText;
    private TextView end ;
    private TextView remaining;
    private TextView prompt;
    private View  linear;
    public UnexpiredHolder(View itemView) {
      super(itemView);
      timeText = (TextView) itemView.findViewById(R.id.unexpired_time_text);
      end = (TextView) itemView.findViewById(R.id.unexpired_end_text);
      remaining = (TextView) itemView.findViewById(R.id.unexpired_remaining_text);
      prompt = (TextView) itemView.findViewById(R.id.unexpired_prompt);
      linear = itemView.findViewById(R.id.unexpired_linear);
    }
  }
}
