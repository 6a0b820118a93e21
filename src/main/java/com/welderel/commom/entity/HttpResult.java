package com.welderel.commom.entity;

/**
 * Body of a v1 answer: {data: T}.
 */
public class HttpResult<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
