/*
 * Carries seven String fields for one chapter summary, with no logic beyond getters and setters.
 * It has the same field names as ArticleSR, but the two classes are unrelated types, so an
 * instance of one cannot be passed where the other is expected. Without a toString override it
 * prints as class name and hash code, which is what Article.toString shows for its info slots.
 */
package com.welderel.bean;

import java.io.Serializable;

public class ArticleInfo implements Serializable {

	
	private String chapt_id;
	private String issue_id;
	private String chapt_title;
	private String chapt_brief;
	private String category_name;
	/**
	 * A String, not a boolean; this class never interprets it, so whether chapt_pic_url holds
	 * anything usable is left to the caller.
	 */
	private String if_pic;
	private String chapt_pic_url;
	
	public String getChapt_id() {
		return chapt_id;
	}
	public void setChapt_id(String chapt_id) {
		this.chapt_id = chapt_id;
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
	public String getChapt_brief() {
		return chapt_brief;
	}
	public void setChapt_brief(String chapt_brief) {
		this.chapt_brief = chapt_brief;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public String getIf_pic() {
		return if_pic;
	}
	public void setIf_pic(String if_pic) {
		this.if_pic = if_pic;
	}
	public String getChapt_pic_url() {
		return chapt_pic_url;
	}
	public void setChapt_pic_url(String chapt_pic_url) {
		this.chapt_pic_url = chapt_pic_url;
	}
	
}
