/*
 * Loads the home feed, banners, audio news, article details, recommendations, vote results and
 * article directories from the articles API, turning the JSON replies into beans for the given
 * callbacks. Each public method sends one asynchronous request through OkHttpUtils and parses the
 * body in onSuccess; a null callback is skipped. getHome passes the parsed array to
 * setHomeBeanArr, which walks nested arrays and has setHomeBean flatten each typed group into a
 * single HomeBean list. themeSubjectArticle also flattens its directory reply, adding column
 * header beans when the first entry has a column id.
 */
package com.welderel.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welderel.app.App;
import com.welderel.commot.bean.ArticlesBean;
import com.welderel.commot.bean.ArticlesBeanMusic;
import com.welderel.commot.bean.AudioNewBean;
import com.welderel.commot.bean.BannerBean;
import com.welderel.commot.bean.HomeBean;
import com.welderel.commot.bean.VotesBean;
import com.welderel.commot.help.FastJson;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.model.HomeModel;
import com.welderel.model.callback.home.ArticleDirectoryCallBack;
import com.welderel.model.callback.home.ArticlesCallBack;
import com.welderel.model.callback.home.ArticlesTwoCallBack;
import com.welderel.model.callback.home.ArticlesVoteCallBack;
import com.welderel.model.callback.home.AudioNewsCallBack;
import com.welderel.model.callback.home.BannerCallBack;
import com.welderel.model.callback.home.HomeCallBack;
import com.welderel.model.callback.home.RecommendCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeModelImpl implements HomeModel {

    /**
     * 获取轮播
     */
    @Override
    public void getBanner(String type, BannerCallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        // The banner category goes as a query parameter and is passed back to the callback, so one
        // callback can tell several banner requests apart.
        params.put("category", type);
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine.example/v4/banners", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The body is expected to be a top-level JSON array of banners. On failure the
                // same type arrives with a null list.
                List<BannerBean> bannerBeans = FastJson.toJsonArr(response, BannerBean.class);
                if (null != callBack) {
                    callBack.getBanner(type, bannerBeans);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.getBanner(type, null);
                }
            }
        });
    }

    /**
     * 获取首页
     */
    @Override
    public void getHome(int page, HomeCallBack callBack) {
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("page", page);
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine.example/v4/first_page_infos", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The feed body is a JSON array whose groups may be nested in further arrays.
                // Everything is flattened into this one list in reply order.
                List<HomeBean> list = new ArrayList<>();
                JSONArray jsonArray = JSON.parseArray(response);
                setHomeBeanArr(jsonArray, list);
                if (null != callBack) {
                    callBack.getHome(page, list);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    // Failures pass the page number and HTTP code, so the caller can retry or roll
                    // back the right page.
                    callBack.getHomeFail(page, code);
                }
            }
        });
    }

    /**
     * Recurses into nested arrays at any depth and hands each object to setHomeBean. Elements that
     * are neither objects nor arrays, such as strings or numbers, are skipped.
     */
    private void setHomeBeanArr(JSONArray jsonArray, List<HomeBean> list) {
        Object obj;
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            obj = jsonArray.get(i);
            if (obj instanceof JSONObject) {
                setHomeBean((JSONObject) obj, list);
            } else if (obj instanceof JSONArray) {
                setHomeBeanArr((JSONArray) obj, list);
            }
        }
    }

    /**
     * Each group object has a group type and a data array of items. An item either wraps its
     * content in its own data field, with an optional type beside it, or is the content itself.
     */
    public void setHomeBean(JSONObject jsonObject, List<HomeBean> list) {
        String type = jsonObject.getString("type");
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        if (jsonArray != null) {
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject itemObj = jsonArray.getJSONObject(i);
                HomeBean homeDataBean = null;
                if (itemObj.containsKey("data")) {
                    String itemData = itemObj.getString("data");
                    // A wrapped item is kept only when its data text is a JSON object. Any other
                    // value, such as an array or plain text, leaves the bean null and drops the
                    // item.
                    if (itemData.startsWith("{")) {
                        homeDataBean = JSON.parseObject(itemData, HomeBean.class);
                        if (itemObj.containsKey("type")) {
                            // The wrapper's type is stored in article_type for a moment so the
                            // type logic below can use it.
                            homeDataBean.article_type = itemObj.getString("type");
                        }
                    }
                } else {
                    // An item with no data field is parsed whole as a HomeBean.
                    homeDataBean = JSON.parseObject(itemObj.toJSONString(), HomeBean.class);
                }
                if (null != homeDataBean) {
                    // Type logic, for example in group "G": a wrapper type "W" gives type W; with
                    // no wrapper type, a bean's own type is kept; if that is also empty, it
                    // becomes G. In every case article_type ends up as the group type G.
                    if (!TextUtils.isEmpty(homeDataBean.article_type)) {
                        homeDataBean.type = homeDataBean.article_type;
                    } else if (TextUtils.isEmpty(homeDataBean.type)) {
                        homeDataBean.type = type;
                    }
                    homeDataBean.article_type = type;
                    list.add(homeDataBean);
                }
            }
        }
    }


    /**
     * 新闻联播
     */
    @Override
    public void audioNews(String date, AudioNewsCallBack callBack) {
        // No query parameters are sent. Only the first array element's article list is used, and a
        // null or empty reply array gives an empty list.
        OkHttpUtils.get(App.getCurActivity(),
                true,
                "https://api.magazine.example/v4/first_page_infos/audioNewsWeek",
                null,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        List<AudioNewBean> strings = new ArrayList<>();
                        JSONArray jsonArray = JSON.parseArray(response);
                        if (null != jsonArray && jsonArray.size() > 0) {
                            JSONObject data = jsonArray.getJSONObject(0);
                            strings = FastJson.toJsonArr(data.getJSONArray("article"), AudioNewBean.class);
                        }
                        if (null != callBack) {
                            callBack.getAudioNews(strings);
                        }
                    }

                    // On failure the callback is never called, so callers get no signal.
                    @Override
                    public void onFailure(int code, String errorMsg) {
                    }
                });
    }

    /**
     * 详情-推荐
     */
    @Override
    public void recommendations(int id, RecommendCallBack callBack) {
        // The int id is turned into text for the %s placeholder. The reply is a top-level array of
        // articles, and failure passes null.
        OkHttpUtils.get(App.getCurActivity(), String.format("https://api.magazine.example/v4/articles/%s/recommendations", Integer.toString(id)), null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<ArticlesBean> arraybooks1 = FastJson.toJsonArr(response, ArticlesBean.class);
                if (null != callBack) {
                    callBack.getRecommendList(arraybooks1);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.getRecommendList(null);
                }
            }
        });
    }


    /**
     * 详情
     */
    @Override
    public void articles(int id, ArticlesCallBack callBack) {
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine.example/v4/articles/" + id, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The full reply is one article object. Failure passes null, so callers must check
                // for it before use.
                ArticlesBean articlesBean = JSON.parseObject(response, ArticlesBean.class);
                if (null != callBack) {
                    callBack.getArticles(articlesBean);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.getArticles(null);
                }
            }
        });
    }

    @Override
    public void articlestwo(int id, ArticlesTwoCallBack callBack) {
        // Same endpoint as articles, but parsed into ArticlesBeanMusic for audio article screens.
        OkHttpUtils.get(App.getCurActivity(), "https://api.magazine.example/v4/articles/" + id, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ArticlesBeanMusic articlesBean = JSON.parseObject(response, ArticlesBeanMusic.class);
                if (null != callBack) {
                    callBack.getArticles(articlesBean);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.getArticles(null);
                }
            }
        });
    }

    @Override
    public void articlesVotes(int id, int voteId, String category, JSONArray vote_item_ids, ArticlesVoteCallBack callBack) {
        // The body has the form
        // {"votes":[{"id":voteId,"category":category,"vote_item_ids":[...]}]}, so each call
        // submits exactly one vote.
        LinkedHashMap params = new LinkedHashMap();
        JSONArray vote = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("id", voteId);
        item.put("category", category);
        item.put("vote_item_ids", vote_item_ids);
        vote.add(item);
        params.put("votes", vote);

        OkHttpUtils.postJson(App.getCurActivity(), true, String.format("https://api.magazine.example/v4/articles/%s/votes", Integer.toString(id)), params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                // The updated vote tallies come from the reply's data array. The flag tells the
                // caller whether that list is present.
                List<VotesBean> votesList = FastJson.toJsonArr(object.getJSONArray("data"), VotesBean.class);
                if (null != callBack) {
                    callBack.onArticlesVote(true, votesList);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.onArticlesVote(false, null);
                }
            }
        });
    }


    /**
     * 获取文章目录
     *
     * @param mode 2杂志
     */
    @Override
    public void themeSubjectArticle(int id, int mode, ArticleDirectoryCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap();
        String URL;
        // Mode 2 requests a magazine's article list by path. Any other mode sends the id as the
        // article_id query parameter to the theme subject endpoint.
        if (mode == 2) {
            URL = String.format("https://api.magazine.example/v4/magazines/%s/articles", id);
        } else {
            params.put("article_id", id);
            URL = "https://api.magazine.example/v4/theme_subjects/theme_subject_article";
        }
        // No activity is passed here, unlike the other requests in this class.
        OkHttpUtils.get(null, URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<ArticlesBean> articlesBeans = new ArrayList<ArticlesBean>();
                JSONArray jsonArray;
                // A reply that is a single object is wrapped in a one-element array, so the loop
                // below handles both reply shapes.
                if (response.startsWith("{")) {
                    jsonArray = new JSONArray();
                    jsonArray.add(JSON.parseObject(response));
                } else {
                    jsonArray = JSON.parseArray(response);
                }
                int column_id = 0;
                for (int i = 0, size = jsonArray.size(); i < size; i++) {
                    JSONObject articleObj = jsonArray.getJSONObject(i);
                    // Only the first entry's column_id is read. That one value decides the layout
                    // for every entry that follows.
                    if (i == 0) {
                        if (articleObj.containsKey("column_id")) {
                            column_id = articleObj.getIntValue("column_id");
                        }
                    }
                    // Example: column_id 5 with entries {column_name X, articles [a,b]} and
                    // {column_name Y, articles [c]} gives the list X header, a, b, Y header, c.
                    if (column_id > 0) {
                        ArticlesBean itemBean = new ArticlesBean();
                        itemBean.column_name = articleObj.getString("column_name");
                        itemBean.column_icon = articleObj.getString("column_icon");
                        itemBean.isColumn = true;
                        articlesBeans.add(itemBean);
                        articlesBeans.addAll(FastJson.toJsonArr(articleObj.getJSONArray("articles"), ArticlesBean.class));
                    } else if (articleObj.containsKey("articles")) {
                        articlesBeans.addAll(FastJson.toJsonArr(articleObj.getJSONArray("articles"), ArticlesBean.class));
                    } else {
                        ArticlesBean itemBean = JSON.parseObject(articleObj.toJSONString(), ArticlesBean.class);
                        articlesBeans.add(itemBean);
                    }

                }
                if (null != callBack) {
                    // column_id is passed on, and 0 means no column headers were added. Failure
                    // passes a null list with 0.
                    callBack.getArticleDirectory(articlesBeans, column_id);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (null != callBack) {
                    callBack.getArticleDirectory(null, 0);
                }
            }
        });
    }
}
