/*
 * Wraps one search hit as fifteen String fields. The fields are filled either through the
 * all-argument constructor or through the no-argument constructor followed by setters. Each getter
 * returns exactly what was stored, with no trimming, parsing or null checks. Unlike the other
 * beans in this package it does not implement Serializable, and its toString prints all fifteen
 * fields for logging.
 */
package com.welderel.bean;

/**
 * 搜索结果封装对象
 */
public class SearchResultBean {

	private String author_name;
	/**
	 * begin and length are kept as text, so any numeric use needs parsing by the caller, and
	 * nothing checks them against other fields.
	 */
	private String begin;
	private String chapt_keystr;
	private String chapt_time;
	private String chapt_title;
	/**
	 * The five cover image fields are held separately, and none falls back to another when null,
	 * so a caller wanting a default image must choose one itself.
	 */
	private String cover_img_big;
	private String cover_img_bmini2;
	private String cover_img_mbig;
	private String cover_img_mid;
	private String cover_img_orig;
	private String cover_type;
	private String id;
	private String issue_id;
	private String lanmu_name;
	private String length;
	/**
	 * Leaves every field null, which lets the object be created empty and then filled through
	 * setters.
	 */
	public SearchResultBean() {
		super();
	}
	/**
	 * All fifteen parameters are Strings in declaration order, so the compiler cannot catch two
	 * swapped arguments. Passing a cover_img_mid value in the cover_img_mbig position silently
	 * stores it in the wrong field.
	 */
	public SearchResultBean(String author_name, String begin,
			String chapt_keystr, String chapt_time, String chapt_title,
			String cover_img_big, String cover_img_bmini2,
			String cover_img_mbig, String cover_img_mid,
			String cover_img_orig, String cover_type, String id,
			String issue_id, String lanmu_name, String length) {
		super();
		this.author_name = author_name;
		this.begin = begin;
		this.chapt_keystr = chapt_keystr;
		this.chapt_time = chapt_time;
		this.chapt_title = chapt_title;
		this.cover_img_big = cover_img_big;
		this.cover_img_bmini2 = cover_img_bmini2;
		this.cover_img_mbig = cover_img_mbig;
		this.cover_img_mid = cover_img_mid;
		this.cover_img_orig = cover_img_orig;
		this.cover_type = cover_type;
		this.id = id;
		this.issue_id = issue_id;
		this.lanmu_name = lanmu_name;
		this.length = length;
	}
	public String getAuthor_name() {
		return author_name;
	}
	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}
	public String getBegin() {
		return begin;
	}
	public void setBegin(String begin) {
		this.begin = begin;
	}
	public String getChapt_keystr() {
		return chapt_keystr;
	}
	public void setChapt_keystr(String chapt_keystr) {
		this.chapt_keystr = chapt_keystr;
	}
	public String getChapt_time() {
		return chapt_time;
	}
	public void setChapt_time(String chapt_time) {
		this.chapt_time = chapt_time;
	}
	public String getChapt_title() {
		return chapt_title;
	}
	public void setChapt_title(String chapt_title) {
		this.chapt_title = chapt_title;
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
	public String getCover_img_mbig() {
		return cover_img_mbig;
	}
	public void setCover_img_mbig(String cover_img_mbig) {
		this.cover_img_mbig = cover_img_mbig;
	}
	public String getCover_img_mid() {
		return cover_img_mid;
	}
	public void setCover_img_mid(String cover_img_mid) {
		this.cover_img_mid = cover_img_mid;
	}
	public String getCover_img_orig() {
		return cover_img_orig;
	}
	public void setCover_img_orig(String cover_img_orig) {
		this.cover_img_orig = cover_img_orig;
	}
	public String getCover_type() {
		return cover_type;
	}
	public void setCover_type(String cover_type) {
		this.cover_type = cover_type;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIssue_id() {
		return issue_id;
	}
	public void setIssue_id(String issue_id) {
		this.issue_id = issue_id;
	}
	public String getLanmu_name() {
		return lanmu_name;
	}
	public void setLanmu_name(String lanmu_name) {
		this.lanmu_name = lanmu_name;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	@Override
	public String toString() {
		// Prints all fifteen fields in declaration order, and a null value shows as null.
		return "SearchResultBean [author_name=" + author_name + ", begin="
				+ begin + ", chapt_keystr=" + chapt_keystr + ", chapt_time="
				+ chapt_time + ", chapt_title=" + chapt_title
				+ ", cover_img_big=" + cover_img_big + ", cover_img_bmini2="
				+ cover_img_bmini2 + ", cover_img_mbig=" + cover_img_mbig
				+ ", cover_img_mid=" + cover_img_mid + ", cover_img_orig="
				+ cover_img_orig + ", cover_type=" + cover_type + ", id=" + id
				+ ", issue_id=" + issue_id + ", lanmu_name=" + lanmu_name
				+ ", length=" + length + "]";
	}
}
