/*
 * Shows the covers of a single month as a grid inside one MagazineQuarterAdapter row. The
 * constructor picks that month's slice out of the year's list. Each cell sizes its cover from the
 * URL when it can. Tapping a cover replaces the magazine container with a MagazineVpFragment
 * opened on the full list at that magazine's index.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.R;
import com.welderel.magazine.ui.fragment.MagazineVpFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MagazineQuarterImageAdapter extends RecyclerView.Adapter<MagazineQuarterImageAdapter.MagazineQuarter>{
    private List<Magazine> list;
    private Context context;
    private List<Magazine> image= new ArrayList<>();
    private FragmentManager manager;
    private HashMap<Integer,Integer> map;
    private int pos=30;
    private int count=0;

    public MagazineQuarterImageAdapter(Context context,List<Magazine> list,int pos,FragmentManager manager,HashMap<Integer, Integer> map, List<Integer> trueMonths){
        this.context=context;
        this.list=list;
        this.pos=pos;
        this.manager=manager;
        this.map=map;
        if(list!=null&&list.size()>0){
            // 累计从最后一个月到当前月的杂志数量，取出当前月对应的一段
            int month=trueMonths.get(trueMonths.size()-pos-1);
            for(int i=trueMonths.get(trueMonths.size()-1);i>month-1;i--){
                // Month numbers between the entries of trueMonths have no map entry and add
                // nothing.
                if(map.get(i)!=null){
                count+=map.get(i);}
            }

            // The chosen month must have a map entry, since its count is unboxed here.
            for(int j=count-map.get(month);j<count;j++){
                image.add(list.get(j));
            }

        }

    }


    @Override
    public MagazineQuarter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.widget_magazine_normalimage,parent,false);
        return  new MagazineQuarter(view);
    }

    @Override
    public void onBindViewHolder(MagazineQuarter holder, final int position) {
       // Cover URLs that contain an underscore get a quarter-screen width and a height equal to
       // that width divided by the ratio ImageUrlConversion reads from the URL; a 1080 px screen
       // and a ratio of 0.75 give 270 x 360.
       if( image.get(position).getCover_url() != null&&image.get(position).getCover_url().indexOf("_") != -1){
           LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
           layoutParamss.width =DensityUtils.getScreenWidth(context)/4;
           layoutParamss.height = (int) (layoutParamss.width / ImageUrlConversion.getInstance().getProportion(image.get(position).getCover_url()));
           holder.imageView.setLayoutParams(layoutParamss);
       } else {
           // Restores the layout's original size so that a recycled cell does not keep a previous
           // cover's dimensions.
           LinearLayout.LayoutParams layoutParamss = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
           layoutParamss.width = holder.defaultWidth;
           layoutParamss.height = holder.defaultHeight;
           holder.imageView.setLayoutParams(layoutParamss);
       }
        holder.name.setText(image.get(position).getSummary());
        holder.issue.setText("NO."+image.get(position).getMaga_all_number());
        ImageLoader.getInstance().displayLongImage(image.get(position).getCover_url(),context,holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // count - image.size() is where the slice starts in list, so this is the tapped
                // magazine's index in the whole list, which travels with the full list.
                bundle.putInt("magazine_quarter_position",count-image.size()+position);
                bundle.putSerializable("magazine_quarter_list", (Serializable) list);
                bundle.putInt("magazine_quarter_type",1);
                // Replaces the fragment in magazine_container_container under the tag
                // MagazineVpFragment, without adding the transaction to the back stack.
                manager.beginTransaction().replace(R.id.magazine_container_container, MagazineVpFragment.newInstance(bundle),"MagazineVpFragment").commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return image.size();
    }

    public static class MagazineQuarter extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView name,issue;
        private int defaultWidth, defaultHeight;

        public MagazineQuarter(View itemView) {
            super(itemView);
            imageView=(ImageView) itemView.findViewById(R.id.magazine_quarter_image);
            // Captures the layout-defined image size before any bind changes it, for the reset
            // branch in onBindViewHolder.
            defaultWidth=imageView.getLayoutParams().width;
            defaultHeight=imageView.getLayoutParams().height;
            name=(TextView) itemView.findViewById(R.id.magazine_quarter_name);
            issue=(TextView) itemView.findViewById(R.id.magazine_quarter_issue);
            name.getPaint().setFakeBoldText(true);
        }
    }
}
