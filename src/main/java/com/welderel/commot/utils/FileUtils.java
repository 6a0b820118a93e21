/*
 * Resolves and creates folders on Android external storage and in app cache locations, deletes
 * files and folders, formats byte counts for display, and lists writable storage mount points.
 * Most path helpers go through getFiles, which first checks that external storage is mounted and
 * then creates the folder if it is missing. The static root path is shared and filled lazily, so
 * the static methods work without first calling getFileObj. Cache lookup tries external storage
 * first and falls back to internal storage.
 */
package com.welderel.commot.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Created lazily; it is needed only for the instance method deleteFolderFile.
     */
    private static FileUtils mFile;
    /**
     * External storage root shared by the constructor and the static getters, each of which fills
     * it while it is still null.
     */
    private static File rootFilePath;
    private static final String DOWNLOAD = "/YiMagazine/";

    private FileUtils(){
        rootFilePath=Environment.getExternalStorageDirectory();
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static FileUtils getFileObj(){
        if(mFile==null){
            mFile=new FileUtils();
        }

        return mFile;
    }

    /**
     * Returns null when external storage is not mounted, because getFiles checks the state first.
     */
    private static File getRootFiles(){
        if(rootFilePath==null){
            rootFilePath=Environment.getExternalStorageDirectory();
        }
        return getFiles(rootFilePath.getPath());
    }

    /**
     * The File is concatenated as its path string, so the result is the root path followed by the
     * download folder, created if absent; it is null when storage is not mounted.
     */
    public static File getDownloadFiles(){
        return getFiles(getRootFiles()+DOWNLOAD);
    }

    public static File getImgFiles(){
        return getFiles(getRootFiles()+"/YiMagazine/image/");
    }
    
    /**
     * True for any existing path, whether it is a file or a folder.
     */
    public static boolean isExit(String path) {
    	boolean flag = false;
    	File f = new File(path);
    	if(f.exists()){
    		flag = true;
    	}
    	return flag;
    }

    /**
     * Returns null when storage is not mounted or the path is empty; otherwise it returns a File
     * for the path after trying to create it and any missing parents, so the File may not exist if
     * creation fails.
     */
    public static File getFiles(String path){
        File file=null;
        if(!checkSdCardState()||path.equals("")){
            return file;
        }
        file=new File(path);
        if(!file.exists()){
            file.mkdirs();
        }

        return file;
    }

    /**
     * Falls back to "/" when storage is not mounted, so callers always get a non-null string.
     */
    public static String getSDFilePath(){
        String path="/";
        if(!checkSdCardState()){
            return path;
        }
        if(rootFilePath==null){
            rootFilePath=Environment.getExternalStorageDirectory();
        }
        return rootFilePath.getPath();
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount is treated as unavailable.
     */
    private static boolean checkSdCardState(){

        String state=Environment.getExternalStorageState();

        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 删除该路经下的所有文件，或是删除文件夹
     * */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Recurses depth first and always deletes children with deleteThisPath true, so passing
        // false empties the top folder but keeps the folder itself. A folder is deleted only once
        // its listing is empty, so a child that fails to delete keeps its parents. Exceptions are
        // caught and printed, so the method does not throw.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 删除文件
     */
    public static void deleteFile(String fileStr) {
        // Only regular files are removed; folders and missing paths are skipped without notice,
        // and the delete outcome is logged rather than returned.
        if(!TextUtils.isEmpty(fileStr)) {
            File file = new File(fileStr);
            if (file.exists() && file.isFile()) {
                boolean result = file.delete();
                Logger.d("文件: " + file + "\t是否删除:" + result);
            }
        }
    }
    /**
     * 删除文件
     */
    public static void deleteFile(File file) {
        // Follows the same rule as the String overload, and a null File is also ignored.
        if (file != null && file.exists() && file.isFile()) {
            boolean result = file.delete();
            Logger.d("文件: " + file + "\t是否删除:" + result);
        }
    }

    /**
     * 单位换算
     *
     */
    public static String getFormatSize(double size) {

        // Anything under 1 MB returns "0M". Example: 1572864 bytes gives 1536 KB, then 1.5 MB,
        // which is under 1 GB, so the result is "1.50M".
        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            return "0M";
        }


        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return "0M";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Going through Double.toString gives the BigDecimal the short decimal form of the
            // double before it is rounded half up to two places.
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }


        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        // Sizes of 1 TB and above end here, with two decimals and a T suffix.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";

    }

    public static String formatSize(long size) {
        // Every unit is computed up front, and the largest unit whose value is strictly above 1
        // wins. Example: 1536 bytes gives 1.5 KB, so the result is "1.50 KB"; exactly 1024 bytes
        // gives kiloByte 1, which is not above 1, so the result is "1024.00 B".
        double kiloByte = (double) size / 1024;
        double megaByte = kiloByte / 1024;
        double gigaByte = megaByte / 1024;
        double teraBtye = gigaByte / 1024;
        // Always shows two decimals, using the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("0.00");

        if (teraBtye  > 1) {
            return df.format(teraBtye).concat(" TB");
        } else if (gigaByte > 1) {
            return df.format(gigaByte).concat(" GB");
        } else if (megaByte > 1) {
            return df.format(megaByte).concat(" MB");
        } else if (kiloByte > 1) {
            return df.format(kiloByte).concat(" KB");
        } else {
            return df.format((double) size).concat(" B");
        }

    }

    /**
     * 获取缓存路径
     *
     */
    public static File getCacheDirectory(Context context, String name) {
        // Prefers external storage and falls back to internal storage only when the external
        // lookup yields null, which getExternalCacheDirectory does when storage is not mounted.
        // The result can still be null, or a folder that could not be created; both cases are only
        // logged.
        File appCacheDir = getExternalCacheDirectory(context, name);
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, name);
        }

        if (appCacheDir == null) {
            Logger.e("getCacheDirectory", "getCacheDirectory fail ,the reason is mobile phone unknown exception !");
        } else {
            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                Logger.e("getCacheDirectory", "getCacheDirectory fail ,the reason is make directory fail !");
            }
        }
        return appCacheDir;
    }

    /**
     * 获取外部sd卡路径
     */
    public static List<String> getExtSDCardPathList() {
        // The primary external storage comes first when it is mounted and is a writable folder;
        // further entries come from parsing the mount output.
        List<String> paths = new ArrayList<>();
        String extFileStatus = Environment.getExternalStorageState();
        File extFile = Environment.getExternalStorageDirectory();
        if (extFileStatus.equals(Environment.MEDIA_MOUNTED)
                && extFile.exists() && extFile.isDirectory()
                && extFile.canWrite()) {
            paths.add(extFile.getAbsolutePath());
        }
        Process process = null;
        BufferedReader br = null;
        try {
            // obtain executed result of command line code of 'mount', to judge
            // whether tfCard exists by the result
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec("mount");
            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // A line is kept only if it mentions fat, fuse or storage and contains none of the
                // excluded words.
                if (line.contains("fat") || line.contains("fuse") || line.contains("storage")) {
                    if (!line.contains("secure") &&
                            !line.contains("asec") && !line.contains("firmware") &&
                            !line.contains("shell") && !line.contains("obb") &&
                            !line.contains("legacy") && !line.contains("data")){
                        // Splits on single spaces, so in the usual "device mountpoint type
                        // options" layout parts[1] is the mount point; with doubled spaces it is
                        // empty and the slash check skips it.
                        String[] parts = line.split(" ");
                        int length = parts.length;
                        if (1 >= length) {
                            continue;
                        }
                        String path = parts[1];
                        if (!path.contains("/")) {
                            continue;
                        }
                        if(path.contains("data") || path.contains("Data")) {
                            continue;
                        }
                        File fFile = new File(path);
                        if (fFile.exists() && fFile.isDirectory()
                                && fFile.canWrite()) {
                            // Skips the primary storage path, which was already added, so it is
                            // not listed twice.
                            if(!path.equals(extFile.getAbsolutePath())) {
                                paths.add(path);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader and destroying the process run even when reading fails, so the
            // child process does not linger.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        // After an IO error, the paths gathered so far are still returned.
        return paths;
    }

    private static File getExternalCacheDirectory(Context context, String name) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // With no name, the app's external cache folder is used; with a name, the external
            // files folder of that type is used instead.
            if (TextUtils.isEmpty(name)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(name);
            }

            if (appCacheDir == null) {
                // Used when the Context returns null: builds the app-specific path by hand under
                // the storage root and appends name.
                appCacheDir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/" + name);
            }

            if (appCacheDir == null) {
                Logger.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                    Logger.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
                }
            }
        } else {
            // Returns null in this case, which makes getCacheDirectory fall back to internal
            // storage.
            Logger.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return appCacheDir;
    }

    private static File getInternalCacheDirectory(Context context, String name) {
        File appCacheDir;
        // No name gives the internal cache folder; a name gives a subfolder of the internal files
        // folder.
        if (TextUtils.isEmpty(name)) {
            appCacheDir = context.getCacheDir();
        } else {
            appCacheDir = new File(context.getFilesDir(), name);
        }
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Logger.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
        }
        return appCacheDir;
    }
}
