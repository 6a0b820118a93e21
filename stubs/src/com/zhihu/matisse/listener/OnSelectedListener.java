// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): told of each selection change in the picker.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
