/*
 * Shows one article from a parcelled Articles argument: cover, title, summary, like and comment
 * counts, and an author line made of author names and "#topic" links. init finds the views,
 * reapplies any summary size cached earlier, fills them through initData (which ends in initAuthor
 * and onLableClick), then registers a pre-draw listener that measures and caches the summary size.
 * Taps open the article, comments, author detail, author list or topic screens, and the like
 * button changes the Articles object and the counter in place, then posts a "user_like" or
 * "user_unlike" event on RxBus with the article id.
 */
package com.welderel.homepage.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welderel.commom.base.BaseFragment;
import com.welderel.commom.image.CircularImageView;
import com.welderel.commom.image.GlideRoundTransForm;
import com.welderel.commom.image.ImageLoader;
import com.welderel.commom.utils.DateUtils;
import com.welderel.commom.utils.RxBus;
import com.welderel.commom.view.CollectionView;
import com.welderel.commom.view.SubjectDetailImageView;
import com.welderel.homepage.R;
import com.welderel.homepage.entity.Articles;
import com.welderel.homepage.ui.activity.MoreSpecialActivity;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.ui.CommentsActiviy;
import com.welderel.login.LoginManager;
import com.welderel.magazine.MagazineManager;
import com.welderel.magazine.entity.Topic;
import com.welderel.magazine.ui.activity.AuthorDetailActivity;
import com.welderel.magazine.ui.activity.AuthorListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HomePageSubjectFragment extends BaseFragment implements View.OnClickListener {
    public static final String PARAM_ARTICLE = "article";

    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    private ImageView articleCommentsImage;
    private CollectionView articleLikeImage;
    private SubjectDetailImageView articleImage;
    private TextView articleTitle;
    private TextView articleSummary;
    private TextView articleLikeNumber;
    private TextView articleCommentsNumber;
    private CircularImageView roundAvatar;
    private TextView author;
    private TextView jinhaojian;
    private TextView directory;
    private TextView timeAndNumber;
    private View authorLinear;
    private View articlelLinear;

    private Articles articles;

    /**
     * Set once the pre-draw listener has measured the summary, so the measuring runs a single time
     * per fragment instance.
     */
    private Boolean isKnown = false;

    /**
     * Summary size in pixels cached by changeViewSize; zero means not yet measured.
     */
    private int width = 0;
    private int height = 0;

    @Override
    public int setLayout() {
        return R.layout.subject_detail_article_item;
    }

    @Override
    public void init(View view) {
        // The arguments must carry an Articles parcel under PARAM_ARTICLE; every later step reads
        // this field.
        articles = getArguments().getParcelable(PARAM_ARTICLE);

        articlelLinear = view.findViewById(R.id.subject_linear_article);

        articleImage = view.findViewById(R.id.subject_article_image);
        articleTitle = view.findViewById(R.id.subject_article_title);
        articleTitle.getPaint().setFakeBoldText(true);
        articleSummary = view.findViewById(R.id.subject_article_summary);

        articleLikeImage = view.findViewById(R.id.subject_like_image);
        articleLikeNumber = view.findViewById(R.id.subject_like_number);
        articleCommentsImage = view.findViewById(R.id.subject_comments_image);
        articleCommentsNumber = view.findViewById(R.id.subject_comments_number);

        authorLinear = view.findViewById(R.id.author_icon);
        roundAvatar = view.findViewById(R.id.roundAvatar);
        author = view.findViewById(R.id.author);
        jinhaojian = view.findViewById(R.id.jin_hao_jian);
        directory = view.findViewById(R.id.homepage_special_directory);
        timeAndNumber = view.findViewById(R.id.timeAndNumber);

        // When this instance already measured the summary during an earlier view, the cached size
        // is applied at once instead of waiting for the next measuring pass.
        if (width != 0 && height != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) articleSummary.getLayoutParams();
            params.width = width;
            params.height = height;
            articleSummary.setLayoutParams(params);
        }
        roundAvatar.setOnClickListener(this);

        jinhaojian.setVisibility(View.GONE);

        directory.setVisibility(View.GONE);

        // initData runs only after every view field above is assigned, because it writes to all of
        // them.
        initData();
        changeViewSize();
    }

    /**
     * Sizes the summary to fit its parent once the first layout pass has given real sizes.
     */
    private void changeViewSize() {
        ViewTreeObserver vto = articlelLinear.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is not removed, so this guard keeps later frames from resizing the
                // summary again.
                if (!isKnown) {
                    int summaryHeight = articleSummary.getHeight();
                    int parentHeight = articlelLinear.getHeight();
                    int parentWidth = articlelLinear.getWidth();
                    // The summary may use the parent height minus twenty_dp. Example: parent 800
                    // px, twenty_dp 60 px, summary 900 px gives 740 px; a 500 px summary keeps
                    // 500.
                    int other = getResources().getDimensionPixelSize(R.dimen.twenty_dp);

                    int allHeight = parentHeight - other;
                    if (summaryHeight > allHeight) {
                        summaryHeight = allHeight;
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) articleSummary.getLayoutParams();
                    params.width = parentWidth;
                    params.height = summaryHeight;
                    articleSummary.setLayoutParams(params);
                    width = parentWidth;
                    height = summaryHeight;

                    isKnown = true;
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    public void initData() {
        // A null cover URL becomes an empty string before it goes to Glide; the cover is drawn
        // with corners rounded by 5.
        Glide.with(getActivity()).load(articles.getCover_url() == null ? "" : articles.getCover_url()).transform(new GlideRoundTransForm(getActivity(), 5))
                .into(articleImage);
        // Line of the form "<formatted display time> · <read time> 分钟阅读", where the read time is
        // shortened by getVisitString.
        timeAndNumber.setText(DateUtils.getFormattedSecond(articles.getDisplay_time()) + " · " + getVisitString(articles.getRead_time()) + "分钟阅读");

        articleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MagazineManager.getInstance().openArticle(getContext(), articles.getId(), 1);
            }
        });

        if (!TextUtils.isEmpty(articles.getTitle())) {
            articleTitle.setText(articles.getTitle());
        } else {
            articleTitle.setText("");
        }

        if (!TextUtils.isEmpty(articles.getSummary())) {
            articleSummary.setText(articles.getSummary());
        } else {
            articleSummary.setText("");
        }

        // The count is concatenated with "" so the int is shown as text rather than passed to
        // setText(int), which takes a resource id.
        articleLikeNumber.setText(articles.getLike_times() + "");
        articleLikeImage.setBitmap(articles.is_like());

        // A liked article's count is black; otherwise it uses textColor, and the click handler
        // below swaps the colours the same way.
        if (articles.is_like()) {
            articleLikeNumber.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            articleLikeNumber.setTextColor(getContext().getResources().getColor(R.color.textColor));
        }
        // One-element array so the anonymous listener can change the count; it starts from the
        // like count at bind time and moves by one on each toggle.
        final int[] likes = {articles.getLike_times()};
        articleLikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing changes unless ensureLogin returns true.
                if (LoginManager.getInstance().ensureLogin(getActivity())) {
                    // Each branch updates the model, the counter text and colour, and the
                    // CollectionView state, then announces the change with the article id.
                    if (articles.is_like()) {
                        articles.setIs_like(false);
                        likes[0] -= 1;
                        articles.setLike_times(likes[0]);
                        articleLikeNumber.setTextColor(getContext().getResources().getColor(R.color.textColor));
                        articleLikeNumber.setText(likes[0] + "");
                        articleLikeImage.setFolds(false, articleLikeImage);

                        RxBus.getInstance().send("user_unlike", articles.getId());
                    } else {
                        articles.setIs_like(true);
                        likes[0] += 1;
                        articles.setLike_times(likes[0]);
                        articleLikeNumber.setTextColor(getContext().getResources().getColor(R.color.black));
                        articleLikeNumber.setText(likes[0] + "");
                        articleLikeImage.setFolds(true, articleLikeImage);

                        RxBus.getInstance().send("user_like", articles.getId());
                    }
                }
            }
        });

        // Uses the first author's avatar, so the article must have at least one author; get(0) on
        // an empty list throws IndexOutOfBoundsException.
        ImageLoader.getInstance().displayAuthorImage(articles.getAuthors().get(0).getAvatar(), getActivity(), roundAvatar, R.mipmap.author_head_default, R.mipmap.author_head_default);
        articleCommentsImage.setOnClickListener(this);
        articleCommentsNumber.setText(articles.getComment_times() + "");

        // The author line is built last, after the other fields are filled.
        initAuthor(articles, author);
    }

    /**
     * Builds the author line only when the article and its topic list are non-null and there is at
     * least one author; in every other case the TextView keeps whatever text it already had.
     */
    public void initAuthor(final Articles articles, TextView author) {
        if (articles != null) {
            if (articles.getTopics() != null) {
                final List<Author> authors;
                authors = articles.getAuthors();
                String appendText = "";
                // Each topic adds " #name", so topics "Art" and "Food" give " #Art #Food".
                for (int i = 0; i < articles.getTopics().size(); i++) {
                    appendText += " #" + articles.getTopics().get(i).getName();
                }

                if (authors.size() > 0) {
                    // With one author the line is "<name> #topic ...", and only the topic links
                    // are made clickable.
                    if (authors.size() == 1) {
                        String text = authors.get(0).getName() + appendText;
                        SpannableString spannablestring = new SpannableString(authors.get(0).getName() + appendText);
                        onLableClick(articles, text, appendText, authors, spannablestring);
                        author.setText(spannablestring);
                        author.setMovementMethod(LinkMovementMethod.getInstance());
                    } else if (authors.size() > 1) {
                        // With several authors, for example name "Li" and 3 authors, the text is
                        // "Li 等3位作者 #Art".
                        String text = authors.get(0).getName() + " 等" + authors.size() + "位作者" + appendText;
                        SpannableString spannablestring = new SpannableString(text);
                        // Clickable range is name length +1 to +6. For "Li" that is indices 3 to
                        // 8, covering "等3位作者", and a tap opens the full author list.
                        spannablestring.setSpan(new ClickableSpan() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View view) {
                                                        VdsAgent.onClick(this, view);
                                                        Intent intent = new Intent(getActivity(), AuthorListActivity.class);
                                                        // The authors are copied into an ArrayList because
                                                        // putParcelableArrayListExtra takes that type.
                                                        ArrayList<Author> list = new ArrayList<>(articles.getAuthors());
                                                        intent.putExtra("type", 0);
                                                        intent.putParcelableArrayListExtra("authors", list);
                                                        getActivity().startActivity(intent);
                                                    }

                                                    @Override
                                                    public void updateDrawState(TextPaint ds) {
                                                        ds.setColor(getActivity().getResources().getColor(R.color.black));
                                                        ds.setUnderlineText(false);
                                                    }
                                                },
                                authors.get(0).getName().length() + 1, authors.get(0).getName().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Colours the single character at name length +2, which is the count digit
                        // "3" in the "Li" example.
                        spannablestring.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)),
                                authors.get(0).getName().length() + 2, authors.get(0).getName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        onLableClick(articles, text, appendText, authors, spannablestring);
                        author.setText(spannablestring);
                        // LinkMovementMethod is required, or the ClickableSpans in the text would
                        // not receive taps.
                        author.setMovementMethod(LinkMovementMethod.getInstance());

                    }
                }
            }
        }
    }

    /**
     * Adds a link for each topic whose "#name" occurs in text; a tap opens MoreSpecialActivity
     * with the topic's name, id and article count.
     */
    public void onLableClick(final Articles articles, final String text, String appendText, final List<Author> authors, final SpannableString spannablestring) {
        for (int i = 0; i < articles.getTopics().size(); i++) {
            if (text.contains("#" + articles.getTopics().get(i).getName())) {
                // The index is copied to a final local so the span's click handler reads this
                // topic's data when it is tapped.
                final int pos = i;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        Intent intent = new Intent(getActivity(), MoreSpecialActivity.class);
                        // A null topic name is sent as an empty string.
                        if (articles.getTopics().get(pos).getName() != null) {
                            intent.putExtra("name", articles.getTopics().get(pos).getName());
                        } else {
                            intent.putExtra("name", "");
                        }
                        intent.putExtra("id", articles.getTopics().get(pos).getId());
                        intent.putExtra("label_column_type", 0);
                        intent.putExtra("number", articles.getTopics().get(pos).getArticles_count());
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(getActivity().getResources().getColor(R.color.colorPrimary));
                    }

                };
                // The span starts at the first occurrence of "#name" and runs name length + 1
                // characters. Example: in "Li #Art" it covers indices 3 to 7, "#Art".
                int start = text.indexOf("#" + articles.getTopics().get(i).getName());
                int end = text.indexOf("#" + articles.getTopics().get(i).getName());
                spannablestring.setSpan(clickableSpan, start, end + articles.getTopics().get(i).getName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Shortens a count by rounding down. Examples: 999 gives "999", 2500 gives "2千+", 45000 gives
     * "4万+", and 100000 or more gives "10万+".
     */
    public String getVisitString(int number) {
        if (number < 1000) {
            return number + "";
        } else if (number < 10000 && number >= 1000) {
            return number / 1000 + "千+";
        } else if (number >= 10000 && number < 100000) {
            return number / 10000 + "万+";
        } else {
            return "10万+";
        }
    }

    /**
     * Shared handler for the comment icon and the avatar, which init and initData register with
     * this fragment.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.subject_comments_image) {
            Intent intent = new Intent(getActivity(), CommentsActiviy.class);
            // The article id and type 0 go in a Bundle that is stored as the extra named "id", so
            // the receiving screen must read a Bundle under that key.
            Bundle bundle = new Bundle();
            bundle.putInt("id", articles.getId());
            bundle.putInt("type", 0);
            intent.putExtra("id", bundle);
            getActivity().startActivity(intent);
        } else if (id == R.id.roundAvatar) {
            // Only the first author is opened. The checks cover a null article or author list, but
            // get(0) still expects a non-empty list.
            if (articles != null && articles.getAuthors() != null && articles.getAuthors().get(0) != null) {
                Intent intent1 = new Intent(getActivity(), AuthorDetailActivity.class);
                intent1.putExtra("id", articles.getAuthors().get(0).getId());
                intent1.putExtra("name", articles.getAuthors().get(0).getName());
                startActivity(intent1);
            }
        }
    }

    private void animateLikeImage(final ImageView likeImage, final boolean active) {
        final AnimatorSet[] animatorSet = {new AnimatorSet()};

        ObjectAnimator rotationAnim;
        if (active) {
            rotationAnim = ObjectAnimator.ofFloat(likeImage, "rotation", 0f, 360f);
        } else {
            rotationAnim = ObjectAnimator.ofFloat(likeImage, "rotation", 0f, -360f);
        }
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(likeImage, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(likeImage, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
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
        animatorSet[0].play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet[0].start();
    }
}
