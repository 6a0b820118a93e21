/*
 * Lists one year of magazines as month rows, one row per entry in map, and each row holds a
 * four-column grid of that month's covers. map gives the magazine count per month, trueMonths the
 * months present, and list the year's magazines. Each bind builds a fresh
 * MagazineQuarterImageAdapter that cuts that month's slice out of list. Row order and slicing both
 * follow trueMonths read from its end.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MagazineQuarterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Magazine> list;
    private HashMap<Integer, Integer> map;
    private FragmentManager manager;
    private MagazineQuarterImageAdapter adapter;
    List<Magazine> image= new ArrayList<>();
    private List<Integer> trueMonths;

    public MagazineQuarterAdapter(Context context, HashMap<Integer, Integer> map, List<Magazine> list, FragmentManager manager, List<Integer> trueMonths) {
        this.context = context;
        this.list=list;
        this.map=map;
        this.manager=manager;
        this.trueMonths=trueMonths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.magazine_quarter_rv_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The title year comes from the first magazine, so list must not be empty. For 2008 the
        // month number is derived from map.size() and position; otherwise rows walk trueMonths
        // from its last entry backwards, e.g. [3, 5, 7] titles rows 0, 1 and 2 as months 7, 5 and
        // 3.
        if ((list.get(0).getMaga_year()==2008)){
            itemViewHolder.textView.setText(list.get(0).getMaga_year() + "年" + (map.size() - position + 1) + "月");
        }else {

            itemViewHolder.textView.setText(list.get(0).getMaga_year() + "年" + trueMonths.get(trueMonths.size() - position - 1) + "月");
        }
        // A new grid layout manager and image adapter are created on every bind, so a recycled row
        // never keeps the previous month's covers.
        itemViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        image.clear();
        adapter = new MagazineQuarterImageAdapter(context,list, position,manager,map,trueMonths);
        adapter.notifyDataSetChanged();
        itemViewHolder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One row per month entry in map.
        return map.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView recyclerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.quarter_rv_item_textview);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.quarter_rv_item_rv);
        }
    }
}
