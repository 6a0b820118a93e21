/*
 * Connects the magazine screens to the magazine model, and unpacks a downloaded issue for offline
 * reading. The two load methods give the model a subscriber that sends each emitted list to
 * showMagazine and any error to accessError. savaMagazine streams a response body into
 * magazines/<id>.zip under the app files directory while updating the download view. It then walks
 * the archive entries: articles.json becomes Realm columns plus one HTML page per article,
 * magazine.json becomes a Realm magazine, and any other file is copied into the issue folder. The
 * isException field gathers failures from these steps and decides whether the zip is deleted or
 * the button shows downloadFail.
 */
package com.welderel.magazine.presenter.impl;

import android.content.Context;

import com.welderel.commom.utils.SecretKeyUtil;
import com.welderel.interactive.entity.Author;
import com.welderel.interactive.entity.Magazine;
import com.welderel.magazine.data.MagazineListBody;
import com.welderel.magazine.data.MagazineListColumn;
import com.welderel.magazine.data.MagazineListItem;
import com.welderel.magazine.entity.MagazineBody;
import com.welderel.magazine.model.MagazineModel;
import com.welderel.magazine.model.impl.MagazineModelImpl;
import com.welderel.magazine.presenter.MagazinePresenter;
import com.welderel.magazine.view.DownloadView;
import com.welderel.magazine.view.magazineView.MagazineView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.text.NumberFormat;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class MagazinePresenterImpl implements MagazinePresenter {

    MagazineView magazineView;
    /**
     * The presenter creates its own MagazineModelImpl, so every presenter instance holds a
     * separate model for its lifetime.
     */
    MagazineModel magazineModel = new MagazineModelImpl();
    /**
     * Kept as a field rather than a local because the anonymous Action1 callbacks inside
     * savaMagazine must set it, and Java lambdas and inner classes cannot assign captured locals;
     * savaMagazine resets it to false at its start.
     */
    private boolean isException;

    public MagazinePresenterImpl(MagazineView magazineView) {
        this.magazineView = magazineView;
    }

    /**
     * Compares canonical paths, so "..", symbolic links and doubled separators are resolved before
     * the check. The trailing separator stops a sibling such as magazines/12x from passing as
     * inside magazines/12. It returns the target unchanged or throws IOException, which the
     * calling catch blocks turn into isException = true.
     */
    private static File resolveInside(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(base)) {
            throw new IOException("Entry outside target folder: " + target);
        }
        return target;
    }


    @Override
    public void loadMagazine(Context context, String scope, int page, int per, int year, String column) {
        // Completion is ignored. Each list the model emits replaces what the view shows, and a
        // failure goes to accessError.
        magazineModel.loadMagazine(context, scope, page, per, year, column, new Subscriber<List<Magazine>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                magazineView.accessError(e);
            }

            @Override
            public void onNext(List<Magazine> magazines) {
                magazineView.showMagazine(magazines);
            }
        });
    }


    /**
     * Like loadMagazine, this forwards errors to the view through accessError.
     */
    @Override
    public void loadLatestMagazine(Context context, String scope, int page, int per) {
        magazineModel.loadLatestMagazine(context, scope, page, per, new Subscriber<List<Magazine>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                magazineView.accessError(e);

            }

            @Override
            public void onNext(List<Magazine> magazines) {
                // Uses the same showMagazine as loadMagazine, so the view receives both kinds of
                // result through one method and cannot tell them apart.
                magazineView.showMagazine(magazines);
            }
        });
    }

    /**
     * Runs the download and the extraction in sequence on the calling thread. The progress text is
     * posted to the view's own queue, while the button's progress, the zip handling and the Realm
     * writes all happen in this method.
     */
    @Override
    public void savaMagazine(Context context, ResponseBody body, Magazine magazine, DownloadView downloadView) {
        Timber.i("hxq process:" + Thread.currentThread());
        long contentLength = body.contentLength();
        // Both the total and the running count are converted to MiB, so the units cancel and temp
        // / size is the downloaded fraction; for a 2 MiB body, 1,048,576 bytes read gives 1.0 /
        // 2.0 = 0.5.
        double size = contentLength / Math.pow(1024, 2);
        long count = 0;
        isException = false;
        // Every issue shares this magazines folder; the zip and the extracted folder are both
        // named after the magazine id.
        File file = new File(context.getFilesDir().toString() + "/magazines");

        if (!file.exists()) {
            file.mkdirs();
        }

        // A leftover zip with the same id is overwritten, because FileOutputStream truncates an
        // existing file.
        File zipFile = new File(file, magazine.getId() + ".zip");
        downloadView.progressButton.startDownload();
        try {
            FileOutputStream fos = new FileOutputStream(zipFile);
            InputStream is = body.byteStream();
            byte[] b = new byte[1024];
            int len;
            // A percent formatter with no fraction digits turns 0.5 into "50%", which is the text
            // posted to progressNumber.
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(0);
            while ((len = is.read(b)) != -1) {
                count += len;
                double temp = count / Math.pow(1024, 2);

                Timber.i("hxq progress:" + temp / size);
                // temp is effectively final inside each pass of the loop, so every posted Runnable
                // formats the fraction for its own chunk, even if it runs after later chunks have
                // arrived.
                downloadView.progressNumber.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadView.progressNumber.setText(nf.format(temp/size));
                    }
                });

                downloadView.progressButton.setProgress(temp / size);

                fos.write(b, 0, len);

            }
            // Both streams are closed before the archive is opened, so that ZipFile reads a
            // complete file on disk.
            fos.close();
            is.close();
            ZipFile zipFiles = new ZipFile(zipFile);
            zipFiles.setFileNameCharset("utf-8");
            SecretKeyUtil secretKeyUtil = new SecretKeyUtil();
            String zipKey = secretKeyUtil.getZipKey(context);
            // The key from SecretKeyUtil is applied only to encrypted archives; a plain archive is
            // read without a password.
            if (zipFiles.isEncrypted()) {
                zipFiles.setPassword(zipKey);
            }
            List fileHeaders = zipFiles.getFileHeaders();

            // Observable.from with no scheduler emits synchronously, so every entry has been
            // processed, and isException has its final value, before the check after this block.
            Observable.from(fileHeaders)
                    .subscribe(new Action1<FileHeader>() {
                        @Override
                        public void call(FileHeader fileHeader) {


                            String fileName = fileHeader.getFileName();
                            try {
                                //去掉zip包中多余的路径信息
                                String name = fileName.substring(fileName.indexOf("期") + 1, fileName.length());
                                // The per-issue folder magazines/<id>. Directory entries create
                                // it, and the offline paths stored in Realm point into it.
                                File imagefile = new File(file, "/" + magazine.getId() + "/");

                                if (!fileHeader.isDirectory()) {
                                    InputStream inputStream = zipFiles.getInputStream(fileHeader);

                                    if (name.endsWith("articles.json")) {

                                        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                                        byte[] b = new byte[1024];
                                        int len;
                                        // 2.读取文件, 写入数组池,确定读取长度
                                        while ((len = inputStream.read(b)) != -1) {
                                            arrayOutputStream.write(b, 0, len);
                                        }
                                        arrayOutputStream.flush();
                                        // 3.获得数组池数据,转为字符串
                                        String result = new String(arrayOutputStream.toByteArray(), "utf-8");

                                        arrayOutputStream.close();
                                        //gson config
                                        Gson gson = new GsonBuilder()
                                                .disableHtmlEscaping()
                                                .create();
                                        JsonReader reader = new JsonReader(new StringReader(result));
                                        // Lenient mode lets Gson accept small syntax deviations in
                                        // articles.json instead of throwing.
                                        reader.setLenient(true);
                                        MagazineListBody magazineListBody = gson.fromJson(reader, MagazineListBody.class);
                                        List<MagazineListColumn> columns = magazineListBody.getData();


                                        // The first pass tags each column with the issue id,
                                        // rewrites its three icons to files inside the issue
                                        // folder, and marks it offline.
                                        Observable.from(columns).subscribe(new Action1<MagazineListColumn>() {
                                            @Override
                                            public void call(MagazineListColumn com) {
                                                com.setMagazineId(magazine.getId());
                                                com.setColumn_icon_offline(imagefile + "/" + com.getColumn_icon());
                                                com.setColumn_default_mini_icon_offline(imagefile + "/" + com.getColumn_default_mini_icon());
                                                com.setColumn_selected_mini_icon_offline(imagefile + "/" + com.getColumn_selected_mini_icon());
                                                com.setOffline(true);
                                                // The key joins the magazine id, the column name and
                                                // "true", so the same column in another issue gets
                                                // its own key.
                                                com.setKey(com.getMagazineId() + com.getColumn_name() + "true");
                                            }
                                        });


                                        // The second pass flattens the articles of all columns.
                                        // These are the same objects held by the columns, so the
                                        // changes made here are included when the columns are
                                        // saved.
                                        Observable.from(columns).flatMap(new Func1<MagazineListColumn, Observable<MagazineListItem>>() {
                                            @Override
                                            public Observable<MagazineListItem> call(MagazineListColumn colunm) {
                                                return Observable.from(colunm.getArticles());
                                            }
                                        }).subscribe(new Action1<MagazineListItem>() {
                                            @Override
                                            public void call(MagazineListItem item) {
                                                item.setOffline_path(imagefile + "/" + item.getCover_url());
                                                Observable.from(item.getAuthors()).subscribe(new Action1<Author>() {
                                                    @Override
                                                    public void call(Author author) {
                                                        author.setAvatar_offline(imagefile + "/" + author.getAvatar());
                                                    }
                                                });
                                                // The key is built after the offline path is set, so
                                                // it combines the article id with the local cover
                                                // path.
                                                item.setKey(item.getId() + item.getOffline_path());

                                                // Normalises the article HTML into paragraphs and
                                                // turns each line break into a fixed spacer.
                                                // Example: "<div>a<br> <br>b</div>" becomes
                                                // "<p>a<br> <br>b</p>", the run of breaks collapses
                                                // to "<p>a<br>b</p>", doubling gives
                                                // "<p>a<br><br>b</p>", and the last step yields
                                                // "<p>a<div class = 'replace' ></div>b</p>". The
                                                // steps must run in this order, because the final
                                                // step matches only pairs that were created by the
                                                // doubling.
                                                String textContent = item.getContent().replaceAll("<figure>", "<p>")
                                                        .replaceAll("</figure>", "</p>")
                                                        .replaceAll("<div>", "<p>")
                                                        .replaceAll("</div>", "</p>")
                                                        .replaceAll("<strong><br></strong>", "")
                                                        .replaceAll("<p><br></p>", "")
                                                        .replaceAll("<p>\\s*</p>", "")
                                                        .replaceAll("<br>\\s*(<br>\\s*)*", "<br>")
                                                        .replaceAll("<br></p>", "</p>")
                                                        .replaceAll("<br>", "<br><br>")
                                                        .replaceAll("<br>\\s*<p>", "<p>")
                                                        .replaceAll("<br><br>", "<div class = 'replace' ></div>");

                                                // Wraps the content in a full page. The script
                                                // defines changeFontSize so that the hosting web
                                                // view can resize the body text later.
                                                StringBuilder sb = new StringBuilder();
                                                sb.append("<html>");
                                                sb.append("<head>");
                                                sb.append("<meta name=\"content-type\" content=\"text/html; charset=utf-8\">");
                                                sb.append("<meta http-equlv=\"Content-Type\" content=\"text/html;charset=utf-8\">");
                                                sb.append("<meta name='viewport' content= 'width=device-width, initial-scale=1,user-scalable=no'>");
                                                sb.append("</head>");
                                                sb.append("<script>");
                                                sb.append("function changeFontSize(fontSize) {");
                                                sb.append("document.getElementsByTagName('body')[0].style.fontSize = fontSize;");
                                                sb.append("}");
                                                sb.append("</script>");
                                                sb.append("<body>");
                                                // The body has 4vw of padding on each side; images
                                                // are 100vw wide with a -4vw left margin so they
                                                // span the full screen despite that padding. The
                                                // .replace spacer height of 18px matches the body
                                                // font size.
                                                sb.append("<style>body{margin:0px;text-align: justify;width:100vw; padding-left:4vw;padding-right:4vw;line-height: 1.5;font-size: 18px;box-sizing:border-box;}</style>");
                                                sb.append("<style>img{display: block; height: auto; width: 100vw; margin-left:-4vw;}</style>");
                                                sb.append("<style>input{display:none}</style>");
                                                sb.append("<style>.replace{height:18px}</style>");
                                                sb.append(textContent);
                                                sb.append("</body>");
                                                sb.append("</html>");


                                                //创建文件对象，用于存储当前的html数据
                                                File htmlFile = new File(imagefile, item.getId() + ".html");
                                                try {
                                                    // The article id becomes part of the file name, so
                                                    // the resulting path is checked against the issue
                                                    // folder before anything is written.
                                                    resolveInside(imagefile, htmlFile);
                                                    //创建文件输出流
                                                    FileOutputStream fileOutputStream = new FileOutputStream(htmlFile);
                                                    //将文件输出流放入奥输出流输入器之中，写入文件的时候设定字符编码为utf-8
                                                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "utf-8");
                                                    //将html数据利用输出流输出器输出到文件中
                                                    outputStreamWriter.write(sb.toString());
                                                    //释放资源
                                                    outputStreamWriter.flush();
                                                    fileOutputStream.close();
                                                } catch (Exception e) {
                                                    Timber.e(e);
                                                    // A failed page write marks the download as failed,
                                                    // but the loop continues with the other articles.
                                                    isException = true;
                                                }

                                            }
                                        });


                                        // Saved only after both passes, so the stored columns and
                                        // their articles already have offline paths and keys.
                                        // copyToRealmOrUpdate replaces rows with the same primary
                                        // key, which makes a repeated download overwrite the
                                        // earlier data.
                                        Realm defaultInstance = Realm.getDefaultInstance();
                                        try {
                                            defaultInstance.executeTransaction(r -> r.copyToRealmOrUpdate(columns));
                                        } finally {
                                            defaultInstance.close();
                                        }

                                    } else if (name.endsWith("magazine.json")) {
                                        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                                        byte[] b = new byte[1024];
                                        int len;
                                        // 2.读取文件, 写入数组池,确定读取长度
                                        while ((len = inputStream.read(b)) != -1) {
                                            arrayOutputStream.write(b, 0, len);
                                        }
                                        arrayOutputStream.flush();
                                        // 3.获得数组池数据,转为字符串
                                        String result = new String(arrayOutputStream.toByteArray(), "utf-8");

                                        arrayOutputStream.close();
                                        Gson gson = new Gson();
                                        // Plain Gson without lenient mode; magazine.json must
                                        // contain a data object, whose image path is then pointed
                                        // at the issue folder.
                                        MagazineBody magazineBody = gson.fromJson(result, MagazineBody.class);
                                        Magazine maga = magazineBody.getData();
                                        maga.setImage_path(imagefile + "/" + maga.getImage_path());

                                        Realm defaultInstance = Realm.getDefaultInstance();
                                        try {
                                            defaultInstance.executeTransaction(r -> r.copyToRealmOrUpdate(maga));
                                        } finally {
                                            defaultInstance.close();
                                        }
                                    } else {
                                        // Any other entry, such as an image, is written as a raw
                                        // copy. Its path is the folder string joined directly with
                                        // the stripped name, which already begins with a
                                        // separator, and it must stay inside the issue folder.
                                        File imgFile = resolveInside(imagefile, new File(imagefile + name));
                                        FileOutputStream imgos = new FileOutputStream(imgFile);
                                        byte[] buff = new byte[1024];
                                        int read;
                                        while ((read = inputStream.read(buff)) != -1) {
                                            imgos.write(buff, 0, read);
                                        }
                                        imgos.close();
                                    }
                                    inputStream.close();

                                } else {
                                    // A one-character remainder is the folder entry for the issue
                                    // itself, such as "/", so only the issue folder is created;
                                    // deeper folders are checked and created under it.
                                    if (name.length() == 1) {
                                        if (!imagefile.exists()) {
                                            imagefile.mkdirs();
                                        }
                                    } else {
                                        File imageFile = resolveInside(imagefile, new File(imagefile, name));
                                        if (!imageFile.exists()) {
                                            imageFile.mkdirs();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failing entry is logged and flagged, and the remaining entries
                                // are still processed.
                                isException = true;
                            }


                        }
                    });

            // The zip is kept whenever any entry failed, and removed only after a fully clean
            // extraction.
            if (!isException) {
                //解压成功后删除zip源文件
                zipFile.delete();
            }
        } catch (
                Exception e)

        {
            e.printStackTrace();
            // Covers failures while writing the zip, opening it or reading its headers; in those
            // cases no entries are processed.
            isException = true;
        }
        // a failed download or entry is shown on the button
        if (isException) {
            // Posted to the button's queue so that the failure state is applied by the view's own
            // thread.
            downloadView.progressButton.post(downloadView.progressButton::downloadFail);
        }


    }


}
