/*
 * Unwraps Retrofit responses whose body is a BaseResponseBody envelope, for RxJava subscribers.
 * Each onNext first passes the headers to onHeader. When a body exists, it hands the envelope's
 * data to the abstract onSuccess. When an error body exists, it parses that body with Gson into
 * Error and calls onFail with the HTTP code, the error type and the error text. Stream errors and
 * read or parse failures are only logged.
 */
package com.welderel.commom.base;

import com.welderel.commom.okhttp.Error;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observer;

import timber.log.Timber;

/**
 * 增加对header和对错误body处理的support
 *
 */

public abstract class BaseObserver<T> implements Observer<Response<BaseResponseBody<T>>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onNext(Response<BaseResponseBody<T>> baseResponseBodyResponse) {
        Headers headers = baseResponseBodyResponse.headers();
        // Headers are reported before success or failure, on every response.
        onHeader(headers);
        // onSuccess is skipped when the body is null, so subclasses see no call for a bodiless
        // success.
        if (baseResponseBodyResponse.body() != null) {
            onSuccess(baseResponseBodyResponse.body().getData());
        }
        ResponseBody responseBody = baseResponseBodyResponse.errorBody();
        try {
            if (responseBody != null) {
                Gson gson = new Gson();
                // An error body can be read only once. If the parse gives null or fails, both
                // texts fall back to empty strings.
                String bodyText = responseBody.string();
                Error error;
                try {
                    error = gson.fromJson(bodyText, Error.class);
                } catch (JsonParseException e) {
                    Timber.e(e);
                    error = null;
                }
                int code = baseResponseBodyResponse.code();
                String message = error == null ? "" : error.getType();
                String errorMessage = error == null ? "" : error.getError();
                // A 504 replaces the parsed error text with the no-connection message, while the
                // type text is kept.
                if (code == 504) {
                    errorMessage = "无网络连接";
                }
                onFail(code, message, errorMessage);
            }
        } catch (IOException e) {
            Timber.e(e);
        }

    }

    public abstract void onSuccess(T data);

    public void onHeader(Headers headers) {
    }

    public void onFail(int code, String message, String errorMessage) {
        Timber.i("fail code:" + code + "msg:" + errorMessage);
    }
}
