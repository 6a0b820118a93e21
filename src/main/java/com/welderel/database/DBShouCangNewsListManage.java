/*
 * Stores the user's favourites in the SQLite table shoucangnewslist. News, draws and activities
 * share one set of News-shaped columns and are told apart by the myType value "news", "draws" or
 * "actives". addNews and addDraws copy the same News fields and differ only in that tag, while
 * addActives maps ActiveNews fields onto the same columns. getShouCangNewss reads every row back
 * through the getNews helper, and delShouCangById removes entries by newsID. Each method opens and
 * closes its own database handle.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.ActiveNews;
import com.welderel.bean.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class DBShouCangNewsListManage {

	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	private static DBShouCangNewsListManage dbManger;

	public static DBShouCangNewsListManage getInstance() {
		if (dbManger == null) {
			dbManger = new DBShouCangNewsListManage();
		}
		return dbManger;
	}
	
	/**
	 * 添加收藏新闻
	 * 
	 * @param News
	 * @param context
	 */
	public void addNews(News News,Context context) {
        // No lookup comes before the insert, so saving the same newsID twice stores two rows.
        // delShouCangById later removes both of them together.
        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues cv = new ContentValues();
		
		cv.put("newsID", News.getNewsID());
		cv.put("storeID", News.getStoreID());
		cv.put("newsTitle", News.getNewsTitle());
		cv.put("categorys", News.getCategorys());
		cv.put("lastDate", News.getLastDate());
		cv.put("tags", News.getTags());
		cv.put("newsSigns", News.getNewsSigns());
		cv.put("newsNotes", News.getNewsNotes());
		cv.put("newsThumb", News.getNewsThumb());
		cv.put("thumbNotes", News.getThumbNotes());
		cv.put("newsParas", News.getNewsParas());
		cv.put("outerLinks", News.getOuterLinks());
		cv.put("newsType", News.getNewsType());
        // This tag is the only thing that separates a news row from a draws row, since both store
        // identical columns.
        cv.put("myType", "news");
		if (db != null) {
			db.insert("shoucangnewslist", null, cv);
			db.close();
		}
	}

	/**
	 * 添加收藏画卷
	 *
	 * @param News
	 * @param context
	 */
	public void addDraws(News News,Context context) {

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues cv = new ContentValues();

		cv.put("newsID", News.getNewsID());
		cv.put("storeID", News.getStoreID());
		cv.put("newsTitle", News.getNewsTitle());
		cv.put("categorys", News.getCategorys());
		cv.put("lastDate", News.getLastDate());
		cv.put("tags", News.getTags());
		cv.put("newsSigns", News.getNewsSigns());
		cv.put("newsNotes", News.getNewsNotes());
		cv.put("newsThumb", News.getNewsThumb());
		cv.put("thumbNotes", News.getThumbNotes());
		cv.put("newsParas", News.getNewsParas());
		cv.put("outerLinks", News.getOuterLinks());
		cv.put("newsType", News.getNewsType());
		// Same columns as addNews; only this tag marks the row as a draws entry.
		cv.put("myType", "draws");
		if (db != null) {
			db.insert("shoucangnewslist", null, cv);
			db.close();
		}
	}

	/**
	 * 添加活动收藏
	 *
	 * @param news
	 * @param context
	 */
	public void addActives(ActiveNews news, Context context,String historyornew) {

		SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		ContentValues cv = new ContentValues();
		// The activity id fills newsID, so the shared delete by newsID also works for activities.
		// Columns with no activity counterpart are set to empty strings.
		cv.put("newsID", news.getActID());
		cv.put("storeID", "");
		cv.put("newsTitle", news.getActName());
		cv.put("categorys", "");
		cv.put("lastDate", news.getActDate());
		cv.put("tags", news.getActTag());
		cv.put("newsSigns", "");
		cv.put("newsNotes", news.getActNotes());
		cv.put("newsThumb", news.getActPic());
		// The activity picture is written to both newsThumb and thumbNotes.
		cv.put("thumbNotes", news.getActPic());
		cv.put("newsParas", "");
		cv.put("outerLinks", "");
		// The activity state is stored in newsType, so code reading these rows gets it through
		// getNewsType.
		cv.put("newsType", news.getActState());
		cv.put("myType", "actives");
		// Only this method sets historyOrNew. The news and draws inserts leave it out of their
		// ContentValues.
		cv.put("historyOrNew",historyornew);

		if (db != null) {
			db.insert("shoucangnewslist", null, cv);
			db.close();
		}
	}

	/**
	 * 获取收藏新闻集合
	 *
	 * @return news
	 */
	public List<News> getShouCangNewss(Context context) {
		List<News> newss = new ArrayList<News>();
        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
        if (db != null) {
            // historyOrNew is not in this projection, so News objects built from activity rows do
            // not carry it. No filter is applied, so all three kinds come back mixed and are told
            // apart by myType.
            Cursor cursor = db.query("shoucangnewslist", new String[]{"newsID ,storeID ,newsTitle," +
                    "categorys ,lastDate,tags" +
                    " ,newsSigns ,newsNotes" +
                    ",newsThumb,thumbNotes,newsParas ,outerLinks,newsType,myType"}, null, null, null, null,
                    null);
			while (cursor.moveToNext()) {
                getNews(cursor,newss);
			}
            cursor.close();
            db.close();
		}
        return newss;
	}

    /**
     * Reads the cursor's current row, so it must be called after a successful moveToNext. It
     * appends the result to the given list rather than returning it.
     */
    private void getNews(Cursor cursor,List<News> news) {
        News n = new News();
        n.setNewsID(cursor.getString(cursor.getColumnIndex("newsID")));
        n.setStoreID(cursor.getString(cursor.getColumnIndex("storeID")));
        n.setNewsTitle(cursor.getString(cursor.getColumnIndex("newsTitle")));
        n.setCategorys(cursor.getString(cursor.getColumnIndex("categorys")));
        n.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
        n.setTags(cursor.getString(cursor.getColumnIndex("tags")));
        n.setNewsSigns(cursor.getString(cursor
                .getColumnIndex("newsSigns")));
        n.setNewsNotes(cursor.getString(cursor.getColumnIndex("newsNotes")));
        n.setNewsThumb(cursor.getString(cursor.getColumnIndex("newsThumb")));
        n.setThumbNotes(cursor.getString(cursor.getColumnIndex("thumbNotes")));
        n.setNewsParas(cursor.getString(cursor.getColumnIndex("newsParas")));
        n.setOuterLinks(cursor.getString(cursor.getColumnIndex("outerLinks")));
        n.setNewsType(cursor.getString(cursor.getColumnIndex("newsType")));
        n.setMyType(cursor.getString(cursor.getColumnIndex("myType")));
        news.add(n);
    }
	 
	 
	public void delShouCangById(Context context,String news_id) {
        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
		if (db != null) {
			// Removes every row with this newsID, whatever its myType. A news item and an activity
			// that share an id are therefore both deleted.
			db.delete("shoucangnewslist", "newsID = ?", new String[] {news_id});
		}
		db.close();
	}


}
