/*
 * Shows a list of comments in a RecyclerView, each row with author name, avatar, display time,
 * content and a like control, plus an optional trailing footer row. getItemCount and
 * getItemViewType together decide the footer: it appears only when mType is not TYPE_FOOT and
 * there are at least five comments, and it sits at the index equal to the comment count. Tapping
 * the like area, after a login check, sends a like request. Its success handler flips the
 * Comment's like state and count, then updates the row's views only if the row is still tagged
 * with that comment's id.
 */
package com.welderel.interactive.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.commom.utils.DateUtils;
import com.welderel.commom.view.BriefView;
import com.welderel.commom.view.SummaryView;
import com.welderel.interactive.R;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Comment;
import com.welderel.login.LoginManager;
import com.welderel.login.model.User;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CommentAdapter extends RecyclerView.Adapter {

  /**
   * View types returned by getItemViewType; TYPE_FOOT also doubles as the mType value that
   * suppresses the footer row.
   */
  public static final int TYPE_NORMAL = 0;
  public static final int TYPE_FOOT = 1;

  private Context mContext; // 上下文
  private List<Comment> mComments; // 需要展示的评论数据
  private int mType; // 本 Adapter 的使用场景。用于判断是否需要展示”显示更多“部分

  /**
   * The list is held by reference, so changes the caller makes to it show once the adapter is
   * notified.
   */
  public CommentAdapter(Context context, List<Comment> list, int type) {
    mContext = context;
    mComments = list;
    mType = type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    // Any view type other than TYPE_NORMAL gets the footer layout.
    if (viewType == TYPE_NORMAL) {
      View v = LayoutInflater.from(mContext).inflate(R.layout.magazine_comment_item, parent, false);
      viewHolder = new CommentViewHolder(v);
    } else {
      View footView = LayoutInflater.from(mContext)
          .inflate(R.layout.recycler_foot, parent, false);
      viewHolder = new FootViewHolder(footView);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer rows have nothing to bind, since FootViewHolder sets its text when it is created.
    if (TYPE_FOOT == getItemViewType(position)) {
      return;
    } else {
      final CommentViewHolder viewHolder = (CommentViewHolder) holder;
      // 让第一个评论跟标题之间隔开一定距离
      if (position == 0) {
        int padTopInt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
            mContext.getResources().getDisplayMetrics());
        int padBottomInt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
            mContext.getResources().getDisplayMetrics());
        viewHolder.author.setPadding(0, padTopInt, 0, padBottomInt);
      } else {
        viewHolder.author.setPadding(viewHolder.authorPadLeft, viewHolder.authorPadTop,
            viewHolder.authorPadRight, viewHolder.authorPadBottom);
      }

      final Comment comment = mComments.get(position);
      User user = comment.getUser();

      // Stays empty when there is no user, so the placeholder icon is used below.
      String avatar = "";
      viewHolder.comment.setSummary(comment.getContent());
      if (user != null) {
        viewHolder.author.setName(user.getNickname());
        avatar = user.getAvatar();
      } else {
        viewHolder.author.setName("");
      }

      // 点赞相关的几个UI更新
      viewHolder.comment.likeImage.setBitmap(comment.isIs_like());
      viewHolder.comment.commentLikeCounts.setText("" + comment.getLike_times());

      String time = comment.getDisplay_time();
      String s = DateUtils.getFormattedSecond(time);
      Timber.i("dev timeStr:" + s);
      viewHolder.author.createTime.setText(s);

      //对点赞LinearLayout的监听
      viewHolder.comment.setTag(comment.getId());
      // The lambda captures this bind's comment and holder; the request is sent only when
      // ensureLogin returns true.
      viewHolder.comment.likeLL.setOnClickListener((v) -> {
        if (LoginManager.getInstance().ensureLogin(mContext)) {
          likeComment(comment, viewHolder.comment);
        }
      });

      // A null or empty avatar URL shows the bundled icon; otherwise Glide loads the URL into the
      // header image.
      if (TextUtils.isEmpty(avatar)) {
        viewHolder.author.headImg.setImageResource(R.mipmap.personal_icon);
      } else {
        Glide.with(mContext)
            .load(avatar)
            .into(viewHolder.author.headImg);
      }
    }
  }

  /**
   * 点赞/取消点赞
   */
  private void likeComment(final Comment item, final SummaryView comment) {
    // The same request serves both like and unlike; the response body is only logged, and the
    // direction comes from the local state.
    int id = item.getId();
    String token = LoginManager.getInstance().getToken();
    PersonalHttpMethod.getPersonalApiService(mContext).likeComment(token, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // On failure neither the Comment nor the row changes.
            ErrorHandler.handleError(e);
            Timber.e(e);
          }

          @Override
          public void onNext(ResponseBody responseBody) {
            Timber.i("dev like comment:" + responseBody);
            // the comment keeps the new state, so a row bound again shows it
            item.setIs_like(!item.isIs_like());
            // The count follows the new state, e.g. not liked with 7 becomes liked with 8, and
            // liked with 8 becomes not liked with 7.
            item.setLike_times(item.getLike_times() + (item.isIs_like() ? 1 : -1));
            // Integer.valueOf boxes the id so equals can compare it with the Integer tag set in
            // onBindViewHolder; a different or null tag means the view now shows another comment.
            if (!Integer.valueOf(id).equals(comment.getTag())) {
              return;
            }
            // The row is adjusted from its own displayed count, e.g. a shown 8 with a selected
            // image becomes 7 in grey, and an unselected one becomes 9 in black.
            int parseInt = Integer.parseInt(comment.commentLikeCounts.getText().toString());
            if (comment.likeImage.isSelect()) {
              //之前是已点赞的时候
              comment.likeImage.setFolds(false, comment.likeImage);
              comment.commentLikeCounts.setTextColor(Color.parseColor("#9b9b9b"));
              comment.commentLikeCounts.setText("" + (parseInt - 1));
            } else {
              //之前是没有点赞的时候
              comment.likeImage.setFolds(true, comment.likeImage);
              comment.commentLikeCounts.setTextColor(Color.BLACK);
              comment.commentLikeCounts.setText("" + (parseInt + 1));
            }
          }
        });
  }

  @Override
  public int getItemCount() {
    // With mType TYPE_FOOT or fewer than five comments the count is just the comments; otherwise
    // one extra row is added for the footer, e.g. 5 comments give 6 items and 4 give 4.
    return mType == TYPE_FOOT || mComments.size() < 5 ? mComments.size() : mComments.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Must agree with getItemCount: only the extra last index, position == size, under the same
    // conditions is the footer, and every comment index is TYPE_NORMAL.
    return position == mComments.size() && mType != TYPE_FOOT && mComments.size() >= 5 ?
        TYPE_FOOT : TYPE_NORMAL;
  }

  /**
   * Holds one comment row's content and author views and the author view's padding from the
   * layout, which onBindViewHolder restores for rows other than the first.
   */
  class CommentViewHolder extends RecyclerView.ViewHolder {

    public SummaryView comment;
    public BriefView author;
    private int authorPadLeft, authorPadTop, authorPadRight, authorPadBottom;

    public CommentViewHolder(View itemView) {
      super(itemView);
      comment = (SummaryView) itemView.findViewById(R.id.comment_content);
      author = (BriefView) itemView.findViewById(R.id.comment_author);
      // Read straight after inflation, before any binding changes the padding.
      authorPadLeft = author.getPaddingLeft();
      authorPadTop = author.getPaddingTop();
      authorPadRight = author.getPaddingRight();
      authorPadBottom = author.getPaddingBottom();
      // 设置行间距
      int lineSpacingExtra = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
          mContext.getResources().getDisplayMetrics());
      comment.mSummary.setLineSpacing(lineSpacingExtra, 1);
    }
  }

  /**
   * The footer text is fixed at creation, so onBindViewHolder does nothing for this holder.
   */
  class FootViewHolder extends RecyclerView.ViewHolder {

    public TextView loadMore;

    public FootViewHolder(View itemView) {
      super(itemView);
      loadMore = (TextView) itemView.findViewById(R.id.foot);
      loadMore.setText("上拉加载更多评论");
    }
  }
}
