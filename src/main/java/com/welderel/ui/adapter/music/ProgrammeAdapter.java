/*
 * Binds audio items into numbered ItemFmprogammeBinding rows with cover, summary, play count,
 * title, duration and an access label. The row number comes from the position. The duration comes
 * from getTime, which turns audio_duration, in seconds, into mm:ss or hh:mm:ss. No click handler
 * is set on these rows here.
 */
package com.welderel.ui.adapter.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemFmprogammeBinding;

import java.util.List;

public class ProgrammeAdapter extends RecyclerBaseAdapter<ArticlesBean> {

    public ProgrammeAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean musicThreeBean, int position) {
        ItemFmprogammeBinding viewBinding = (ItemFmprogammeBinding) holder.viewBinding;

        String s;
        // Positions 0 to 8 get a leading zero, so 0 shows 01 and 8 shows 09; from position 9 the
        // plain number is used, so 9 shows 10.
        if (position <= 8) {
            s = "0" + (position + 1);
        } else {
            s = (position + 1) + "";
        }

        Integer.parseInt(s);
        viewBinding.num.setText(s);

        GlideUtil.loadRound(getContext(), musicThreeBean.cover_url, UIUtil.dip2px(75), UIUtil.dip2px(75), viewBinding.imLogo, UIUtil.dip2px(3));
        viewBinding.tvTime.setText(musicThreeBean.summary);
        viewBinding.tvLl.setText(""+musicThreeBean.free_duration);
        viewBinding.tvBf.setText(""+musicThreeBean.visit_times);
        viewBinding.tvTitle.setText(musicThreeBean.title);
        viewBinding.tvLl.setText(getTime(musicThreeBean.audio_duration));
        // is_jurisdiction true hides the label, otherwise the label shows the price. Both states
        // are set because rows are recycled.
        if (musicThreeBean.is_jurisdiction){
            viewBinding.tvStatus.setVisibility(View.GONE);
        }else {
            viewBinding.tvStatus.setVisibility(View.VISIBLE);
            viewBinding.tvStatus.setText(musicThreeBean.price);
        }
    }

    /**
     * Same formatting as the other adapters: 9 gives 00:09, 3599 gives minute 59 and second 59, so
     * 59:59, and 3600 gives 01:00:00.
     */
    public static String getTime(int second) {
        if (second < 10) {
            return "00:0" + second;

        } else {
            if (second < 60) {
                return "00:" + second;
            } else {
                if (second < 3600) {
                    // Example: 90 gives minute 1 and second 30, so 01:30.
                    int minute = second / 60;
                    second = second - minute * 60;
                    if (minute < 10) {
                        if (second < 10) {
                            return "0" + minute + ":0" + second;
                        } else {
                            return "0" + minute + ":" + second;
                        }

                    } else {
                        if (second < 10) {
                            return minute + ":0" + second;
                        } else {
                            return minute + ":" + second;
                        }
                    }

                } else {
                    // Example: 40000 gives hour 11, minute 6 and second 40, so 11:06:40.
                    int hour = second / 3600;
                    int minute = (second - hour * 3600) / 60;
                    second = (second - hour * 3600) - minute * 60;
                    if (hour < 10) {
                        if (minute < 10) {
                            if (second < 10) {
                                return "0" + hour + ":0" + minute + ":0" + second;
                            } else {
                                return "0" + hour + ":0" + minute + ":" + second;
                            }

                        } else {
                            if (second < 10) {
                                return "0" + hour + ":" + minute + ":0" + second;
                            } else {
                                return "0" + hour + ":" + minute + ":" + second;
                            }

                        }
                    } else {
                        if (minute < 10) {
                            if (second < 10) {
                                return hour + ":0" + minute + ":0" + second;
                            } else {
                                return hour + ":0" + minute + ":" + second;
                            }

                        } else {
                            if (second < 10) {
                                return hour + ":" + minute + ":0" + second;
                            } else {
                                return hour + ":" + minute + ":" + second;
                            }

                        }
                    }

                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent; RecyclerView adds the row to the list itself.
        ItemFmprogammeBinding viewBinding = ItemFmprogammeBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }
}
