package com.welderel.commom.thirdparty;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class PhotoAlbumUtils {
    /** The file path behind a picked image's uri. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return null;
    }

    /** The file of the photo an album pick returned, or null. */
    public static File processSelectPhoto(Context context, Intent data) {
        String path = data == null ? null : getPath(context, data.getData());
        return path == null ? null : new File(path);
    }
}
