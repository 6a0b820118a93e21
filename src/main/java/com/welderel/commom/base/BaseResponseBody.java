package com.welderel.commom.base;

/**
 * Body of a v1 answer: {data: T}.
 */
public class BaseResponseBody<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
