// Stand-in for the GrowingIO analytics SDK: the start configuration (kept, never sent anywhere).
package com.growingio.android.sdk.collection;

public class Configuration {
    String channel;

    public Configuration useID() {
        return this;
    }

    public Configuration trackAllFragments() {
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
