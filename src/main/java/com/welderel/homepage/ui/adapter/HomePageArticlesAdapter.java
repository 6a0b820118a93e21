/*
 * Fills a RecyclerView with article cards, one inflated row per Articles item. Each card shows a
 * title, a cover image, an author line, view and like counts, up to two editor-chosen comments and
 * a like toggle. Callers fill or empty the backing list with addData and clearData.
 * onBindViewHolder reads the item at each position and wires every click either to start an
 * activity or to open the article through MagazineManager. initAuthor and onLableClick together
 * build the author line, with each topic tag as a clickable span. The like toggle writes its state
 * back to the Articles object, reformats the count through getVisitString and announces the change
 * on RxBus.
 */
package com.welderel.homepage.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.utils.DateUtils;
import com.welderel.commom.utils.DensityUtils;
import com.welderel.commom.utils.ImageUrlConversion;
import com.welderel.commom.utils.RxBus;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.rvanimation.LikeAnimation;
import com.welderel.homepage.ui.activity.MoreSpecialActivity;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.ui.CommentsActiviy;
import com.welderel.login.LoginManager;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.ui.activity.AuthorListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so each holder is cast back to ArticleHolder on bind;
 * onCreateViewHolder only ever creates that one holder type, which the cast relies on.
 */
public class HomePageArticlesAdapter extends RecyclerView.Adapter {


