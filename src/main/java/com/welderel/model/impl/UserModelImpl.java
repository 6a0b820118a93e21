/*
 * Wraps the user-account endpoints of a remote REST API for the rest of the app: profile,
 * counters, favorites, follows, excerpts, votes, purchases, invoices, recent reads and authors.
 * Each request-making method fills a LinkedHashMap of parameters, hands it to OkHttpUtils with the
 * current activity from App, and receives the body as a String in an anonymous ResultCallback. The
 * body is parsed with fastjson into beans or plain values and passed to the caller's callback,
 * which is null-checked before every call. Paged lists ask for 20 items and derive a hasMore flag
 * from the size of the returned page. The class holds no fields; the only shared state is UserDb,
 * which supplies the user id for some paths and is written back after a profile change.
 */
package com.welderel.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.AuthorArticleBean;
import com.welderel.commot.bean.AuthorsBean;
import com.welderel.commot.bean.CollectionBean;
import com.welderel.commot.bean.ExcerptsBean;
import com.welderel.commot.bean.FollowBean;
import com.welderel.commot.bean.InvoicesDetailBean;
import com.welderel.commot.bean.PurchasesBean;
import com.welderel.commot.bean.RecentlyReadBean;
import com.welderel.commot.bean.VoteBean;
import com.welderel.commot.db.UserDb;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.commot.utils.CollectionUtils;
import com.welderel.model.UserModel;
import com.welderel.model.callback.user.AuthorsAllCallBack;
import com.welderel.model.callback.user.AuthorsArticlesCallBack;
import com.welderel.model.callback.user.AuthorsCallBack;
import com.welderel.model.callback.user.ChangeUserInfoCallBack;
import com.welderel.model.callback.user.CollectionCallBack;
import com.welderel.model.callback.user.CreateExcerptCallBack;
import com.welderel.model.callback.user.DelExcerptCallBack;
import com.welderel.model.callback.user.DelLastReadsCallBack;
import com.welderel.model.callback.user.ExcerptsCallBack;
import com.welderel.model.callback.user.FollowCallBack;
import com.welderel.model.callback.user.InvoicesCallBack;
import com.welderel.model.callback.user.InvoicesDetailCallBack;
import com.welderel.model.callback.user.LastReadsCallBack;
import com.welderel.model.callback.user.MineUserBack;
import com.welderel.model.callback.user.PurchasesCallBack;
import com.welderel.model.callback.user.StatisticsCallBack;
import com.welderel.model.callback.user.VoteCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stateless, so one instance can serve any number of overlapping requests; results are delivered
 * only through the callback passed to each method, and nothing is returned directly.
 */
public class UserModelImpl implements UserModel {


    /**
     * Fetches the current user's profile and forwards the raw response text unparsed, leaving
     * parsing to the MineUserBack receiver.
     */
    @Override
    public void usersme(MineUserBack callBack) {
        //获取个人信息
        OkHttpUtils.get(App.getCurActivity(), "https://api.newsapp.example/v4/users/me", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    callBack.getStatistics(response);
                }
            }

