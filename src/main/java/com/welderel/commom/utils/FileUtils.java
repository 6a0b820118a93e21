package com.welderel.commom.utils;

import java.io.File;

public class FileUtils {
    /** Deletes a file, or a folder with everything in it. */
    public static void delete(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /** Size of a file, or of everything in a folder, in bytes. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += getFileSize(child);
        return size;
    }
}
