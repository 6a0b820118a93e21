/*
 * Keeps saved article entries in the shoucangList table and turns each row back into an ArticleSR.
 * addArticleSR first looks up the chapt_id with getArticleById and inserts only when nothing is
 * found, so repeated adds leave one row. The table has no unique constraint, so that lookup is
 * what keeps chapt_id from repeating. Each method opens the database from the shared
 * LPDataBaseHelper, runs one query or change, and closes it before returning, so no handle is held
 * between calls.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.ArticleSR;

import java.util.ArrayList;
import java.util.List;

public class DBShoucangArticleListManage {

	/**
	 * Created lazily on the first getInstance call and reused afterwards; it holds no other state.
	 */
	private static DBShoucangArticleListManage dbShoucangArticleManger;

	public static DBShoucangArticleListManage getInstance(){
		if(null == dbShoucangArticleManger){
			dbShoucangArticleManger = new DBShoucangArticleListManage();
		}
		return dbShoucangArticleManger;
	}
	
	/**
	 * getArticleById closes its handle before the writable one is opened here, and the helper
	 * reopens the database for the second request.
	 */
	public void addArticleSR(ArticleSR articleSR, Context context){
		ArticleSR temp = getArticleById(context, articleSR.getChapt_id());
		if(temp == null){
			SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("chapt_id", articleSR.getChapt_id());
			values.put("issue_id", articleSR.getIssue_id());
			values.put("chapt_title", articleSR.getChapt_title());
			values.put("chapt_brief", articleSR.getChapt_brief());
			values.put("category_name", articleSR.getCategory_name());
			values.put("if_pic", articleSR.getIf_pic());
			values.put("chapt_pic_url", articleSR.getChapt_pic_url());
			if(null != db){
				db.insert("shoucangList", null, values);
				db.close();
			}
		}		
	}
	
	/**
	 * Returns null when no row matches. If several rows share the chapt_id, the loop overwrites
	 * articleSR each time, so the last row the cursor yields wins.
	 */
	public ArticleSR getArticleById(Context context, String chapt_id){
		ArticleSR articleSR = null;
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
		if(null != db){
			// The projection is one string that holds all seven column names separated by commas.
			// The query builder joins the array into the SELECT list, so this single element works
			// like seven.
			Cursor cursor = db.query("shoucangList", new String[]{"chapt_id ,issue_id" +
					" ,chapt_title,chapt_brief" +
					" ,category_name, if_pic, chapt_pic_url"}, "chapt_id = ?", new String[]{chapt_id}, null, null, null);
			while (cursor.moveToNext()) {
				articleSR = new ArticleSR();
				articleSR.setCategory_name(cursor.getString(cursor.getColumnIndex("category_name")));
				articleSR.setChapt_brief(cursor.getString(cursor.getColumnIndex("chapt_brief")));
				articleSR.setChapt_id(cursor.getString(cursor.getColumnIndex("chapt_id")));
				articleSR.setChapt_pic_url(cursor.getString(cursor.getColumnIndex("chapt_pic_url")));
				articleSR.setChapt_title(cursor.getString(cursor.getColumnIndex("chapt_title")));
				articleSR.setIf_pic(cursor.getString(cursor.getColumnIndex("if_pic")));
				articleSR.setIssue_id(cursor.getString(cursor.getColumnIndex("issue_id")));
			}
			cursor.close();
			db.close();
		}
		return articleSR;
	}
	
	/**
	 * Returns an empty list, never null, when the table has no rows. No orderBy is given, so rows
	 * come back in whatever order SQLite yields them.
	 */
	public List<ArticleSR> getShoucangArticleList(Context context) {
		List<ArticleSR> list = new ArrayList<ArticleSR>();
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
		if(null != db){
			Cursor cursor = db.query("shoucangList", new String[]{"chapt_id ,issue_id" +
					" ,chapt_title,chapt_brief" +
					" ,category_name, if_pic, chapt_pic_url"}, null, null, null, null, null);
			while (cursor.moveToNext()) {
				ArticleSR articleSR = new ArticleSR();
				articleSR.setCategory_name(cursor.getString(cursor.getColumnIndex("category_name")));
				articleSR.setChapt_brief(cursor.getString(cursor.getColumnIndex("chapt_brief")));
				articleSR.setChapt_id(cursor.getString(cursor.getColumnIndex("chapt_id")));
				articleSR.setChapt_pic_url(cursor.getString(cursor.getColumnIndex("chapt_pic_url")));
				articleSR.setChapt_title(cursor.getString(cursor.getColumnIndex("chapt_title")));
				articleSR.setIf_pic(cursor.getString(cursor.getColumnIndex("if_pic")));
				articleSR.setIssue_id(cursor.getString(cursor.getColumnIndex("issue_id")));
				list.add(articleSR);
			}
			cursor.close();
			db.close();
		}
		return list;
	}
	
	
	public void delShoucang(Context context, String chapt_id) {
		try {
			SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
			if(null != db){
				db.delete("shoucangList", "chapt_id = ?", new String[]{chapt_id});
			}
			db.close();
		} catch (Exception e) {
		}
	}
	
	public void clearArticleList(Context context,String issue_id) {		
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		if(null != db){
			// issue_id is not used in the delete, and the null where clause removes every row in
			// shoucangList.
			db.delete("shoucangList", null, null);
		}
		db.close();
	}
}
