/*
 * Copies a per-issue SQLite file from external storage into the app's databases directory, opens
 * the copy and reads one chapter's JSON from it. The constructor does the copy and open at once,
 * keeping the handle in a field that getArticleInfo and closeDatabase use. getArticleInfo closes
 * that handle after its single query, so an instance serves one lookup. getIssueList instead reads
 * through LPDataBaseHelper's database, using the per-issue file name as the table name.
 */
package com.welderel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.welderel.bean.Issue;
import com.welderel.util.WeeklyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBIssueImportManage {

	/**
	 * Handle to the copied issue database; null when the source file is missing or the copy
	 * failed.
	 */
	private SQLiteDatabase database;
	public final static String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath()
			+ "com.welderel/databases";
	public final static String PACKAGE_NAME = "com.welderel";
	public final static String DB_NAME = "mecpic.db";
	private String dbName;
	private String dbInputPath;
	private String dbOutPath;
	private String chaptId;
	private Context context;
	/**
	 * Bytes read per step while copying, so a larger file is copied in several chunks.
	 */
	private final int BUFFER_SIZE = 400000;

	public String getArticleInfo()
	{
		// Returned as it is when no database is open or no row has this chapt_id.
		String content = "";
		if (database != null) {
			Cursor cursor = database.query(
					"chapt_list",
					new String[] { "chapt_id", "content_json" },
					"chapt_id = ?",
					new String[] { chaptId }, null, null, null);

			// If several rows share the chapt_id, the last row's content_json is the one returned.
			while (cursor.moveToNext()) {
				content = cursor.getString(cursor
						.getColumnIndex("content_json"));
			}
			cursor.close();
			// Closes the shared handle, so a second getArticleInfo on this instance cannot reuse
			// it.
			closeDatabase();
		}
		return content;	
	}
	public DBIssueImportManage(Context context, String issueId, String chaptId) {
		this.context = context;
		this.chaptId = chaptId;
		// For issueId "305" the file is "chapt_305.sqlite3", read from the SD path plus
		// "/weekly/issue/305/".
		dbName = "chapt_" + issueId + ".sqlite3";
		dbInputPath = WeeklyUtil.getSDPath() + "/weekly/issue/"
				+ issueId + "/";
		dbOutPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.welderel/databases/";
		// The copy and open run during construction, before chaptId can be queried.
		this.database = this.openDatabase(dbInputPath);
	}

	/**
	 * Returns the handle opened by the constructor, which may be null.
	 */
	public SQLiteDatabase openDatabase() {
		return this.database;
	}

	/**
	 * 将SD卡上的期刊数据库复制到应用的数据库目录后打开
	 * */
	private SQLiteDatabase openDatabase(final String dbInputPath) {
		SQLiteDatabase database = null;
		File file = new File(dbInputPath + dbName);
		// A missing source file skips the copy and yields null.
		if (file.exists()) {
			try {
				InputStream is = new FileInputStream(file);
				// Any earlier copy with the same name in the databases directory is overwritten.
				FileOutputStream fos = new FileOutputStream(dbOutPath + dbName);
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// read returns -1 at end of file, which ends the loop; only the bytes actually
				// read are written.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				// The copy is opened only after both streams are closed, so the whole file is on
				// disk first.
				return SQLiteDatabase.openOrCreateDatabase(dbOutPath + dbName,
						null);
			} catch (FileNotFoundException e) {
				// On either failure the error is logged and the method falls through to return
				// null.
				Log.e("Database", "File not found");
				e.printStackTrace();
			} catch (IOException e) {
				Log.e("Database", "IO exception");
				e.printStackTrace();
			}
		}
		return database;
	}

	public List<Issue> getIssueList(Context context){
		List<Issue> list = new ArrayList<Issue>();
		Issue issue;
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getReadableDatabase();
		if (db != null) {
			  // The table name passed here is dbName, the per-issue file name.
			  Cursor cursor = db.query(dbName,
					new String[] { "issueId", "if_checked", "number", "maga_ym", "maga_ymd",
							"issue_date", "maga_note", "cover_img", "cover_img_orig", "cover_img_pad" },
							null,null, null, null, null);
			// Each row becomes an Issue with ten string fields; with no rows the list is empty.
			while (cursor.moveToNext()) {
				issue = new Issue();
				issue.setId(cursor.getString(cursor
						.getColumnIndex("issueId")));
				issue.setIf_checked(cursor.getString(cursor
						.getColumnIndex("if_checked")));
				issue.setNumber(cursor.getString(cursor
						.getColumnIndex("number")));
				issue.setMaga_ym(cursor.getString(cursor
						.getColumnIndex("maga_ym")));
				issue.setMaga_ymd(cursor.getString(cursor
						.getColumnIndex("maga_ymd")));
				issue.setIssue_date(cursor.getString(cursor
						.getColumnIndex("issue_date")));
				issue.setMaga_note(cursor.getString(cursor
						.getColumnIndex("maga_note")));
				issue.setCover_img(cursor.getString(cursor
						.getColumnIndex("cover_img")));
				issue.setCover_img_orig(cursor.getString(cursor
						.getColumnIndex("cover_img_orig")));
				issue.setCover_img_pad(cursor.getString(cursor
						.getColumnIndex("cover_img_pad")));
				list.add(issue);
			}
			cursor.close();
			db.close();
		}
		return list;
	}
	
	/**
	 * Closes the handle opened by the constructor; getArticleInfo already calls this after its
	 * query.
	 */
	public void closeDatabase() {
		this.database.close();
	}
}
