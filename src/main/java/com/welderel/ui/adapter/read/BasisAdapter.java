/*
 * Shows articles as large-picture cards with the title, a date and reading line, view, comment and
 * like counts, and a rounded cover sized to the screen width. Tapping the card opens
 * ReadDetailNewActivity, and tapping the comment count opens CommentActivity. Tapping the like
 * count posts a like request, and its reply toggles the like state and count held both in the bean
 * and on screen.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.app.App;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemBasisBigPictureBinding;
import com.welderel.ui.activity.read.CommentActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;

import java.util.List;

public class BasisAdapter extends RecyclerBaseAdapter<ArticlesBean> {
    /**
     * This is the screen width minus 30dp, computed once in the constructor. For example, if 30dp
     * is 90px on a 1080px-wide screen, covers load 990px wide.
     */
    private final int imageWidth;

    public BasisAdapter(Context context, List<ArticlesBean> mDataList) {
        super(context, mDataList);
        imageWidth = UIUtil.getScreenWidth(context) - UIUtil.dip2px(30);
    }


    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean bean, int position) {
        Log.d(TAG, "bindDataForView: ------走这");
        ItemBasisBigPictureBinding viewBinding =  (ItemBasisBigPictureBinding) holder.viewBinding;
        // display_time is cut at "T" and its date part at "-", then shown as year, month and day.
        // It must hold at least two hyphens before the "T", or reading split1[2] throws.
        String[] split = bean.display_time.split("T");
        viewBinding.title.setText(bean.title);
        String[] split1 = split[0].split("-");
        viewBinding.content.setText(split1[0] + "年" + split1[1] + "月" + split1[2] + "日" + "·阅读时长" + bean.read_time + "分钟" + "·" + bean.word_times + "字");
        viewBinding.yueDu.setText(bean.visit_times + "");
        viewBinding.pingLun.setText(bean.comment_times + "");
        viewBinding.dianZan.setText(bean.like_times + "");
        viewBinding.dianZan.setSelected(bean.is_like);
        // The cover height is forced to 194dp on every bind, the same height passed to Glide
        // below.
        ViewGroup.LayoutParams params = viewBinding.img1.getLayoutParams();
        params.height = UIUtil.dip2px(194);
        viewBinding.img1.setLayoutParams(params);

        GlideUtil.loadRound(getContext(), bean.cover_url, imageWidth, UIUtil.dip2px(194), viewBinding.img1,UIUtil.dip2px(3));

        holder.itemView.setOnClickListener(v -> {
            ReadDetailNewActivity.startThis(getContext(), bean.id);
        });

        viewBinding.pingLun.setOnClickListener(v -> {
            CommentActivity.startThis(getContext(), String.valueOf(bean.id), "AudioArticle");
        });

        viewBinding.dianZan.setOnClickListener(v -> {
            OkHttpUtils.postJson(App.getCurActivity(), true, String.format("http://api.magazine.example/v4/articles/%s/very_like", bean.id)
                    , null, new OkHttpUtils.ResultCallback<String>() {
                        // A 204 reply carries no body and is reported as a failure; it means the like went through
                        @Override
                        public void onFailure(int code, String e) {
                            if (code == 204) {
                                // setSel is only called here, always with true, so every 204 reply
                                // toggles the selected state.
                                setSel(code == 204);
                            }
                        }

                        @Override
                        public void onSuccess(String response) {

                        }

                        // Enables the like view, sets the bean's is_like from the toggled
                        // selection, and moves like_times by one in that direction. For example,
                        // 10 becomes 11 on liking and returns to 10 on unliking, and the new count
                        // is then shown.
                        private void setSel(boolean isSuc) {
                            viewBinding.dianZan.setEnabled(true);
                            if (isSuc) {
                                viewBinding.dianZan.setSelected(!viewBinding.dianZan.isSelected());
                            }
                            bean.is_like = viewBinding.dianZan.isSelected();
                            if (viewBinding.dianZan.isSelected()) {
                                ++bean.like_times;
                            } else {
                                --bean.like_times;
                            }
                            viewBinding.dianZan.setText(bean.like_times + "");
                        }
                    });
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBasisBigPictureBinding binding = ItemBasisBigPictureBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
