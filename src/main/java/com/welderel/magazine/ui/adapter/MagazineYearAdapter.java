/*
 * Shows MagazineYear entries as rows of a year title and an image, and opens the quarter view for
 * a year when its image is tapped. Each YearHold records the image's inflated width and height
 * once. onBindViewHolder then either sizes the image to the screen width using the URL's
 * proportion or restores those defaults, before ImageLoader loads the picture. A tap replaces the
 * content of magazine_container_container through the FragmentManager passed in, using a
 * MagazineQuarterFragment built from the entry's title parsed as an integer.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.utils.ImageUrlConversion;
import com.welderel.magazine.R;
import com.welderel.magazine.entity.MagazineYear;
import com.welderel.magazine.ui.fragment.MagazineQuarterFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MagazineYearAdapter extends RecyclerView.Adapter<MagazineYearAdapter.YearHold> {


    private Context context;

    private List<MagazineYear> list;

    /**
     * Used on tap to swap fragments, so it must manage a layout that contains
     * magazine_container_container.
     */
    private FragmentManager manager;

    public MagazineYearAdapter(Context context, List<MagazineYear> list, FragmentManager manager) {
        this.context = context;
        this.list = list;
        this.manager = manager;
    }

    @Override
    public YearHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_magazine_year_item, parent, false);
        return new YearHold(view);
    }

    @Override
    public void onBindViewHolder(YearHold holder, final int position) {
        holder.title.setText(list.get(position).getTitle());
        // Only URLs containing "_" resize the image. A holder whose URL lacks "_" gets back the
        // size it had when it was inflated.
        if (list.get(position).getUrl() != null && list.get(position).getUrl().indexOf("_") != -1) {
            LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParamss.width = DensityUtils.getScreenWidth(context);
            // Height keeps the image's aspect ratio at full screen width. With a width of 1080 px
            // and a proportion of 1.5 from ImageUrlConversion, the height is 1080 / 1.5 = 720 px,
            // and the cast drops any fraction.
            layoutParamss.height = (int) (layoutParamss.width / ImageUrlConversion.getInstance().getProportion(list.get(position).getUrl()));
            holder.imageView.setLayoutParams(layoutParamss);
        } else {
            // Both values are reset because holders are reused. Without this, a row whose URL
            // lacks "_" would keep the size set for an earlier row.
            LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParamss.width = holder.defaultWidth;
            layoutParamss.height = holder.defaultHeight;
            holder.imageView.setLayoutParams(layoutParamss);
        }
        ImageLoader.getInstance().displayImage(list.get(position).getUrl(), context, holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The title must be a string of digits only, or Integer.parseInt throws
                // NumberFormatException on tap. The position used is the one captured when this
                // row was bound.
                manager.beginTransaction().replace(R.id.magazine_container_container, MagazineQuarterFragment.newInstance(Integer.parseInt(list.get(position).getTitle()))).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class YearHold extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView imageView;
        private int defaultWidth;
        private int defaultHeight;

        public YearHold(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.magazine_year_text);
            imageView = (ImageView) itemView.findViewById(R.id.magazine_year_image);
            // These are read right after inflation, before onBindViewHolder changes anything, so
            // they hold the layout's own values and serve as the defaults restored on bind.
            defaultWidth = imageView.getLayoutParams().width;
            defaultHeight = imageView.getLayoutParams().height;
        }
    }

}
