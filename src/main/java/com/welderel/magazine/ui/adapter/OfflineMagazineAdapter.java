/*
 * Lists offline magazines with a cover image from a local file, a summary and an issue number, and
 * supports an edit mode for picking magazines. setEditMode switches the mode and rebinds all rows
 * so the select marker and shadow appear or disappear. In edit mode, a tap flips the magazine's
 * selected flag inside a Realm write transaction and keeps mDeletes in step with the chosen ids.
 * It also moves the number shown as the OfflineMagazineActivity toolbar title up or down by one.
 * Outside edit mode, a tap loads the magazine through getMagazineFromRealm and opens its list via
 * MagazineManager.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.activity.OfflineMagazineActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OfflineMagazineAdapter  extends RecyclerView.Adapter {

    private Context mContext;

    private boolean isEdit;

    private List<Magazine> mMagazines;

    /**
     * Ids of the magazines chosen in edit mode, in the order they were picked. The getter returns
     * this same list, so callers see later changes.
     */
    private List<Integer> mDeletes = new ArrayList<>();

    public List<Integer> getmDeletes() {
        return mDeletes;
    }

    public OfflineMagazineAdapter(Context context, List<Magazine> magazines) {
        mContext = context;
        mMagazines = magazines;

    }
    public void setEditMode(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.offline_magazine_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new MagazineItemViewHolder(view);
        return viewHolder;
    }

    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MagazineItemViewHolder viewHolder = (MagazineItemViewHolder) holder;
        final Magazine magazine = mMagazines.get(position);
        viewHolder.title.setText(magazine.getSummary());
        viewHolder.number.setText("NO." + magazine.getMaga_all_number());

        Timber.i("xyz image_path:" + mMagazines.get(position).getImage_path());
        // The cover is read from a file path rather than a URL. The select marker is restored from
        // the magazine's own flag so that reused holders show the right state.
        Glide.with(mContext).load(new File(mMagazines.get(position).getImage_path())).into(viewHolder.cover);
        viewHolder.select.setSelected(mMagazines.get(position).isSelected());
        if (isEdit) {
            viewHolder.select.setVisibility(View.VISIBLE);
            viewHolder.shadow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.select.setVisibility(View.GONE);
            viewHolder.shadow.setVisibility(View.GONE);
        }

        viewHolder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (isEdit) {
                    // The default Realm is opened and closed within a single tap, and the
                    // setSelected calls run between beginTransaction and commitTransaction.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // mContext must be an OfflineMagazineActivity, and its toolbar title must hold
                    // only an integer, because the running count of chosen items is read from and
                    // written back to it. For example, a title of 3 becomes 4 when an item is
                    // picked.
                    Toolbar toolbar = ((OfflineMagazineActivity) mContext).toolBar;
                    int number = Integer.parseInt(toolbar.getTitle().toString());
                    if (viewHolder.select.isSelected()) {
                        viewHolder.select.setSelected(false);
                        toolbar.setTitle(number - 1 + "");
                        // Boxing the id makes this List.remove(Object), which drops the matching
                        // id. Passing a plain int would call remove(int) and delete by index
                        // instead.
                        mDeletes.remove(new Integer(magazine.getId()));
                        magazine.setSelected(false);
                    } else {
                        mDeletes.add(new Integer(magazine.getId()));
                        viewHolder.select.setSelected(true);
                        toolbar.setTitle(number + 1 + "");
                        magazine.setSelected(true);
                    }
                    realm.commitTransaction();
                    realm.close();
                } else {
                    // The magazine is looked up again through getMagazineFromRealm before opening,
                    // instead of passing the bound object directly.
                    Magazine magazine1  = magazine.getMagazineFromRealm(magazine);
                    MagazineManager.getInstance().openMagazineList(mContext, magazine1 );
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return mMagazines.size();
    }


    class MagazineItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView number;
        public ImageView select;
        public View parent;
        public View shadow;

        public MagazineItemViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            title = (TextView) itemView.findViewById(R.id.title);
            number = (TextView) itemView.findViewById(R.id.number);
            select = (ImageView) itemView.findViewById(R.id.select);
            parent = itemView.findViewById(R.id.parent);
            shadow = itemView.findViewById(R.id.shadow);
        }
    }
}
