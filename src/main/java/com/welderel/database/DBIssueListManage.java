/*
 * Caches journal issues in the SQLite table issueList, reached through the shared
 * LPDataBaseHelper, and tracks a string flag on each issue. addIssueList replaces the whole table
 * by clearing it and then inserting each Issue through addIssue, which stores flag "0". Afterwards
 * updateFlag sets the flag of one issue, and initFlag turns every "2" back into "0". The three
 * query methods read rows back into Issue objects: all rows, rows whose flag is not "0", or rows
 * with one exact flag. Each method opens a database handle and closes it before returning, so no
 * connection is held between calls.
 */
package com.welderel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welderel.bean.Issue;

import java.util.ArrayList;
import java.util.List;

public class DBIssueListManage {

    /**
     * Single shared instance, created lazily by getInstance. The class has no other fields, so the
     * instance only groups the methods.
     */
    private static DBIssueListManage dbIssueManger;

    public static DBIssueListManage getInstance() {
        if (dbIssueManger == null) {
            dbIssueManger = new DBIssueListManage();
        }
        return dbIssueManger;
    }


    /**
     * 添加期刊集合
     *
     * @param issueList
     * @param context
     */
    public void addIssueList(List<Issue> issueList,Context context) {
        // The table is wiped only when new data arrives. An empty list leaves the previously
        // cached issues in place instead of emptying the table.
        if(issueList.size()>0){
            clearIssueList(context);
        }
        // Each addIssue call opens and closes its own handle. If one insert fails part way through
        // the loop, the rows inserted before it stay in the table.
        for(Issue issue:issueList){
            addIssue(issue, context);
        }
    }

    /**
     * 添加期刊
     *
     * @param issue
     * @param context
     */
    public void addIssue(Issue issue,Context context) {

        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The Issue id goes into the issueId column, which is the column updateFlag matches on.
        cv.put("issueId", issue.getId());
        cv.put("if_checked", issue.getIf_checked());
        cv.put("number", issue.getNumber());
        cv.put("maga_ym", issue.getMaga_ym());
        cv.put("maga_ymd", issue.getMaga_ymd());
        cv.put("issue_date", issue.getIssue_date());
        cv.put("maga_note", issue.getMaga_note());
        cv.put("cover_img", issue.getCover_img());
        cv.put("cover_img_orig", issue.getCover_img_orig());
        cv.put("cover_img_pad", issue.getCover_img_pad());
        // Every newly inserted row starts with flag "0". Only updateFlag and initFlag change it
        // later.
        cv.put("flag", "0");
        if (db != null) {
            // The insert result is not checked. When db is null, nothing is written and no error
            // is raised.
            db.insert("issueList", null, cv);
            db.close();
        }
    }

    /**
     * 获取期刊列表
     *
     * @return List<Issue>
     */
    public List<Issue> getIssueList(Context context) {
        List<Issue> issueList = new ArrayList<Issue>();
        // Any exception while opening or reading is swallowed, and the list collected up to that
        // point is returned, possibly empty.
        try {
            SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
            if (db != null) {
                // With no selection and no ordering, every row comes back in the order SQLite
                // returns it.
                Cursor cursor = db.query("issueList", new String[]{
                        "issueId", "if_checked", "number", "maga_ym",
                        "maga_ymd", "issue_date", "maga_note",
                        "cover_img", "cover_img_orig", "flag"
                        , "cover_img_pad"}, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    Issue issue = new Issue();
                    // Columns are looked up by name, so the order of the projection above does not
                    // matter. Every value is read as a string.
                    issue.setId(cursor.getString(cursor.getColumnIndex("issueId")));
                    issue.setIf_checked(cursor.getString(cursor.getColumnIndex("if_checked")));
                    issue.setNumber(cursor.getString(cursor.getColumnIndex("number")));
                    issue.setMaga_ym(cursor.getString(cursor.getColumnIndex("maga_ym")));
                    issue.setMaga_ymd(cursor.getString(cursor.getColumnIndex("maga_ymd")));
                    issue.setIssue_date(cursor.getString(cursor.getColumnIndex("issue_date")));
                    issue.setMaga_note(cursor.getString(cursor.getColumnIndex("maga_note")));
                    issue.setCover_img(cursor.getString(cursor.getColumnIndex("cover_img")));
                    issue.setCover_img_orig(cursor.getString(cursor.getColumnIndex("cover_img_orig")));
                    issue.setCover_img_pad(cursor.getString(cursor.getColumnIndex("cover_img_pad")));
                    issue.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                    issueList.add(issue);
                }
                // The cursor is closed before the database. The next call reopens the database
                // through the helper.
                cursor.close();
                db.close();
            }
        }catch(Exception e){}
        return issueList;
    }

