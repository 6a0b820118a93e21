// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): one media item shown by the picker.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public String mimeType;
    public Uri uri;
    public long size;
}
