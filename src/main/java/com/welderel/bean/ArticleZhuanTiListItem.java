/*
 * Holds one list entry as ten String fields with plain accessors. Its image fields are named
 * imgurl_mini and imgurl_big2 rather than the cover_img_ names used by Commend and
 * ArticleListReletiveItem, so shared display code cannot treat these types alike without mapping
 * the fields.
 */
package com.welderel.bean;

import java.io.Serializable;

public class ArticleZhuanTiListItem implements Serializable {

	private String chapt_id;
	private String category_name;
	private String chapt_title;
	private String imgurl_mini;
	private String imgurl_big2;
	private String column_id;
	private String issue_id;
	private String hasAuth;
	/**
	 * Any string is accepted; this class attaches no meaning to particular values.
	 */
	private String type;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Declared after the type accessors, which is allowed: a Java field is visible to the whole
	 * class regardless of where it appears.
	 */
	private String click_count;
	
	public String getChapt_id() {
		return chapt_id;
	}
	public void setChapt_id(String chapt_id) {
		this.chapt_id = chapt_id;
	}
	public String getImgurl_mini() {
		return imgurl_mini;
	}
	public void setImgurl_mini(String imgurl_mini) {
		this.imgurl_mini = imgurl_mini;
	}
	public String getImgurl_big2() {
		return imgurl_big2;
	}
	public void setImgurl_big2(String imgurl_big2) {
		this.imgurl_big2 = imgurl_big2;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public String getChapt_title() {
		return chapt_title;
	}
	public void setChapt_title(String chapt_title) {
		this.chapt_title = chapt_title;
	}
	public String getClick_count() {
		return click_count;
	}
	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}
	public String getColumn_id() {
		return column_id;
	}
	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}
	public String getIssue_id() {
		return issue_id;
	}
	public void setIssue_id(String issue_id) {
		this.issue_id = issue_id;
	}
	public String getHasAuth() {
		return hasAuth;
	}
	public void setHasAuth(String hasAuth) {
		this.hasAuth = hasAuth;
	}
	
	
	
}
