package com.welderel.commot.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welderel.commot.db.UserDb;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP layer: one shared client, the stored token sent as the Authorization header, and
 * results handed to a ResultCallback on the main thread. A 2xx reply with a body goes to
 * onSuccess; an empty reply (204) and every other status go to onFailure(code, message), where
 * the message is the "error" field of a JSON error body. A network failure is code -200.
 * The Context and the boolean (always true at the call sites) are not used for the request:
 * callers show and dismiss their own progress dialogs.
 */
public class OkHttpUtils {
    public static final int NO_NETWORK = -200;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /** Built on first use, so proxy and trust-store settings made before the first call apply. */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void get(Context context, String url, Map<?, ?> params, ResultCallback<String> callback) {
        get(context, true, url, params, callback);
    }

    public static void get(Context context, boolean showLoading, String url, Map<?, ?> params, ResultCallback<String> callback) {
        HttpUrl httpUrl = withQuery(url, params);
        if (httpUrl == null) {
            deliverFailure(callback, NO_NETWORK, "bad url: " + url);
            return;
        }
        execute(builder(httpUrl.toString()).get().build(), callback);
    }

    public static void delete(Context context, boolean showLoading, String url, Map<?, ?> params, ResultCallback<String> callback) {
        HttpUrl httpUrl = withQuery(url, params);
        if (httpUrl == null) {
            deliverFailure(callback, NO_NETWORK, "bad url: " + url);
            return;
        }
        execute(builder(httpUrl.toString()).delete().build(), callback);
    }

    /** A form-urlencoded POST. */
    public static void post(Context context, boolean showLoading, String url, Map<?, ?> params, ResultCallback<String> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        send(url, "POST", form.build(), callback);
    }

    /** A POST whose body is the params map as JSON (nested JSONObject/JSONArray values kept). */
    public static void postJson(Context context, String url, Map<?, ?> params, ResultCallback<String> callback) {
        postJson(context, true, url, params, callback);
    }

    public static void postJson(Context context, boolean showLoading, String url, Map<?, ?> params, ResultCallback<String> callback) {
        send(url, "POST", jsonBody(params), callback);
    }

    public static void patch(Context context, boolean showLoading, String url, Map<?, ?> params, ResultCallback<String> callback) {
        send(url, "PATCH", jsonBody(params), callback);
    }

    /**
     * A multipart POST: each param as a form field, each file (field name to file path) as a file
     * part. The tag, if any, is attached to the request.
     */
    public static void postFile(Context context, boolean showLoading, String url, Map<?, ?> params,
                                Map<String, String> files, ResultCallback<String> callback, Object tag) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                File file = new File(e.getValue());
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        Request.Builder builder = builder(url);
        if (builder == null) {
            deliverFailure(callback, NO_NETWORK, "bad url: " + url);
            return;
        }
        execute(builder.post(body.build()).tag(tag).build(), callback);
    }

    private static RequestBody jsonBody(Map<?, ?> params) {
        String json = params == null ? "{}" : JSON.toJSONString(params);
        return RequestBody.create(JSON_TYPE, json);
    }

    private static void send(String url, String method, RequestBody body, ResultCallback<String> callback) {
        Request.Builder builder = builder(url);
        if (builder == null) {
            deliverFailure(callback, NO_NETWORK, "bad url: " + url);
            return;
        }
        execute(builder.method(method, body).build(), callback);
    }

    /** A request builder with the stored token, or null when the url cannot be parsed. */
    private static Request.Builder builder(String url) {
        if (url == null || HttpUrl.parse(url) == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(url);
        String token = UserDb.readToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    private static HttpUrl withQuery(String url, Map<?, ?> params) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || params == null) {
            return httpUrl;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return builder.build();
    }

    private static void execute(Request request, ResultCallback<String> callback) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, NO_NETWORK, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliverFailure(callback, NO_NETWORK, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                int code = response.code();
                if (response.isSuccessful() && !TextUtils.isEmpty(body)) {
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(body);
                        }
                    });
                } else if (response.isSuccessful()) {
                    deliverFailure(callback, code, "");
                } else {
                    deliverFailure(callback, code, errorMessage(body, response.message()));
                }
            }
        });
    }

    /** The "error" field of a JSON error body; else the body itself; else the HTTP message. */
    static String errorMessage(String body, String httpMessage) {
        if (TextUtils.isEmpty(body)) {
            return httpMessage;
        }
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONObject && ((JSONObject) parsed).containsKey("error")) {
                return ((JSONObject) parsed).getString("error");
            }
        } catch (RuntimeException ignored) {
            // not JSON: the body is the message
        }
        return body;
    }

    private static void deliverFailure(ResultCallback<String> callback, int code, String msg) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFailure(code, msg);
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public void onFailure(int code, String msg) {
        }
    }
}
