/*
 * Shows one magazine issue as a RecyclerView: a cover row at adapter position 0, then, for each
 * column, a header row followed by that column's article rows. The constructor flattens the
 * columns into mItems and uses null as the header marker, so adapter position p maps to mItems
 * index p - 1. getItemViewType and onBindViewHolder both rely on that offset. getColumnIndex finds
 * which column a position falls in by walking cumulative sizes. Tapping an article opens
 * MagazineDetailActivity with the full column list and the article's index among articles only.
 */
package com.welderel.magazine.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.thirdparty.ImageUtils;
import com.welderel.commom.utils.ScreenUtils;
import com.welderel.commom.view.BriefView;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.R;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.MagazineListItem;
import com.welderel.magazine.ui.activity.MagazineDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class MagazineListAdapter extends RecyclerView.Adapter {

  /**
   * View type ids returned by getItemViewType and switched on in onCreateViewHolder; position 0 is
   * always TYPE_COVER.
   */
  private static final int TYPE_COLUMN = 0;
  private static final int TYPE_MAGAZINE = 1;
  private static final int TYPE_COVER = 2;
  private List<MagazineListColumn> mColumns;
  private Context mContext;
  private Magazine mMagazine;
  /**
   * Flattened rows without the cover: a null for each column header, followed by that column's
   * articles. It is built once in the constructor, so later changes to mColumns do not reach it.
   */
  private List<MagazineListItem> mItems = new ArrayList<>();
  private boolean mOffline;

  public MagazineListAdapter(Context context, List<MagazineListColumn> columns, Magazine magazine,
      boolean offline) {
    mContext = context;
    mColumns = columns;
    mMagazine = magazine;
    mOffline = offline;

    // 每个版块前插入一个 null 作为版块标题占位
    Observable.from(mColumns).subscribe(column -> {
      // No scheduler is applied, so this runs synchronously and mItems is complete before the
      // constructor returns; columns with 2 and 3 articles give [null, a, b, null, c, d, e].
      mItems.add(null);
      mItems.addAll(column.getArticles());
    });

    Timber.i("hxq mItems:" + mItems);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder viewHolder = null;

    if (viewType == TYPE_COLUMN) {
      View view = LayoutInflater.from(mContext)
          .inflate(R.layout.magazine_list_item_column, parent, false);
      viewHolder = new MagazineListColumnViewHolder(view);
    } else if (viewType == TYPE_MAGAZINE) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.magazine_list_item, parent, false);
      viewHolder = new MagazineListItemViewHolder(view);
    } else if (viewType == TYPE_COVER) {
      View view = LayoutInflater.from(mContext)
          .inflate(R.layout.magazine_list_item_cover, parent, false);
      viewHolder = new MagazineListCoverViewHolder(view);
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // columnIndex is computed before the empty check. With no columns the loop never runs and it
    // is 0, and the return below keeps mColumns.get(0) from running.
    int columnIndex = getColumnIndex(position);
    if (mColumns.size() == 0) {
      return;
    }

    // For the cover row (position 0) this resolves to column 0, which the cover branch never
    // reads.
    MagazineListColumn column = mColumns.get(columnIndex);
    if (holder instanceof MagazineListColumnViewHolder) {
      MagazineListColumnViewHolder viewHolder = (MagazineListColumnViewHolder) holder;
      viewHolder.view.setTag(column);
      viewHolder.column.setName(column.getColumn_name());
      // The header subtitle is the column's article count followed by the word for articles.
      viewHolder.column.createTime.setText(column.getArticles().size() + "篇文章");
      String headUrl = column.getColumn_icon();

      // A non-empty offline icon path takes precedence over the online icon URL; only the URL load
      // gets a default placeholder.
      if (!TextUtils.isEmpty(column.getColumn_icon_offline())) {
        Glide.with(mContext)
            .load(new File(column.getColumn_icon_offline()))
            .dontAnimate()
            .into(viewHolder.column.headImg);
      } else {
        Glide.with(mContext)
            .load(headUrl)
            .placeholder(R.drawable.column_icon_default)
            .dontAnimate()
            .into(viewHolder.column.headImg);
      }
    } else if (holder instanceof MagazineListItemViewHolder) {
      // Adapter positions run one ahead of mItems because of the cover row.
      MagazineListItem item = mItems.get(position - 1);
      MagazineListItemViewHolder viewHolder = (MagazineListItemViewHolder) holder;
      viewHolder.description.setText(item.getSummary());
      viewHolder.title.setText(item.getTitle());

      if (!TextUtils.isEmpty(item.getOffline_path())) {//离线
        Glide.with(mContext)
            .load(new File(item.getOffline_path()))
            .centerCrop()
            .into(viewHolder.image);
      } else {//在线
        Glide.with(mContext)
            .load(item.getCover_url())
            .centerCrop()
            .dontAnimate()
            .into(viewHolder.image);
      }

      //实现viewHolder的点击事件
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (MagazineManager.getInstance().canRead()) {
            Intent intent = new Intent(mContext, MagazineDetailActivity.class);
            Bundle bundle = new Bundle();
            // pos starts as the mItems index and drops by one for each header null before it,
            // which gives the index among articles only: with [null, a, b, null, c, d, e] and d at
            // position 6, pos = 5 - 2 = 3.
            int pos = position - 1;

            //获取点击文章的位置信息
            for (int i = 0; i < position - 1; i++) {
              if (mItems.get(i) == null) {
                pos--;
              }
            }

            // Copied into an ArrayList because putParcelableArrayList takes that type.
            ArrayList<MagazineListColumn> params = new ArrayList<>(mColumns);
            //显示文章详情
            bundle.putParcelableArrayList("columns", params);
            bundle.putInt("index", pos);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
          }
        }
      });
      viewHolder.itemView.setTag(column);
    } else if (holder instanceof MagazineListCoverViewHolder) {
      MagazineListCoverViewHolder viewHolder = (MagazineListCoverViewHolder) holder;
      viewHolder.title.setText(mMagazine.getSummary());
      viewHolder.number.setText("NO." + mMagazine.getMaga_all_number());
      viewHolder.date.setText(mMagazine.getName());
      String url = mMagazine.getCover_url();
      String localPaht = mMagazine.getImage_path();
      int screenWidth = 0;
      // The local-file branch runs only when there is no URL but a local path exists; whenever a
      // URL is present it is used, even if a local file exists too.
      if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(localPaht)) {
        // The bitmap is decoded only to read its size and is recycled at once. The row height
        // scales the image to full screen width, e.g. a 1080 px screen and a 540x800 image give
        // 1080 / 540 * 800 = 1600. If decoding fails, the layout params are left unchanged.
        Bitmap b = BitmapFactory.decodeFile(localPaht);
        if (b != null) {
          int w = b.getWidth();
          int h = b.getHeight();
          b.recycle();
          screenWidth = ScreenUtils.getScreenWidth(mContext);
          int imageHeight = (int) (1.0 * screenWidth / w * h);
          LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
              ScreenUtils.getScreenWidth(mContext), imageHeight);
          viewHolder.coverImg.setLayoutParams(linearParams);
        }
        Glide.with(mContext)
            .load(new File(localPaht))
            .placeholder(R.mipmap.magazine_placeholder)
            .centerCrop()
            .into(viewHolder.coverImg);
      } else {
        // The height comes from ImageUtils for this URL, and the row is resized before the image
        // load starts.
        int imageHeight = ImageUtils.getImageScaleHeight(mContext, url);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(mContext), imageHeight);
        viewHolder.coverImg.setLayoutParams(linearParams);
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        //七牛存储
        url = url + "?imageView2/0/w/" + screenWidth;
        // The query appended above passes screenWidth to the storage service's imageView2 scaling,
        // so the download is sized for the screen.
        Glide.with(mContext)
            .load(url)
            .placeholder(R.mipmap.magazine_placeholder)
            .into(viewHolder.coverImg);
      }
      // Cover rows are tagged with the string "cover", while header and article rows carry their
      // MagazineListColumn as the tag.
      viewHolder.view.setTag("cover");
    }
  }

  /**
   * 获取每个viewHolder对应的column索引
   */
  private int getColumnIndex(int position) {
    // allSize is the running count of header plus article rows. Because row 1 is the first header,
    // a column covers the positions up to its cumulative total; sizes 2 and 3 put positions 1-3 in
    // column 0 and positions 4-7 in column 1. Position 0 also returns 0.
    int index = 0;
    int allSize = 0;
    for (MagazineListColumn column : mColumns) {
      allSize += column.getArticles().size() + 1;
      if (position <= allSize) {
        break;
      }
      index++;
    }

    return index;
  }

  @Override
  public int getItemCount() {
    // The extra row is the cover at position 0.
    return mItems.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? TYPE_COVER : (mItems.get(position - 1) == null ? TYPE_COLUMN
        : TYPE_MAGAZINE);
  }

  //目录封面编辑
  static class MagazineListCoverViewHolder extends RecyclerView.ViewHolder {

    View view;
    ImageView coverImg;
    TextView title;
    TextView number;
    TextView date;

    public MagazineListCoverViewHolder(View itemView) {
      super(itemView);
      view = itemView;
      coverImg = (ImageView) itemView.findViewById(R.id.cover);
      title = (TextView) itemView.findViewById(R.id.title);
      number = (TextView) itemView.findViewById(R.id.number);
      date = (TextView) itemView.findViewById(R.id.date);
    }
  }

  //版块标题
  static class MagazineListColumnViewHolder extends RecyclerView.ViewHolder {

    public View view;
    public BriefView column;

    public MagazineListColumnViewHolder(View itemView) {
      super(itemView);
      view = itemView;
      column = (BriefView) itemView.findViewById(R.id.column);
    }
  }

  //版块内容
  class MagazineListItemViewHolder extends RecyclerView.ViewHolder {

    public View itemView;
    public ImageView image;
    public TextView title;
    public TextView description;

    public MagazineListItemViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      image = (ImageView) itemView.findViewById(R.id.image);
      title = (TextView) itemView.findViewById(R.id.title);
      description = (TextView) itemView.findViewById(R.id.des);

      // The holder reads mContext for the dp conversion, so it is an inner class; it adds 3 dp of
      // extra spacing between description lines.
      int lineExtra = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
          mContext.getResources().getDisplayMetrics());
      description.setLineSpacing(lineExtra, 1f);
    }
  }
}
