/*
 * Keeps a reading history of articles in the SQLite table readList, with one row per chapt_id.
 * addReadArticleSR first asks getArticleById whether that chapt_id is already stored and inserts
 * only when it is not, so reading an article again adds no row. getReadArticleList returns the
 * whole history sorted by the id column in descending order. delRead removes one article, and
 * clearArticleList empties the table.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.ArticleSR;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 */
public class DBReadArticleListManage {

	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static DBReadArticleListManage dbReadArticleManger;

	public static DBReadArticleListManage getInstance() {
		if (dbReadArticleManger == null) {
			dbReadArticleManger = new DBReadArticleListManage();
		}
		return dbReadArticleManger;
	}

	/**
	 * add to readList
	 */
	public void addReadArticleSR(ArticleSR articleSR,Context context) {
		// The lookup opens and closes its own handle before the insert below opens another one.
		ArticleSR temp = getArticleById(context, articleSR.getChapt_id());
		if (temp == null) {
			// Reached only when no row has this chapt_id. This keeps chapt_id unique as long as
			// rows are added only through this method.
			SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("chapt_id", articleSR.getChapt_id());
			cv.put("issue_id", articleSR.getIssue_id());
			cv.put("chapt_title", articleSR.getChapt_title());
			cv.put("chapt_brief", articleSR.getChapt_brief());
			cv.put("category_name", articleSR.getCategory_name());
			cv.put("if_pic", articleSR.getIf_pic());
			cv.put("chapt_pic_url", articleSR.getChapt_pic_url());
			if (db != null) {
				db.insert("readList", null, cv);
				db.close();
			}
		}

	}

	/**
	 * 更新列表，删除
	 */
	public void clearArticleList(Context context,String issue_id) {
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		if (db != null) {
			// Removes every row of readList.
			db.delete("readList", null, null);
		}
		db.close();

	}

	/**
	 * 获取浏览记录中所有文章
	 * 
	 * @return
	 */
	public List<ArticleSR> getReadArticleList(Context context) {
		List<ArticleSR> articleList = new ArrayList<ArticleSR>();

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
		if (db != null) {
			// The projection is one string holding all seven column names separated by commas.
			// SQLite builds the same SELECT list from it, so getColumnIndex still finds each name.
			Cursor cursor = db.query(
					"readList",
					new String[] { "chapt_id ,issue_id ,chapt_title,chapt_brief ,category_name, if_pic, chapt_pic_url" },
					null, null, null, null, "id desc");
			while (cursor.moveToNext()) {
				ArticleSR articleSR = new ArticleSR();
				articleSR.setCategory_name(cursor.getString(cursor
						.getColumnIndex("category_name")));
				articleSR.setChapt_brief(cursor.getString(cursor
						.getColumnIndex("chapt_brief")));

				articleSR.setChapt_id(cursor.getString(cursor
						.getColumnIndex("chapt_id")));
				articleSR.setChapt_pic_url(cursor.getString(cursor
						.getColumnIndex("chapt_pic_url")));
				articleSR.setChapt_title(cursor.getString(cursor
						.getColumnIndex("chapt_title")));
				articleSR.setIf_pic(cursor.getString(cursor
						.getColumnIndex("if_pic")));
				articleSR.setIssue_id(cursor.getString(cursor
						.getColumnIndex("issue_id")));

				articleList.add(articleSR);
			}
			cursor.close();
			db.close();
		}
		return articleList;
	}

	public ArticleSR getArticleById(Context context, String id) {
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
		ArticleSR articleSR = null;

		if (db != null) {
			Cursor cursor = db
					.query("readList",
							new String[] { "chapt_id ,issue_id ,chapt_title,chapt_brief ,category_name, if_pic, chapt_pic_url" },
							"chapt_id = ?", new String[] { id }, null, null,
							null);
			// If several rows shared the id, the loop would keep the last one. With no match,
			// articleSR stays null, which addReadArticleSR treats as "not yet read".
			while (cursor.moveToNext()) {
				articleSR = new ArticleSR();
				articleSR.setCategory_name(cursor.getString(cursor
						.getColumnIndex("category_name")));
				articleSR.setChapt_brief(cursor.getString(cursor
						.getColumnIndex("chapt_brief")));

				articleSR.setChapt_id(cursor.getString(cursor
						.getColumnIndex("chapt_id")));
				articleSR.setChapt_pic_url(cursor.getString(cursor
						.getColumnIndex("chapt_pic_url")));
				articleSR.setChapt_title(cursor.getString(cursor
						.getColumnIndex("chapt_title")));
				articleSR.setIf_pic(cursor.getString(cursor
						.getColumnIndex("if_pic")));
				articleSR.setIssue_id(cursor.getString(cursor
						.getColumnIndex("issue_id")));
			}
			cursor.close();
			db.close();
		}
		return articleSR;
	}

	/**
	 * 阅读页面删除阅读记录
	 *
	 * @param context
	 * @param articleSR_id
     */
	public void delRead(Context context,String articleSR_id) {
		// Any exception, including a failed open, is discarded, so the caller cannot tell whether
		// the row was removed.
		try {
			SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
			if (db != null) {
				db.delete("readList", "chapt_id = ?", new String[]{articleSR_id});
			}
			db.close();
		} catch (Exception e) {
		}
	}
	
}
