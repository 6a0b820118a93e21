/*
 * Stores article summaries in the local "articleList" table, grouped by issue_id. A batch add
 * clears only the rows of the first item's issue and then inserts each item, opening and closing a
 * handle from LPDataBaseHelper per row. Reads return every article of one issue, rebuilt from
 * seven string columns. Articles of other issues are never touched by a batch add or a read.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.ArticleListItem;

import java.util.ArrayList;
import java.util.List;

public class DBArticleListManage {
	 /**
	  * Lazily created instance; the class keeps no other state.
	  */
	 private static DBArticleListManage dbArticleManger = null;

	/**
	 * 初始化一个单例
	 * */
	public static DBArticleListManage getInstance() {
		if (dbArticleManger == null) {
			dbArticleManger = new DBArticleListManage();
		}
		return dbArticleManger;
	}
	
	/**
	 * 向数据库中批量添加文章数据，列表非空时先清空第一项所属期刊的原有数据
	 * */
	public void addArticleListItems(List<ArticleListItem> articleListItems, Context context){
		// Only the first item's issue_id decides what is cleared, so the list is expected to hold
		// a single issue. For issue "12", the old rows of 12 are deleted and rows of other issues
		// stay.
		if(articleListItems.size()>0){
			clearArticleList(context,
					articleListItems.get(0).getIssue_id());
		}
		// Each item opens and closes its own writable handle inside addArticleListItem.
		for(ArticleListItem item:articleListItems)
		{
			addArticleListItem(item, context);
		}		
	}
	
	/**
	 * 向数据库中添加一篇文章
	 * */
	public void addArticleListItem(ArticleListItem articleListItem, Context context) {

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues cv = new ContentValues();
		// The bean's id is stored under article_id and read back through setId.
		cv.put("article_id", articleListItem.getId());
		cv.put("issue_id", articleListItem.getIssue_id());
		cv.put("chapt_title", articleListItem.getChapt_title());
		cv.put("chapt_brief", articleListItem.getChapt_brief());
		cv.put("cover_img_smini", articleListItem.getCover_img_smini());
		cv.put("cover_img_big", articleListItem.getCover_img_big());
		cv.put("cover_img_orig", articleListItem.getCover_img_orig());

		if (db != null) {
			db.insert("articleList", null, cv);
			db.close();
		}
	}
	
	/**
	 * 根据期刊id查找所有文章
	 * 
	 * */
	public List<ArticleListItem> getArticleList(Context context, String id) {
		List<ArticleListItem> list = new ArrayList<ArticleListItem>();
		ArticleListItem articleItem;
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getReadableDatabase();
		if (db != null) {
			// The id is bound to the "issue_id = ?" placeholder, so only articles of that issue
			// are returned, in whatever order SQLite yields them.
			Cursor cursor = db.query(
					"articleList",
					new String[] { "article_id ,issue_id ,chapt_title,chapt_brief ,cover_img_smini, cover_img_big, cover_img_orig" },
					"issue_id = ?",
					new String[] { id }, null, null, null);
			// When no row matches, the loop never runs and an empty list is returned.
			while (cursor.moveToNext()) {
				articleItem = new ArticleListItem();
				articleItem.setId(cursor
						.getString(cursor
								.getColumnIndex("article_id")));
				articleItem.setIssue_id(cursor
						.getString(cursor
								.getColumnIndex("issue_id")));
				articleItem.setChapt_title(cursor
						.getString(cursor
								.getColumnIndex("chapt_title")));
				articleItem.setChapt_brief(cursor
						.getString(cursor
								.getColumnIndex("chapt_brief")));
				articleItem
						.setCover_img_smini(cursor
								.getString(cursor
										.getColumnIndex("cover_img_smini")));
				articleItem.setCover_img_big(cursor
						.getString(cursor
								.getColumnIndex("cover_img_big")));
				articleItem.setCover_img_orig(cursor
						.getString(cursor
								.getColumnIndex("cover_img_orig")));
				list.add(articleItem);
			}
			// The cursor is closed before its database.
			cursor.close();
			db.close();
		}
		return list;
	}
	
	/**
	 * Deletes only rows whose issue_id equals id, leaving every other issue's cache intact.
	 */
	public void clearArticleList(Context context, String id){
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getWritableDatabase();
		if (db != null) {
			db.delete("articleList",
					"issue_id = ?",
					new String[] { id });
		}
		db.close();
	}
}
