/*
 * Caches activity entries in the local "activeframentlist" table and reads them back filtered by
 * state. A batch add empties the whole table when the given list is non-empty, then inserts the
 * items one by one. Each insert, read and clear gets its own handle from LPDataBaseHelper and
 * closes it before returning. Reads rebuild ActiveNews objects by copying all fourteen columns as
 * strings.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.ActiveNews;

import java.util.ArrayList;
import java.util.List;

public class DBActiveNewsListManage {
	 /**
	  * Lazily created instance returned by getInstance; the class has no other fields, so every
	  * method works only through its arguments.
	  */
	 private static DBActiveNewsListManage dbManger = null;

	/**
	 * 初始化一个单例
	 * */
	public static DBActiveNewsListManage getInstance() {
		// The first call creates the instance and later calls return that same object.
		if (dbManger == null) {
			dbManger = new DBActiveNewsListManage();
		}
		return dbManger;
	}
	
	/**
	 * 向数据库中批量添加活动数据，列表非空时先清空原有数据
	 * */
	public void addActiveFramentList(List<ActiveNews> activeNews, Context context){
		// An empty list leaves the cached rows in place. A list of three items deletes every row
		// and then runs three separate inserts.
		if(activeNews.size()>0){
			clearActiveNewsList(context);
		}
		// Each item goes through addActiveFramentNews, so every row opens and closes the database
		// once.
		for(ActiveNews item:activeNews){
			addActiveFramentNews(item, context);
		}		
	}
	
	/**
	 * 向数据库中添加一条活动数据
	 * */
	public void addActiveFramentNews(ActiveNews activeNews, Context context) {

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getWritableDatabase();
		// Each key must match a column of activeframentlist, because getActiveNewss reads the rows
		// back by these exact names.
		ContentValues cv = new ContentValues();

		cv.put("actID", activeNews.getActID());
		cv.put("actName", activeNews.getActName());
		cv.put("actTag", activeNews.getActTag());
		cv.put("actSponsor", activeNews.getActSponsor());
		cv.put("actNotes", activeNews.getActNotes());
		cv.put("actCity", activeNews.getActCity());
		cv.put("actDate", activeNews.getActDate());
		cv.put("actPic", activeNews.getActPic());
		cv.put("actContact", activeNews.getActContact());
		cv.put("actBody", activeNews.getActBody());
		cv.put("actFee", activeNews.getActFee());
		cv.put("countSigns", activeNews.getCountSigns());
		cv.put("countPermits", activeNews.getCountPermits());
		cv.put("actState", activeNews.getActState());
		
		// The row id returned by insert is not used.
		if (db != null) {
			db.insert("activeframentlist", null, cv);
			db.close();
		}
	}
	
	/**
	 * 根据活动状态查找所有数据
	 * 
	 * */
	public List<ActiveNews> getActiveNewss(Context context, String actState) {
		List<ActiveNews> list = new ArrayList<ActiveNews>();
		ActiveNews activeNews;
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getReadableDatabase();
		if (db != null) {
			// The fourteen columns are given as one comma-joined string, which Android places into
			// the SELECT as it is, so getColumnIndex still finds each name.
			Cursor cursor = db.query(
					"activeframentlist",
					new String[] { "actID ,actName ,actTag,actSponsor ,actNotes,actCity ,actDate ,actPic,actContact,actBody,actFee ,countSigns,countPermits,actState" },
					"actState = ?",
					new String[] { actState }, null, null, null);
			// The cursor starts before the first row, so the loop visits each matching row once;
			// with no match the list stays empty.
			while (cursor.moveToNext()) {
				activeNews = new ActiveNews();
				activeNews.setActID(cursor.getString(cursor
						.getColumnIndex("actID")));
				activeNews.setActName(cursor.getString(cursor
						.getColumnIndex("actName")));
				activeNews.setActTag(cursor.getString(cursor
						.getColumnIndex("actTag")));
				activeNews.setActSponsor(cursor.getString(cursor
						.getColumnIndex("actSponsor")));
				activeNews.setActNotes(cursor.getString(cursor
						.getColumnIndex("actNotes")));
				activeNews.setActCity(cursor.getString(cursor
						.getColumnIndex("actCity")));
				activeNews.setActDate(cursor.getString(cursor
						.getColumnIndex("actDate")));
				activeNews.setActPic(cursor.getString(cursor
						.getColumnIndex("actPic")));
				activeNews.setActContact(cursor.getString(cursor
						.getColumnIndex("actContact")));
				activeNews.setActBody(cursor.getString(cursor
						.getColumnIndex("actBody")));
				activeNews.setActFee(cursor.getString(cursor
						.getColumnIndex("actFee")));
				activeNews.setCountSigns(cursor.getString(cursor
						.getColumnIndex("countSigns")));
				activeNews.setCountPermits(cursor.getString(cursor
						.getColumnIndex("countPermits")));
				activeNews.setActState(cursor.getString(cursor
						.getColumnIndex("actState")));
				list.add(activeNews);
			}
			cursor.close();
			db.close();
		}
		// The result is never null: it is empty when no handle was obtained or no row has that
		// state.
		return list;
	}
	
	/**
	 * Deletes every row whatever its actState, unlike the state-filtered read above.
	 */
	public void clearActiveNewsList(Context context){
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getWritableDatabase();
		if (db != null) {
			db.delete("activeframentlist", null, null);
		}
		db.close();
	}
}
