/*
 * Binds audio search results; each row shows the price state, a rounded cover, the title and a
 * duration label. The static getTime method formats a duration as MM:SS below one hour and
 * HH:MM:SS from one hour on, zero-padding each field to two digits. SearchAdapter reuses getTime
 * for its own audio rows.
 */
package com.welderel.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemSearchMusicBinding;

import java.util.List;

public class MusicAdapter extends RecyclerBaseAdapter<ArticlesBean> {
    public MusicAdapter(Context context, List<ArticlesBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean bean, int position) {
        ItemSearchMusicBinding viewBinding = (ItemSearchMusicBinding) holder.viewBinding;
        // The plain price is passed here, with no VIP price, unlike the subject rows.
        Const.setPrice(viewBinding.pay, bean.is_jurisdiction, bean.price);
        // The cover is requested at 79 by 79 dp converted to pixels, with a 3 dp corner radius.
        int width = UIUtil.dip2px(79);
        int height = UIUtil.dip2px(79);
        GlideUtil.loadRound(getContext(), bean.cover_url, width, height, viewBinding.cover, UIUtil.dip2px(3));
        viewBinding.noUseContent.setText(bean.title);
        viewBinding.time.setText(getTime(bean.audio_duration));
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSearchMusicBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

    /**
     * The argument is split by 60 and by 3600, so it is treated as whole seconds.
     */
    public static String getTime(int audio_duration) {
        String time = "00:";
        // Under a minute, the "00:" minutes prefix is kept. For example, 7 gives "00:07" and 42
        // gives "00:42".
        if (audio_duration < 10) {
            time += "0" + audio_duration + "";
        } else if (audio_duration < 60) {
            time += audio_duration + "";
        } else if (audio_duration < 60 * 60) {
            // Under an hour, the prefix is replaced by real minutes. For example, 125 gives mm 2,
            // ss 5 and "02:05", while 3599 gives "59:59".
            int mm = audio_duration / 60;
            int ss = audio_duration - mm * 60;
            if (mm < 10) {
                if (ss < 10) {
                    time = "0" + mm + ":0" + ss + "";
                } else {
                    time = "0" + mm + ":" + ss + "";
                }
            } else {
                if (ss < 10) {
                    time = mm + ":0" + ss + "";
                } else {
                    time = mm + ":" + ss + "";
                }
            }
        } else {
            // From an hour on: 3725 gives hh 1, rest 125, mm 2, ss 5 and "01:02:05". Hours are
            // padded to at least two digits but not capped, so 360000 gives "100:00:00".
            int hh = audio_duration / (60 * 60);
            int rest = audio_duration - hh * 60 * 60;
            int mm = rest / 60;
            int ss = rest - mm * 60;
            if (hh < 10) {
                if (mm < 10) {
                    if (ss < 10) {
                        time = "0" + hh + ":0" + mm + ":0" + ss + "";
                    } else {
                        time = "0" + hh + ":0" + mm + ":" + ss + "";
                    }
                } else {
                    if (ss < 10) {
                        time = "0" + hh + ":" + mm + ":0" + ss + "";
                    } else {
                        time = "0" + hh + ":" + mm + ":" + ss + "";
                    }
                }
            } else {
                if (mm < 10) {
                    if (ss < 10) {
                        time = hh + ":0" + mm + ":0" + ss + "";
                    } else {
                        time = hh + ":0" + mm + ":" + ss + "";
                    }
                } else {
                    if (ss < 10) {
                        time = hh + ":" + mm + ":0" + ss + "";
                    } else {
                        time = hh + ":" + mm + ":" + ss + "";
                    }
                }
            }
        }
        return time;
    }
}