    /**
     * 获取flag不等于0的列表
     *
     * @return List<Issue>
     */
    public List<Issue> getIssueListByFlagIsNot0(Context context) {
        List<Issue> issueList = new ArrayList<Issue>();
        // Unlike getIssueList, this method has no try block, so a database error reaches the
        // caller.
        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
        if (db != null) {
            // Selects rows whose flag differs from "0", for example "1" or "2". Under SQL
            // comparison rules, a row with a null flag matches neither this query nor the
            // exact-match query below.
            Cursor cursor = db.query("issueList", new String[]{
                    "issueId", "if_checked", "number", "maga_ym",
                    "maga_ymd", "issue_date", "maga_note",
                    "cover_img", "cover_img_orig", "flag"
                    , "cover_img_pad"}, "flag <> ?", new String[]{"0"}, null, null, null);
            while (cursor.moveToNext()) {
                Issue issue = new Issue();
                issue.setId(cursor.getString(cursor.getColumnIndex("issueId")));
                issue.setIf_checked(cursor.getString(cursor.getColumnIndex("if_checked")));
                issue.setNumber(cursor.getString(cursor.getColumnIndex("number")));
                issue.setMaga_ym(cursor.getString(cursor.getColumnIndex("maga_ym")));
                issue.setMaga_ymd(cursor.getString(cursor.getColumnIndex("maga_ymd")));
                issue.setIssue_date(cursor.getString(cursor.getColumnIndex("issue_date")));
                issue.setMaga_note(cursor.getString(cursor.getColumnIndex("maga_note")));
                issue.setCover_img(cursor.getString(cursor.getColumnIndex("cover_img")));
                issue.setCover_img_orig(cursor.getString(cursor.getColumnIndex("cover_img_orig")));
                issue.setCover_img_pad(cursor.getString(cursor.getColumnIndex("cover_img_pad")));
                issue.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                issueList.add(issue);
            }
            cursor.close();
            db.close();
        }
        return issueList;
    }


    /**
     * 通过flag 值来获取期刊列表
     *
     * @param context
     * @param flag
     * @return
     */
    public List<Issue> getIssueListByFlag(Context context, String flag) {
        List<Issue> issueList = new ArrayList<Issue>();

        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
        if (db != null) {
            // Exact string match on flag: passing "2" returns only rows that updateFlag has set to
            // "2".
            Cursor cursor = db.query("issueList", new String[]{
                    "issueId", "if_checked", "number", "maga_ym",
                    "maga_ymd", "issue_date", "maga_note",
                    "cover_img", "cover_img_orig", "flag"
                    , "cover_img_pad"}, "flag = ?", new String[]{flag}, null, null, null);
            while (cursor.moveToNext()) {
                Issue issue = new Issue();
                issue.setId(cursor.getString(cursor.getColumnIndex("issueId")));
                issue.setIf_checked(cursor.getString(cursor.getColumnIndex("if_checked")));
                issue.setNumber(cursor.getString(cursor.getColumnIndex("number")));
                issue.setMaga_ym(cursor.getString(cursor.getColumnIndex("maga_ym")));
                issue.setMaga_ymd(cursor.getString(cursor.getColumnIndex("maga_ymd")));
                issue.setIssue_date(cursor.getString(cursor.getColumnIndex("issue_date")));
                issue.setMaga_note(cursor.getString(cursor.getColumnIndex("maga_note")));
                issue.setCover_img(cursor.getString(cursor.getColumnIndex("cover_img")));
                issue.setCover_img_orig(cursor.getString(cursor.getColumnIndex("cover_img_orig")));
                issue.setCover_img_pad(cursor.getString(cursor.getColumnIndex("cover_img_pad")));
                issue.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
                issueList.add(issue);
            }
            cursor.close();
            db.close();
        }
        return issueList;
    }


    /**
     * 修改flag
     * @param context
     * @param issue_id
     * @param flag
     */
    public void updateFlag(Context context,String issue_id,String flag){
        try {
            // Updates every row whose issueId equals issue_id. If no row matches, nothing changes
            // and no error is raised. Any exception is discarded.
            SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
            if (db != null) {
                ContentValues cv = new ContentValues();
                cv.put("flag", flag);
                db.update("issueList", cv, "issueId = ?", new String[]{issue_id});
                db.close();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 初始化flag为2变为0
     *
     * @param context
     */
    public void initFlag(Context context){
        try {
            SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getReadableDatabase();
            if (db != null) {
                ContentValues cv = new ContentValues();
                cv.put("flag", "0");
                // Only rows flagged "2" are reset. For example, rows with flags "0", "1" and "2"
                // end up as "0", "1" and "0".
                db.update("issueList", cv, "flag = ?", new String[]{"2"});
                db.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新列表，删除
     */
    public void clearIssueList(Context context) {
        // Deletes all rows of issueList. addIssueList relies on this to replace the cached list.
        SQLiteDatabase db = LPDataBaseHelper.getInstance(context).getWritableDatabase();
        if (db != null) {
            db.delete("issueList", null, null);
        }
        db.close();
    }


}
