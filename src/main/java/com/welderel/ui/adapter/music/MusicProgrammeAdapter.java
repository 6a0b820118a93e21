/*
 * Lists programme entries with a two-digit sequence number, title and formatted duration, and
 * marks as selected the row whose id matches num. The owner calls setNum with the current id;
 * setNum stores it and refreshes the list through the base class, so rows rebind with the new
 * selection. bindDataForView reads num on every bind, so it expects setNum to have been called
 * before rows are bound.
 */
package com.welderel.ui.adapter.music;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.databinding.ItemProgrammeBinding;

import java.util.List;

public class MusicProgrammeAdapter extends RecyclerBaseAdapter<ArticlesBean> {


    private int selIndex = -1;
    /**
     * Id of the selected entry, held as text and compared with each bean's id turned to a string.
     */
    String num;
    public MusicProgrammeAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);


    }

    public void setNum(String nums){
        Log.e("传过来的",nums+"");
        this.num=nums;
        // Refreshes the list through the base class so that bound rows pick up the new selection.
        notifyChanged();
    }
    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean s, int position) {
        ItemProgrammeBinding viewBinding = (ItemProgrammeBinding) holder.viewBinding;
        // Numbers start at 1 and get a leading zero up to 9: position 0 shows 01, position 8 shows
        // 09 and position 9 shows 10.
        int nums=position+1;
        if (nums<=9){
            viewBinding.tvNum.setText("0"+(nums));
        }else {
            viewBinding.tvNum.setText(String.valueOf(nums));
        }

        viewBinding.tvName.setText(s.title);
        viewBinding.tvTime.setText(getTime(s.audio_duration));
        // Only the row whose id text equals num is selected, and every other row is set
        // unselected, which clears recycled rows.
        viewBinding.llAll.setSelected(num.equals(""+s.id));

    }
    /**
     * Formats in the same way as MusicHotAdapter.getTime: 59 gives 00:59, 600 gives 10:00 and 7384
     * gives hour 2, minute 3, second 4, so 02:03:04.
     */
    public static String getTime(int second)
    {
        if(second < 10) {return "00:0" + second;}

        else
        {
            if(second < 60) { return  "00:" + second;}
            else
            {
                if(second < 3600)
                {
                    int minute = second/60;
                    second = second - minute*60;
                    if(minute<10){
                        if(second<10){
                            return "0"+minute + ":0" + second;
                        }else {
                            return "0"+minute + ":" + second;
                        }

                    }else {
                        if(second<10){
                            return   minute + ":0" + second;
                        }else {
                            return   minute + ":" + second;
                        }
                    }

                }


                else
                {
                    // Example: 3661 gives hour 1, minute 1 and second 1, so 01:01:01.
                    int hour = second/3600;
                    int minute = (second - hour*3600)/60;
                    second = (second - hour*3600) - minute*60;

                    if(hour<10){
                        if(minute<10){
                            if(second<10){
                                return "0"+hour+":0"+minute + ":0" + second;
                            }else {
                                return "0"+hour+":0"+minute + ":" + second;
                            }

                        }else {
                            if(second<10){
                               return "0"+hour+":"+minute + ":0" + second;
                            }else {
                               return "0"+hour+":"+minute + ":" + second;
                            }

                    } }else {
                        if(minute<10){
                            if(second<10){
                                return hour+":0"+minute + ":0" + second;
                            }else {
                                return hour+":0"+minute + ":" + second;
                            }

                        }else {
                            if(second<10){
                                return hour+":"+minute + ":0" + second;
                            }else {
                                return hour+":"+minute + ":" + second;
                            }

                        }
                    }

                }
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProgrammeBinding viewBinding = ItemProgrammeBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }
}
