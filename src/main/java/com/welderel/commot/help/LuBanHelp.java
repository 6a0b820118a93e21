/*
 * Wraps the Luban compressor for one image or a list of image paths, and reports paths back
 * through this class's own listeners. Every path uses the same settings: small files, GIFs and
 * empty paths are passed through, and output goes to the shared image directory unless a
 * single-image call names another. Failures are not reported as errors; the original path is
 * returned instead. The list variant starts one Luban job per path, fills a pre-sized result list
 * and calls back once all jobs have finished.
 */
package com.welderel.commot.help;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welderel.commot.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * desc : 鲁班压缩图片
 */
public class LuBanHelp {
    private static final String TAG = "LuBanHelp";

    /**
     * 压缩单张
     * @param context 上下文
     * @param oldImagePath 图片路径
     * @param onCompressListener 压缩监听
     */
    public static void start(Context context, String oldImagePath, final OnCompressSingleListener onCompressListener){
        // Passes a null target directory, so the full overload falls back to
        // FileUtils.getImgFiles().
        start(context, oldImagePath, null, onCompressListener);
    }

    /**
     * 压缩单张
     * @param context 上下文
     * @param oldImagePath 图片路径
     * @param newImagePath 压缩后文件存储目录，为空时使用默认目录
     * @param onCompressListener 压缩监听
     */
    public static void start(Context context, final String oldImagePath, String newImagePath, final OnCompressSingleListener onCompressListener){
        // An empty or null path skips compression entirely: the listener gets onSuccess with that
        // same value, and onStart is never called.
        if (TextUtils.isEmpty(oldImagePath)){
            if (onCompressListener != null){
                onCompressListener.onSuccess(oldImagePath);
            }
            return;
        }
        // ignoreBy(100) leaves files under 100 KB uncompressed. The filter returns false for empty
        // paths and, ignoring case, for names ending in .gif, so photo.GIF is not compressed.
        Luban.with(context)
                .load(oldImagePath)                                   //传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(TextUtils.isEmpty(newImagePath) ? FileUtils.getImgFiles().getPath() : newImagePath)      //设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))              //设置不压缩的路径
                .setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用，可以在方法内开启LoadingDialog
                        if (onCompressListener != null)
                            onCompressListener.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功返回
                        Log.i("LuBan", "图片："+file);
                        if (onCompressListener != null)
                            onCompressListener.onSuccess(file.getPath());
                    }

                    // An error is reported as success with the untouched input path, so the caller
                    // can use the original without separate error handling.
                    @Override
                    public void onError(Throwable e) {
                        //压缩出错时返回原图片路径
                        Log.e("LuBan", "图片："+e.getMessage());
                        if (onCompressListener != null)
                            onCompressListener.onSuccess(oldImagePath);
                    }
                }).launch();
    }

    /**
     * 批量压缩
     * @param context 上下文
     * @param datas 原来的图片路径
     * @param onCompressListener 压缩监听
     */
    public static void start(Context context, List<String> datas, final OnCompressListListener onCompressListener){
        // An empty list completes at once by handing the same list back, without calling onStart.
        int size = datas.size();
        if (size == 0){
            if (onCompressListener != null)
                onCompressListener.onSuccess(datas);
            return;
        }
        // outFileList starts as an in-order copy of the inputs, so an image whose job fails keeps
        // its original path in its slot. flags only counts finished jobs, whether they succeeded
        // or failed.
        final List<String> outFileList = new ArrayList<>(size);
        final List<String> flags = new ArrayList<>();
        for (int i = 0; i < size; i++){
            String path = datas.get(i);
            outFileList.add(path);
            // Each path gets its own job and its own listener that carries the loop index, because
            // jobs may finish in any order. The list listener's onStart is forwarded once per job,
            // not once per batch.
            Luban.with(context)
                    .load(path)                                   //传人要压缩的图片
                    .ignoreBy(100)
                    .setTargetDir(FileUtils.getImgFiles().getPath())                        //设置压缩后文件存储位置
                    .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))              //设置不压缩的路径
                    .setCompressListener(new OnCompressListener(i, path) {
                        @Override
                        public void onStart() {
                            //压缩开始前调用，可以在方法内开启LoadingDialog
                            if (onCompressListener != null)
                                onCompressListener.onStart();
                        }

                        @Override
                        public void onSuccess(File file) {
                            //压缩成功返回
                            Log.i("LuBan", "图片："+file);
                            // Writes the compressed path into this image's own slot. For example,
                            // for inputs [a, b, c] where only b fails, the final list is [a', b,
                            // c'].
                            outFileList.set(index, file.getPath());
                            flags.add(file.getPath());
                            // The batch listener fires only when the number of finished jobs
                            // reaches the input size, which happens on whichever job completes
                            // last.
                            if (flags.size() >= size && onCompressListener != null)
                                onCompressListener.onSuccess(outFileList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            //压缩出错时保留原图片路径
                            Log.e("LuBan", "图片："+e.getMessage());
                            flags.add(path);
                            if (flags.size() >= size && onCompressListener != null)
                                onCompressListener.onSuccess(outFileList);
                        }
                    }).launch();
        }
    }

    /**
     * 单张压缩监听类
     */
    private static class OnCompressListener implements top.zibin.luban.OnCompressListener {
        int index;
        String path;

        public OnCompressListener(int index, String path) {
            this.index = index;
            this.path = path;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            //压缩成功返回
        }

        @Override
        public void onError(Throwable e) {
            //压缩出错时调用
        }
    }

    /**
     * 多张压缩监听器
     */
    public interface OnCompressListListener {
        /**
         * 压缩开始前调用，可以在方法内开启LoadingDialog
         */
        void onStart();
        /**
         * 压缩成功返回
         * @param files 压缩后的图片路径
         */
        void onSuccess(List<String> files);
    }

    /**
     * 单张压缩监听器
     */
    public interface OnCompressSingleListener {
        /**
         * 压缩开始前调用，可以在方法内开启LoadingDialog
         */
        void onStart();

        /**
         * 压缩成功返回
         * @param file 压缩后的图片路径
         */
        void onSuccess(String file);
    }
}
