/*
 * Shows magazine covers as cards whose padding and spacing are handled by
 * RecyclerViewAdapterHelper, and opens MagazineListActivity for the tapped magazine. The adapter
 * owns its list, which starts empty. Callers fill it through addData, which appends or prepends,
 * and empty it with clearData; both rebind every row. Each created view goes to the helper after
 * the page padding and left card width are set from dimension resources, and each bind passes the
 * helper the position and item count. On tap, the Magazine is put into a Bundle as a Serializable,
 * and the activity starts with the right_in and left_out animations.
 */
package com.welderel.magazine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.commom.image.FiveFourImageView;
import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.myrecycler.RecyclerViewAdapterHelper;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.activity.MagazineListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.MagazineHolder> {

    private Context context;
    private RecyclerView recyclerView;
    private List<Magazine> list;
    private int listDirection;
    private RecyclerViewAdapterHelper mCardAdapterHelper;

    public SlideAdapter(Context context) {
        this.list = new ArrayList();
        this.listDirection = 1;
        this.mCardAdapterHelper = new RecyclerViewAdapterHelper();
        this.context = context;
    }

    @Override
    public MagazineHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_magazine_image, parent, false);
        // The helper is configured again with the same dimension values on every
        // onCreateViewHolder call, before it adjusts the new view.
        this.mCardAdapterHelper.setPagePadding(context.getResources().getDimensionPixelSize(R.dimen.magazine_cover_padding));
        this.mCardAdapterHelper.setShowLeftCardWidth(context.getResources().getDimensionPixelOffset(R.dimen.magazine_cover_margin));
        this.mCardAdapterHelper.onCreateViewHolder(context, parent, view);
        return new MagazineHolder(view);
    }

    @Override
    public void onBindViewHolder(MagazineHolder holder, final int position) {
        this.mCardAdapterHelper.onBindViewHolder(context, holder.itemView, position, this.getItemCount());
        // An empty or null cover URL shows magazine_placeholder. Setting it here also replaces any
        // image left over in a reused holder.
        if (!TextUtils.isEmpty(this.list.get(position).getCover_url())) {
            ImageLoader.getInstance().displayLongImage(this.list.get(position).getCover_url(), context, holder.imageView);
        } else {
            holder.imageView.setImageResource(R.mipmap.magazine_placeholder);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Magazine magazine = SlideAdapter.this.list.get(position);
                Intent intent = new Intent(SlideAdapter.this.context, MagazineListActivity.class);
                Bundle bundle = new Bundle();
                // The Magazine is stored in a Bundle under "magazine", and that Bundle is itself
                // stored under "magazine". The receiver must therefore read the Bundle extra
                // first, then the Serializable inside it.
                bundle.putSerializable("magazine", magazine);
                intent.putExtra("magazine", bundle);
                // context must be an Activity, because right after this start it is cast to apply
                // the right_in and left_out transition.
                SlideAdapter.this.context.startActivity(intent);
                ((Activity) SlideAdapter.this.context).overridePendingTransition(com.welderel.commom.R.anim.right_in, com.welderel.commom.R.anim.left_out);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * A listDirection of 1 appends; any other value inserts the new items at the front, in their
     * given order. Example: with [A, B], addData([X, Y], 0) gives [X, Y, A, B], while addData([X,
     * Y], 1) gives [A, B, X, Y].
     */
    public void addData(List<Magazine> data, int listDirection) {
        if (listDirection == 1) {
            this.list.addAll(data);
            this.notifyDataSetChanged();
        } else {
            this.list.addAll(0, data);
            this.notifyDataSetChanged();
        }

        this.listDirection = listDirection;
    }

    public void clearData() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    public static class MagazineHolder extends RecyclerView.ViewHolder {
        private FiveFourImageView imageView;

        public MagazineHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.magazine_viewpage_image);
        }
    }
}
