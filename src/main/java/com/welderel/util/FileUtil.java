package com.welderel.util;

import com.welderel.commot.utils.FileUtils;

import java.io.File;

/** Folder size and clearing for the weekly cache, through FileUtils. */
public class FileUtil {
	public static long getFolderSize(File file) {
		long size = 0;
		File[] files = file.listFiles();
		if (files == null) {
			return file.isFile() ? file.length() : 0;
		}
		for (File f : files) {
			size += f.isDirectory() ? getFolderSize(f) : f.length();
		}
		return size;
	}

	public static String getFormatSize(long size) {
		return FileUtils.getFormatSize(size);
	}

	public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
		FileUtils.getFileObj().deleteFolderFile(filePath, deleteThisPath);
	}
}
