// Stand-in for OkGo 2 (com.lzy.okgo, not on Maven Central): a GET request the download manager runs.
package com.lzy.okgo.request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
