package com.welderel.util;

import com.welderel.bean.Issue;
import com.welderel.bean.Lanmu;
import com.welderel.bean.OrderList;
import com.welderel.bean.UserInfo;
import com.welderel.database.DBIssueListManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The weekly version's shared state: the signed-in user and their orders, the issue list and its
 * database, the read right and the download progress of each issue.
 */
public class GloableParams {
	public static final String SHARE_PREFERENCES_NAME = "weekly";
	/** Sent as the issue API's if_debug flag. */
	public static String IF_DEBUG = "0";
	public static UserInfo USERINFO;
	public static OrderList ORDERLIST;
	public static List<OrderList> ORDERLIST_DETAIL = new ArrayList<OrderList>();
	public static List<Issue> ISSUELIST = new ArrayList<Issue>();
	public static final DBIssueListManage ISSUE_MANAGE = DBIssueListManage.getInstance();
	/** The ids of the five newest issues. */
	public static String[] ISSUE_NO;
	/** True when the subscription covers the newest issue. */
	public static boolean IS_READ_AUTH;
	public static boolean IS_CLICK_DOWN_ISSUE;
	public static Map<String, Integer> RECORD_ISSUE_PROGRESS = new HashMap<String, Integer>();
	public static List<Lanmu> lanmuList;
	public static List<List<Lanmu>> childData = new ArrayList<List<Lanmu>>();
}
