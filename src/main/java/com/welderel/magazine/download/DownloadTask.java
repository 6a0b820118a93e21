/*
 * Downloads one magazine package as a zip, unpacks it and stores its contents for offline reading.
 * startDownload first removes any stored Magazine row with the same id, then fetches the package
 * URL. On the io thread, save streams the body into "<id>.zip.cache", reports progress to the
 * listener, renames the file to "<id>.zip" and calls extractMagazine. Extraction writes images and
 * generated article HTML under a per-id directory and stores the parsed columns and the magazine
 * record in Realm. The listener's completion and error callbacks arrive on the Android main thread
 * after save has returned or thrown.
 */
package com.welderel.magazine.download;

import com.welderel.commom.BaseApp;
import com.welderel.commom.utils.SecretKeyUtil;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.api.HttpMethod;
import com.welderel.magazine.data.MagazineListBody;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.entity.MagazineBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 具体下载网络数据的地方
 */

public class DownloadTask {

    /**
     * Assigned only in startDownload; it holds the subscription of the running request.
     */
    private Subscription mSubscription;
    private DownloadListener mListener;
    private DownLoadInfo mDownLoadInfo;
    /**
     * Set by any failed archive entry or article page write during extraction; while it stays
     * false the downloaded zip is deleted at the end.
     */
    private boolean isException;

    public DownloadTask(DownLoadInfo downLoadInfo, DownloadListener downloadListener) {
        this.mDownLoadInfo = downLoadInfo;
        this.mListener = downloadListener;
    }

    public void startDownload() {
        if (mListener != null) {
            mListener.startDownload();
        }
        // Removing the stored record for this id before fetching means a record for it exists
        // again only if the new package supplies one through magazine.json.
        Realm realm = Realm.getDefaultInstance();
        Magazine magazine = realm.where(Magazine.class).equalTo("id", mDownLoadInfo.getMagazineId()).findFirst();
        if (magazine != null) {
            realm.beginTransaction();
            magazine.deleteFromRealm();
            realm.commitTransaction();
        }
        realm.close();

        // save runs inside doOnNext on the io scheduler, so the file write and extraction finish
        // before onNext is delivered on the main thread; any exception thrown there skips onNext
        // and arrives in onError instead.
        mSubscription = HttpMethod.getMagazineApiService(BaseApp.getInstance())
                .downloadMagazine(mDownLoadInfo.getUrl())
                .subscribeOn(Schedulers.io())
                .doOnNext(responseBody -> save(responseBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                        // Unregisters this task from DownLoadManager by magazine id before telling
                        // the listener.
                        DownLoadManager.getInstance().removeTask(mDownLoadInfo.getMagazineId());
                        if (mListener != null) {
                            mListener.onError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Timber.i("hxq download onNext");
                        if (mListener != null) {//下载完成
                            mListener.finishDownload();
                            // The finished state is recorded on the info object and pushed to the
                            // listener only when a listener exists.
                            mDownLoadInfo.setState(DownLoadManager.DOWNLOAD_STATE_FINISH);
                            mListener.updateState(mDownLoadInfo);
                        }
                    }
                });
    }

    /**
     * Called from save, so it runs on the io thread; a value of 1 means the byte count has reached
     * the expected size.
     */
    public void updateProgress(double progress) {
        if (mListener != null) {
            mListener.onProgress(progress);
        }
    }

    /**
     * Gives the partial file its final "<id>.zip" name, which extractMagazine opens; the boolean
     * returned by renameTo is not checked.
     */
    public void downloadFinish() {
        File file = new File(cacheDir, mDownLoadInfo.getMagazineId() + ".zip.cache");
        file.renameTo(new File(cacheDir, mDownLoadInfo.getMagazineId() + ".zip"));
    }

    /**
     * Bytes read so far from the current response body.
     */
    private long mDownloadCount;

    /**
     * Root for all downloads: each package's zip and its unpacked "<id>" directory live here,
     * under the app's private files directory.
     */
    private static File cacheDir = new File(BaseApp.getInstance().getFilesDir().toString() + "/magazines");

