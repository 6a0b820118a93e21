/*
 * Feeds a RecyclerView home page from a list of FirstPageInfos entries. getItemViewType maps each
 * entry's type string to one of six row kinds, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it. Banner, article and magazine-article rows bind from the
 * first Articles of their entry, theme rows pass the entry's whole article list to a nested
 * horizontal HomePagerRvAdapter, and ad rows read a separately held MMUAdInfo list by adapter
 * position. Shared helpers build the author and label spans, the like counter, the editor's-choice
 * comments and the cover image size. Taps open article, author, topic, comment and magazine
 * screens, and like taps change the in-memory Articles and post an RxBus event.
 */
package com.welderel.homepage.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alimama.config.MMUAdInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welderel.commom.alimama.LoopImageDataUtil;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.utils.DateUtils;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.utils.ImageUrlConversion;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.view.CollectionView;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.entity.Comments;
import com.welderel.homepage.entity.FirstPageInfos;
import com.welderel.homepage.ui.activity.MoreSpecialActivity;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Magazine;
import com.welderel.interactive.ui.CommentsActiviy;
import com.welderel.login.LoginManager;
import com.welderel.login.pay.SubscriptionUtil;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.entity.Topic;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.welderel.magazine.ui.activity.AuthorListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the feed entries and the ad entries in two separate lists; a row of type alimama_adv
 * carries no ad content itself and is filled from the ad list according to its position.
 */
