/*
 * Holds one list entry as eleven String fields with plain getters and setters. Nothing is
 * validated or converted: counts, the time value and the if_pic marker all stay as text exactly as
 * set, and nulls pass through. The accessors are ordered differently from the fields, which has no
 * effect on behaviour.
 */
package com.welderel.bean;

import java.io.Serializable;

public class LanMuListItem implements Serializable {
	
	private String chapt_id;
	private String issue_id;
	/**
	 * This and comm_count are both strings; comparing them as text puts "100" before "20", so
	 * parse them before sorting.
	 */
	private String click_count;
	private String chapt_title;
	private String comm_count;
	private String chapt_brief;
	/**
	 * Stored as given; no time format is assumed.
	 */
	private String chapt_time;
	private String lanmu_name;
	/**
	 * Two independent image strings; the class never substitutes mini_image for image or the
	 * reverse.
	 */
	private String image;
	private String mini_image;
	/**
	 * Not interpreted here; whether image holds anything usable is left to callers.
	 */
	private String if_pic;
	
	
	public String getIf_pic() {
		return if_pic;
	}
	public void setIf_pic(String if_pic) {
		this.if_pic = if_pic;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getMini_image() {
		return mini_image;
	}
	public void setMini_image(String mini_image) {
		this.mini_image = mini_image;
	}
	public String getChapt_time() {
		return chapt_time;
	}
	public void setChapt_time(String chapt_time) {
		this.chapt_time = chapt_time;
	}
	public String getLanmu_name() {
		return lanmu_name;
	}
	public void setLanmu_name(String lanmu_name) {
		this.lanmu_name = lanmu_name;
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
	public String getClick_count() {
		return click_count;
	}
	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}
	public String getComm_count() {
		return comm_count;
	}
	public void setComm_count(String comm_count) {
		this.comm_count = comm_count;
	}
	

}
