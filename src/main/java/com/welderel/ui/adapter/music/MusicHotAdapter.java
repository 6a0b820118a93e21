/*
 * Binds audio items into ItemFmprogammenewsBinding rows with cover, summary, play count, title,
 * duration and an access label. A tap opens MusicDetailActivity with the item's id. It extends
 * HeaderAndFooterWrapper, so item rows are created in bindCreateViewHolder rather than
 * onCreateViewHolder. getTime turns audio_duration, in seconds, into a zero-padded mm:ss or
 * hh:mm:ss string.
 */
package com.welderel.ui.adapter.music;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.base.adapter.HeaderAndFooterWrapper;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemFmprogammenewsBinding;
import com.welderel.ui.activity.music.MusicDetailActivity;

import java.util.List;

public class MusicHotAdapter extends HeaderAndFooterWrapper<ArticlesBean> {


    public MusicHotAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean musicThreeBean, int position) {
        ItemFmprogammenewsBinding viewBinding = (ItemFmprogammenewsBinding) holder.viewBinding;

        GlideUtil.loadRound(getContext(), musicThreeBean.cover_url, UIUtil.dip2px(75), UIUtil.dip2px(75), viewBinding.imLogo, UIUtil.dip2px(3));
        viewBinding.tvTime.setText(musicThreeBean.summary);
        viewBinding.tvBf.setText(""+musicThreeBean.visit_times);
        viewBinding.tvTitle.setText(musicThreeBean.title);
        holder.itemView.setOnClickListener(v -> {

            Intent intent=new Intent(getContext(), MusicDetailActivity.class);
            // Here id is put without conversion to String, unlike the extra sent in MusicAdapter.
            intent.putExtra("id",musicThreeBean.id);
            getContext().startActivity(intent);
        });
        viewBinding.tvLl.setText(getTime(musicThreeBean.audio_duration));
        // is_jurisdiction true hides the status label, otherwise the label shows the price. Both
        // visibilities are set because rows are recycled.
        if (musicThreeBean.is_jurisdiction){
            viewBinding.tvStatus.setVisibility(View.GONE);
        }else {
            viewBinding.tvStatus.setVisibility(View.VISIBLE);
            if (musicThreeBean.price.equals("付费")){
                viewBinding.tvStatus.setText("付费");
            }else {
                viewBinding.tvStatus.setText(musicThreeBean.price);
            }

        }
    }
    /**
     * Splits the seconds into hours, minutes and seconds and pads any part below 10 with a leading
     * zero; below 3600 only two fields are written. Examples: 0 gives 00:00, 45 gives 00:45, and
     * 75 gives minute 1 and second 15, so 01:15. 3725 gives hour 1, minute 2, second 5, so
     * 01:02:05. Hours of 10 or more are unpadded, so 36000 gives 10:00:00.
     */
    public static String getTime(int second) {
        if (second < 10) {
            return "00:0" + second;

        } else {
            // Values from 10 to 59 need no padding.
            if (second < 60) {
                return "00:" + second;
            } else {
                if (second < 3600) {
                    // Example: 605 gives minute 10 and second 5, so 10:05.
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
                    int hour = second / 3600;
                    // Minutes come from what is left after whole hours, and seconds from what is
                    // left after that.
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
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {
        // Item-row inflation hook of the wrapper base class; the view is not attached to parent
        // here.
        ItemFmprogammenewsBinding viewBinding = ItemFmprogammenewsBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }
}
