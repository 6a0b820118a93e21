/*
 * Caches one list of News items in the zixunnewslist table and reads it back. addZixunNewList
 * replaces the table contents by clearing it and inserting each item through addZixunNews, tagging
 * every row with the cid passed in. getZiXunNews returns all rows at once, so only the most
 * recently saved list is held, whatever cid it was saved under.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.News;

import java.util.ArrayList;
import java.util.List;

public class DBZixunNewsListManage {

	private static DBZixunNewsListManage dbManger;
	
	public static DBZixunNewsListManage getInstance(){
		if(null == dbManger){
			dbManger = new DBZixunNewsListManage();
		}
		return dbManger;
	}
	
	
	/**
	 * As in the slide cache, the table is cleared only when newss has items, so an empty response
	 * keeps the rows saved by the previous call. Clearing drops the rows of every cid, not only
	 * the one being saved.
	 */
	public void addZixunNewList(List<News> newss, Context context, String cid){
		if(newss.size() > 0) {
			clearZiXunNewsList(context);
		}
		for(News news : newss){
			addZixunNews(news, context, cid);
		}
	}
	
	public void addZixunNews(News news, Context context, String cid) {
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("newsID", news.getNewsID());
		values.put("storeID", news.getStoreID());
		values.put("newsTitle", news.getNewsTitle());
		values.put("categorys", news.getCategorys());
		values.put("lastDate", news.getLastDate());
		values.put("tags", news.getTags());
		values.put("newsSigns", news.getNewsSigns());
		values.put("newsNotes", news.getNewsNotes());
		values.put("newsThumb", news.getNewsThumb());
		values.put("thumbNotes", news.getThumbNotes());
		values.put("newsParas", news.getNewsParas());
		values.put("outerLinks", news.getOuterLinks());
		values.put("newsType", news.getNewsType());
		// cid is the only value not taken from the News object; it records which list the rows
		// were saved for.
		values.put("cid", cid);
		if(null != db){
			db.insert("zixunnewslist", null, values);
			db.close();
		}
	}
	
	/**
	 * sign does not narrow the query, and the cid column is selected but not copied into any News
	 * object, so callers get every stored row with no cid attached. An empty table gives an empty
	 * list.
	 */
	public List<News> getZiXunNews(Context context, String sign) {
		List<News> list = new ArrayList<News>();
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
		if(null != db){
			Cursor cursor = db.query("zixunnewslist", new String[]{"newsID ,storeID" +
					" ,newsTitle,categorys" +
					" ,lastDate,tags" +
					" ,newsSigns ,newsNotes" +
					",newsThumb,thumbNotes" +
					",newsParas ,outerLinks" +
					",newsType,cid"}, null, null, null, null, null);
			while (cursor.moveToNext()) {
				News news = new News();
				news.setNewsID(cursor.getString(cursor.getColumnIndex("newsID")));
				news.setStoreID(cursor.getString(cursor.getColumnIndex("storeID")));
				news.setNewsTitle(cursor.getString(cursor.getColumnIndex("newsTitle")));
				news.setCategorys(cursor.getString(cursor.getColumnIndex("categorys")));
				news.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
				news.setTags(cursor.getString(cursor.getColumnIndex("tags")));
				news.setNewsSigns(cursor.getString(cursor.getColumnIndex("newsSigns")));
				news.setNewsNotes(cursor.getString(cursor.getColumnIndex("newsNotes")));
				news.setNewsThumb(cursor.getString(cursor.getColumnIndex("newsThumb")));
				news.setThumbNotes(cursor.getString(cursor.getColumnIndex("thumbNotes")));
				news.setNewsParas(cursor.getString(cursor.getColumnIndex("newsParas")));
				news.setOuterLinks(cursor.getString(cursor.getColumnIndex("outerLinks")));
				news.setNewsType(cursor.getString(cursor.getColumnIndex("newsType")));
				list.add(news);
			}
			cursor.close();
			db.close();
		}
		return list;
	}
	
	
	public void clearZiXunNewsList(Context context) {		
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		if(null != db){
			db.delete("zixunnewslist", null, null);
		}
		db.close();
	}	
}
