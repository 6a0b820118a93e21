/*
 * Creates and opens the single SQLite database named weeklyData, which the list managers in this
 * package share. getInstance builds one helper on the first call and returns it on every later
 * call, and each manager asks it for a readable or writable handle. onCreate builds all the tables
 * in one pass, but SQLiteOpenHelper runs it only when the database file does not yet exist. After
 * that, schema changes depend on onUpgrade and a raised version number.
 */
package com.welderel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LPDataBaseHelper extends SQLiteOpenHelper {
	
	
	/**
	 * Built with the context passed on the first call; later calls with a different context still
	 * get this same helper.
	 */
	private static LPDataBaseHelper lpDataBaseHelper;
	
	private static final String DATABASE_NAME= "weeklyData";
	
	public static LPDataBaseHelper getInstance(Context context){
		if(null == lpDataBaseHelper){
			lpDataBaseHelper = new LPDataBaseHelper(context);
		}
		return lpDataBaseHelper;
	}
	
	private LPDataBaseHelper(Context context) {
		// Version 1 with a null CursorFactory, so the default cursor type is used. Raising this
		// number is what makes SQLiteOpenHelper call onUpgrade on an existing file.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//issueList
		String magazien_sql = "create table if not exists issueList (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"issueId varchar(10), if_checked varchar(10), number varchar(10), " +
				"maga_ym varchar(10), maga_ymd varchar(10), issue_date varchar(10), " +
				"maga_note varchar(50), cover_img varchar(50), cover_img_orig varchar(50)" +
				",flag varchar(2),cover_img_pad varchar(50))";
		// Because of "if not exists", each statement leaves a table that already exists alone.
		// Every table starts with an AUTOINCREMENT integer id that the managers never set, so
		// SQLite assigns it on insert.
		db.execSQL(magazien_sql);
		
		//用于存储商业周报解读列表图片信息
		String slide_sql = "create table if not exists slideList (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"is_ad varchar(10),category_name varchar(10)," +
				"column_id varchar(10),chapt_id varchar(10)," +
				"hasAuth varchar(20),cover_img_big varchar(50)," +
				"cover_img_bmini2 varchar(50),cover_img_mini varchar(50)," +
				"cover_img_smini varchar(50),cover_img_custom varchar(50),issue_id varchar(10)," +
				"cover_img_bigc varchar(50),chapt_title varchar(20),click_count varchar(10))";
		// SQLite gives varchar(n) TEXT affinity and does not enforce the length, so titles or URLs
		// longer than the declared size are still stored in full. Column names here must match the
		// ContentValues keys and projections in DBSlideListManage exactly, or those inserts and
		// queries fail.
		db.execSQL(slide_sql);
		
		//用于存储Block块数据
		String block_sql = "create table if not exists blockList (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"type varchar(10),title varchar(10),title1 varchar(10)," +
				"mod varchar(100),bg_img varchar(50))";
		db.execSQL(block_sql);
		
		//用于存储最新文章列表数据
		String commend_sql = "create table if not exists commendList (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"is_ad varchar(10),category_name varchar(10)," +
				"column_id varchar(10),chapt_id varchar(10)," +
				"hasAuth varchar(20),cover_img_big varchar(50)," +
				"cover_img_bmini2 varchar(50),cover_img_mini varchar(50)," +
				"cover_img_smini varchar(50),issue_id varchar(10)," +
				"cover_img_bigc varchar(50),chapt_title varchar(20),click_count varchar(10))";
		db.execSQL(commend_sql);
		
		//用于存储文章列表数据
		String articleList_sql = "create table if not exists articleList (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"article_id varchar(10),issue_id varchar(10)," +
				"chapt_title varchar(50),chapt_brief varchar(50)," +
				"cover_img_smini varchar(50),cover_img_big varchar(50)," +
				"cover_img_orig varchar(50))";
		db.execSQL(articleList_sql);
		
		//用于存储最新文章收藏信息
		String shoucang_sql = "create table if not exists shoucangList (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"chapt_id varchar(10),issue_id varchar(10)," +
				"chapt_title varchar(20),chapt_brief varchar(20)," +
				"chapt_pic_url varchar(20),if_pic varchar(2),category_name varchar(10))";
		// shoucangList has no unique constraint on chapt_id; DBShoucangArticleListManage checks
		// for an existing row before inserting to keep one entry per article.
		db.execSQL(shoucang_sql);
		
		//用于存储最新文章阅读历史信息
		String read_sql = "create table if not exists readList (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"chapt_id varchar(10),issue_id varchar(10)," +
				"chapt_title varchar(20),chapt_brief varchar(20)," +
				"chapt_pic_url varchar(20),if_pic varchar(2),category_name varchar(10))";
		db.execSQL(read_sql);

		//收藏的资讯、活动（myType 区分），DBShouCangNewsListManage 读写
		db.execSQL("create table if not exists shoucangnewslist (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "newsID varchar(20),storeID varchar(20),newsTitle varchar(50),categorys varchar(20),"
				+ "lastDate varchar(20),tags varchar(50),newsSigns varchar(20),newsNotes varchar(100),"
				+ "newsThumb varchar(100),thumbNotes varchar(50),newsParas varchar(100),outerLinks varchar(100),"
				+ "newsType varchar(10),myType varchar(10),historyOrNew varchar(10))");

		//资讯列表（按 cid 标记），DBZixunNewsListManage 读写
		db.execSQL("create table if not exists zixunnewslist (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "newsID varchar(20),storeID varchar(20),newsTitle varchar(50),categorys varchar(20),"
				+ "lastDate varchar(20),tags varchar(50),newsSigns varchar(20),newsNotes varchar(100),"
				+ "newsThumb varchar(100),thumbNotes varchar(50),newsParas varchar(100),outerLinks varchar(100),"
				+ "newsType varchar(10),cid varchar(20))");
	}

	/**
	 * Left empty, so raising the version in the constructor would run this method and change
	 * nothing. Tables added to onCreate appear only when the database file is first created.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
