/*
 * Fetches search and browsing data for the app: hot words, keyword or tag search, topic, column,
 * single and article lists, and topic or column details. Each method issues an OkHttpUtils.get
 * against the current activity, parses the JSON with fastjson and the FastJson helper into bean
 * lists, and passes them to a null-checked callback. The class keeps no state, so methods may be
 * called in any order. Paged methods report that more can load when a page holds at least 20
 * items. A page of exactly 20 therefore leads to one more request that may come back empty. On
 * failure, paged methods deliver a null list, false for load-more and the failure code; on success
 * they pass code 0.
 */
package com.welderel.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.SearchBean;
import com.welderel.commot.bean.SearchColumnsBean;
import com.welderel.commot.bean.SearchTagBean;
import com.welderel.commot.bean.SearchTagListBean;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.model.SearchModel;
import com.welderel.model.callback.search.ColumnsCallBack;
import com.welderel.model.callback.search.HotTagCallBack;
import com.welderel.model.callback.search.SearchCallBack;
import com.welderel.model.callback.search.SearchMusicCallBack;
import com.welderel.model.callback.search.SearchTagDetailCallBack;
import com.welderel.model.callback.search.SearchTagListCallBack;
import com.welderel.model.callback.search.SinglesCallBack;
import com.welderel.model.callback.search.TopicsCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchModelImpl implements SearchModel {

    /**
     * The response is a top-level JSON array of strings, copied into the list in order. Failure
     * passes null rather than an empty list, so callers can tell an error apart from having no hot
     * words.
     */
    @Override
    public void getHotTag(HotTagCallBack callBack) {
        String url = "http://api.weeklyreader.example/v4/hotwords";
        OkHttpUtils.get(App.getCurActivity(), url, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<String> tags = new ArrayList<>();
                JSONArray array = JSON.parseArray(response);
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    String tag = array.getString(i);
                    tags.add(tag);
                }
                if (callBack != null) {
                    callBack.getHotTag(tags);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getHotTag(null);
                }
            }
        });
    }

    /**
     * 搜索
     *
     * @param page      页码
     * @param query     搜索内容
     * @param query_type 搜索类型
     * @param callBack  回调
     */
    @Override
    public void search(final int page, final String query, final String query_type, final SearchCallBack callBack) {
        // Computed once and captured, so the response handler takes the same branch that built the
        // request.
        final boolean isRelatedTag = "tag".equals(query_type);
        String url;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        if (isRelatedTag) {
            url = "http://api.weeklyreader.example/v4/tags";
            params.put("name", query);
        } else {
            url = "http://api.weeklyreader.example/v4/pg_search_documents";
            params.put("query", query);
            params.put("query_type", query_type);
            params.put("type", "android");
        }
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                if (isRelatedTag) {
                    // In the tag branch the total comes from meta.total_count, read as a string.
                    // The failure path passes "0" in its place.
                    final String total = object.getJSONObject("meta").getString("total_count");
                    final List<SearchTagListBean> list = FastJson.toJsonArr(array, SearchTagListBean.class);
                    if (callBack != null) {
                        // The load-more flag comes from the page size. With per=20, a page of 20
                        // items gives true and a page of 13 gives false.
                        callBack.getSearchTag(page, query, total, list, list.size() >= 20, 0);
                    }
                } else {
                    final List<SearchBean> list = FastJson.toJsonArr(array, SearchBean.class);
                    if (callBack != null) {
                        callBack.getSearch(page, query, list, list.size() >= 20, 0);
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (isRelatedTag) {
                    if (callBack != null) {
                        callBack.getSearchTag(page, query, "0", null, false, code);
                    }
                } else {
                    if (callBack != null) {
                        callBack.getSearch(page, query, null, false, code);
                    }
                }
            }
        });
    }

    /**
     * Pages through topics, 20 per page. The data array is parsed into SearchTagBean items.
     */
    @Override
    public void topics(final int page, final TopicsCallBack callBack) {
        final String url = "http://api.weeklyreader.example/v4/topics";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                final List<SearchTagBean> list = FastJson.toJsonArr(array, SearchTagBean.class);
                final boolean canLoadMore = list.size() >= 20;
                if (callBack != null) {
                    callBack.getSearchTag(page, list, canLoadMore, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getSearchTag(page, null, false, code);
                }
            }
        });

    }

    @Override
    public void music(final int page, final SearchMusicCallBack callBack) {
        // Lists all articles with type=android, parsed into ArticlesBean. The result is delivered
        // through getSearchTag of the music callback.
        final String url = "http://api.weeklyreader.example/v4/article_alls";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        params.put("type", "android");
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                final List<ArticlesBean> list = FastJson.toJsonArr(array, ArticlesBean.class);
                final boolean canLoadMore = list.size() >= 20;
                if (callBack != null) {
                    callBack.getSearchTag(page, list, canLoadMore, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getSearchTag(page, null, false, code);
                }
            }
        });

    }

    /**
     * Unlike the other list endpoints, data here is an object, and the list sits under
     * data.parent_columns. The callback receives the list before the page number.
     */
    @Override
    public void columns(final int page, final ColumnsCallBack callBack) {
        final String url = "http://api.weeklyreader.example/v4/columns";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONObject dataObject = object.getJSONObject("data");
                final JSONArray array = dataObject.getJSONArray("parent_columns");
                final List<SearchColumnsBean> list = FastJson.toJsonArr(array, SearchColumnsBean.class);
                final boolean canLoadMore = list.size() >= 20;
                if (callBack != null) {
                    callBack.getColumns(list, page, canLoadMore, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getColumns(null, page, false, code);
                }
            }
        });

    }

    /**
     * Pages through theme subjects, parsed into ArticlesBean and reported through
     * getSearchSingles.
     */
    @Override
    public void singles(final int page, final SinglesCallBack callBack) {
        final String url = "http://api.weeklyreader.example/v4/theme_subjects";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                final List<ArticlesBean> list = FastJson.toJsonArr(array, ArticlesBean.class);
                if (callBack != null) {
                    callBack.getSearchSingles(page, list, list.size() >= 20, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getSearchSingles(page, null, false, code);
                }
            }
        });
    }


    /**
     * The id is formatted straight into the path. isFollow is true whenever a follow key is
     * present, whatever its value. The last argument is always true on success and false on
     * failure. Counts stay strings, and failure reports "0" for both.
     */
    @Override
    public void topicsDetail(final String id, final SearchTagDetailCallBack callBack) {
        final String url = String.format("http://api.weeklyreader.example/v4/topics/%s", id);
        OkHttpUtils.get(App.getCurActivity(), true, url, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final String article_count = object.getString("articles_count");
                final String follower_count = object.getString("followers_count");
                final String summary = object.getString("summary");
                final boolean isFollow = object.containsKey("follow");
                if (callBack != null) {
                    callBack.getDetail(summary, article_count, follower_count, isFollow, true);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getDetail(null, "0", "0", false, false);
                }
            }
        });
    }


    /**
     * Same shape as topicsDetail, but the column name goes into the path. The last argument is
     * true only when the response contains a parent_column key.
     */
    @Override
    public void columnsDetail(final String name, final SearchTagDetailCallBack callBack) {
        final String url = String.format("http://api.weeklyreader.example/v4/columns/%s", name);
        OkHttpUtils.get(App.getCurActivity(), true, url, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final String article_count = object.getString("articles_count");
                final String follower_count = object.getString("followers_count");
                final String summary = object.getString("summary");
                final boolean isParent = object.containsKey("parent_column");
                final boolean isFollow = object.containsKey("follow");
                if (callBack != null) {
                    callBack.getDetail(summary, article_count, follower_count, isFollow, isParent);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getDetail(null, "0", "0", false, false);
                }
            }
        });
    }

    /**
     * The total count is read as an int from meta.total_count and falls back to 0 when meta is
     * absent. That total and the page's list go to getList, with load-more judged by the 20-item
     * threshold.
     */
    @Override
    public void topicsArticles(final int page, final String id, final SearchTagListCallBack callBack) {
        final String url = String.format("http://api.weeklyreader.example/v4/topics/%s/articles", id);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                final List<SearchTagListBean> list = FastJson.toJsonArr(array, SearchTagListBean.class);
                final int cur_articles_count = object.containsKey("meta") ? object.getJSONObject("meta").getIntValue("total_count") : 0;
                if (callBack != null) {
                    callBack.getList(list, cur_articles_count, page, list.size() >= 20, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getList(null, 0, page, false, code);
                }
            }
        });
    }

    /**
     * Mirrors topicsArticles for a column id, including the meta fallback to 0 and the 20-item
     * load-more rule.
     */
    @Override
    public void columnsArticles(final int page, final String id, final SearchTagListCallBack callBack) {
        final String url = String.format("http://api.weeklyreader.example/v4/columns/%s/articles", id);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("per", 20);
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                final List<SearchTagListBean> list = FastJson.toJsonArr(array, SearchTagListBean.class);
                final int cur_articles_count = object.containsKey("meta") ? object.getJSONObject("meta").getIntValue("total_count") : 0;
                if (callBack != null) {
                    callBack.getList(list, cur_articles_count, page, list.size() >= 20, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getList(null, 0, page, false, code);
                }
            }
        });
    }

    /**
     * Queries the same tags endpoint as the tag branch of search, but sends no per field. The
     * result is parsed as SearchBean and reported through getSearch with an empty query string.
     * Load-more is still judged by 20 items, so the flag assumes the server's own page size.
     */
    @Override
    public void v4tags(final int page,final String id,final SearchCallBack callBack){
        String url = "http://api.weeklyreader.example/v4/tags";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("name", id);
        OkHttpUtils.get(App.getCurActivity(), true, url, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                final JSONObject object = JSON.parseObject(response);
                final JSONArray array = object.getJSONArray("data");
                final List<SearchBean> list = FastJson.toJsonArr(array, SearchBean.class);
                if (callBack != null) {
                    callBack.getSearch(page, "", list, list.size() >= 20, 0);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.getSearch(page, "", null, false, code);
                }
            }
        });
    }
}
