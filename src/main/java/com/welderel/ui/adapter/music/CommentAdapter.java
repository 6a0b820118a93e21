/*
 * Binds comment rows showing avatar, nickname, time, text, an optional excerpt and a like counter,
 * and sends like requests through a CommentModel that reports back to this adapter through
 * onCommentLike. A tap on the like view adds the comment id to requestIds and calls
 * commentModel.like. The callback removes the id; on success it finds the item by id, flips
 * is_like, adjusts like_times, calls notifyItemChanged with the payload "like" so that
 * onBindViewHolder redraws only the like view, and posts a CommentLike event. Because the click
 * handler and the callback share requestIds, repeat taps on one comment are ignored until its
 * request reports back.
 */
package com.welderel.ui.adapter.music;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welderel.R;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.CommentBean;
import com.welderel.commot.bean.UserInfo;
import com.welderel.commot.bean.event.CommentLike;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemMcdetailPendcommBinding;
import com.welderel.model.CommentModel;
import com.welderel.model.callback.comment.LikeCallBack;
import com.welderel.model.impl.CommentModelImpl;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class CommentAdapter extends RecyclerBaseAdapter<CommentBean> implements LikeCallBack {

    //点赞id
    private List<String> requestIds = new ArrayList<>();
    /**
     * Scale passed to UIUtil.setAppFontSize on each full bind; setFontSize only stores it, so rows
     * already bound keep their size until they are bound again.
     */
    private float fontSize = 1;
    /**
     * When true, colours and the content background come from SkinCompatResources; when false,
     * only the content background is set, to a fixed 3dp rounded fill.
     */
    private boolean isNeedNight = false;
    private CommentModel commentModel;

    public CommentAdapter(Context context, List<CommentBean> mDataList, boolean isNeedNight) {
        super(context, mDataList);
        // Each adapter builds its own model, and like requests pass this adapter as the callback.
        commentModel = new CommentModelImpl();
        this.isNeedNight = isNeedNight;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if ("like".equals(String.valueOf(payloads.get(0)))) {
                ItemMcdetailPendcommBinding viewBinding = (ItemMcdetailPendcommBinding) holder.viewBinding;
                CommentBean bean = getItem(position);
                boolean isLike = bean.is_like;
                // Tints R.mipmap.dianzan with mcdetail_0091ff when liked and with
                // mcdetailpenditem_999999 when not; this is the same choice made in
                // bindDataForView, so the two must stay in step.
                Drawable drawable = UIUtil.tintDrawable(R.mipmap.dianzan, ColorStateList.valueOf(getContext().getResources().getColor(isLike ? R.color.mcdetail_0091ff : R.color.mcdetailpenditem_999999)));
                viewBinding.like.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                viewBinding.like.setTextColor(getContext().getResources().getColor(!isLike ? R.color.mcdetailpenditem_999999 : R.color.mcdetail_0091ff));
                viewBinding.like.setText(String.valueOf(bean.like_times));
            }
        }

    }

    @Override
    protected void bindDataForView(ViewHolder holder, CommentBean bean, int position) {
        ItemMcdetailPendcommBinding viewBinding = (ItemMcdetailPendcommBinding) holder.viewBinding;

        UIUtil.setAppFontSize(viewBinding.getRoot(), fontSize);
        if (isNeedNight) {
            viewBinding.name.setTextColor(SkinCompatResources.getColor(getContext(), R.color.article_title));
            viewBinding.time.setTextColor(SkinCompatResources.getColor(getContext(), R.color.comment_time));
            viewBinding.content.setTextColor(SkinCompatResources.getColor(getContext(), R.color.article_title));
            viewBinding.content.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_comment_content));
            viewBinding.line.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.article_line));
        } else {
            viewBinding.content.setBackground(UIUtil.getRoundAllDrawable(UIUtil.dip2px(3), null, 0xFFF9F9F9));
        }
        UserInfo user = bean.user;
        GlideUtil.loadCircle(getContext(), user.avatar, UIUtil.dip2px(28), viewBinding.head);
        viewBinding.name.setText(user.nickname);
        if (!TextUtils.isEmpty(bean.display_time)) {
            // Keeps the first 19 characters and removes every "T", so a value shaped like
            // yyyy-MM-ddTHH:mm:ss plus a suffix becomes yyyy-MM-ddHH:mm:ss.
            String date = bean.display_time.substring(0, 19).replaceAll("T", "");
            viewBinding.time.setText(date);
        } else {
            // A null or empty display_time clears the text, so a recycled row does not keep
            // another comment's time.
            viewBinding.time.setText("");
        }
        viewBinding.content.setText(bean.content);
        String articleContent = bean.excerpt_content;
        // Both visibility states are set because rows are recycled; a null or empty excerpt hides
        // the view.
        if (TextUtils.isEmpty(articleContent)) {
            viewBinding.articleContent.setVisibility(View.GONE);
        } else {
            viewBinding.articleContent.setVisibility(View.VISIBLE);
            viewBinding.articleContent.setText(articleContent);
        }
        boolean isLike = bean.is_like;
        Drawable drawable = UIUtil.tintDrawable(R.mipmap.dianzan, ColorStateList.valueOf(getContext().getResources().getColor(isLike ? R.color.mcdetail_0091ff : R.color.mcdetailpenditem_999999)));
        viewBinding.like.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        viewBinding.like.setTextColor(getContext().getResources().getColor(!isLike ? R.color.mcdetailpenditem_999999 : R.color.mcdetail_0091ff));
        viewBinding.like.setText(String.valueOf(bean.like_times));
        // The listener is replaced on every bind; the callback later finds the item by id rather
        // than by this captured position.
        viewBinding.like.setOnClickListener(v -> {
            String commentId = String.valueOf(bean.id);
            // Ignores the tap while a request for the same id is still pending.
            if (!requestIds.contains(commentId)) {
                requestIds.add(commentId);
                commentModel.like(commentId, position, this);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMcdetailPendcommBinding viewBinding = ItemMcdetailPendcommBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onCommentLike(boolean isSuc, String id, int position) {
        // Removing the id first lets the comment be tapped again even after a failure; on failure
        // nothing else changes.
        requestIds.remove(id);
        if (isSuc) {
            int index = -1;
            // Linear search by id; the position argument is not used. If the comment is no longer
            // in the list, nothing is updated or posted.
            for (int i = 0; i < getItemCount(); i++) {
                if (String.valueOf(getItem(i).id).equals(id)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            CommentBean bean = getItem(index);
            // Example: is_like false with like_times 4 becomes true with 5; is_like true with 4
            // becomes false with 3.
            bean.is_like = !bean.is_like;
            if (bean.is_like) {
                bean.like_times++;
            } else {
                bean.like_times--;
            }
            notifyItemChanged(index, "like");
            // Posts the id, the new is_like and the new like_times on the event bus after the
            // local change.
            EventBusUtils.postEvent(new CommentLike(id, bean.is_like, bean.like_times));
        }
    }
}
