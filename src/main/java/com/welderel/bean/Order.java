/*
 * Carries the details of one activity and an entry state for it as thirteen String fields, each
 * with a plain getter and setter and no validation. Values start as null and come back exactly as
 * stored. Dates, fee and state are all text, so the caller must interpret them. toString lists all
 * thirteen fields for logging.
 */
package com.welderel.bean;

import java.io.Serializable;

public class Order implements Serializable {
	private String actID;// 活动ID
	private String actName;// 活动名称
	private String actTag;// 标签
	private String actSponsor;// 主办方
	private String actNotes;// 介绍
	private String actCity;// 活动城市
	private String actDate;// 活动日期
	private String actPic;// 活动图片
	private String actContact;// 联系方式
	/**
	 * The fee is text, so it can hold any wording and must be parsed before any arithmetic.
	 */
	private String actFee;// 费用
	/**
	 * actState and entryState are separate text values, and nothing here ties one to the other or
	 * limits what they may contain.
	 */
	private String actState;// 活动状态
	/**
	 * createDate and actDate are raw strings, and no ordering between them is checked.
	 */
	private String createDate;// 创建时间
	private String entryState;// 报名状态

	public String getActID() {
		return actID;
	}

	public void setActID(String actID) {
		this.actID = actID;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getActTag() {
		return actTag;
	}

	public void setActTag(String actTag) {
		this.actTag = actTag;
	}

	public String getActSponsor() {
		return actSponsor;
	}

	public void setActSponsor(String actSponsor) {
		this.actSponsor = actSponsor;
	}

	public String getActNotes() {
		return actNotes;
	}

	public void setActNotes(String actNotes) {
		this.actNotes = actNotes;
	}

	public String getActCity() {
		return actCity;
	}

	public void setActCity(String actCity) {
		this.actCity = actCity;
	}

	public String getActDate() {
		return actDate;
	}

	public void setActDate(String actDate) {
		this.actDate = actDate;
	}

	public String getActPic() {
		return actPic;
	}

	public void setActPic(String actPic) {
		this.actPic = actPic;
	}

	public String getActContact() {
		return actContact;
	}

	public void setActContact(String actContact) {
		this.actContact = actContact;
	}

	public String getActFee() {
		return actFee;
	}

	public void setActFee(String actFee) {
		this.actFee = actFee;
	}

	public String getActState() {
		return actState;
	}

	public void setActState(String actState) {
		this.actState = actState;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getEntryState() {
		return entryState;
	}

	public void setEntryState(String entryState) {
		this.entryState = entryState;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order, so a null field shows as null. A new
		// field appears in the output only if it is added here by hand.
		return "Orders [actID=" + actID + ", actName=" + actName + ", actTag="
				+ actTag + ", actSponsor=" + actSponsor + ", actNotes="
				+ actNotes + ", actCity=" + actCity + ", actDate=" + actDate
				+ ", actPic=" + actPic + ", actContact=" + actContact
				+ ", actFee=" + actFee + ", actState=" + actState
				+ ", areateDate=" + createDate + ", antryState=" + entryState
				+ "]";
	}  


}