    /**
     * 写文件到本地
     */
    private void save(ResponseBody body) {
        // The request asks for the whole file, so counting starts at 0.
        mDownloadCount = 0;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File file = new File(cacheDir, mDownLoadInfo.getMagazineId() + ".zip.cache");
        // The expected size is kept in megabytes and taken from Content-Length only when not
        // already known; for example, 5,242,880 bytes becomes 5.0.
        if (mDownLoadInfo.getTotalSize() == 0 && body.contentLength() > 0) {
            mDownLoadInfo.setTotalSize(body.contentLength() / Math.pow(1024, 2));
        }
        Timber.i("hxq totalSize:" + mDownLoadInfo.getTotalSize());
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            // The whole body is written afresh, so what an earlier failed attempt left in the cache
            // file is overwritten rather than appended to.
            fileOutputStream = new FileOutputStream(file);
            inputStream = body.byteStream();
            byte[] buff = new byte[64 * 1024];
            int len;
            while ((len = inputStream.read(buff)) != -1) {
                mDownloadCount += len;
                // Progress is megabytes read divided by expected megabytes: with a total of 5.0,
                // after 2,621,440 bytes temp is 2.5 and progress is 0.5.
                double temp = mDownloadCount / Math.pow(1024, 2);
                double progress = temp / mDownLoadInfo.getTotalSize();
                Timber.i("hxq progress:" + progress);
                if (mDownLoadInfo.getTotalSize() > 0) {
                    updateProgress(progress);
                }
                if (mDownLoadInfo.getTotalSize() > 0 && temp / mDownLoadInfo.getTotalSize() >= 1) {
                    Timber.i("hxq:finish");
                    downloadFinish();
                }
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.close();
            inputStream.close();
            // This rename also covers bodies whose total size was unknown, where the check inside
            // the loop never fires; extraction then reads the renamed zip.
            downloadFinish();
            extractMagazine(mDownLoadInfo.getMagazineId());
        } catch (Exception e) {
            Timber.e(e);
            // Rethrown unchecked so the Rx chain ends in onError, which unregisters the task and
            // notifies the listener.
            throw new RuntimeException(e);
        } finally {
            // Releases both streams when the loop or extraction throws before the explicit closes.
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Unpacks each entry of "<id>.zip" into cacheDir/<id>. Failures opening the archive propagate
     * to save; a failure on a single entry is logged and flags isException, and the remaining
     * entries continue.
     */
    private void extractMagazine(int id) throws Exception {
        File file = new File(cacheDir, id + ".zip");
        ZipFile zipFile = new ZipFile(file);
        zipFile.setFileNameCharset("utf-8");
        SecretKeyUtil secretKeyUtil = new SecretKeyUtil();
        String key = secretKeyUtil.getZipKey(BaseApp.getInstance());
        // The key from SecretKeyUtil is applied only when the archive reports encryption.
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(key);
        }
        List<FileHeader> list = zipFile.getFileHeaders();
        Observable.from(list).subscribe(header -> {
            String fileName = header.getFileName();
            InputStream is = null;
            try {
                // Keeps the part after the first "期" in the entry name, so "X期/articles.json"
                // gives "/articles.json"; without that character indexOf returns -1 and the whole
                // name is kept.
                String name = fileName.substring(fileName.indexOf("期") + 1, fileName.length());
                File baseDir = new File(cacheDir, "/" + id + "/");
                if (!header.isDirectory()) {
                    is = zipFile.getInputStream(header);
                    // Matched by suffix, so the column list is recognised at any depth in the
                    // archive.
                    if (name.endsWith("articles.json")) {
                        ByteArrayOutputStream articlesSteam = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            articlesSteam.write(buffer, 0, len);
                        }
                        articlesSteam.flush();
                        String json = new String(articlesSteam.toByteArray(), "utf-8");
                        articlesSteam.close();
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        JsonReader reader = new JsonReader(new StringReader(json));
                        // Lenient reading lets Gson accept JSON that strict parsing would reject.
                        reader.setLenient(true);
                        MagazineListBody magazineListBody = gson.fromJson(reader, MagazineListBody.class);
                        List<MagazineListColumn> magazineColumns = magazineListBody.getData();
                        Observable.from(magazineColumns).subscribe(magazineListColumn -> {
                            // Each column is tied to this magazine, and its icon fields are
                            // pointed at files under baseDir, which the plain-file branch writes
                            // when those entries are extracted.
                            magazineListColumn.setMagazineId(id);
                            //设置文件路径
                            magazineListColumn.setColumn_icon_offline(baseDir + "/" + magazineListColumn.getColumn_icon());
                            magazineListColumn.setColumn_default_mini_icon_offline(baseDir + "/" + magazineListColumn.getColumn_default_mini_icon());
                            magazineListColumn.setColumn_selected_mini_icon_offline(baseDir + "/" + magazineListColumn.getColumn_selected_mini_icon());
                            magazineListColumn.setOffline(true);
                            // The key joins id, column name and "true", so id 7 with column "News"
                            // gives "7Newstrue".
                            magazineListColumn.setKey(magazineListColumn.getMagazineId() + magazineListColumn.getColumn_name() + "true");
                        });
                        // Flattens the articles of all columns; each one gets an offline cover
                        // path, offline author avatars, a key and its own "<article id>.html"
                        // file.
                        Observable.from(magazineColumns).flatMap(magazineListColumn -> Observable.from(magazineListColumn.getArticles())).subscribe(magazineListItem -> {
                            magazineListItem.setOffline_path(baseDir + "/" + magazineListItem.getCover_url());
                            Observable.from(magazineListItem.getAuthors()).subscribe(author -> {
                                author.setAvatar_offline(baseDir + "/" + author.getAvatar());
                            });
                            magazineListItem.setKey(magazineListItem.getId() + magazineListItem.getOffline_path());
                            String content = magazineListItem.getContent();
                            // The rewrites run in this order: blocks become paragraphs, empty ones
                            // are dropped, runs of <br> collapse to one, a <br> before </p> is
                            // removed, the remaining ones are doubled, a <br> before <p> is
                            // removed, and each doubled pair becomes a spacer div. For
                            // "<p>a<br><br>b</p>" this yields "<p>a<div class = 'replace'
                            // ></div>b</p>".
                            content = content.replaceAll("<figure>", "<p>");
                            content = content.replaceAll("</figure>", "</p>");
                            content = content.replaceAll("<div>", "<p>").replaceAll("</div>", "</p>");
                            content = content.replaceAll("<strong><br></strong>", "");
                            content = content.replaceAll("<p><br></p>", "");
                            content = content.replaceAll("<p>\\s*</p>", "");
                            content = content.replaceAll("<br>\\s*(<br>\\s*)*", "<br>");
                            content = content.replaceAll("<br></p>", "</p>");
                            content = content.replaceAll("<br>", "<br><br>");
                            content = content.replaceAll("<br>\\s*<p>", "<p>");
                            content = content.replaceAll("<br><br>", "<div class = 'replace' ></div>");
                            // Wraps the cleaned content in a page whose changeFontSize script sets
                            // the body font size. Its styles give 4vw side padding and full-width
                            // images whose negative margin cancels that padding, and they make the
                            // .replace spacer 18px tall.
                            StringBuilder html = new StringBuilder();
                            html.append("<html>");
                            html.append("<head>");
                            html.append("<meta name=\"content-type\" content=\"text/html; charset=utf-8\">");
                            html.append("<meta http-equlv=\"Content-Type\" content=\"text/html;charset=utf-8\">");
                            html.append("<meta name='viewport' content= 'width=device-width, initial-scale=1,user-scalable=no'>");
                            html.append("</head>");
                            html.append("<script>");
                            html.append("function changeFontSize(fontSize) {");
                            html.append("document.getElementsByTagName('body')[0].style.fontSize = fontSize;");
                            html.append("}");
                            html.append("</script>");
                            html.append("<body>");
                            html.append("<style>body{margin:0px;text-align: justify;width:100vw; padding-left:4vw;padding-right:4vw;line-height: 1.5;font-size: 18px;box-sizing:border-box;}</style>");
                            html.append("<style>img{display: block; height: auto; width: 100vw; margin-left:-4vw;}</style>");
                            html.append("<style>input{display:none}</style>");
                            html.append("<style>.replace{height:18px}</style>");
                            html.append(content);
                            html.append("</body>");
                            html.append("</html>");
                            // The target directory is not created here; it comes from the
                            // archive's directory entries.
                            File htmlfile = new File(baseDir, magazineListItem.getId() + ".html");
                            FileOutputStream outStream = null;
                            try {
                                outStream = new FileOutputStream(htmlfile);
                                OutputStreamWriter writer = new OutputStreamWriter(outStream, "utf-8");
                                writer.write(html.toString());
                                writer.flush();
                                outStream.close();
                            } catch (Exception e) {
                                Timber.e(e);
                                // A failed page write marks the extraction as failed but does not
                                // stop the other articles.
                                isException = true;
                            } finally {
                                closeQuietly(outStream);
                            }
                        });

                        // All columns are upserted in one transaction, on a Realm instance opened
                        // and closed on the current thread.
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransaction(r -> r.copyToRealmOrUpdate(magazineColumns));
                        } finally {
                            realm.close();
                        }
                    } else if (name.endsWith("magazine.json")) {
                        ByteArrayOutputStream magazineSteam = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            magazineSteam.write(buffer, 0, len);
                        }
                        magazineSteam.flush();
                        String json = new String(magazineSteam.toByteArray(), "utf-8");
                        magazineSteam.close();
                        Gson magaGson = new Gson();
                        MagazineBody magazineBody = magaGson.fromJson(json, MagazineBody.class);
                        Magazine magazine = magazineBody.getData();
                        // The cover path becomes an absolute path under baseDir, and the package
                        // URL is stored alongside it.
                        magazine.setImage_path(baseDir + "/" + magazine.getImage_path());
                        magazine.setPackage_path(mDownLoadInfo.getUrl());
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.executeTransaction(r -> r.copyToRealmOrUpdate(magazine));
                        } finally {
                            realm.close();
                        }
                    } else {
                        // Any other file entry is copied as-is to baseDir joined with the stripped
                        // name. The name keeps its leading separator from the stripping step, so
                        // "/img/a.jpg" lands at cacheDir/<id>/img/a.jpg.
                        File file1 = new File(baseDir + name);
                        // An entry whose canonical path is not under baseDir, such as one using
                        // "..", raises an IOException and is counted as a failed entry.
                        ensureInside(baseDir, file1);
                        FileOutputStream fileOutputStream = new FileOutputStream(file1);
                        byte[] iamgeBuf = new byte[1024];
                        int len;
                        while ((len = is.read(iamgeBuf)) != -1) {
                            fileOutputStream.write(iamgeBuf, 0, len);
                        }
                        fileOutputStream.close();
                    }
                } else {
                    // A stripped name of length 1, such as "/" from a top-level "X期/" folder,
                    // stands for baseDir itself.
                    if (name.length() == 1) {
                        if (!baseDir.exists()) {
                            baseDir.mkdirs();
                        }
                    } else {
                        File file1 = new File(baseDir, name);
                        ensureInside(baseDir, file1);
                        if (!file1.exists()) {
                            file1.mkdirs();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                isException = true;
            } finally {
                closeQuietly(is);
            }
        });
        // The zip is deleted only when no entry failed; otherwise it stays on disk.
        if (!isException) {
            file.delete();
        }
    }

    /**
     * Logs an IOException instead of throwing, so cleanup in finally blocks cannot mask the
     * original failure.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Appending the separator makes a sibling such as ".../7x" fail the prefix test against
     * ".../7"; canonical paths resolve ".." and symbolic links before the comparison.
     */
    private static void ensureInside(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        String path = target.getCanonicalPath();
        if (!path.startsWith(base)) {
            throw new IOException("Entry is outside of the target dir: " + target.getPath());
        }
    }
}
