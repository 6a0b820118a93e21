/*
 * Holds one list entry as thirteen String fields with plain getters and setters and no checks. Its
 * field set matches Commend's exactly, though the two classes share no supertype, so converting
 * between them means copying each field. Values that look numeric, such as click_count, and
 * flag-like values, such as hasAuth and is_ad, all stay as text.
 */
package com.welderel.bean;

import java.io.Serializable;

public class ArticleListReletiveItem implements Serializable{
	
	private String column_id;
	private String chapt_id;
	private String hasAuth;
	/**
	 * Text only; sorting by it as a String would put "10" before "9", so parse it first for any
	 * numeric comparison.
	 */
	private String click_count;
	private String issue_id;
	private String chapt_title;
	private String category_name;
	/**
	 * Five separate cover image strings follow; the class never picks one or falls back from one
	 * to another, so each may independently be null.
	 */
	private String cover_img_big;
	private String cover_img_bmini2;
	private String cover_img_mini;
	private String cover_img_smini;
	private String cover_img_bigc;
	/**
	 * Accepts any string; no mapping to a boolean happens in this class.
	 */
	private String is_ad;
	
	public String getIs_ad() {
		return is_ad;
	}
	public void setIs_ad(String is_ad) {
		this.is_ad = is_ad;
	}
	public String getColumn_id() {
		return column_id;
	}
	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}
	public String getChapt_id() {
		return chapt_id;
	}
	public void setChapt_id(String chapt_id) {
		this.chapt_id = chapt_id;
	}
	public String getHasAuth() {
		return hasAuth;
	}
	public void setHasAuth(String hasAuth) {
		this.hasAuth = hasAuth;
	}
	public String getClick_count() {
		return click_count;
	}
	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}
	public String getIssue_id() {
		return issue_id;
	}
	public void setIssue_id(String issue_id) {
		this.issue_id = issue_id;
	}
	public String getChapt_title() {
		return chapt_title;
	}
	public void setChapt_title(String chapt_title) {
		this.chapt_title = chapt_title;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public String getCover_img_big() {
		return cover_img_big;
	}
	public void setCover_img_big(String cover_img_big) {
		this.cover_img_big = cover_img_big;
	}
	public String getCover_img_bmini2() {
		return cover_img_bmini2;
	}
	public void setCover_img_bmini2(String cover_img_bmini2) {
		this.cover_img_bmini2 = cover_img_bmini2;
	}
	public String getCover_img_mini() {
		return cover_img_mini;
	}
	public void setCover_img_mini(String cover_img_mini) {
		this.cover_img_mini = cover_img_mini;
	}
	public String getCover_img_smini() {
		return cover_img_smini;
	}
	public void setCover_img_smini(String cover_img_smini) {
		this.cover_img_smini = cover_img_smini;
	}
	public String getCover_img_bigc() {
		return cover_img_bigc;
	}
	public void setCover_img_bigc(String cover_img_bigc) {
		this.cover_img_bigc = cover_img_bigc;
	}
	

}
