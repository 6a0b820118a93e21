/*
 * Holds one list entry as seven String fields with plain accessors and no validation. Unlike the
 * other beans here, its identifier field is named id rather than chapt_id, so copying between
 * these types by field name will not match it.
 */
package com.welderel.bean;

import java.io.Serializable;

public class ArticleListItem implements Serializable {
	
	
	private String id;
	private String issue_id;
	private String chapt_title;
	private String chapt_brief;
	/**
	 * Three separate cover image strings are kept side by side; none is derived from another, so
	 * each must be set on its own and any of them may be null.
	 */
	private String cover_img_smini;
	private String cover_img_big;
	private String cover_img_orig;
	
	
	public String getCover_img_big() {
		return cover_img_big;
	}
	public void setCover_img_big(String cover_img_big) {
		this.cover_img_big = cover_img_big;
	}
	public String getCover_img_orig() {
		return cover_img_orig;
	}
	public void setCover_img_orig(String cover_img_orig) {
		this.cover_img_orig = cover_img_orig;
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
	public String getCover_img_smini() {
		return cover_img_smini;
	}
	public void setCover_img_smini(String cover_img_smini) {
		this.cover_img_smini = cover_img_smini;
	}
	
}
