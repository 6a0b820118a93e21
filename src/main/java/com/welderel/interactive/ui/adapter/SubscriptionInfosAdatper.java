/*
 * Shows subscriptions as a RecyclerView with two fixed rows: row 0 holds a nested list of
 * unexpired items and row 1 a nested list of expired items. addData takes both lists from a
 * SubscriptionType and calls notifyDataSetChanged. RecyclerView then rebinds both rows, and
 * onBindViewHolder gives each row a new inner layout manager and adapter fed with the current
 * list. getItemViewType decides the row type, and onCreateViewHolder inflates a different layout
 * for each type.
 */
package com.welderel.interactive.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderel.interactive.R;
import com.welderel.interactive.adapter.ExpiredAdapter;
import com.welderel.interactive.adapter.UnexpiredAdapter;
import com.welderel.interactive.entity.Expired;
import com.welderel.interactive.entity.SubscriptionType;
import com.welderel.interactive.entity.Unexpired;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅资讯
 */

public class SubscriptionInfosAdatper extends RecyclerView.Adapter {

    /**
     * Each holds the inner adapter made by the latest bind of its row and is replaced on every
     * bind.
     */
    private ExpiredAdapter expiredAdapter;
    private UnexpiredAdapter unexpiredAdapter;
    /**
     * Both lists start empty, so a bind before addData hands the inner adapters empty lists.
     */
    private List<Unexpired> unexpiredList=new ArrayList<>();
    private List<Expired> expiredList=new ArrayList<>();
    private Context context;
    /**
     * View type codes returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int UNEXPIRED = 0;
    private static final int EXPIRED = 1;
    private int exText;

    public SubscriptionInfosAdatper(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        RecyclerView.ViewHolder holder;
        // Any type other than UNEXPIRED falls to the default branch, so row 1 gets the expired
        // layout.
        switch (viewType){
            case UNEXPIRED:
                // attachToRoot is false because RecyclerView attaches the row itself, while parent
                // still supplies the layout params.
                view = LayoutInflater.from(context).inflate(R.layout.activity_personal_unexpired, parent, false);
                holder=new UnexpiredHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.activity_personal_expired, parent, false);
                holder=new ExpiredHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.getItemViewType(position)==UNEXPIRED){
            UnexpiredHolder unexpiredHolder= (UnexpiredHolder) holder;
            // The empty-state text of the unexpired row is hidden and its inner list shown,
            // whatever the size of unexpiredList.
            unexpiredHolder.textView.setVisibility(View.GONE);
            unexpiredHolder.unRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built on every bind, so rebinding after addData
            // replaces the previous inner adapter and its data.
            unexpiredHolder.unRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            unexpiredAdapter =new UnexpiredAdapter(context);
            unexpiredHolder.unRecyclerView.setAdapter(unexpiredAdapter);
            unexpiredAdapter.addUnData(unexpiredList);
        }else if (this.getItemViewType(position)==EXPIRED){
            ExpiredHolder expiredHolder= (ExpiredHolder) holder;
            // The header is hidden when expiredList is empty. It is set up whenever expiredList
            // has items.
            if (expiredList.size()==0){
                expiredHolder.text.setVisibility(View.GONE);
            }
            else {
                expiredHolder.text.setVisibility(View.VISIBLE);
                expiredHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                expiredAdapter =new ExpiredAdapter(context);
                expiredHolder.recyclerView.setAdapter(expiredAdapter);
                expiredAdapter.addExData(expiredList);
            }
        }
    }



    @Override
    public int getItemCount() {
        // The count is fixed at one row per subscription state, whatever the list sizes.
        return 2;
    }

    public void addData(SubscriptionType list){
        // Both lists are replaced by the references from the SubscriptionType, then
        // notifyDataSetChanged makes RecyclerView rebind both rows with them.
        unexpiredList = list.getUnexpired();
        expiredList = list.getExpired();
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to unexpired; every other position, which with a count of two is only
        // position 1, maps to expired.
        if (position == 0) {
            return UNEXPIRED;
        }
        return EXPIRED;
    }

    /**
     * Caches the unexpired row's inner RecyclerView and its empty-state text, looked up once per
     * inflated row.
     */
    private static class UnexpiredHolder extends RecyclerView.ViewHolder{
        private RecyclerView unRecyclerView;
        private TextView textView;
        public UnexpiredHolder(View itemView) {
            super(itemView);
            unRecyclerView = (RecyclerView) itemView.findViewById(R.id.subscription_infors_unexpired_rv);
            textView = (TextView) itemView.findViewById(R.id.subscription_no_infors);
        }
    }

    /**
     * Caches the expired row's inner RecyclerView and its header text, looked up once per inflated
     * row.
     */
    private static class ExpiredHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        private TextView text;

        public ExpiredHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.subscription_infors_expired_rv);
            text = (TextView) itemView.findViewById(R.id.subscription_infors_old);
        }
    }

}
