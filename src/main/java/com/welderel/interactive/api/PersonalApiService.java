/*
 * Declares the Retrofit endpoints for the personal area: favourites, follows, comments, likes,
 * author lists and details, subscription codes, orders and feedback. Each method returns an RxJava
 * Observable that sends its request when subscribed. Most methods take the Authorization header
 * from the caller; feedback and getAuthorArticles send none. Endpoints whose result is parsed come
 * back wrapped in HttpResult or as CommentBody, while the rest return the raw ResponseBody, and
 * the nested classes carry request bodies.
 */
package com.welderel.interactive.api;

import com.welderel.commom.entity.HttpResult;
import com.welderel.interactive.entity.Article;
import com.welderel.interactive.entity.AuthorDetail;
import com.welderel.interactive.entity.Collection;
import com.welderel.interactive.entity.CommentBody;
import com.welderel.interactive.entity.SubscriptionType;
import com.welderel.interactive.entity.Topics;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PersonalApiService {

    /**
     * POST and DELETE on the same favorites path add and remove the favourite; the int is put into
     * the path, so 42 gives articles/42/favorites.
     */
    @POST("articles/{article_id}/favorites")
    Observable<ResponseBody> favorArticle(@Header("Authorization") String authorization, @Path("article_id") int articleID);

    @DELETE("articles/{article_id}/favorites")
    Observable<ResponseBody> cancleFavor(@Header("Authorization") String authorization, @Path("article_id") int articleID);

    @GET("favorites")
    Observable<HttpResult<List<Collection>>> getCollections(@Header("Authorization") String authorization, @Query("page") int page);

    /**
     * The type string fills the first path segment and is URL-encoded by Retrofit, so type "x"
     * with id 5 posts to x/5/follow; getFollowDelete uses the same path with DELETE.
     */
    @POST("{type}/{id}/follow")
    Observable<ResponseBody> getFollow(@Header("Authorization") String authorization, @Path("type") String type, @Path("id") int id);

    @DELETE("{type}/{id}/follow")
    Observable<ResponseBody> getFollowDelete(@Header("Authorization") String authorization, @Path("type") String type, @Path("id") int id);

    /**
     * Int query values are always sent, so page 2 and per 10 add page=2&per=10; Retrofit leaves a
     * null followType out of the query.
     */
    @GET("users/{id}/follows")
    Observable<HttpResult<List<Topics>>> getTopics(@Header("Authorization") String authorization, @Path("id") int id,
                                                   @Query("follow_type") String followType, @Query("page") int page, @Query("per") int per);

    @DELETE("favorites/{article_id}")
    Observable<ResponseBody> deleteArticle(@Header("Authorization") String authorization, @Path("article_id") int articleID);

    @GET("authors")
    Observable<HttpResult<List<Topics>>> getAuthorList(@Header("Authorization") String authorization, @Query("page") int page, @Query("per") int per);

    /**
     * The parameter named articleID fills the {id} placeholder of the author path.
     */
    @GET("authors/{id}")
    Observable<HttpResult<AuthorDetail>> getAuthorDetail(@Header("Authorization") String authorization, @Path("id") int articleID);

    /**
     * The converter configured on the Retrofit instance turns the body object into the request
     * body.
     */
    @POST("subscription_codes/_activate")
    Observable<ResponseBody> activeSubscribeCode(@Header("Authorization") String authorization, @Body ActiveSubCodeParam activeSubCodeParam);

    @POST("feedbacks")
    Observable<ResponseBody> feedback(@Body FeedbackParam feedbackParam);

    @GET("orders")
    Observable<HttpResult<SubscriptionType>> getSubscriptionTyper(@Header("Authorization") String authorization);

    /**
     * The response is parsed straight into CommentBody rather than into an HttpResult wrapper.
     */
    @GET("articles/{article_id}/comments")
    Observable<CommentBody> getAllComments(@Header("Authorization") String authorization, @Path("article_id") int articleID,
                                            @Query("order") String order,@Query("page") int page);

    @GET("articles/{article_id}/best_comments")
    Observable<CommentBody> getBestComments(@Header("Authorization") String authorization, @Path("article_id") int articleID);

    @POST("articles/{article_id}/comments")
    Observable<ResponseBody> publishComment(@Header("Authorization") String authorization, @Path("article_id") int articleID, @Body PublishCommentParam publishCommentParam);

    @POST("comments/{id}/like ")
    Observable<ResponseBody> likeComment(@Header("Authorization") String authorization, @Path("id") int articleID);

    @POST("articles/{id}/like ")
    Observable<ResponseBody> likeArticle(@Header("Authorization") String authorization, @Path("id") int articleID);

    /**
     * Like-and-favourite and its reverse are two POST endpoints, not one path used with POST and
     * DELETE.
     */
    @POST("articles/{article_id}/like_and_favorite")
    Observable<ResponseBody> getLikes(@Header("Authorization") String authorization,@Path("article_id") int articleID);

    @POST("articles/{article_id}/unlike_and_unfavorite")
    Observable<ResponseBody> getUnLikes(@Header("Authorization") String authorization,@Path("article_id") int articleID);

    /**
     * Sends no Authorization header, unlike the other author endpoints.
     */
    @GET("authors/{id}/articles")
    Observable<HttpResult<List<Article>>> getAuthorArticles(@Path("id") int articleID,@Query("page") int page,@Query("per") int per);


    /**
     * Body for activating a subscription code; only the constructor sets the code.
     */
    class ActiveSubCodeParam {
        private String code;

        public ActiveSubCodeParam(String code) {
            this.code = code;
        }


    }

    /**
     * Body for feedback; the constructor sets all four fields once, and nothing here changes them.
     */
    class FeedbackParam {
        private String contact;
        private String content;
        private String platform;
        private String version;

        public FeedbackParam(String contact, String content, String platform, String version) {
            this.contact = contact;
            this.content = content;
            this.platform = platform;
            this.version = version;
        }
    }

    /**
     * Body for publishing a comment, holding only its text.
     */
    class PublishCommentParam {
        private String content;

        public PublishCommentParam(String content) {
            this.content = content;
        }
    }
}
