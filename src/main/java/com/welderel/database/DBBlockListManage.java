/*
 * Caches section descriptions in the local "blockList" table and reads them all back. A batch add
 * empties the table when the list is non-empty and then inserts each Block through its own
 * LPDataBaseHelper handle. The read returns every row as a Block holding five string fields, with
 * no filter.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.Block;

import java.util.ArrayList;
import java.util.List;

public class DBBlockListManage {
	 /**
	  * Lazily created instance; the class keeps no other state.
	  */
	 private static DBBlockListManage dbBlockManger = null;

	/**
	 * 初始化一个单例
	 * */
	public static DBBlockListManage getInstance() {
		if (dbBlockManger == null) {
			dbBlockManger = new DBBlockListManage();
		}
		return dbBlockManger;
	}
	
	/**
	 * 向数据库中批量添加栏目数据，列表非空时先清空原有数据
	 * */
	public void addBlockList(List<Block> blockList, Context context){
		// An empty list keeps the old rows; otherwise the table is emptied before the new rows go
		// in.
		if(blockList.size()>0){
			clearBlockList(context);
		}
		for(Block item:blockList){
			addBlock(item, context);
		}		
	}
	
	/**
	 * 向数据库中添加一条栏目数据
	 * */
	public void addBlock(Block block, Context context) {

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues cv = new ContentValues();

		// These five keys must match the names read back in getBlockList.
		cv.put("type", block.getType());
		cv.put("title", block.getTitle());
		cv.put("title1", block.getTitle1());
		cv.put("mod", block.getMod());
		cv.put("bg_img", block.getBg_img());
		
		if (db != null) {
			db.insert("blockList", null, cv);
			db.close();
		}
	}
	
	/**
	 * 查找所有数据
	 * 
	 * */
	public List<Block> getBlockList(Context context) {
		List<Block> list = new ArrayList<Block>();
		Block block;
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getReadableDatabase();
		if (db != null) {
			// No selection is given, so every stored block is returned.
			Cursor cursor = db.query(
					"blockList",
					new String[] { "type", "title", "title1", "mod", "bg_img" },
					null,null, null, null, null);
			// The loop runs once per row and yields an empty list when the table is empty.
			while (cursor.moveToNext()) {
				block = new Block();
				block.setType(cursor.getString(cursor
								.getColumnIndex("type")));
				block.setTitle(cursor
								.getString(cursor
										.getColumnIndex("title")));
				block.setTitle1(cursor
						.getString(cursor
								.getColumnIndex("title1")));
				block.setMod(cursor
						.getString(cursor
								.getColumnIndex("mod")));
				block.setBg_img(cursor
						.getString(cursor
								.getColumnIndex("bg_img")));
				list.add(block);
			}
			cursor.close();
			db.close();
		}
		return list;
	}
	
	/**
	 * Removes all rows of blockList.
	 */
	public void clearBlockList(Context context){
		SQLiteDatabase db = LPDataBaseHelper.getInstance(context)
				.getWritableDatabase();
		if (db != null) {
			db.delete("blockList", null, null);
		}
		db.close();
	}
}