public class HomePageAdapter extends RecyclerView.Adapter {
    //定义常量数据
    private static final int BANNER = 0;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the two switches must stay in step, because onBindViewHolder casts the
     * holder according to the type.
     */
    private static final int ARTICLE = 1;
    private static final int THEME = 2;
    private static final int SPECIAL = 3;
    private static final int ADV=4;
    private static final int USELESS=5;
    /**
     * Shared by every call to animateLikeImage; a tension of 4 overshoots further than
     * OvershootInterpolator's default tension of 2.
     */
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);
    //创建数据源和需要的值
    private List<FirstPageInfos> list = new ArrayList<>();
    /**
     * Used for inflating, resources and starting activities; the subscribe button and the magazine
     * label click cast it to Activity, so those paths need an Activity here.
     */
    private Context context;
    private RecyclerView recyclerView;
    private HomePageArticlesAdapter articlesAdapter;
    /**
     * Replaced with a new HomePagerRvAdapter on every theme-row bind, so it refers to the nested
     * adapter of the theme row bound last.
     */
    private HomePagerRvAdapter adapter;
    //创建阿里妈妈的广告数据源和加载位置值
    private List<MMUAdInfo> mmuAdInfos = new ArrayList<>();
    /**
     * Each flag is set to its matching order value, 1, 2 or 3, by addAlimamaData or
     * clearAlimamaData, and none is reset to zero in this class.
     */
    private int advOne;
    private int advTwo;
    private int advThree;

    public HomePageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself rather than a copy and does not notify, so the caller
     * must trigger a refresh; later addData and clearData change this same list object.
     */
    public void setList(List<FirstPageInfos> list) {
        this.list = list;
    }

    public List<FirstPageInfos> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the five handled here gets an empty placeholder view.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            // Top articles reuse the magazine item layout with ArticlessHolder, whose view lookups
            // match that layout's ids.
            case BANNER:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_magazine_item, parent, false);
                holder = new ArticlessHolder(view);
                break;
            case ARTICLE:
                view = LayoutInflater.from(context).inflate(R.layout.homepage_article_item, parent, false);
                holder = new ArticleHolder(view);
                break;
            case THEME:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_morespec_item, parent, false);
                holder = new MoreSpecialHolder(view);
                break;

            case SPECIAL:
                view = LayoutInflater.from(context).inflate(R.layout.homepage_morespecial_item, parent, false);
                holder = new SpecialItemHolder(view);
                break;
            // Ad rows inflate the ad image layout; their content later comes from mmuAdInfos, not
            // from the feed entry at that position.
            case ADV:
                view = LayoutInflater.from(context).inflate(R.layout.alimama_adv_image, parent, false);
                holder = new AlimamaHolder(view);
                break;
            default:
                holder = new RecyclerView.ViewHolder(new View(context)) {
                };
                break;
        }
        return holder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is read again from the entry, so the casts below hold only while the entry at
        // this position has the same type it had when its holder was created; a type change
        // without a notify would make a cast throw ClassCastException.
        switch (getItemViewType(position)) {
            case BANNER:
                ArticlessHolder articlessHolder = (ArticlessHolder) holder;
                // Banner, article and magazine rows show only the first article, so an entry of
                // these types needs at least one article in getData(), or get(0) throws.
                Articles articles = list.get(position).getData().get(0);
                //1.显示的图片2.显示的文章标题3.显示的文章头像和昵称4.显示的点赞次数5.显示的文章阅读次数和时间6.显示评论
                //加载图片
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) articlessHolder.imageView.getLayoutParams();
                // setMargins takes raw pixels, so the top gap is one pixel whatever the screen
                // density.
                layoutParams.setMargins(0, 1, 0, 0);
                // The size is derived only for URLs containing "_". Otherwise the image keeps its
                // current width and gets the layout's height back.
                if (articles.getCover_url() != null && articles.getCover_url().indexOf("_") != -1) {
                    layoutParams.width = DensityUtils.getScreenWidth(context);
                    // For a screen 1080 px wide and a ratio of 1.5 from getProportion, the height
                    // is 1080 / 1.5 = 720, and the cast drops any fraction. Unlike loadImage, no
                    // side margins are subtracted, so the banner image spans the full screen
                    // width.
                    layoutParams.height = (int) (layoutParams.width / ImageUrlConversion.getInstance().getProportion(list.get(position).getData().get(0).getCover_url()));
                } else {
                    layoutParams.height = articlessHolder.imageHeight;
                }
                articlessHolder.imageView.setLayoutParams(layoutParams);
                //隐藏不需要的内容
                articlessHolder.view.setVisibility(View.GONE);
                //标题
                articlessHolder.title.setText(articles.getTitle());
                articlessHolder.title.setOnClickListener(v -> jumptoArticleDetail(articles));
                //点赞次数
                setLikes(articlessHolder.likeImage, articlessHolder.likeNumber, articles);
                // Joins the formatted display time, a middle dot and the read time with the
                // minutes label; a read time of 5 ends the text with 5分钟阅读.
                articlessHolder.timeAndNumber.setText(DateUtils.getFormattedSecond(articles.getDisplay_time()) + " · " + articles.getRead_time() + "分钟阅读");
                //评论次数和内容
                getComments(articlessHolder.commentsLinear, articlessHolder.commentsAuthorOne, articlessHolder.commentsAuthorTwo, articlessHolder.commentsImage, articlessHolder.commentsNumber, articles);
                //图片
                ImageLoader.getInstance().displayImage(articles.getCover_url(),context,articlessHolder.imageView);
                //加载图片小图标
                articlessHolder.imageIcon.setVisibility(View.VISIBLE);
                articlessHolder.imageIcon.setImageResource(R.mipmap.icon_top);
                articlessHolder.imageView.setOnClickListener(v -> jumptoArticleDetail(articles));

                break;

            case ARTICLE:
                ArticleHolder articleHolder = (ArticleHolder) holder;
                // The separator line shows only when the row above is an ad whose slot has an
                // image; advLineShow makes that check.
                advLineShow(position, articleHolder.line);
                Articles article = list.get(position).getData().get(0);
                //文章标题
                articleHolder.title.setText(article.getTitle());
                articleHolder.title.setOnClickListener(v -> {
                    jumptoArticleDetail(article);
                });
                //时间和阅读时间
                articleHolder.timeAndNumber.setText(DateUtils.getFormattedSecond(article.getDisplay_time()) + " · " + article.getRead_time() + "分钟阅读");
                //点赞次数
                articleHolder.likeNumber.setText(getVisitString(article.getLike_times()));
                //点赞次数的变化
                setLikes(articleHolder.likeImage, articleHolder.likeNumber, article);
                //评论次数和内容
                getComments(articleHolder.commentsLinear, articleHolder.commentsAuthorOne, articleHolder.commentsAuthorTwo, articleHolder.commentsImage, articleHolder.commentsNumber, article);
                //隐藏文章部分内容
                articleHolder.contents.setVisibility(View.GONE);
                //作者
                initArticleAuthor(article, articleHolder.author);
                //文章图片
                loadImage(articleHolder.imageView, articleHolder.imageHeight, article);

                articleHolder.imageView.setOnClickListener(v -> {

                    jumptoArticleDetail(article);
                });
                //专题的点击事件
                articleHolder.toSpecial.setOnClickListener(v -> {
                    // Opens the topic list for the article's first topic. The name is sent as an
                    // empty string when there are no topics or the first has no name, and id and
                    // number are added only when a topic exists, so with no topics the activity
                    // gets neither.
                    Intent intent = new Intent(context, MoreSpecialActivity.class);
                    if (article.getTopics() != null && article.getTopics().size() > 0
                            && article.getTopics().get(0).getName() != null) {
                        intent.putExtra("name", article.getTopics().get(0).getName());
                    } else {
                        intent.putExtra("name", "");
                    }
                    if (article.getTopics() != null && article.getTopics().size() > 0) {
                        intent.putExtra("id", article.getTopics().get(0).getId());
                        intent.putExtra("number", article.getTopics().get(0).getArticles_count());
                    }
                    intent.putExtra("label_column_type", 0);
                    context.startActivity(intent);
                });
                //作者数量的点击事件
                articleHolder.authorNumber.setOnClickListener(v -> {
                    Intent intent = new Intent(context, AuthorListActivity.class);
                    // putParcelableArrayListExtra needs an ArrayList, so the authors are copied
                    // into one; getAuthors() is read at tap time, not when the row is bound.
                    ArrayList<Author> param = new ArrayList<>(article.getAuthors());
                    intent.putExtra("type", 0);
                    intent.putParcelableArrayListExtra("authors", param);
                    context.startActivity(intent);
                });
                //作者头像
                if (article.getAuthors().size() > 0) {
                    if (article.getAuthors().get(0).getAvatar() != null) {
                        loadAutor(article.getAuthors().get(0).getAvatar(), article.getAuthors().get(0).getId(), article.getAuthors().get(0).getName(), articleHolder.roundAvatar);

                    }
                }
                break;
            case THEME:
                MoreSpecialHolder moreSpecialHolder = (MoreSpecialHolder) holder;
                // A new LinearLayoutManager and HomePagerRvAdapter are created on every bind of a
                // theme row, so the nested list shows the current entry's articles even when the
                // holder is reused for another entry.
                moreSpecialHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                adapter = new HomePagerRvAdapter(context);
                adapter.addData(list.get(position).getData());
                moreSpecialHolder.recyclerView.setAdapter(adapter);
                break;
            case SPECIAL:
                SpecialItemHolder specialItemHolder = (SpecialItemHolder) holder;
                // Magazine-article rows carry a lock badge and a subscribe button whose state
                // depends on the login state read at bind time.
                Articles specialArticle = list.get(position).getData().get(0);
                specialItemHolder.title.setText(specialArticle.getTitle());
