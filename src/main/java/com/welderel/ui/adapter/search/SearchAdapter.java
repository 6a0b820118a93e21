/*
 * Binds one tab of search results. The constructor's type string picks a single row layout for the
 * whole list: article, topic, subject, column or audio. bindDataForView branches on the binding
 * class to fill that layout from each item's content and to open a detail screen on tap. A follow
 * tap on a topic or column row checks login, shows a progress dialog and calls the follow model
 * with this adapter as callback. On success, the callback posts an event, flips the item's follow
 * record and sends a "follow" payload, which onBindViewHolder uses to restyle just the button.
 */
package com.welderel.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.welderel.R;
import com.welderel.app.App;
import com.welderel.app.Const;
import com.welderel.base.adapter.RecyclerBaseAdapter;
import com.welderel.base.adapter.ViewHolder;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.event.ColumnFollow;
import com.welderel.commot.bean.event.TopicsFollow;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.commot.utils.EventBusUtils;
import com.welderel.commot.utils.UIUtil;
import com.welderel.commot.utils.glide.GlideUtil;
import com.welderel.databinding.ItemCollectionBinding;
import com.welderel.databinding.ItemColumns2Binding;
import com.welderel.databinding.ItemSearchMusicBinding;
import com.welderel.databinding.ItemSearchTagBinding;
import com.welderel.databinding.ItemSingle2Binding;
import com.welderel.model.FollowModel;
import com.welderel.model.callback.follow.ColumnsCallBack;
import com.welderel.model.callback.follow.TopicsCallBack;
import com.welderel.model.impl.FollowModelImpl;
import com.welderel.ui.activity.music.MusicDetailActivity;
import com.welderel.ui.activity.read.ColumnDetailsActivity;
import com.welderel.ui.activity.read.ReadDetailNewActivity;
import com.welderel.ui.activity.read.SubscribeFirstActivity;
import com.welderel.ui.activity.read.SubscribeSecondActivity;
import com.welderel.ui.activity.read.SubscribeThreeActivity;

import java.util.List;

public class SearchAdapter extends RecyclerBaseAdapter<SearchBean> implements ColumnsCallBack, TopicsCallBack {

    /**
     * One model instance serves every follow request made from this adapter's rows.
     */
    private FollowModel followModel = new FollowModelImpl();
    /**
     * Set once in the constructor, so every row in the adapter is inflated from the same layout.
     */
    private String type;

