package com.welderel.commom.okhttp;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Turns a failed request into the message the user sees: the server's {error} text for an HTTP
 * error, "无网络连接" when the server cannot be reached.
 */
public class ErrorHandler {
    public static int getErrorCode(Throwable e) {
        return e instanceof HttpException ? ((HttpException) e).code() : -1;
    }

    public static String handleError(Throwable e) {
        Timber.e(e);
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            if (http.code() == 504) return "无网络连接";
            try {
                okhttp3.ResponseBody body = http.response() == null ? null : http.response().errorBody();
                Error error = body == null ? null : new Gson().fromJson(body.string(), Error.class);
                if (error != null && error.getError() != null) return error.getError();
            } catch (IOException | RuntimeException ignored) {
            }
            return "请求失败";
        }
        if (e instanceof IOException) return "无网络连接";
        return "请求失败";
    }
}