//              广告分割线
                advLineShow(position, specialItemHolder.topline);
//              标题点击事件
                specialItemHolder.title.setOnClickListener(v -> {
                    jumptoMagazineDetail(specialArticle);
                });
//              关注按钮 隐藏
                specialItemHolder.focus.setVisibility(View.GONE);
//              时间
                specialItemHolder.timeAndNumber.setText(DateUtils.getFormattedSecond(specialArticle.getDisplay_time()));
//              订阅按钮显隐
                if (LoginManager.getInstance().isLogin()) {
                    if (LoginManager.getInstance().getUserInfo().isHas_read_ability()) {
                        specialItemHolder.subscribe.setVisibility(View.GONE);

                    } else {
                        specialItemHolder.subscribe.setVisibility(View.VISIBLE);
                    }
                } else {
                    specialItemHolder.subscribe.setVisibility(View.VISIBLE);
                }
//              订阅按钮的点击事件
                specialItemHolder.subscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens unless ensureLogin returns true. Read ability is checked
                        // again at tap time because the login state may have changed since the
                        // bind; without it the subscription flow starts with the context cast to
                        // Activity.
                        if (LoginManager.getInstance().ensureLogin(context)) {
                            if (LoginManager.getInstance().getUserInfo().isHas_read_ability()) {
                                specialItemHolder.subscribe.setVisibility(View.GONE);
                            } else {
                                specialItemHolder.subscribe.setVisibility(View.VISIBLE);
                                SubscriptionUtil.getInstance().startSubscription((Activity) context);
                            }
                        }
                    }
                });

                //加载头像
                if (specialArticle.getAuthors() != null && specialArticle.getAuthors().size() > 0) {
                    if (specialArticle.getAuthors().get(0).getAvatar() != null) {
                        loadAutor(specialArticle.getAuthors().get(0).getAvatar(), specialArticle.getAuthors().get(0).getId(), specialArticle.getAuthors().get(0).getName(), specialItemHolder.roundAvatar);

                    }
                }
//              显示作者和对应得期刊
                initAuthor(specialArticle, specialItemHolder.author);
//              加载图片
                loadImage(specialItemHolder.image, specialItemHolder.imageHeight, specialArticle);
//              图片小图标的显示和登录状态更改
                if (LoginManager.getInstance().isLogin()) {
                    if (LoginManager.getInstance().getUserInfo().isHas_read_ability()) {
                        specialItemHolder.imageIcon.setVisibility(View.VISIBLE);
                        specialItemHolder.imageIcon.setImageResource(R.mipmap.icon_unlock);
                    } else {
                        specialItemHolder.imageIcon.setVisibility(View.VISIBLE);
                        specialItemHolder.imageIcon.setImageResource(R.mipmap.icon_lock);
                    }
                } else {
                    specialItemHolder.imageIcon.setVisibility(View.VISIBLE);
                    specialItemHolder.imageIcon.setImageResource(R.mipmap.icon_lock);
                }
//              评论的点击事件和数量
                getComments(specialItemHolder.commentsLinear, specialItemHolder.commentsAuthorOne, specialItemHolder.commentsAuthorTwo, specialItemHolder.commentImgae, specialItemHolder.commentsNumber, specialArticle);
                setLikes(specialItemHolder.likeImage, specialItemHolder.likeNumber, specialArticle);
