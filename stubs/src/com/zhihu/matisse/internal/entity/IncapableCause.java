// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): why a filter refused an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