            // On failure the receiver gets an empty string instead of an error code, so it must
            // treat "" as "no profile available".
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getStatistics("");
                }
            }
        });
    }

    /**
     * Reads four counters (favorites, follows, excerpts, votes) from one object and passes them as
     * strings; a key missing from the body arrives as null because fastjson getString returns null
     * for absent keys.
     */
    @Override
    public void statistics(StatisticsCallBack callBack) {
        //获取个人中心统计数据
        OkHttpUtils.get(App.getCurActivity(), "https://api.newsapp.example/v4/users/statistics", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String favorites = jsonObject.getString("favorites");
                String follows = jsonObject.getString("follows");
                String excerpts = jsonObject.getString("excerpts");
                String votes = jsonObject.getString("votes");

                if (callBack != null) {
                    callBack.getStatistics(favorites, follows, excerpts, votes);
                }
            }

            // Failure substitutes "0" for every counter, so the UI shows zeros rather than stale
            // or empty values.
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getStatistics("0", "0", "0", "0");
                }
            }
        });
    }

    /**
     * Loads one page of favorites filtered by type; the page number is echoed back to the callback
     * so the caller can tell a first load from an append.
     */
    @Override
    public void getCollection(final int page, String type, final CollectionCallBack callBack) {
        //获取收藏列表
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        params.put("type", type);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/favorites", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject pageJson = jsonObject.getJSONObject("meta");
                List<CollectionBean> CollectionBeans = FastJson.toJsonArr(jsonArray, CollectionBean.class);
                // total_count comes from the meta object; getIntValue yields 0 when the key is
                // absent.
                int totalCount = pageJson.getIntValue("total_count");
                // hasMore is a size heuristic: a page of 20 items gives true and a page of 7 gives
                // false, so a final page holding exactly 20 still reports true and the next
                // request returns an empty page.
                boolean hasMore = true;
                if (CollectionBeans.size() < 20) {
                    hasMore = false;
                }

                if (callBack != null) {
                    callBack.getCollection(page, CollectionBeans, hasMore, totalCount);
                }
            }

            // Only the error code is passed on; the page is not, so the caller must remember which
            // page it requested.
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getCollectionFail(code);
                }
            }
        });
    }

    /**
     * Pages through the accounts the current user follows, filtered by follow_type.
     */
    @Override
    public void getFollows(final int page, String follow_type, final FollowCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("follow_type", follow_type);
        params.put("per", 20);
        //获取我的关注列表
        OkHttpUtils.get(App.getCurActivity(), true,
                String.format("https://api.newsapp.example/v4/users/%s/follows", UserDb.readUserId()), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject pageJson = jsonObject.getJSONObject("meta");
                List<FollowBean> FollowBeans = FastJson.toJsonArr(jsonArray, FollowBean.class);
                int totalCount = pageJson.getIntValue("total_count");
                boolean hasMore = true;
                // Same rule as the other lists: fewer than 20 beans means this was the last page.
                if (FollowBeans.size() < 20) hasMore = false;


                if (callBack != null) {
                    callBack.getFollows(page, FollowBeans, hasMore, totalCount);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getFollowsFail(code);
                }
            }
        });

    }

    /**
     * Loads a page of the user's excerpts; only the page number is sent, while hasMore below is
     * still judged against 20 items.
     */
    @Override
    public void getExcerpts(final int page, final ExcerptsCallBack callBack) {
        //获取摘录列表
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/excerpts", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject pageJson = jsonObject.getJSONObject("meta");
                List<ExcerptsBean> ExcerptsBeans = FastJson.toJsonArr(jsonArray, ExcerptsBean.class);
                int totalCount = pageJson.getIntValue("total_count");
                boolean hasMore = true;
                if (ExcerptsBeans.size() < 20) {
                    hasMore = false;
                }

                if (callBack != null) {
                    callBack.getExcerpts(page, ExcerptsBeans, hasMore, totalCount);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getExcerptsFail(code);
                }
            }
        });
    }

    /**
     * Convenience overload that passes a null comment and is_public false, so the request carries
     * only article_id and content.
     */
    @Override
    public void createExcerpt(int id, String content, CreateExcerptCallBack callBack) {
        createExcerpt(id, content, null, false, callBack);
    }

    /**
     * Builds a body shaped like {"excerpt": {...}} and posts it; the callback receives only a
     * success flag, never the created excerpt.
     */
    @Override
    public void createExcerpt(int id, String content, String comment, boolean is_public, CreateExcerptCallBack callBack) {
        // Null or empty content fails at once without a network call, and the callback still fires
        // with false so the caller's flow finishes.
        if (TextUtils.isEmpty(content)) {
            if (callBack != null) {
                callBack.onCreateExcerpt(false);
            }
            return;
        }
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        JSONObject excerptJson = new JSONObject();
        excerptJson.put("article_id", id);
        // Every newline is stripped before sending, e.g. "line one\nline two" becomes "line
        // oneline two"; no space is inserted.
        excerptJson.put("content", content.replaceAll("\n", ""));
        // comment_content and is_public are sent together only when a comment is present, so
        // is_public has no effect on an excerpt without a comment.
        if (!TextUtils.isEmpty(comment)) {
            excerptJson.put("comment_content", comment);
            excerptJson.put("is_public", is_public);
        }
        params.put("excerpt", excerptJson);
        //提交摘录
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.newsapp.example/v4/excerpts", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    callBack.onCreateExcerpt(true);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onCreateExcerpt(false);
                }
            }
        });
    }

    /**
     * Deletes several excerpts in one request; id is sent unchanged as excerpt_ids, and pos is
     * handed back untouched so the caller can remove those rows from its list.
     */
    @Override
    public void delExcerpt(Object id, List<Integer> pos, DelExcerptCallBack callBack) {
        //删除摘录列表
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("excerpt_ids",id);
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.newsapp.example/v4/excerpts/multi_destroy", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    callBack.onDelExcerpt(pos,true);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    boolean success=false;
                    // A 204 code arriving through onFailure is reported as success, because HTTP
                    // 204 No Content means the request succeeded with an empty body.
                    if(code==204){
                        success=true;
                    }
                    callBack.onDelExcerpt(pos,success);
                }
            }
        });
    }

    /**
     * Loads a page of the votes the user has cast, 20 per page.
     */
    @Override
    public void getVotes(final int page, final VoteCallBack callBack) {
        //获取投票列表
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/users/my_votes", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject pageJson = jsonObject.getJSONObject("meta");
                List<VoteBean> VoteBeans = FastJson.toJsonArr(jsonArray, VoteBean.class);
                int totalCount = pageJson.getIntValue("total_count");
                boolean hasMore = true;
                // hasMore is false as soon as fewer than 20 votes come back.
                if (VoteBeans.size() < 20) hasMore = false;


                if (callBack != null) {
                    callBack.getVotes(page, VoteBeans, hasMore, totalCount);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.getVotesFail(code);
                }
            }
        });
    }

    /**
     * Sends the caller's map as a PATCH to the current user's resource; the same map is later
     * stored locally, so the caller's map is changed by this call.
     */
    @Override
    public void changeUserInfo(final LinkedHashMap<String, Object> params, final ChangeUserInfoCallBack callBack) {
        //修改用户
        OkHttpUtils.patch(App.getCurActivity(), true, "https://api.newsapp.example/v4/users/" + UserDb.readUserId()
                , params, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The avatar returned by the server is put into the request map before it
                        // is saved, so the local copy holds the server's avatar value; if the
                        // response has no avatar key, null is stored.
                        params.put("avatar",jsonObject.getString("avatar"));
                        // The local profile in UserDb is updated only after a successful response,
                        // so a failed request leaves stored data unchanged.
                        UserDb.updateUserInfo(params);
                        if (callBack != null) {
                            callBack.onChangeSuc();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (callBack != null) {
                            callBack.onChangeFail();
                        }
                    }
                });
    }

    /**
     * Fetches purchases and keeps one category: type 0 selects "subscribe", 1 selects "subject",
     * and any other value selects "audio".
     */
    @Override
    public void getPurchases(final int type, final int page, final PurchasesCallBack callBack) {
        //获取我的订单列表
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/purchases", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                String order_type;
                if(type==0){
                    order_type="subscribe";
                }else if(type==1){
                    order_type="subject";
                }else{
                    order_type="audio";
                }

                // The body is a top-level array of groups, each holding an order_type and its own
                // order array, e.g. [{"order_type":"audio","order":[...]}, ...].
                JSONArray array = JSON.parseArray(response);
                List<PurchasesBean> list = null;
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String itemOrderType = jsonObject.getString("order_type");
                    // Only the first group whose order_type matches is used; if none matches, list
                    // stays null and null is what the callback receives.
                    if (order_type.equals(itemOrderType)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("order");
                        list = new ArrayList<>();
                        int itemSize = jsonArray.size();
                        for (int j = 0; j < itemSize; j++) {
                            PurchasesBean purchasesBean = JSON.parseObject(jsonArray.getString(j), PurchasesBean.class);
                            // Each bean is stamped with its group's order_type, which appears only
                            // on the group and not on the items inside it.
                            purchasesBean.order_type = itemOrderType;
                            list.add(purchasesBean);
                        }
                        break;
                    }

                }
                boolean hasMore = true;
                // CollectionUtils.isEmpty covers the null case, so an unmatched category ends
                // paging instead of failing on list.size().
                if (CollectionUtils.isEmpty(list) || list.size() < 20) hasMore = false;
                if (callBack != null) {
                    callBack.getPurchases(page, list, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure reports the page along with the code, unlike the other list loaders,
                // which pass only the code.
                if (callBack != null) {
                    callBack.getPurchasesFail(page, code);
                }
            }
        });
    }

    /**
     * Posts the caller's invoice map as the JSON body unchanged and reports only a boolean result.
     */
    @Override
    public void invoices(final LinkedHashMap<String, Object> params, final InvoicesCallBack callBack) {
        //提交发票
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.newsapp.example/v4/invoices/set_invoice", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    callBack.onInvoices(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onInvoices(false);
                }
            }
        });
    }

    /**
     * Fetches invoice details for one order; the bean is parsed straight from the whole body.
     */
    @Override
    public void invoicesDetail(String order_id, final InvoicesDetailCallBack callBack) {
        //获取开发票详情
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("order_id", order_id);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/invoices/get_invoices", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                InvoicesDetailBean invoicesDetailBean = JSON.parseObject(response, InvoicesDetailBean.class);

                if (callBack != null) {
                    callBack.getInvoicesDetail(invoicesDetailBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is reported as a null bean, so receivers must check for null before
                // reading any field.
                if (callBack != null) {
                    callBack.getInvoicesDetail(null);
                }
            }
        });
    }

    /**
     * Loads a page of recently read items for a type; equipment is always sent as "android".
     */
    @Override
    public void lastreads(final int page, String type, final LastReadsCallBack callBack) {
        //获取最近阅读
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        params.put("type", type);
        params.put("equipment", "android");
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/lastreads", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<RecentlyReadBean> RecentlyReadBeans = FastJson.toJsonArr(jsonArray, RecentlyReadBean.class);
                boolean hasMore = true;
                // hasMore is judged on the raw JSON array size, not on the parsed list, so it
                // reflects what the server sent even if the list conversion yields a different
                // count.
                if (jsonArray.size() < 20) hasMore = false;


                if (callBack != null) {
                    callBack.onLastReads(RecentlyReadBeans, page, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onLastReadsFail(code);
                }
            }
        });
    }

    /**
     * Deletes recent-read entries of one type in a single request, echoing pos back to the caller
     * like delExcerpt.
     */
    @Override
    public void delLastReads(Object id, List<Integer> pos, String type, DelLastReadsCallBack callBack) {
        //删除最近阅读
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("lastread_ids", id);
        params.put("type", type);
        OkHttpUtils.postJson(App.getCurActivity(), true, "https://api.newsapp.example/v4/lastreads/multi_destroy", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    callBack.onDelLastReads(pos, true);
                }
            }

            // Every failure, including a 204 code, is reported as false here, unlike delExcerpt.
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onDelLastReads(pos, false);
                }
            }
        });
    }

    /**
     * Fetches one author's details; id is placed both in the path and in the query parameters.
     */
    @Override
    public void authors(String id, final AuthorsCallBack callBack) {
        //作者详情
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/authors/" + id, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                AuthorsBean authorsBean = JSON.parseObject(response, AuthorsBean.class);
                if (callBack != null) {
                    callBack.onAuthors(authorsBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is delivered as a null author instead of an error code.
                if (callBack != null) {
                    callBack.onAuthors(null);
                }
            }
        });
    }

    /**
     * Pages through all authors 20 at a time; the data array is converted with FastJson and
     * hasMore is judged on the list size.
     */
    @Override
    public void authorsAll(final int page, final AuthorsAllCallBack callBack) {
        //作者列表 分页
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, "https://api.newsapp.example/v4/authors", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray array = jsonObject.getJSONArray("data");
                List<AuthorsBean> list = FastJson.toJsonArr(array, AuthorsBean.class);
                boolean hasMore = true;
                if (list.size() < 20) hasMore = false;

                if (callBack != null) {
                    callBack.onAuthorsAll(list, page, hasMore);
                }
            }

            // Only the page number is reported on failure, so the caller can roll back its page
            // counter.
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onAuthorsAllFail(page);
                }
            }
        });
    }

    /**
     * Lists one author's articles, with the author id formatted into the path; paging uses 20 per
     * page and the raw array size.
     */
    @Override
    public void authorsArticles(String id, final int page, final AuthorsArticlesCallBack callBack) {
        //作者文章列表
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, String.format("https://api.newsapp.example/v4/authors/%s/articles", id), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<AuthorArticleBean> list = FastJson.toJsonArr(jsonArray, AuthorArticleBean.class);
                boolean hasMore = true;
                if (jsonArray.size() < 20) hasMore = false;

                if (callBack != null) {
                    callBack.onAuthorsArticles(list, page, hasMore);
                }
            }

            // This failure callback carries no code or page, so the caller must keep its own
            // paging state.
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onAuthorsArticlesFail();
                }
            }
        });
    }
}