//              点击目录页
                specialItemHolder.toMagazineDirectory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The magazine is read from the article at tap time and handed to
                        // MagazineManager to open its article list.
                        Magazine magazine = specialArticle.getMagazine();
                        MagazineManager.getInstance().openMagazineList(context, magazine);
                    }
                });
                // Both the image and the title open the article through jumptoMagazineDetail
                // rather than jumptoArticleDetail.
                specialItemHolder.image.setOnClickListener(v -> {
                    jumptoMagazineDetail(specialArticle);
                });


                break;
            case ADV:
                AlimamaHolder alimamaHolder = (AlimamaHolder) holder;

             // Maps the adapter position to an ad slot: positions 1 to 4 use slot 0, 6 to 9 slot
             // 1, and 11 and above slot 2, so an ad row at position 7 shows mmuAdInfos.get(1).
             // Positions 0, 5 and 10 match no branch and bind nothing.
             if (position> 0 && position<5) {
                 bindAlimama(0, (ViewGroup) alimamaHolder.view, alimamaHolder.alimamaImage,
                         alimamaHolder.icon, position);

             }else if(position>5 && position<10) {
                 bindAlimama(1, (ViewGroup) alimamaHolder.view, alimamaHolder.alimamaImage,
                         alimamaHolder.icon, position);


             }else if(position>10){
                 bindAlimama(2, (ViewGroup) alimamaHolder.view, alimamaHolder.alimamaImage,
                         alimamaHolder.icon, position);


             }


                break;
        }


    }

    //头像的加载统一封装成方法
    private void loadAutor(String url, int id, String name, ImageView author) {
        // Shows the default head while loading and on failure; dontAnimate skips Glide's
        // crossfade, and DiskCacheStrategy.RESOURCE stores the decoded, center-cropped result on
        // disk rather than the source data.
        Glide.with(context).load(url)
                .placeholder(context.getResources().getDrawable(R.mipmap.author_head_default))
                .error(context.getResources().getDrawable(R.mipmap.author_head_default))
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(author);
        //点击跳转到作者详情页面
        author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and name are captured when the avatar is bound, so a reused avatar view
                // opens the author it was bound to last.
                Intent intent = new Intent(context, AuthorDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type string not listed here maps to USELESS, which onCreateViewHolder gives an
        // empty placeholder view.
        switch (list.get(position).getType()) {
            case "top_article":
                return BANNER;
            case "normal_article":
                return ARTICLE;
            case "theme":
                return THEME;
            case "magazine_article":
                return SPECIAL;
            case "alimama_adv":
                return ADV;
            default:
                return USELESS;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(List<FirstPageInfos> list) {
        // Appends to the held list and refreshes every row; if the list came from setList, the
        // caller's list grows too. Rebinding theme rows also rebuilds their nested adapters.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //首页的清楚数据
    public void clearData() {
        // Empties the held list in place, so a list given through setList is emptied for its owner
        // as well.
        list.clear();
        notifyDataSetChanged();

    }

    //阿里码的加载
    public void addAlimamaData(List<MMUAdInfo> list, int order) {
        // order only selects which flag to set; the ad list is replaced as a whole whatever the
        // order, so the list passed in must hold every slot that bindAlimama and advLineShow read
        // by index, up to index 2.
        if (order == 1) {
            advOne = 1;
        } else if (order == 2) {
            advTwo = 2;
        } else if (order == 3) {
            advThree = 3;
        }
        mmuAdInfos.clear();
        mmuAdInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as addAlimamaData; passing an empty list makes each ad row that reaches
     * bindAlimama collapse on the next bind.
     */
    public void clearAlimamaData(List<MMUAdInfo> list, int order) {
        if (order == 1) {
            advOne = 1;
        } else if (order == 2) {
            advTwo = 2;
        } else if (order == 3) {
            advThree = 3;
        }
        mmuAdInfos.clear();
        mmuAdInfos.addAll(list);
        notifyDataSetChanged();
    }

    private void bindAlimama(int order, ViewGroup view, ImageView image,
                             ImageView icon, int position) {
        // view is the alimama_framlayout element, and its layout params are cast to
        // RecyclerView.LayoutParams, so that element must be the root of the ad item layout,
        // directly inside the RecyclerView.
        if (view != null) {
            // A slot is shown only when the ad list is non-empty and the entry at order has a
            // non-empty img_url; TextUtils.isEmpty treats null as empty too.
            if (mmuAdInfos.size() > 0 && !TextUtils.isEmpty(mmuAdInfos.get(order).getContentValue("img_url"))) {
                view.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                // The adv_margin dimension is applied above and below, the width is the full
                // screen width, and the height wraps the ad image.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.adv_margin), 0, context.getResources().getDimensionPixelOffset(R.dimen.adv_margin));
                layoutParams.width = DensityUtils.getScreenWidth(context);
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
                // Loading the ad image and its tap behavior are left to LoopImageDataUtil with
                // this slot's MMUAdInfo.
                LoopImageDataUtil.getInstance().imageViewOnclick(context, view, image, mmuAdInfos.get(order));
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.width = DensityUtils.getScreenWidth(context);
                // Height 0 with no margins, together with GONE, makes an ad row without content
                // take no space while the RecyclerView still keeps a holder for it.
                layoutParams.height = 0;
                view.setLayoutParams(layoutParams);
                view.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
            }
        }


    }

    //显示具体的作者和杂志列表
    public void initAuthor(Articles articles, TextView text) {
        // Builds the first author's name, then " 等N位作者" when there are several authors, then the
        // magazine label: one author Li with listing name Vol5 gives "Li #Vol5", three authors
        // give "Li 等3位作者 #Vol5". getAuthors() must be non-null, and with no authors the TextView
        // is left as it was.
        List<Author> authors = articles.getAuthors();
        //期刊标签
        String number = "";
        // number holds " #" plus the listing name, or stays empty without a magazine or listing
        // name; onLableClick tests the same condition, so no label link is made when the label is
        // absent.
        if (articles.getMagazine() != null && !TextUtils.isEmpty(articles.getMagazine().getListing_name()))
            number = " #" + articles.getMagazine().getListing_name();
        //作者列表
        if (authors.size() > 0) {
            if (authors.size() == 1) {
                String authorText = authors.get(0).getName() + number;
                SpannableString span = new SpannableString(authors.get(0).getName() + number);
                onLableClick(articles, authorText, number, authors, span);
                text.setText(span);
                // LinkMovementMethod is what passes taps on the TextView to the ClickableSpans;
                // without it the spans still draw but do not respond.
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                String authorText = authors.get(0).getName() + " 等" + authors.size() + "位作者" + number;
                // With a first name of length L, the author-list link runs from L + 1 to L + 6 and
                // the color covers L + 2 only; for "Li 等3位作者" (L = 2) that links "等3位作者" at 3 to 8
                // and colors the 3 at 4. These offsets fit a one-digit author count.
                SpannableString span = new SpannableString(authorText);
                //点击作者数量进入作者列表
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //进入作者列表页面
                        Intent intent = new Intent(context, AuthorListActivity.class);
                        ArrayList<Author> param = new ArrayList<Author>(articles.getAuthors());
                        intent.putExtra("type", 0);
                        intent.putParcelableArrayListExtra("authors", param);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.black));
                        ds.setUnderlineText(false);
                    }
                }, authors.get(0).getName().length() + 1, authors.get(0).getName().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置等字后面数字的颜色
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), authors.get(0).getName().length() + 2, authors.get(0).getName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //点击期刊的名字时，让其成为点击事件
                onLableClick(articles, authorText, number, authors, span);
                text.setText(span);
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public void onLableClick(Articles articles, String authorText, String topics, List<Author> authors, SpannableString span) {
        // Links "#" plus the listing name to the magazine list. The start is the first indexOf of
        // that string in authorText and the end adds the name's length plus one for the "#", so in
        // "Li #Vol5" the link covers 3 to 8; the condition matches the one that put the label into
        // the text, so indexOf finds it.
        if (articles != null && articles.getMagazine() != null && !TextUtils.isEmpty(articles.getMagazine().getListing_name())) {
//和tag目录 类型一样的点击事件
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // After the magazine list opens, the right_in and left_out transition is
                    // applied through the context cast to Activity.
                    Magazine magazine = articles.getMagazine();
                    //点击后跳转
                    MagazineManager.getInstance().openMagazineList(context, magazine);
                    ((Activity) context).overridePendingTransition(com.welderel.commom.R.anim.right_in, com.welderel.commom.R.anim.left_out);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                }

            }, authorText.indexOf("#" + articles.getMagazine().getListing_name()), authorText.indexOf("#" + articles.getMagazine().getListing_name()) + articles.getMagazine().getListing_name().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    //获取数目的显示文字
    private String getVisitString(int number) {
        // Counts below 1,000, negatives included, show as they are; above that integer division
        // truncates, so 1500 shows "1千+" and 25000 shows "2万+", and from 100000 up the text is
        // fixed at "10万+".
        String numbers = "";
        if (number < 0) {
            numbers = "" + number;
        } else if (number < 1000 && number >= 0) {
            numbers = "" + number;
        } else if (number < 10000 && number >= 1000) {
            numbers = (number / 1000) + "千+";
        } else if (number >= 10000 && number < 100000) {
            numbers = (number / 10000) + "万+";
        } else {
            numbers = "10万+";
        }
        return numbers;
    }

    private void setLikes(CollectionView imageView, TextView textView, Articles articles) {
        // The count sits in a one-element array so the anonymous listener can change it; it starts
        // from the value at bind time and each tap writes it back into the Articles, so a later
        // bind starts from the updated count.
        final int[] likes = {articles.getLike_times()};
        textView.setText(getVisitString(articles.getLike_times()));
        //设置初始状态。如果点赞了就初始化成顔色
        if (articles.is_like()) {
            textView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        // setBitmap sets the icon to match is_like at bind time; taps then switch it through
        // setFolds.
        imageView.setBitmap(articles.is_like());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes unless ensureLogin returns true. Each tap flips is_like and
                // moves the count one step the same way, so 12 while liked becomes 11 unliked, and
                // the text color switches between black and textColor to match.
                if (LoginManager.getInstance().ensureLogin(context)) {
                    //已点赞则取消点赞，点赞数减一；否则点赞，点赞数加一
                    if (articles.is_like()) {
                        articles.setIs_like(false);
                        likes[0]--;
                        articles.setLike_times(likes[0]);
                        textView.setTextColor(context.getResources().getColor(R.color.textColor));
                        textView.setText(getVisitString(likes[0]));
                        imageView.setFolds(false,imageView);
                        // The adapter only updates the in-memory Articles and the row's views; the
                        // change leaves this class as an RxBus event keyed user_unlike or
                        // user_like carrying the article id.
                        RxBus.getInstance().send("user_unlike", articles.getId());
                    } else {
                        articles.setIs_like(true);
                        likes[0]++;
                        articles.setLike_times(likes[0]);
                        textView.setTextColor(context.getResources().getColor(R.color.black));
                        textView.setText(getVisitString(likes[0]));
                        imageView.setFolds(true,imageView);

                        RxBus.getInstance().send("user_like", articles.getId());

                    }

                }

            }
        });
    }

    //获取评论内容
    private void getComments(View commentsLinear, TextView commentsAuthorOne, TextView commentsAuthorTwo, ImageView imageView, TextView textView, Articles articles) {
        //评论次数
        textView.setText(getVisitString(articles.getComment_times()));
        // The article id and type 0 go into a Bundle that is itself stored under the extra key
        // "id", so CommentsActiviy has to read it with getBundleExtra("id").
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommentsActiviy.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", articles.getId());
            bundle.putInt("type", 0);
            intent.putExtra("id", bundle);
            context.startActivity(intent);
        });
        //评论主体：有评论则显示，没有则隐藏
        if (articles.getEditor_choice_comments() == null || articles.getEditor_choice_comments().size() == 0) {
            commentsLinear.setVisibility(View.GONE);
        } else {
            // One editor's-choice comment hides the second line; two or more fill both lines with
            // the first two, and any further comments are not shown.
            if (articles.getEditor_choice_comments().size() == 1) {
                commentsLinear.setVisibility(View.VISIBLE);
                commentsAuthorTwo.setVisibility(View.GONE);
                // Each line reads "-nickname: content", and the size and color spans run from 0 to
                // the nickname length + 2, covering the dash, the nickname and the colon: for
                // "-Ann: hi" that is 0 to 5, "-Ann:". Each comment shown needs a user with a
                // non-null nickname.
                Spannable span = new SpannableString("-" + articles.getEditor_choice_comments().get(0).getUser().getNickname() + ": " + articles.getEditor_choice_comments().get(0).getContent());
                span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.firstpage_comments_author_size)), 0, articles.getEditor_choice_comments().get(0).getUser().getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, articles.getEditor_choice_comments().get(0).getUser().getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentsAuthorOne.setText(span);

            } else if (articles.getEditor_choice_comments().size() >= 2) {
                commentsLinear.setVisibility(View.VISIBLE);
                commentsAuthorTwo.setVisibility(View.VISIBLE);
                SpannableString spanOne = new SpannableString("-" + articles.getEditor_choice_comments().get(0).getUser().getNickname() + ": " + articles.getEditor_choice_comments().get(0).getContent());
                spanOne.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.firstpage_comments_author_size)), 0, articles.getEditor_choice_comments().get(0).getUser().getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanOne.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, articles.getEditor_choice_comments().get(0).getUser().getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spanTwo = new SpannableString("-" + articles.getEditor_choice_comments().get(1).getUser().getNickname() + ": " + articles.getEditor_choice_comments().get(1).getContent());
                spanTwo.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.firstpage_comments_author_size)), 0, articles.getEditor_choice_comments().get(1).getUser().getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTwo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, articles.getEditor_choice_comments().get(1).getUser().getNickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentsAuthorOne.setText(spanOne);
                commentsAuthorTwo.setText(spanTwo);
            }
        }
    }

    //首页文章作者
    public void initArticleAuthor(Articles articles, TextView text) {
        // Works like initAuthor, but the labels are all of the article's topics instead of the
        // magazine, and a null author list leaves the TextView as it was.
        List<Author> authors = articles.getAuthors();
        //专题标签
        String number = "";
        // Every topic is appended in order, so topics A and B give " #A #B"; getTopics() must be
        // non-null because the loop calls size() on it.
        for (int i = 0; i < articles.getTopics().size(); i++) {
            number += " #" + articles.getTopics().get(i).getName();
        }
        if (authors != null) {
            if (authors.size() > 0) {
                if (authors.size() == 1) {
                    String authorText = authors.get(0).getName() + number;
                    SpannableString span = new SpannableString(authors.get(0).getName() + number);

                    onArticleLableClick(articles, authorText, number, authors, span);
                    text.setText(span);
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // The multi-author text and its two span offsets follow the same scheme as in
                    // initAuthor, with the topic labels after the author part.
                    String authorText = authors.get(0).getName() + " 等" + authors.size() + "位作者" + number;
                    SpannableString span = new SpannableString(authorText);
                    //点击作者数量进入作者列表
                    span.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //进入作者列表页面
                            Intent intent = new Intent(context, AuthorListActivity.class);
                            ArrayList<Author> param = new ArrayList<Author>(articles.getAuthors());
                            intent.putExtra("type", 0);
                            intent.putParcelableArrayListExtra("authors", param);
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(context.getResources().getColor(R.color.black));
                            ds.setUnderlineText(false);
                        }
                    }, authors.get(0).getName().length() + 1, authors.get(0).getName().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置等字后面数字的颜色
                    span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), authors.get(0).getName().length() + 2, authors.get(0).getName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //点击专题的名字时，让其成为点击事件
                    onArticleLableClick(articles, authorText, number, authors, span);
                    text.setText(span);
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

        }
    }


    //专题标签点击事件
    public void onArticleLableClick(Articles articles, String authorText, String topics, List<Author> authors, SpannableString span) {
//和tag目录 类型一样的点击事件
        for (int i = 0; i < articles.getTopics().size(); i++) {
            // pos is a fresh copy of i for each pass, so each span's onClick reads its own topic.
            int pos = i;
            // A topic is linked only if "#" plus its name is found, and the link covers that
            // "#name" from its first indexOf: in "Li #A #B" topic B is linked from 6 to 8.
            if (authorText.contains("#" + articles.getTopics().get(i).getName())) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //跳转到专题列表
                        Intent intent = new Intent(context, MoreSpecialActivity.class);
                        if (articles.getTopics().get(pos).getName() != null) {
                            intent.putExtra("name", articles.getTopics().get(pos).getName());
                        } else {
                            intent.putExtra("name", "");
                        }
                        intent.putExtra("id", articles.getTopics().get(pos).getId());
                        intent.putExtra("number", articles.getTopics().get(pos).getArticles_count());
                        intent.putExtra("label_column_type", 0);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                    }
                }, authorText.indexOf("#" + articles.getTopics().get(i).getName()), authorText.indexOf("#" + articles.getTopics().get(i).getName()) + articles.getTopics().get(i).getName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    //图片加载封装
    private void loadImage(ImageView imageView, int imageHeight, Articles articles) {
        // A cover URL containing "_" gets a size derived from the URL and is loaded by Glide at
        // exactly that size; any other URL gets the layout's original height and goes through
        // ImageLoader.
        int width;
        int height;
        if (articles.getCover_url() != null && articles.getCover_url().indexOf("_") != -1) {
            // The width leaves homepage_margin_left on both sides: for a 1080 px screen and a 30
            // px margin the width is 1020, and a ratio of 1.7 then gives a height of 600.
            width = DensityUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.homepage_margin_left) * 2;
            height = (int) (width / ImageUrlConversion.getInstance().getProportion(articles.getCover_url()));
            FrameLayout.LayoutParams layoutParamss = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParamss.width = width;
            layoutParamss.height = height;
            imageView.setLayoutParams(layoutParamss);
            // override makes Glide decode to the computed width and height, matching the new
            // layout params, before centerCrop fills the view.
            Glide.with(context).load(articles.getCover_url())
                    .centerCrop()
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } else {
            // Without "_" in the URL, no size is derived and the view gets the layout's height
            // back.
            imageView.getLayoutParams().height = imageHeight;
            // requestLayout is needed because the height is changed on the existing params object
            // without a call to setLayoutParams.
            imageView.requestLayout();
            ImageLoader.getInstance().displayImage(articles.getCover_url(),context,imageView);
        }
    }

    //广告分割线显示
    private void advLineShow(int position, TextView line) {
        // Position 0 has no row above it, so it never shows the line.
        if (position != 0) {
            if (list.get(position - 1).getType().equals("alimama_adv")) {

                // The slot is chosen from this row's position with bounds like those of the ad
                // rows: an article at 7 below an ad at 6 uses slot 1, as bindAlimama does for
                // position 6. Positions 5 and 10 fall through and keep slot 0.
                int order=0;
                if(position<5){
                    order=0;
                }else if(position<10 && position>5){
                    order=1;
                }else if(position>10){
                    order=2;
                }
                // The line appears under the same condition that makes bindAlimama show the ad
                // itself.
                if (mmuAdInfos.size() > 0 && !TextUtils.isEmpty(mmuAdInfos.get(order).getContentValue("img_url"))) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }
            } else {
                line.setVisibility(View.GONE);
            }

        } else {
            line.setVisibility(View.GONE);
        }
    }


    //跳转到文章详情
    private void jumptoArticleDetail(Articles articles) {
        // Banner and normal articles pass 1 as openArticle's last argument; jumptoMagazineDetail
        // passes 0 for magazine articles.
        MagazineManager.getInstance().openArticle(context, articles.getId(), 1);
    }

    //跳转到首页专题文章的详情
    private void jumptoMagazineDetail(Articles specialArticle) {
        MagazineManager.getInstance().openArticle(context, specialArticle.getId(), 0);
    }

    //点赞动画
    private void animateLikeImage(final ImageView likeImage, final boolean active) {
        // The AnimatorSet sits in a one-element array so the end listener can clear the reference.
        final AnimatorSet[] animatorSet = {new AnimatorSet()};
        ObjectAnimator rotationAnim;
        if (active) {
            // Turns the image a full circle, clockwise when liking and counter-clockwise when
            // unliking, over 300 ms with growing speed.
            rotationAnim = ObjectAnimator.ofFloat(likeImage, "rotation", 0f, 360f);
        } else {
            rotationAnim = ObjectAnimator.ofFloat(likeImage, "rotation", 0f, -360f);
        }
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
        // Both scale animations grow the image from 20% to full size over 300 ms, and the
        // overshoot interpolator carries it briefly past full size before it settles.
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(likeImage, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(likeImage, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        // The icon is swapped when the scale phase starts, which is after the rotation ends, so
        // the old icon spins and the new one bounces in.
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (active) {
                    likeImage.setImageResource(R.mipmap.like_active);
                } else {
                    likeImage.setImageResource(R.mipmap.like_normal);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet[0] = null;
            }
        });
        // Plays the two scale animations together once the 300 ms rotation has finished, about 600
        // ms in total.
        animatorSet[0].play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet[0].start();

    }

    /**
     * Holds the ad container, ad image and corner icon of the alimama_adv_image layout;
     * bindAlimama changes the container's size and visibility.
     */
    public static class AlimamaHolder extends RecyclerView.ViewHolder {
        private View view;
        private ImageView alimamaImage;
        private ImageView icon;

        public AlimamaHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.alimama_framlayout);
            alimamaImage = itemView.findViewById(R.id.homepage_image);
            icon = itemView.findViewById(R.id.alimama_icon);
        }
    }


    /**
     * Holds the theme row's title and the nested horizontal RecyclerView, which onBindViewHolder
     * gives a new adapter on every bind.
     */
    public static class MoreSpecialHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView recyclerView;

        public MoreSpecialHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.homepage_morespec_title);
            recyclerView = itemView.findViewById(R.id.homepage_morespec_rv);
            // setFakeBoldText makes the paint draw heavier strokes without a bold typeface; each
            // holder applies it to its title.
            title.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Views of the magazine-article row, looked up once when the holder is created so binds do not
     * search the view tree again.
     */
    private static class SpecialItemHolder extends RecyclerView.ViewHolder {
        private CircularImageView roundAvatar;
        private TextView author;
        private TextView timeAndNumber;
        private TextView jinHaoJian;
        private ImageView focus;
        private ImageView image;
        private TextView title;
        private View view;
        private ImageView imageIcon;
        private TextView toMagazineDirectory;
        private Button subscribe;
        private CollectionView likeImage;
        private TextView likeNumber;
        private TextView commentsNumber;
        private ImageView commentImgae;
        private TextView topline;
        private View commentsLinear;
        private TextView commentsAuthorOne;
        private TextView commentsAuthorTwo;
        private TextView authorNumber;
        private View authornumberLinear;
        private View commentsLinearTwo;
        private TextView commentsTextOne;
        private TextView commentsTextTwo;
        private int imageHeight;


        public SpecialItemHolder(View itemView) {
            super(itemView);
            roundAvatar = itemView.findViewById(R.id.roundAvatar);
            author = itemView.findViewById(R.id.author);
            timeAndNumber = itemView.findViewById(R.id.timeAndNumber);
            jinHaoJian = itemView.findViewById(R.id.jin_hao_jian);
            focus = itemView.findViewById(R.id.focus);
            image = itemView.findViewById(R.id.homepage_image);
            // Read right after the lookup, before any bind changes it, so it holds the height from
            // the XML layout; loadImage restores it for covers whose URL has no "_".
            imageHeight = image.getLayoutParams().height;
            title = itemView.findViewById(R.id.homepage_rv_item_title);
            view = itemView.findViewById(R.id.homepage_morespecial_item_linear);
            imageIcon = itemView.findViewById(R.id.image_icon);
            toMagazineDirectory = itemView.findViewById(R.id.homepage_special_directory);
            subscribe = itemView.findViewById(R.id.homepage_subscribe);
            likeImage = itemView.findViewById(R.id.homepage_magazine_like_image);
            likeNumber = itemView.findViewById(R.id.homepage_magazine_like_number);
            commentsNumber = itemView.findViewById(R.id.homepage_article_magazine_number);
            commentImgae = itemView.findViewById(R.id.homepage_magazine_comments_image);
            topline = itemView.findViewById(R.id.adv_bottom_line);
            commentsLinear = itemView.findViewById(R.id.homepage_comments_linear);
            commentsAuthorOne = itemView.findViewById(R.id.homepage_comments_author_one);
            commentsAuthorTwo = itemView.findViewById(R.id.homepage_comments_author_two);
            authorNumber = itemView.findViewById(R.id.author_number);
            authornumberLinear = itemView.findViewById(R.id.author_number_linear);
            title.getPaint().setFakeBoldText(true);

        }
    }

    //文章
    public static class ArticleHolder extends RecyclerView.ViewHolder {
        private CircularImageView roundAvatar;
        private TextView author;
        private TextView timeAndNumber;
        private TextView jinhaojian;
        private ImageView focus;
        private ImageView imageView;
        private TextView title;
        private TextView contents;
        private TextView likeNumber;
        private TextView commentsNumber;
        public CollectionView likeImage;
        private ImageView commentsImage;
        private ImageView collectionImage;
        private TextView toSpecial;
        private TextView line;
        private View commentsLinear;
        private TextView commentsAuthorOne;
        private TextView commentsAuthorTwo;
        private View authorLinear;
        private TextView authorNumber;
        private int imageHeight;


        /**
         * Looks up the normal article row's views once, when the holder is created.
         */
        public ArticleHolder(View itemView) {
            super(itemView);
            author = itemView.findViewById(R.id.author);
            timeAndNumber = itemView.findViewById(R.id.timeAndNumber);
            jinhaojian = itemView.findViewById(R.id.jin_hao_jian);
            roundAvatar = itemView.findViewById(R.id.roundAvatar);
            focus = itemView.findViewById(R.id.focus);
            imageView = itemView.findViewById(R.id.homepage_image);
            // Keeps the layout's original image height for loadImage, as SpecialItemHolder does.
            imageHeight = imageView.getLayoutParams().height;
            title = itemView.findViewById(R.id.homepage_article_title);
            contents = itemView.findViewById(R.id.homepage_article_contents);
            likeNumber = itemView.findViewById(R.id.homepage_article_like_number);
            commentsNumber = itemView.findViewById(R.id.homepage_article_comments_number);
            likeImage = itemView.findViewById(R.id.homepage_article_like_image);
            commentsImage = itemView.findViewById(R.id.homepage_article_comments_image);
            collectionImage = itemView.findViewById(R.id.homepage_article_collection_image);
            toSpecial = itemView.findViewById(R.id.homepage_special_directory);
            line = itemView.findViewById(R.id.adv_bottom_line);
            commentsLinear = itemView.findViewById(R.id.homepage_comments_linear);
            commentsAuthorOne = itemView.findViewById(R.id.homepage_comments_author_one);
            commentsAuthorTwo = itemView.findViewById(R.id.homepage_comments_author_two);
            authorLinear = itemView.findViewById(R.id.author_number_linear);
            authorNumber = itemView.findViewById(R.id.author_number);
            title.getPaint().setFakeBoldText(true);
        }
    }

    //头条
    public static class ArticlessHolder extends RecyclerView.ViewHolder {
        private CircularImageView roundAvatar;
        private TextView author;
        private TextView timeAndNumber;
        private ImageView focus;
        private ImageView imageIcon;
        private ImageView imageView;
        private TextView title;
        private TextView contents;
        private TextView likeNumber;
        private TextView commentsNumber;
        private CollectionView likeImage;
        private ImageView commentsImage;
        private ImageView collectionImage;
        private View view;
        private TextView toArticle;
        private View commentsLinear;
        private TextView commentsAuthorOne;
        private TextView commentsAuthorTwo;
        private int imageHeight;


        /**
         * Holder for the banner row on the magazine item layout; imageIcon is the badge that
         * onBindViewHolder sets to icon_top, and view is the author icon element the banner hides.
         */
        public ArticlessHolder(View itemView) {
            super(itemView);
            author = itemView.findViewById(R.id.author);
            timeAndNumber = itemView.findViewById(R.id.timeAndNumber);
            roundAvatar = itemView.findViewById(R.id.roundAvatar);
            focus = itemView.findViewById(R.id.focus);
            imageIcon = itemView.findViewById(R.id.image_top_icon);
            imageView = itemView.findViewById(R.id.homepage_image);
            // This original height is what the banner row puts back when its cover URL has no "_".
            imageHeight = imageView.getLayoutParams().height;
            title = itemView.findViewById(R.id.homepage_article_title);
            contents = itemView.findViewById(R.id.homepage_article_contents);
            likeNumber = itemView.findViewById(R.id.homepage_article_like_number);
            commentsNumber = itemView.findViewById(R.id.homepage_article_comments_number);
            likeImage = itemView.findViewById(R.id.homepage_article_like_image);
            commentsImage = itemView.findViewById(R.id.homepage_article_comments_image);
            collectionImage = itemView.findViewById(R.id.homepage_article_collection_image);
            view = itemView.findViewById(R.id.author_icon);
            toArticle = itemView.findViewById(R.id.homepage_special_directory);
            commentsLinear = itemView.findViewById(R.id.homepage_comments_linear);
            commentsAuthorOne = itemView.findViewById(R.id.homepage_comments_author_one);
            commentsAuthorTwo = itemView.findViewById(R.id.homepage_comments_author_two);
            title.getPaint().setFakeBoldText(true);
        }
    }

}
