/*
 * Drives the magazine detail screen. It loads the full detail through MagazineRepository,
 * refreshes a fixed set of fields from the magazine API, and sends likes, unlikes, comments and
 * visit counts through the API services. Every request observes on the Android main thread, so
 * each View callback runs on the UI thread. Errors are logged with Timber, and all but
 * visitStatistics also pass them to ErrorHandler. The process methods build styled CharSequences
 * with clickable spans for the author and tag lines and return them at once.
 */
package com.welderel.magazine.presenter.detail;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.welderel.commom.BaseApp;
import com.welderel.commom.okhttp.ErrorHandler;
import com.welderel.interactive.api.PersonalApiService;
import com.welderel.interactive.api.PersonalHttpMethod;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Column;
import com.welderel.login.LoginManager;
import com.welderel.magazine.R;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.data.MagazineDetail;
import com.welderel.magazine.data.MagazineDetailBody;
import com.welderel.magazine.data.source.MagazineRepository;
import com.welderel.magazine.data.source.local.LocalMagazineDataSource;
import com.welderel.magazine.data.source.remote.RemoteMagazineDataSource;
import com.welderel.magazine.entity.Topic;
import com.welderel.magazine.view.AuthorClickableSpan;
import com.welderel.magazine.view.TagClickSpan;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MagazineDetailPresenter implements MagazineDetailContact.Presenter {

    /**
     * The View that receives every result; it is set once in the constructor and used by all
     * callbacks.
     */
    private MagazineDetailContact.View mView;

    public MagazineDetailPresenter(MagazineDetailContact.View mView) {
        this.mView = mView;
        // Registers this presenter with the View, so the View can call back into it as soon as
        // construction ends.
        mView.setPresenter(this);
    }

    @Override
    public void loadRemoteData(int uuid) {
        // Uses the repository singleton built over the remote and local sources and sends the
        // current login token. Unlike the other requests, no subscribeOn is set, so the work
        // thread is whatever the repository chooses.
        MagazineRepository.getInstance(
                RemoteMagazineDataSource.getInstance(),
                LocalMagazineDataSource.getInstance())
                .getMagazineDetail(true, uuid, LoginManager.getInstance().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MagazineDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the error is an HttpException, its HTTP status code is passed to the
                        // view; other errors pass 0.
                        ErrorHandler.handleError(e);
                        int code = 0;
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            code = httpException.response().code();
                        }
                        // The View always gets loadFail on error, even when the code stays 0.
                        mView.loadFail(code);
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(MagazineDetail magazineDetail) {
                        // Each emitted detail is shown directly; onCompleted does nothing, so the
                        // View is not told when the stream ends.
                        mView.showMagazineDetail(magazineDetail);
                    }
                });
    }

    @Override
    public void loadPartyData(int uuid) {
        // Requests only the listed fields, such as counters, like and favorite flags, share and
        // cover URLs, title, summary and type, so the View can refresh these without a full
        // reload.
        HttpMethod
                .getMagazineApiService(BaseApp.getInstance())
                .getMagazineDetailOffline(LoginManager.getInstance().getToken(), uuid, "id", "like_times", "comment_times", "is_like", "is_favorited", "share_url", "cover_url", "title", "summary", "article_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MagazineDetailBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        ErrorHandler.handleError(e);
                    }

                    @Override
                    public void onNext(MagazineDetailBody magazineDetailBody) {
                        Timber.i("hxq offline:" + magazineDetailBody.getData());
                        // Failures are only logged and handled, so the View keeps its current
                        // values when this refresh fails.
                        mView.updatePartyData(magazineDetailBody.getData());
                    }
                });
    }

    @Override
    public CharSequence processAuthors(List<Author> authors) {
        // Expects a non-null list. With zero authors the name stays empty and falls through to the
        // fallback below.
        int num = authors.size();
        CharSequence authorName = "";
        if (num > 0) {
            authorName = authors.get(0).getName();
        }

        // For several authors the text is the first name followed by a suffix with the count. For
        // example, first name "Li" with num 3 gives "Li等3位作者", which has length 7.
        if (num > 1) {
            String firstAuthor = authors.get(0).getName();
            SpannableString ss = new SpannableString(firstAuthor + "等" + num
                    + "位作者");

            // The clickable span runs from the end of the first name to the end of the text, so
            // only the count suffix opens the full author list. In the example that is 2 to 7.
            int start = firstAuthor.length();
            int end = ss.length();

            ss.setSpan(new AuthorClickableSpan(BaseApp.getInstance(), authors), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colors the one character four places from the end. In the example that is index 3 to
            // 4, the digit "3".
            ss.setSpan(new ForegroundColorSpan(BaseApp.getInstance().getResources().getColor(R.color
                    .colorPrimary)), (ss.length() - 4), (ss.length() - 3), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            authorName = ss;
        }

        // Applies when the list is empty or the single author's name is empty; a multi-author
        // string is never empty here.
        if (TextUtils.isEmpty(authorName)) {
            authorName = "一财君";
        }
        return authorName;
    }

    @Override
    public CharSequence processTags(final MagazineDetail magazineDetail) {
        // A null detail yields an empty string rather than an error.
        if(magazineDetail == null){
            return "";
        }
        CharSequence tagStr = "";
        final SpannableStringBuilder tags = new SpannableStringBuilder();

        // getArticle_type must be non-null. "magazine" articles show their column path, and every
        // other type shows its topics.
        if(magazineDetail.getArticle_type().equals("magazine")){
            tagStr = processColumn(magazineDetail.getColumn());
        }else {
            final List<Topic> topics = magazineDetail.getTopics();
            if(topics != null){
                // Observable.from over a list emits synchronously on this thread, so tags is fully
                // built before it is returned below.
                Observable.from(topics).subscribe(topic -> {
                    // Each topic becomes " #name" with a TagClickSpan of type 1 over the whole
                    // piece. For example, topics A and B give " #A #B".
                    SpannableString topicSpan = new SpannableString(" #" + topic.getName());
                    topicSpan.setSpan(new TagClickSpan(1, topic.getId(), topic.getName()), 0, topicSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tags.append(topicSpan);
                });
            }
            // With null topics this returns the empty builder.
            tagStr = tags;
        }
        return tagStr;
    }

    @Override
    public CharSequence processColumn(Column column) {
        // Needs a non-null column with a non-null parent. The parent is appended before the
        // column, and both use TagClickSpan type 0. For example, parent "Finance" and column
        // "Markets" give " #Finance #Markets".
        SpannableStringBuilder columnBuilder = new SpannableStringBuilder();
        Column parentColumn =column.getParent_column();
        SpannableString parentColumnSpan = new SpannableString(" #" + parentColumn.getName());
        parentColumnSpan.setSpan(new TagClickSpan(0, parentColumn.getId(), parentColumn.getName()), 0, parentColumnSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        columnBuilder.append(parentColumnSpan);

        SpannableString columnSpan = new SpannableString(" #" + column.getName());
        columnSpan.setSpan(new TagClickSpan(0, column.getId(), column.getName()), 0, columnSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        columnBuilder.append(columnSpan);

        return columnBuilder;
    }

    @Override
    public void visitStatistics(int id) {
        // Fire-and-forget: the result and any error are only logged, and the View is never
        // notified.
        HttpMethod
                .getMagazineApiService(BaseApp.getInstance())
                .visitStatistics(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.i("hxq visit times:" + responseBody);
                    }
                });
    }

    @Override
    public void likeArticle(final int id) {
        // Sends the login token and article id. On success the View gets the same id back, so it
        // can update that article's like state; on failure it gets handleFail.
        PersonalHttpMethod
                .getPersonalApiService(BaseApp.getInstance())
                .getLikes(LoginManager.getInstance().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.handleError(e);
                        Timber.e(e);
                        mView.handleFail();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.i("hxq like article:" + responseBody);
                        mView.likeSuccess(id);
                    }
                });
    }

    @Override
    public void unLikeArticle(final int id) {
        // Mirrors likeArticle but calls getUnLikes and reports success through unLikeSuccess with
        // the same id.
        PersonalHttpMethod
                .getPersonalApiService(BaseApp.getInstance())
                .getUnLikes(LoginManager.getInstance().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.handleError(e);
                        Timber.e(e);
                        mView.handleFail();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.i("hxq like article:" + responseBody);
                        mView.unLikeSuccess(id);
                    }
                });
    }

    @Override
    public void publishComment(final int id, String desc) {
        // Wraps the comment text in PublishCommentParam. Success calls commentSuccess without an
        // id, so the View must know which article was commented on.
        PersonalHttpMethod
                .getPersonalApiService(BaseApp.getInstance())
                .publishComment(LoginManager.getInstance().getToken(),
                        id,
                        new PersonalApiService.PublishCommentParam(desc))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.handleError(e);
                        Timber.e(e);
                        mView.handleFail();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.i("hxq send comment:" + responseBody);
                        mView.commentSuccess();
                    }
                });
    }
}
