/*
 * Caches recommendation entries in the local "commendList" table and returns them all. A batch add
 * empties the table when the list is non-empty, then inserts each Commend with thirteen columns
 * through a fresh LPDataBaseHelper handle that is closed after the insert. The read copies the
 * same thirteen columns back into new Commend objects as strings, with no filter, so the table
 * holds only the latest non-empty batch.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.Commend;

import java.util.ArrayList;
import java.util.List;

public class DBCommendListManage {
	 /**
	  * Lazily created instance; the class has no other fields.
	  */
	 private static DBCommendListManage dbCommendManger = null;

	/**
	 * 初始化一个单例
	 * */
	public static DBCommendListManage getInstance() {
		if (dbCommendManger == null) {
			dbCommendManger = new DBCommendListManage();
		}
		return dbCommendManger;
	}
	
	/**
	 * 向数据库中批量添加推荐数据，列表非空时先清空原有数据
	 * */
	public void addCommendList(List<Commend> commendList, Context context){
		// A non-empty list of five entries deletes every row and then runs five inserts; an empty
		// list changes nothing.
		if(commendList.size()>0){
			clearCommendList(context);
		}
		// Each entry is inserted on its own, opening and closing the database every time.
		for(Commend item:commendList){
			addCommend(item, context);
		}		
	}
	
	/**
	 * 向数据库中添加一条推荐数据
	 * */
	public void addCommend(Commend commend, Context context) {

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues cv = new ContentValues();

		// The thirteen keys set here are the same names getCommendList reads back, so adding a
		// field means changing both lists.
		cv.put("is_ad", commend.getIs_ad());
		cv.put("category_name", commend.getCategory_name());
		cv.put("column_id", commend.getColumn_id());
		cv.put("chapt_id", commend.getChapt_id());
		cv.put("hasAuth", commend.getHasAuth());
		cv.put("cover_img_big", commend.getCover_img_big());
		cv.put("cover_img_bmini2", commend.getCover_img_bmini2());
		cv.put("cover_img_mini", commend.getCover_img_mini());
		cv.put("cover_img_smini", commend.getCover_img_smini());
		cv.put("issue_id", commend.getIssue_id());
		cv.put("cover_img_bigc", commend.getCover_img_bigc());
		cv.put("chapt_title", commend.getChapt_title());
		cv.put("click_count", commend.getClick_count());
		
		// The row id returned by insert is not used.
		if (db != null) {
			db.insert("commendList", null, cv);
			db.close();
		}
	}
	
	/**
	 * 查找所有数据
	 * 
	 * */
	public List<Commend> getCommendList(Context context) {
		List<Commend> list = new ArrayList<Commend>();
		Commend commend;
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getReadableDatabase();
		if (db != null) {
			// The columns are passed as separate names, and no selection is given, so all rows
			// come back.
			Cursor cursor = db.query(
					"commendList",
					new String[] { "is_ad", "category_name", "column_id", "chapt_id", "hasAuth",
								"cover_img_big", "cover_img_bmini2", "cover_img_mini", "cover_img_smini",
								"issue_id", "cover_img_bigc", "chapt_title", "click_count" },
					null,null, null, null, null);
			// Every row becomes a new Commend; each value is read through getString whatever type
			// the column holds.
			while (cursor.moveToNext()) {
				commend = new Commend();
				commend.setIs_ad(cursor.getString(cursor
								.getColumnIndex("is_ad")));
				commend.setCategory_name(cursor
								.getString(cursor
										.getColumnIndex("category_name")));
				commend.setColumn_id(cursor
						.getString(cursor
								.getColumnIndex("column_id")));
				commend.setChapt_id(cursor
						.getString(cursor
								.getColumnIndex("chapt_id")));
				commend.setHasAuth(cursor
						.getString(cursor
								.getColumnIndex("hasAuth")));
				commend.setCover_img_big(cursor
						.getString(cursor
								.getColumnIndex("cover_img_big")));
				commend.setCover_img_bmini2(cursor
						.getString(cursor
								.getColumnIndex("cover_img_bmini2")));
				commend.setCover_img_mini(cursor
						.getString(cursor
								.getColumnIndex("cover_img_mini")));
				commend.setCover_img_smini(cursor
						.getString(cursor
								.getColumnIndex("cover_img_smini")));
				commend.setIssue_id(cursor
						.getString(cursor
								.getColumnIndex("issue_id")));
				commend.setCover_img_bigc(cursor
						.getString(cursor
								.getColumnIndex("cover_img_bigc")));
				commend.setChapt_title(cursor
						.getString(cursor
								.getColumnIndex("chapt_title")));
				commend.setClick_count(cursor
						.getString(cursor
								.getColumnIndex("click_count")));
				list.add(commend);
			}
			// The cursor is closed before the database handle.
			cursor.close();
			db.close();
		}
		return list;
	}
	
	/**
	 * Deletes every row of commendList.
	 */
	public void clearCommendList(Context context){
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getWritableDatabase();
		if (db != null) {
			db.delete("commendList", null, null);
		}
		db.close();
	}
}