    /**
     * Holds the references added by addData, so the Articles objects are shared with whoever
     * supplied them, and flag changes made here are visible to them.
     */
    private List<Articles> list = new ArrayList<>();
    /**
     * Used to inflate rows, read colors and dimensions, and start each activity opened from a
     * click.
     */
    private Context context;
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    public HomePageArticlesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_homepage_magazine_item, parent, false);

        ArticleHolder articleHolder = new ArticleHolder(view);
        return articleHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ArticleHolder articleHolder = (ArticleHolder) holder;
        // The item is final so the listeners created below can capture it; each listener acts on
        // the item bound now, and a later bind of this holder replaces every listener.
        final Articles articles = list.get(position);

        articleHolder.title.setText(articles.getTitle());

        articleHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as the cover image click, so the title and the picture open the same
                // article with the same mode argument 1.
                MagazineManager.getInstance().openArticle(context,articles.getId(),1);
            }
        });

        //设置时间和浏览次数
        articleHolder.timeAndNumber.setText(DateUtils.getFormattedSecond(articles.getDisplay_time())
                + " · " + getVisitString(articles.getVisit_times()) + "次浏览");

        //点赞
        articleHolder.likeNumber.setText(getVisitString(articles.getLike_times()));

        //评论
        articleHolder.commentsNumber.setText(getVisitString(articles.getComment_times()));

        // The article id and type 0 go inside a Bundle stored under the extra key "id", so the
        // comments screen has to read that Bundle first and then the two ints from it.
        articleHolder.commentsImage.setOnClickListener((View v) -> {
                Intent intent = new Intent(context,CommentsActiviy.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", articles.getId());
                bundle.putInt("type",0);
                intent.putExtra("id",bundle);
                context.startActivity(intent);

        });

        // A null or empty list hides the whole comment area, one comment hides the second line,
        // and two or more show only the first two entries.
        if (articles.getEditor_choice_comments() != null && articles.getEditor_choice_comments().size()!= 0) {
            if (articles.getEditor_choice_comments().size() == 1) {
                articleHolder.commentsLinear.setVisibility(View.VISIBLE);
                // The second line is hidden explicitly because a recycled row may still show it
                // from an item that had two comments.
                articleHolder.commentsAuthorTwo .setVisibility(View.GONE);
                // The text is "-nickname: content", and both spans cover nickname length + 2
                // characters, which is the dash, the nickname and the colon; for nickname "Ann"
                // the range 0 to 5 styles "-Ann:" and leaves the space and the content plain.
                SpannableString span = new SpannableString("-"+articles.getEditor_choice_comments().get(0).getUser().getNickname()
                                                            +": "+articles.getEditor_choice_comments().get(0).getContent());
                span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.firstpage_comments_author_size)),
                        0,
                        articles.getEditor_choice_comments().get(0).getUser().getNickname().length()+2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                        0,
                        articles.getEditor_choice_comments().get(0).getUser().getNickname().length()+2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleHolder.commentsAuthorOne.setText(span);

            } else if (articles.getEditor_choice_comments().size() >= 2) {
                articleHolder.commentsLinear.setVisibility(View.VISIBLE);
                articleHolder.commentsAuthorTwo.setVisibility(View.VISIBLE);
                // Same composition and spans as the single-comment case, applied to entries 0 and
                // 1.
                SpannableString spanOne = new SpannableString("-"+articles.getEditor_choice_comments().get(0).getUser().getNickname()
                        +": "+articles.getEditor_choice_comments().get(0).getContent());
                spanOne.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.firstpage_comments_author_size)),
                        0,
                        articles.getEditor_choice_comments().get(0).getUser().getNickname().length()+2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanOne.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                        0,
                        articles.getEditor_choice_comments().get(0).getUser().getNickname().length()+2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spanTwo = new SpannableString("-"+articles.getEditor_choice_comments().get(1).getUser().getNickname()
                        +": "+articles.getEditor_choice_comments().get(1).getContent());
                spanTwo.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.firstpage_comments_author_size)),
                        0,
                        articles.getEditor_choice_comments().get(1).getUser().getNickname().length()+2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTwo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                        0,
                        articles.getEditor_choice_comments().get(1).getUser().getNickname().length()+2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleHolder.commentsAuthorOne.setText(spanOne);
                articleHolder.commentsAuthorTwo.setText(spanTwo);
            }
        } else {
            articleHolder.commentsLinear.setVisibility(View.GONE);
        }


        // Clears the flag on the shared Articles object itself when logged out, so it stays false
        // on later binds unless something sets it again.
        if (!LoginManager.getInstance().isLogin()){
            articles.setIs_like(false);
        }

        //点赞状态
        if (articles.is_like()) {
            // Icon and count color both follow the flag, and the click handler below switches the
            // same two together.
            articleHolder.likeImage.setImageResource(R.mipmap.like_active);
            articleHolder.likeNumber.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            articleHolder.likeImage.setImageResource(R.mipmap.like_normal);
            articleHolder.likeNumber.setTextColor(context.getResources().getColor(R.color.textColor));
        }


        // A one-element array lets the anonymous listener, which can only capture effectively
        // final locals, still change the count across clicks; it is rebuilt from getLike_times on
        // every bind.
        int[] likes = {articles.getLike_times()};

        //点赞动画
        articleHolder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes on the row unless ensureLogin returns true.
                if (LoginManager.getInstance().ensureLogin(context)){
                    // Each tap flips the flag on the Articles object, moves the local count by
                    // one, recolors and reformats the count, animates the icon and sends the
                    // article id on RxBus under "user_unlike" or "user_like"; for example, liking
                    // at 999 gives 1000, shown as "1千+".
                    if (articles.is_like()) {
                        articles.setIs_like(false);
                        likes[0]--;
                        articleHolder.likeNumber.setTextColor(context.getResources().getColor(R.color.textColor));
                        articleHolder.likeNumber.setText(getVisitString(likes[0]));
                        LikeAnimation.animateLikeImage(articleHolder.likeImage, false);
                        RxBus.getInstance().send("user_unlike", articles.getId());
                    } else {
                        articles.setIs_like(true);
                        likes[0]++;
                        articleHolder.likeNumber.setTextColor(context.getResources().getColor(R.color.black));
                        // Liking, unliking and bind all format the count with getVisitString.
                        articleHolder.likeNumber.setText(getVisitString(likes[0]));
                        LikeAnimation.animateLikeImage(articleHolder.likeImage, true);
                        RxBus.getInstance().send("user_like", articles.getId());
                    }
                }
            }
        });

        //摘要一定被设为不可见
        articleHolder.contents.setVisibility(View.GONE);

        //作者栏单独拿出来处理
        initAuthor(articles, articleHolder.author);

        //图片需要动态填充
        if (articles.getCover_url() != null &&
                articles.getCover_url().indexOf("_") != -1) {
            // The cast requires the image's parent to be a FrameLayout; the width is the screen
            // width less the left-margin dimension counted on both sides.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) articleHolder.imageView.getLayoutParams();
            layoutParams.width = DensityUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.homepage_margin_left)*2;

            // Height keeps the cover's proportion at the full content width. For example, a 1080
            // px screen with a 30 px margin gives width 1020, and proportion 1.5 gives height 680,
            // truncated by the int cast. When the URL has no "_", the height goes back to the
            // layout's.
            layoutParams.height = (int) (layoutParams.width / ImageUrlConversion.getInstance().getProportion(articles.getCover_url()));
            articleHolder.imageView.setLayoutParams(layoutParams);
        } else {
            // Plain ViewGroup params are enough here since only the height changes, back to the
            // value saved in the holder.
            ViewGroup.LayoutParams layoutParams = articleHolder.imageView.getLayoutParams();
            layoutParams.height = articleHolder.imageHeight;
            articleHolder.imageView.setLayoutParams(layoutParams);
        }
        // The image is loaded with whatever cover URL the item has, whichever sizing branch ran.
        ImageLoader.getInstance().displayImage(articles.getCover_url(), context, articleHolder.imageView);

        articleHolder.imageView.setOnClickListener(view->{
            // Same target as the title click.
            MagazineManager.getInstance().openArticle(context,articles.getId(),1);
        });

        //专题页面
        articleHolder.toSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //更多专题页面
                Intent intent = new Intent(context, MoreSpecialActivity.class);

                // The name falls back to "" when there is no first topic or it has no name; id and
                // number are added only when at least one topic exists, so the receiving screen
                // can get a name without them.
                if (articles.getTopics() != null &&
                        articles.getTopics().size() > 0 &&
                        articles.getTopics().get(0).getName() != null) {
                    intent.putExtra("name", articles.getTopics().get(0).getName());
                } else {
                    intent.putExtra("name", "");
                }
                if (articles.getTopics() != null &&
                        articles.getTopics().size() > 0) {
                    intent.putExtra("id", articles.getTopics().get(0).getId());
                    intent.putExtra("number", articles.getTopics().get(0).getArticles_count());
                }

                // label_column_type 0 is the same value the topic spans in onLableClick send.
                intent.putExtra("label_column_type", 0);
                context.startActivity(intent);

            }
        });

        articleHolder.authorNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuthorListActivity.class);
                // The authors are copied into an ArrayList because putParcelableArrayListExtra
                // takes that type, which also requires Author to be Parcelable; the author-count
                // span in initAuthor sends the same extras.
                ArrayList<Author> param = new ArrayList<>(articles.getAuthors());
                intent.putExtra("type", 0);
                intent.putParcelableArrayListExtra("authors", param);
                context.startActivity(intent);
            }
        });

        //圆形头像显示
        if (articles.getAuthors().size() > 0) {
            // Only the first author's avatar is loaded, and only when the list is non-empty.
            ImageLoader.getInstance().displayImage(articles.getAuthors().get(0).getAvatar(), context, articleHolder.roundAvatar);
        }

    }


    //添加数据
    public void addData(List<Articles> list) {
        // New items go after the existing rows, and notifyDataSetChanged rebinds every visible row
        // rather than only the added range.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearData() {
        // After this, getItemCount returns 0 and the list shows no rows until addData is called
        // again.
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Static, so it holds no reference to the adapter; the views are looked up once per inflated
     * row and reused on every bind.
     */
    public static class ArticleHolder extends RecyclerView.ViewHolder {
        private TextView author;
        private TextView timeAndNumber;
        private TextView jinhaojian;
        private CircularImageView roundAvatar;
        private ImageView focus;
        private ImageView imageView;
        private TextView title;
        private TextView contents;
        private TextView likeNumber;
        private TextView commentsNumber;
        private ImageView likeImage;
        private ImageView commentsImage;
        private ImageView collectionImage;
        private TextView toSpecial;
        private View commentsLinear;
        private TextView commentsAuthorOne;
        private TextView commentsAuthorTwo;
        private View authorLinear;
        private TextView authorNumber;
        /**
         * Read in the constructor from the inflated layout, before any bind resizes the image, so
         * covers without a proportion can go back to it.
         */
        private int imageHeight;

        public ArticleHolder(View itemView) {
            super(itemView);
            author = (TextView) itemView.findViewById(R.id.author);
            timeAndNumber = (TextView) itemView.findViewById(R.id.timeAndNumber);
            jinhaojian = (TextView) itemView.findViewById(R.id.jin_hao_jian);
            roundAvatar = (CircularImageView) itemView.findViewById(R.id.roundAvatar);
            focus = (ImageView) itemView.findViewById(R.id.focus);
            imageView = (ImageView) itemView.findViewById(R.id.homepage_image);
            imageHeight = imageView.getLayoutParams().height;
            title = (TextView) itemView.findViewById(R.id.homepage_article_title);
            contents = (TextView) itemView.findViewById(R.id.homepage_article_contents);
            likeNumber = (TextView) itemView.findViewById(R.id.homepage_article_like_number);
            commentsNumber = (TextView) itemView.findViewById(R.id.homepage_article_comments_number);

            likeImage = (ImageView) itemView.findViewById(R.id.homepage_article_like_image);
            commentsImage = (ImageView) itemView.findViewById(R.id.homepage_article_comments_image);
            collectionImage = (ImageView) itemView.findViewById(R.id.homepage_article_collection_image);
            toSpecial = (TextView) itemView.findViewById(R.id.homepage_special_directory);
            commentsLinear = itemView.findViewById(R.id.homepage_comments_linear);
            commentsAuthorOne = (TextView) itemView.findViewById(R.id.homepage_comments_author_one);
            commentsAuthorTwo = (TextView) itemView.findViewById(R.id.homepage_comments_author_two);
            authorLinear = itemView.findViewById(R.id.author_number_linear);
            authorNumber = (TextView) itemView.findViewById(R.id.author_number);
            // Fake bold makes the paint draw the title heavier without a bold typeface, set once
            // per holder.
            title.getPaint().setFakeBoldText(true);
        }

    }

    /**
     * 为作者栏中的每个专题标签设置点击跳转
     */
    public void onLableClick(Articles articles, String authorText, String topics, List<Author> authors,SpannableString span) {

        // Of the parameters, only articles, authorText and span are read; for each topic whose
        // "#name" occurs in the text, a span is set over that text.
        for (int i = 0; i < articles.getTopics().size(); i++) {
            if (authorText.contains("#" + articles.getTopics().get(i).getName())) {
                // pos copies i into an effectively final local, so the span can look up the topic
                // when it is tapped rather than when it is built.
                int pos = i;

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        //更多专题页面
                        Intent intent = new Intent(context, MoreSpecialActivity.class);

                        // Same extras as the topic link in onBindViewHolder, but id and number are
                        // always set here because the topic is known to exist.
                        if (articles.getTopics().get(pos).getName() != null) {
                            intent.putExtra("name", articles.getTopics().get(pos).getName());
                        } else {
                            intent.putExtra("name", "");
                        }
                        intent.putExtra("id", articles.getTopics().get(pos).getId());
                        intent.putExtra("number",articles.getTopics().get(pos).getArticles_count());
                        intent.putExtra("label_column_type",0);
                        context.startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The tag is drawn in colorPrimary with no underline, replacing the
                        // default link look.
                        ds.setUnderlineText(false);
                        ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                    }

                };
                // indexOf returns the first match, so two topics with the same name get spans over
                // the same characters; the end adds 1 for the "#", so text "Li #Art" with topic
                // "Art" gives 3 to 7, covering "#Art".
                int start = authorText.indexOf("#" + articles.getTopics().get(i).getName());
                int tagStart = authorText.indexOf("#" + articles.getTopics().get(i).getName());
                span.setSpan(clickableSpan,
                        start,
                        tagStart + articles.getTopics().get(i).getName().length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
    }

    /**
     * 需要处理作者栏的构造问题
     */
    public void initAuthor(final Articles articles, TextView text) {
        final List<Author> authors = articles.getAuthors();
        // Builds " #name" for each topic in list order, so topics A and B give " #A #B", and no
        // topics give an empty string.
        String topics = "";
        for (int i = 0; i < articles.getTopics().size(); i++) {
            topics = topics + " #" + articles.getTopics().get(i).getName();
        }

        // With no authors, nothing is set on the TextView.
        if (authors.size() > 0) {
            if (authors.size() == 1) {
                // One author gives the name followed by the tags, for example "Li #Art", and only
                // the tags are made clickable.
                String authorText = authors.get(0).getName() + topics;
                SpannableString span = new SpannableString(authors.get(0).getName() + topics);
                onLableClick(articles, authorText,topics,authors,span);
                text.setText(span);
                // LinkMovementMethod makes the ClickableSpans receive taps; without it the spans
                // are drawn but do nothing.
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Several authors give the first name, then " 等", the author count, "位作者" and the
                // tags.
                String authorText = authors.get(0).getName() + " 等" + authors.size() + "位作者" + topics;
                SpannableString span = new SpannableString(authorText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, AuthorListActivity.class);
                        ArrayList<Author> param = new ArrayList<>(articles.getAuthors());
                        intent.putExtra("type", 0);
                        intent.putParcelableArrayListExtra("authors", param);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.black));
                        ds.setUnderlineText(false);
                    }
                };
                // The offsets count from the end of the first name. With name "Li" and 3 authors
                // the text is "Li 等3位作者", and the span from 3 to 8 covers "等3位作者", which opens the
                // author list.
                span.setSpan(clickableSpan,
                        authors.get(0).getName().length() + 1,
                        authors.get(0).getName().length() + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colors the single character after "等"; in the same example, 4 to 5 is the digit
                // "3".
                span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                        authors.get(0).getName().length() + 2,
                        authors.get(0).getName().length() + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                onLableClick(articles, authorText,topics,authors,span);
                text.setText(span);
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * 点赞数的显示格式
     */
    public String getNumbersString(int number) {
        // Below 10000 the plain number is shown; from 10000 whole ten-thousands with "万+", so
        // 23456 gives "2万+" because integer division drops the rest.
        if (number < 10000) {
            return number + "";
        } else {
            return (number / 10000) + "万+";
        }
    }

    /**
     * Four bands: below 1000 the plain number, negatives included; thousands as "N千+";
     * ten-thousands as "N万+"; and from 100000 the fixed "10万+". For example, 1500 gives "1千+" and
     * 99999 gives "9万+".
     */
    public String getVisitString(int number) {
        if (number < 1000) {
            return number + "";
        } else if (number < 10000  && number >= 1000) {
            return (number / 1000) + "千+";
        } else if (number < 100000 && number >= 10000) {
            return (number / 10000) + "万+";
        } else {
            return "10万+";
        }
    }




}
