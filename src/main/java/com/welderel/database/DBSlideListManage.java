/*
 * Caches slide entries in the slideList table and rebuilds them as Slide objects. addSlideList
 * replaces the whole table: it clears it, then inserts each Slide through addSlide, which opens
 * and closes the database once per row. getSlideList reads back every column that addSlide writes,
 * under the same names. A new field must therefore be added in three places together: the table in
 * LPDataBaseHelper, the ContentValues here, and the projection and setter list.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.Slide;

import java.util.ArrayList;
import java.util.List;

public class DBSlideListManage {

	private static DBSlideListManage dbSlideManger;
	
	public static DBSlideListManage getInstance(){
		if(null == dbSlideManger){
			dbSlideManger = new DBSlideListManage();
		}
		return dbSlideManger;
	}
	
	/**
	 * A non-empty list wipes the stored slides first. An empty list skips the clear, so the
	 * previous slides stay cached instead of being replaced with nothing. Slides are written in
	 * list order and not in one transaction, so a failure after the clear leaves only the slides
	 * written so far.
	 */
	public void addSlideList(List<Slide> slides, Context context){
		if(slides.size() > 0) {
			clearSlideList(context);
		}
		for(Slide slide : slides){
			addSlide(slide, context);
		}
	}
	
	/**
	 * Values are stored as given, so adding the same slide twice produces two rows; unlike the
	 * article manager, there is no lookup by chapt_id first.
	 */
	public void addSlide(Slide slide, Context context) {
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_ad", slide.getIs_ad());
		values.put("category_name", slide.getCategory_name());
		values.put("column_id", slide.getColumn_id());
		values.put("chapt_id", slide.getChapt_id());
		values.put("hasAuth", slide.getHasAuth());
		values.put("cover_img_big", slide.getCover_img_big());
		values.put("cover_img_bmini2", slide.getCover_img_bmini2());
		values.put("cover_img_mini", slide.getCover_img_mini());
		values.put("cover_img_smini", slide.getCover_img_smini());
		values.put("issue_id", slide.getIssue_id());
		values.put("cover_img_custom", slide.getCover_img_custom());
		values.put("cover_img_bigc", slide.getCover_img_bigc());
		values.put("chapt_title", slide.getChapt_title());
		values.put("click_count", slide.getClick_count());
		if(null != db){
			db.insert("slideList", null, values);
			db.close();
		}
	}
	
	/**
	 * 取出所有幻灯片
	 * @param context
	 * @return
	 */
	public List<Slide> getSlideList(Context context){
		List<Slide> slides = new ArrayList<Slide>();
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
		if(null != db){
			// The projection order differs from the table's column order (cover_img_custom,
			// issue_id). That does not matter, because each value is read by name through
			// getColumnIndex.
			Cursor cursor = db.query("slideList", new String[]{"is_ad", "category_name",
					"column_id", "chapt_id", "hasAuth", "cover_img_big", "cover_img_bmini2", "cover_img_mini", "cover_img_smini", "issue_id",
					"cover_img_bigc", "cover_img_custom", "chapt_title", "click_count"}, null, null, null, null, null);
			while (cursor.moveToNext()) {
				Slide slide = new Slide();
				slide.setIs_ad(cursor.getString(cursor.getColumnIndex("is_ad")));
				slide.setCategory_name(cursor.getString(cursor.getColumnIndex("category_name")));
				slide.setColumn_id(cursor.getString(cursor.getColumnIndex("column_id")));
				slide.setChapt_id(cursor.getString(cursor.getColumnIndex("chapt_id")));
				slide.setHasAuth(cursor.getString(cursor.getColumnIndex("hasAuth")));
				slide.setCover_img_big(cursor.getString(cursor.getColumnIndex("cover_img_big")));
				slide.setCover_img_bmini2(cursor.getString(cursor.getColumnIndex("cover_img_bmini2")));
				slide.setCover_img_mini(cursor.getString(cursor.getColumnIndex("cover_img_mini")));
				slide.setCover_img_smini(cursor.getString(cursor.getColumnIndex("cover_img_smini")));
				slide.setIssue_id(cursor.getString(cursor.getColumnIndex("issue_id")));
				slide.setCover_img_custom(cursor.getString(cursor.getColumnIndex("cover_img_custom")));
				slide.setCover_img_bigc(cursor.getString(cursor.getColumnIndex("cover_img_bigc")));
				slide.setChapt_title(cursor.getString(cursor.getColumnIndex("chapt_title")));
				slide.setClick_count(cursor.getString(cursor.getColumnIndex("click_count")));
				slides.add(slide);
			}
			cursor.close();
			db.close();
		}
		return slides;
	}
	
	
	/**
	 * The null where clause deletes all rows. The AUTOINCREMENT counter kept by SQLite is not
	 * reset, so new ids continue from the last one used.
	 */
	public void clearSlideList(Context context) {		
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		if(null != db){
			db.delete("slideList", null, null);
		}
		db.close();
	}
	
	
}
