package com.welderel.commom.entity;

/**
 * An event on the RxBus: its type and an optional value (an article id, ...).
 */
public class Message {
    private final String type;
    private final Object object;

    public Message(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
