/*
 * Runs on its own thread: it streams a remote zip to disk while recording a percentage under the
 * id in the shared GloableParams.RECORD_ISSUE_PROGRESS map, then unpacks it. Issue packages are
 * checked so every entry stays inside the target folder, then fully extracted, and the zip is
 * deleted; article packages yield only the id's text file. Finally the progress is set to 100, and
 * each registered detail screen handler gets an empty message 0 so it can refresh.
 */
package com.welderel.net.util;

import android.util.Log;

import com.welderel.activity.ArticleDetailActivity;
import com.welderel.activity.ArticleDetailForHomeActivity;
import com.welderel.util.GloableParams;
import com.welderel.util.WeeklyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.lang3.StringUtils;

/**
 * 下载文件
 */
public class HttpDownloadUtil extends Thread {
	String id;
	String requestUrl;
	String savePath;

	public HttpDownloadUtil(String id, String requestUrl, String savePath){
		this.id=id;
		this.requestUrl=requestUrl;
		this.savePath=savePath;
	}

	/**
	 * Downloads to savePath, then unpacks from fixed paths under the SD card. The mode comes
	 * from whether savePath contains "issue".
	 */
	@Override
	public void run() {
		downloadZip(id, requestUrl, savePath);

		File dir = new File(WeeklyUtil.getSDPath()+ "/weekly/issue");
		String fileZipPath = dir + "/" + id + ".zip";
		String flag;
		// A null or blank savePath is handled as an article.
		if (StringUtils.isNotBlank(savePath)&&savePath.contains("issue")){
			flag = "issue";
		}else{
			flag = "article";
		}

		if (!dir.exists()){
			dir.mkdirs();
		}
		Log.i("DownloadIssueService更新", "-----------");

		if ("issue".equals(flag)) {
			try {
				ZipFile zipFile = new ZipFile(fileZipPath);
				if (zipFile.isEncrypted()) {
					//得到密码
					String password = WeeklyUtil.getWeeklyPass(id);
					zipFile.setPassword(password);
				}
				String destPath = dir + "/" + id;
				// Validation runs before extractAll, so a bad entry name throws before any file is
				// written and the zip is kept.
				checkEntries(zipFile, destPath);
				zipFile.extractAll(destPath);
				//删除Zip文件
				WeeklyUtil.deleteFile(fileZipPath);
			} catch (ZipException e) {
				e.printStackTrace();
			}
		} else if ("article".equals(flag)) {
			File articleDir = new File(WeeklyUtil.getSDPath()+ "/weekly");
			String articleZipPath = articleDir + "/" + id + ".zip";
			try {
				ZipFile zipFile = new ZipFile(articleZipPath);
				if (zipFile.isEncrypted()) {
					//得到密码
					String password = WeeklyUtil.getWeeklyPass(id);
					zipFile.setPassword(password);
				}
				// Only the entry named id + ".txt" is extracted, into the weekly folder; other
				// entries stay in the zip, which is left on disk.
				zipFile.extractFile(id + ".txt", articleDir + "/");
			} catch (ZipException e) {
				e.printStackTrace();
			}
		}
		// Reached whether or not extraction threw, since ZipException is caught in both branches;
		// a blank id skips the progress and handler updates.
		if(StringUtils.isNotBlank(id)){
			GloableParams.RECORD_ISSUE_PROGRESS.put(id, 100);
			if(ArticleDetailForHomeActivity.homeDetailHandler!=null){
				ArticleDetailForHomeActivity.homeDetailHandler.sendEmptyMessage(0);
			}
			if(ArticleDetailActivity.bookshopIssueHandler!=null){
				ArticleDetailActivity.bookshopIssueHandler.sendEmptyMessage(0);
			}
			if(ArticleDetailActivity.bookshopArticleHandler!=null){
				ArticleDetailActivity.bookshopArticleHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Rejects entries whose resolved path leaves destPath. With destPath /sd/weekly/issue/12,
	 * "../x" resolves to /sd/weekly/issue/x/, which lacks the prefix /sd/weekly/issue/12/, so it
	 * throws. The trailing separator on both sides also stops a sibling folder such as 12b from
	 * passing.
	 */
	private static void checkEntries(ZipFile zipFile, String destPath) throws ZipException {
		try {
			String base = new File(destPath).getCanonicalPath() + File.separator;
			for (Object header : zipFile.getFileHeaders()) {
				String name = ((FileHeader) header).getFileName();
				String target = new File(destPath, name).getCanonicalPath() + File.separator;
				if (!target.startsWith(base)) {
					throw new ZipException("invalid zip entry: " + name);
				}
			}
		} catch (IOException e) {
			// Wrapping the IOException keeps the ZipException catch in run as the one failure
			// path.
			throw new ZipException(e.getMessage());
		}
	}

	/**
	 * Returns savePath on success, or the string "false" when any exception occurs; the streams
	 * are closed in finally either way.
	 */
	private String downloadZip(String id,String requestUrl, String savePath) {
		int byteread;
		int bytesum =0;
		InputStream inStream = null;
		FileOutputStream out = null;
		try {
			URL url = new URL(requestUrl);
			Log.i("requestUrl -- url", requestUrl);
			URLConnection conn = url.openConnection();
			inStream = conn.getInputStream();
			// getContentLength gives -1 when the server sends no length, and that turns progress
			// tracking off below.
			int contentLength = conn.getContentLength();
			int percent;
			out = new FileOutputStream(savePath);
			byte[] buffer = new byte[1024*2];
			while ((byteread = inStream.read(buffer)) != -1) {
				bytesum += byteread;
				 out.write(buffer, 0, byteread);
				 if(StringUtils.isNotBlank(id) && contentLength > 0){
					 // The long cast keeps bytesum*100 from overflowing int for files over about
					 // 21 MB; for example, 2048 of 4096 bytes gives 50.
					 percent = (int) ((long) bytesum*100 / contentLength);
					 // Keeping the stored value one below the true percentage holds it at 99 or
					 // less, so only run's final put reports 100; 50 is stored as 49.
					 if (percent>0){
						 percent--;
					 }
					 GloableParams.RECORD_ISSUE_PROGRESS.put(id, percent);
				 }
			}
			System.out.println("文件下载成功.....");
			return savePath;
		} catch (Exception e) {
			System.out.println("下载异常"+e);
			return "false";
		}finally{
			if(inStream!=null){
		         try {
					inStream.close();
		         } catch (IOException e) {
		         }
				}
			 if(out!=null){
			         try {
						out.close();
			         } catch (IOException e) {
			         }
					}
		}
	}
}
