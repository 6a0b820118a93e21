/*
 * Renders subscribed articles as large-picture cards inside a HeaderAndFooterWrapper, which calls
 * bindCreateViewHolder to create item holders and bindDataForView to fill them. Each bind sets the
 * title, a date and reading-time line, the visit, comment and like counts, and a fixed-height
 * rounded cover. It also sets click handlers that open the article detail, open its comments, or
 * post a like request. The like button's state and count are written back into the bean, so a
 * later rebind shows the same values.
 */
package com.welderel.ui.adapter.read;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welderel.app.App;
import com.welderel.base.adapter.HeaderAndFooterWrapper;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemHomeBigPictureBinding;
import com.welderel.ui.activity.read.CommentActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;

import java.util.List;

public class SubscribeAdapter extends HeaderAndFooterWrapper<ArticlesBean> {

    private final int columnWidth;
    private final int contentWidth;

    public SubscribeAdapter(Context mContext, List<ArticlesBean> mDataList) {
        super(mContext, mDataList);
        columnWidth = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(34)) / 3;
        contentWidth = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(30));
    }

    @Override
    protected void bindDataForView(ViewHolder holder, ArticlesBean bean, int position) {

        ItemHomeBigPictureBinding viewBinding = (ItemHomeBigPictureBinding) holder.viewBinding;
        viewBinding.title.setText(bean.title);
        // The time is split at 'T', the date part is split at '-', and the first three pieces
        // become year, month and day. A null display_time, or a date part with fewer than three
        // fields, throws.
        String[] s = bean.display_time.split("T");
        String[] split = s[0].split("-");
        if (bean.word_times != null)
            viewBinding.content.setText(split[0] + "年" + split[1] + "月" + split[2] + "日·阅读时长" + bean.read_time + "分钟·" + bean.word_times + "字");
        else
            viewBinding.content.setText(split[0] + "年" + split[1] + "月" + split[2] + "日·阅读时长" + bean.read_time + "分钟");
        // Concatenating with an empty string passes a CharSequence; passing the int directly would
        // make setText treat it as a string resource id.
        viewBinding.yueDu.setText("" + bean.visit_times);

        viewBinding.pingLun.setText("" + bean.comment_times);
        viewBinding.dianZan.setText("" + bean.like_times);

        ViewGroup.LayoutParams layoutParams = viewBinding.img1.getLayoutParams();
        layoutParams.height = UIUtil.dip2px(194);
        viewBinding.img1.setLayoutParams(layoutParams);
        // The cover is requested at contentWidth, which is the screen width minus 30dp, and at the
        // 194dp height just set on img1.
        GlideUtil.loadRound(getContext(), bean.cover_url, contentWidth, UIUtil.dip2px(194), viewBinding.img1, UIUtil.dip2px(3));
        holder.itemView.setOnClickListener(v -> {
            Log.d("---", "bindDataForView: " + bean);
            ReadDetailNewActivity.startThis(getContext(), bean.id, bean);
        });


        viewBinding.pingLun.setOnClickListener(v -> {
            CommentActivity.startThis(getContext(), String.valueOf(bean.id),"AudioArticle");
        });


        // Selection is set in both branches because holders are recycled and could otherwise keep
        // another article's like state.
        if (bean.is_like)
            viewBinding.dianZan.setSelected(true);
        else viewBinding.dianZan.setSelected(false);

        // The toggle runs only when onFailure receives code 204; onSuccess leaves the button and
        // the bean unchanged.
        viewBinding.dianZan.setOnClickListener(v -> {
            OkHttpUtils.postJson(App.getCurActivity(), true, String.format("http://api.example/v4/articles/%s/very_like", bean.id), null, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {


                }

                @Override
                public void onFailure(int code, String e) {
                    if (code == 204) {
                        setSel(code == 204);
                    }

                }

                // Flips the selection, copies it into bean.is_like and moves like_times one step
                // in the same direction. For example, 10 likes with the button unselected becomes
                // selected with 11.
                private void setSel(boolean isSuc) {
                    viewBinding.dianZan.setEnabled(true);
                    if (isSuc)
                        viewBinding.dianZan.setSelected(!viewBinding.dianZan.isSelected());
                    bean.is_like = viewBinding.dianZan.isSelected();
                    if (viewBinding.dianZan.isSelected())
                        bean.like_times += 1;
                    else bean.like_times -= 1;
                    viewBinding.dianZan.setText(String.valueOf(bean.like_times));

                }
            });

        });




    }

    @Override
    protected ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeBigPictureBinding viewBinding = ItemHomeBigPictureBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(viewBinding);
        return viewHolder;
    }


}
