/*
 * Pages through magazine covers in a ViewPager, one page per Magazine in data. instantiateItem
 * inflates a cover page, adds it to the container and wires its taps. Tapping the cover opens that
 * magazine's list through MagazineManager, and tapping the update label asks the owning
 * MagazineVpFragment to download it. setPrimaryItem records which page is showing, for
 * getCurrentPosition and getCurrentView. addData grows the list at either end depending on the
 * direction passed in.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welderel.commom.image.FiveFourImageView;
import com.welderel.commom.image.ImageLoader;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.fragment.MagazineVpFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 杂志
 */
public class MagazinePagerAdapter extends PagerAdapter {
    private List<Magazine> data = new ArrayList<>();
    private Context context;
    private View mCurrentView;
    private MagazineVpFragment mFragment;

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Position of the page the ViewPager last reported as primary; it stays 0 until the first
     * setPrimaryItem call.
     */
    private int currentPosition;
    private int listDirection = 1;
    private int number = 0;

    public MagazinePagerAdapter(Context context, MagazineVpFragment fragment) {
        this.context = context;
        mFragment = fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * 当前滚动的view
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
        mCurrentView = (View) object;
    }

    public View getCurrentView() {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, because instantiateItem returns that view as
        // the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, so the addView below is what puts the page into the
        // container.
        View mview = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_magazine_image, container, false);
        if (container != null && mview != null) {
            container.addView(mview);
        }
        final ImageViewHolder holder = new ImageViewHolder(context, mview);
        mview.setId(position);
        ImageLoader.getInstance().displayLongImage(data.get(position).getCover_url(),context, holder.imageView);
        // The placeholder shows while loading and also on failure. DiskCacheStrategy.RESOURCE
        // stores the decoded, transformed result on disk rather than the source data.
        Glide.with(context).load(data.get(position).getCover_url())
                .placeholder(R.mipmap.magazine_placeholder)
                .error(R.mipmap.magazine_placeholder)
			.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
        // Both listeners use the magazine this page was created for, so they match the cover shown.
        final Magazine magazine = data.get(position);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MagazineManager.getInstance().openMagazineList(context, magazine);

            }
        });
        holder.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.downloadMagazine(magazine);
            }
        });

        return mview;
    }

    public List<Magazine> getData() {
        return data;
    }

    /**
     * Direction 1 appends the batch; any other value inserts it at the front, in its own order.
     * The direction is then remembered in listDirection.
     */
    public void addData(List<Magazine> data, int listDirection) {


            if (listDirection == 1) {
                this.data.addAll(data);
                notifyDataSetChanged();
            } else {
                this.data.addAll(0, data);
                notifyDataSetChanged();
            }

        this.listDirection = listDirection;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The log reads data.get(position), so the position must still be inside data when a page
        // is destroyed.
        Timber.i("hxq destroy:"+position+"no:"+data.get(position).getMaga_all_number());

        container.removeView((View) object);

    }

    class ImageViewHolder {
        private FiveFourImageView imageView;
        private ImageView exisits;
        private TextView update;

        public ImageViewHolder(Context context, View v) {
            imageView = (FiveFourImageView) v.findViewById(R.id.magazine_viewpage_image);
            exisits = (ImageView) v.findViewById(R.id.magazine_exists);
            update = (TextView) v.findViewById(R.id.magazine_update);
        }
    }

}
