/*
 * Shows a list of collected entries, each wrapping an Article, in rows that are SlidingButtonView
 * items with a delete button revealed by sliding. The adapter is the sliding listener for every
 * row and keeps at most one open row in mMenu: onMenuIsOpen records it, onDownOrMove closes it
 * when another row is touched, and an item tap closes it instead of opening the article. Item and
 * delete taps go to IonSlidingViewClickListener, which must be set before rows are tapped.
 * addArticle, clearData and removeData change the list, and each is followed by a full
 * notifyDataSetChanged.
 */
package com.welderel.interactive.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.view.SlidingButtonView;
import com.welderel.interactive.R;
import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.Collection;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：首页收藏的文章
 */


public class CollectionAdapter extends RecyclerView.Adapter implements SlidingButtonView.IonSlidingButtonListener {

    //文章上下文
    private Context context;
    //文章数组
    private List<Collection> list = new ArrayList<Collection>();
    //侧拉删除item的控件
    private SlidingButtonView mMenu = null;
    /**
     * Receives both item taps and delete taps. It is set through setmIDeleteBtnClickListener.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    //rv上面的position
    private int pos;
    //rv
    private RecyclerView recyclerView;


    public CollectionAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setmIDeleteBtnClickListener(IonSlidingViewClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent while
        // leaving attachment to RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.homepage_collection_item, parent, false);

        RecyclerView.ViewHolder holder = new CollectionArticlerHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        CollectionArticlerHolder articlerHolder = (CollectionArticlerHolder) holder;

        if (list.size() > 0) {
            // An entry whose article is null is drawn as a withdrawn article, with a fixed title,
            // an empty summary and no cover URL.
            final Article article = list.get(position).getArticle();
            if (article != null) {
                // The content width is forced to the full screen width in pixels from
                // DensityUtils, whatever width the parent would give.
                articlerHolder.view.getLayoutParams().width = DensityUtils.getScreenWidth(context);
                articlerHolder.detailTitle.setText(article.getTitle() == null ? "" : article.getTitle());
                articlerHolder.describe.setText(article.getSummary() == null ? "" : article.getSummary());
                articlerHolder.view.getLayoutParams().width = DensityUtils.getScreenWidth(context);
                articlerHolder.line.getLayoutParams().width = DensityUtils.getScreenWidth(context);
                if (article.getCover_url() != null) {
                    ImageLoader.getInstance().displaySpecialDetailImage(article.getCover_url(), context, articlerHolder.detailImage);
                }
            } else {
                ImageLoader.getInstance().displaySpecialDetailImage("", context, articlerHolder.detailImage);
                articlerHolder.view.getLayoutParams().width = DensityUtils.getScreenWidth(context);
                articlerHolder.detailTitle.setText("本篇文章已下架!");
                articlerHolder.describe.setText("");
                articlerHolder.view.getLayoutParams().width = DensityUtils.getScreenWidth(context);
                articlerHolder.line.getLayoutParams().width = DensityUtils.getScreenWidth(context);
            }


            pos = position;
            //点击item
            articlerHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // While any row's menu is open, a tap on any item only closes that menu. The
                    // item callback fires only when no menu is open.
                    if (menuIsOpen()) {
                        closeMenu();//关闭菜单
                    } else {
                        // The position is captured at bind time. Because every data change calls
                        // notifyDataSetChanged, rows are rebound and the captured positions are
                        // refreshed.
                        mIDeleteBtnClickListener.onItemClick(v, position, article);
                    }
                }
            });

            articlerHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    //删除
                    if (list.get(position).getArticle() != null) {
                        // The article id is reported only for entries that still have an article,
                        // so a withdrawn entry's delete tap does nothing.
                        mIDeleteBtnClickListener.onDeleteBtnCilck(v, position, list.get(position).getArticle().getId());
                    }
                }
            });
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends to the current entries rather than replacing them. Call clearData first to replace
     * the list.
     */
    public void addArticle(List<Collection> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * The position must be in 0..size-1, or list.remove throws IndexOutOfBoundsException. Any open
     * menu, such as the one whose delete was tapped, is closed afterwards.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyDataSetChanged();
        if (menuIsOpen()) {
            closeMenu();
        }
    }

    private class CollectionArticlerHolder extends RecyclerView.ViewHolder {
        //rv的item
        private View view;
        //文章封面
        private ImageView detailImage;
        //文章标题
        private TextView detailTitle;
        //文章介绍
        private TextView describe;
        //删除item
        private View delete;
        //滑动父控件
        private SlidingButtonView specialItem;
        //线
        private TextView line;

        public CollectionArticlerHolder(View itemView) {
            super(itemView);
            detailImage = (ImageView) itemView.findViewById(R.id.special_detail_image);
            detailTitle = (TextView) itemView.findViewById(R.id.special_detail_title);
            describe = (TextView) itemView.findViewById(R.id.special_detail_describe);
            view = itemView.findViewById(R.id.layout_content);
            delete = itemView.findViewById(R.id.tv_delete);
            specialItem = (SlidingButtonView) itemView.findViewById(R.id.special_item);
            line = (TextView) itemView.findViewById(R.id.line);
            ((SlidingButtonView) itemView).setSlidingButtonListener(CollectionAdapter.this);
            //设置标题粗体显示
            TextPaint tp = detailTitle.getPaint();
            // Fake bold is applied on the paint, so the title font itself is not changed.
            tp.setFakeBoldText(true);
        }
    }


    /**
     * The position is the adapter position captured when the row was bound. The id is the
     * article's id.
     */
    public interface IonSlidingViewClickListener {

        void onItemClick(View view, int position, Article article);

        void onDeleteBtnCilck(View view, int position, int id);

    }


    /**
     * 关闭Menu
     */
    public void closeMenu() {
        // The precondition is that mMenu is non-null; callers check menuIsOpen first. Clearing
        // mMenu afterwards makes menuIsOpen report false.
        mMenu.closeMenu();
        mMenu = null;
    }


    /**
     * Called when a menu is opened
     *
     * @param slidingButtonView
     */
    @Override
    public void onMenuIsOpen(View slidingButtonView) {
        // Records the row that just opened, so later touches and taps can close it.
        mMenu = (SlidingButtonView) slidingButtonView;

    }


    /**
     * Called on pressing down or moving; closes any other open menu
     *
     * @param slidingButtonView
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // The menu is closed only when a different row is touched, so dragging the open row
            // itself keeps it open.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Return whether a menu is opened
     */
    public Boolean menuIsOpen() {
        // Returns a boxed Boolean that is true exactly when a row is recorded as open.
        if (mMenu != null) {
            return true;
        } else {
            return false;
        }
    }

}