    public SearchAdapter(Context context, List<SearchBean> dataList, String type) {
        super(context, dataList);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // On the payload path only the first payload is read. For "follow", only the button is
        // restyled; the rest of the row keeps its views and listeners.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String value = String.valueOf(payloads.get(0));
            ViewBinding viewBinding = holder.viewBinding;
            if ("follow".equals(value)) {
                // The item is read again because onColumns and onTopics change content.follow
                // before notifying this position.
                SearchBean searchBean = getItem(position);
                ArticlesBean content = searchBean.content;
                // Article, subject and audio rows have no follow button, so this payload leaves
                // them unchanged.
                if (viewBinding instanceof ItemColumns2Binding) {
                    ItemColumns2Binding itemColumns2Binding = (ItemColumns2Binding) viewBinding;
                    boolean follow = content.follow != null;
                    itemColumns2Binding.follow.setBackgroundResource(follow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                    itemColumns2Binding.follow.setTextColor(follow ? 0xFF0091FF : 0xffffffff);
                    itemColumns2Binding.follow.setText(follow ? "已关注" : "关注");
                } else if (viewBinding instanceof ItemSearchTagBinding) {
                    ItemSearchTagBinding itemSearchTagBinding = (ItemSearchTagBinding) viewBinding;
                    boolean follow = content.follow != null;
                    itemSearchTagBinding.follow.setBackgroundResource(follow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                    itemSearchTagBinding.follow.setTextColor(follow ? 0xFF0091FF : 0xffffffff);
                    itemSearchTagBinding.follow.setText(follow ? "已关注" : "关注");

                }
            }
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SearchBean searchBean, int position) {
        ViewBinding viewBinding = holder.viewBinding;
        if (viewBinding instanceof ItemCollectionBinding) {
            ItemCollectionBinding itemCollectionBinding = (ItemCollectionBinding) viewBinding;
            ArticlesBean content = searchBean.content;
            // The first row gets 15 dp of top padding and later rows 7 dp. With 8 dp at the
            // bottom, rows sit 15 dp apart and the list starts 15 dp from its top.
            itemCollectionBinding.getRoot().setPadding(UIUtil.dip2px(15),
                    position == 0 ? UIUtil.dip2px(15) : UIUtil.dip2px(7),
                    UIUtil.dip2px(15),
                    UIUtil.dip2px(8));
            int width = UIUtil.dip2px(120);
            int height = UIUtil.dip2px(68);
            // The cover is loaded at 120 by 68 dp with 3 dp rounded corners.
            GlideUtil.loadRound(getContext(), content.cover_url, width, height, itemCollectionBinding.img, UIUtil.dip2px(3));
            Const.setPrice(itemCollectionBinding.pay, content.is_jurisdiction, content.price);
            itemCollectionBinding.noUseContent.setText(content.title);
            itemCollectionBinding.getRoot().setOnClickListener(v -> {
                // Only an article_type of exactly "sound" opens the audio detail screen. Any other
                // value, including null, opens the reading screen.
                if ("sound".equals(content.article_type)) {
                    MusicDetailActivity.startThis(getContext(), content.id);
                } else {
                    ReadDetailNewActivity.startThis(getContext(), content.id);
                }
            });

        } else if (viewBinding instanceof ItemSingle2Binding) {
            ItemSingle2Binding itemSingle2Binding = (ItemSingle2Binding) viewBinding;
            ArticlesBean content = searchBean.content;
            int width = UIUtil.dip2px(79);
            int height = UIUtil.dip2px(100);
            // Falls back to the illustration when cover_url is null or empty.
            if (!TextUtils.isEmpty(content.cover_url)) {
                GlideUtil.loadRound(getContext(), content.cover_url, width, height, itemSingle2Binding.cover, UIUtil.dip2px(3));
            } else {
                GlideUtil.loadRound(getContext(), content.illustration, width, height, itemSingle2Binding.cover, UIUtil.dip2px(3));
            }
            itemSingle2Binding.title.setText(content.name);
            itemSingle2Binding.count.setText(content.articles_count + "篇文章");
            // VIP users are shown vip_price and others price; the access flag is passed unchanged.
            Const.setPrice(itemSingle2Binding.pay, content.is_jurisdiction, Const.isVip ? content.vip_price : content.price);

            itemSingle2Binding.getRoot().setOnClickListener(v -> {
                // Items without access always go to the first subscribe screen, before type is
                // looked at.
                if (!content.is_jurisdiction) {
                    SubscribeFirstActivity.startThis(getContext(), content.id + "", content.is_jurisdiction);
                    return;
                }

                Log.d(TAG, "bindDataForView: ");
                // Only the two listed spellings of each type match. For example, "MAGAZINE" also
                // falls through to the first subscribe screen.
                if ("Magazine".equals(content.type) || "magazine".equals(content.type)) {
                    SubscribeSecondActivity.startThis(getContext(), content.id + "", content.cover_url, content.summary, content.name, "");
                } else if ("Theme".equals(content.type) || "theme".equals(content.type)) {
                    SubscribeThreeActivity.startThis(getContext(), String.valueOf(content.id));
                } else {
                    SubscribeFirstActivity.startThis(getContext(), content.id + "", content.is_jurisdiction);
                }
            });

        } else if (viewBinding instanceof ItemSearchTagBinding) {
            ItemSearchTagBinding itemSearchTagBinding = (ItemSearchTagBinding) viewBinding;
            ArticlesBean content = searchBean.content;
            itemSearchTagBinding.title.setText("#" + content.name);

            // A non-null follow record means followed; the two styles match those used in
            // Columns2Adapter.
            boolean follow = content.follow != null;
            itemSearchTagBinding.follow.setBackgroundResource(follow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
            itemSearchTagBinding.follow.setTextColor(follow ? 0xFF0091FF : 0xffffffff);
            itemSearchTagBinding.follow.setText(follow ? "已关注" : "关注");
            itemSearchTagBinding.follow.setOnClickListener(v -> {
                // Nothing happens, not even the progress dialog, unless Const.checkLogin returns
                // true.
                if (!Const.checkLogin(getContext())) return;
                App.getCurActivity().showProgress("", false, false);
                // The request asks to follow when there is no follow record and to unfollow
                // otherwise. The position is passed so onTopics can find the item again.
                followModel.topics(String.valueOf(content.id), position, content.follow == null, this);
            });

            itemSearchTagBinding.getRoot().setOnClickListener(v -> {
                // Topic rows open the column details screen with 1 as the first argument; column
                // rows pass 2.
                ColumnDetailsActivity.startThis(getContext(), 1, String.valueOf(content.id), content.name);
            });

        } else if (viewBinding instanceof ItemColumns2Binding) {
            ItemColumns2Binding itemColumns2Binding = (ItemColumns2Binding) viewBinding;
            ArticlesBean content = searchBean.content;
            Log.d(TAG, "bindDataForView: ----走这");
            // Items with a parent column are shown with a slash before the name and a follow
            // button. Items without one show the icon and the plain name, and have no follow
            // button.
            if (content.parent_column != null) {
                itemColumns2Binding.name.setVisibility(View.VISIBLE);
                itemColumns2Binding.follow.setVisibility(View.VISIBLE);
                itemColumns2Binding.name2.setVisibility(View.GONE);
                itemColumns2Binding.letter.setVisibility(View.GONE);

                itemColumns2Binding.name.setText("/" + content.name);
                boolean follow = content.follow != null;
                itemColumns2Binding.follow.setBackgroundResource(follow ? R.drawable.round_white_r20_border_0091ff : R.drawable.round_0091ff_r15);
                itemColumns2Binding.follow.setTextColor(follow ? 0xFF0091FF : 0xffffffff);
                itemColumns2Binding.follow.setText(follow ? "已关注" : "关注");

                itemColumns2Binding.follow.setOnClickListener(v -> {
                    if (!Const.checkLogin(getContext())) return;
                    App.getCurActivity().showProgress("", false, false);
                    // -1 fills the child position and the button view is passed along; onColumns
                    // as shown reads only the position.
                    followModel.columns(String.valueOf(content.id), position, -1, itemColumns2Binding.follow, content.follow == null, this);
                });
            } else {
                itemColumns2Binding.name.setVisibility(View.GONE);
                itemColumns2Binding.follow.setVisibility(View.GONE);
                itemColumns2Binding.name2.setVisibility(View.VISIBLE);
                itemColumns2Binding.letter.setVisibility(View.VISIBLE);
                // An empty or null icon URL hides the icon view instead of loading nothing into
                // it.
                if (TextUtils.isEmpty(content.icon)) {
                    itemColumns2Binding.letter.setVisibility(View.GONE);
                } else {
                    itemColumns2Binding.letter.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(content.icon).into(itemColumns2Binding.letter);
                }
                itemColumns2Binding.name2.setText(content.name);
            }

            itemColumns2Binding.getRoot().setOnClickListener(v -> {
                ColumnDetailsActivity.startThis(getContext(), 2, String.valueOf(content.id), content.name);
            });

        } else if (viewBinding instanceof ItemSearchMusicBinding) {
            ItemSearchMusicBinding musicBinding = (ItemSearchMusicBinding) viewBinding;
            ArticlesBean content = searchBean.content;
            // A row with no content is blanked and loses its click listener, so a reused row shows
            // nothing from an earlier item.
            if (content == null) {
                musicBinding.pay.setVisibility(View.GONE);
                musicBinding.cover.setImageResource(0);
                musicBinding.noUseContent.setText("");
                musicBinding.time.setText("");
                musicBinding.getRoot().setOnClickListener(null);
            } else {
                Const.setPrice(musicBinding.pay, content.is_jurisdiction, content.price);
                int width = UIUtil.dip2px(79);
                int height = UIUtil.dip2px(79);
                GlideUtil.loadRound(getContext(), content.cover_url, width, height, musicBinding.cover, UIUtil.dip2px(3));
                musicBinding.noUseContent.setText(content.title);
                // Uses the same formatter as MusicAdapter; for example, 125 seconds shows as
                // "02:05".
                musicBinding.time.setText(MusicAdapter.getTime(content.audio_duration));
                musicBinding.getRoot().setOnClickListener(v -> {
                    MusicDetailActivity.startThis(getContext(), content.id);
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; only the type string picks the layout.
        if ("article".equals(type)) {
            return new ViewHolder(ItemCollectionBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else if ("topic".equals(type)) {
            return new ViewHolder(ItemSearchTagBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else if ("subject".equals(type)) {
            return new ViewHolder(ItemSingle2Binding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else if ("column".equals(type)) {
            return new ViewHolder(ItemColumns2Binding.inflate(LayoutInflater.from(getContext()), parent, false));
        } else if ("audio".equals(type)) {
            return new ViewHolder(ItemSearchMusicBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        // Any other type string yields a bare View with no item layout.
        return new ViewHolder(new View(getContext()));
    }

    @Override
    public void onColumns(int position, int childPosition, View view, boolean isFloow, boolean isSuc, int code) {
        App.getCurActivity().dismissProgress();
        if (isSuc) {
            SearchBean item = getItem(position);
            ArticlesBean content = item.content;
            // Posts the column id and the new follow state as a ColumnFollow event before the
            // local item is changed.
            EventBusUtils.postEvent(new ColumnFollow(String.valueOf(content.id), isFloow));
            if (isFloow) {
                // Only the null-ness of follow is checked in this adapter, so an empty FollowBean
                // is enough to mark the followed state.
                content.follow = new FollowBean();
            } else {
                content.follow = null;
            }
            // The "follow" payload makes onBindViewHolder restyle just the button instead of
            // rebinding the whole row.
            notifyItemChanged(position, "follow");
        }
    }

    @Override
    public void onTopics(int position, boolean isFollow, boolean isSuc, int code) {
        App.getCurActivity().dismissProgress();
        if (isSuc) {
            SearchBean item = getItem(position);
            ArticlesBean content = item.content;
            EventBusUtils.postEvent(new TopicsFollow(String.valueOf(content.id), isFollow));
            if (isFollow) {
                content.follow = new FollowBean();
            } else {
                content.follow = null;
            }
            notifyItemChanged(position, "follow");
        }
    }
}
