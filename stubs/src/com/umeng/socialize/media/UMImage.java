// Stand-in for the Umeng share SDK: an image to share, from a URL/path, a file or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final String url;
    private final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, android.graphics.Bitmap bitmap) {
        this.url = null;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    @Override
    public String toString() {
        return (url != null ? url : file) + " | " + super.toString();
    }
}
