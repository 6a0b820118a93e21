/*
 * Holds one activity record as fourteen String fields, each read and written only through its
 * plain getter and setter, plus a toString that prints all of them. Nothing is parsed or checked:
 * setters store whatever reference they receive, including null or empty text, and getters hand
 * that same reference back. Every field is a String, which is itself serializable, so the whole
 * object can go through Java object serialization.
 */
package com.welderel.bean;

import java.io.Serializable;

/**
 * 类功能说明：活动资讯对象
 */
public class ActiveNews implements Serializable{
	
	private String actID;//活动id
	private String actName;//活动名称
	private String actTag;//活动标签
	private String actSponsor;//主办方
	private String actNotes;//活动介绍
	private String actCity;//活动城市 
	private String actDate;//活动日期
	private String actPic;//活动图片
	private String actContact;//活动联系方式
	private String actBody;//活动内容
	private String actFee;//活动收费
	/**
	 * Kept as text, not a number, so callers must parse it before comparing it with countPermits;
	 * a value such as "12" is never converted here, and non-numeric text is accepted just as
	 * readily.
	 */
	private String countSigns;//报名人数
	private String countPermits;//总名名额
	/**
	 * Any string is accepted; this class enforces no set of allowed states.
	 */
	private String actState;//活动状态
	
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
	public String getActBody() {
		return actBody;
	}
	public void setActBody(String actBody) {
		this.actBody = actBody;
	}
	public String getActFee() {
		return actFee;
	}
	public void setActFee(String actFee) {
		this.actFee = actFee;
	}
	public String getCountSigns() {
		return countSigns;
	}
	public void setCountSigns(String countSigns) {
		this.countSigns = countSigns;
	}
	public String getCountPermits() {
		return countPermits;
	}
	public void setCountPermits(String countPermits) {
		this.countPermits = countPermits;
	}
	public String getActState() {
		return actState;
	}
	public void setActState(String actState) {
		this.actState = actState;
	}
	@Override
	public String toString() {
		// Concatenates every field in declaration order; a null field prints as the word null, and
		// actNotes and actBody are printed in full, so the result can be long.
		return "ActiveNews [actID=" + actID + ", actName=" + actName
				+ ", actTag=" + actTag + ", actSponsor=" + actSponsor
				+ ", actNotes=" + actNotes + ", actCity=" + actCity
				+ ", actDate=" + actDate + ", actPic=" + actPic
				+ ", actContact=" + actContact + ", actBody=" + actBody
				+ ", actFee=" + actFee + ", countSigns=" + countSigns
				+ ", countPermits=" + countPermits + ", actState=" + actState
				+ "]";
	}
	
	
}
