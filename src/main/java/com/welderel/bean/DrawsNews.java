/*
 * Holds one picture record as ten String fields with plain accessors and a toString that prints
 * all of them. No field is parsed: the like count and the date stay as text, and setters accept
 * null or empty values unchanged.
 */
package com.welderel.bean;

import java.io.Serializable;

/**
 * 类功能说明：图片资讯对象
 */
public class DrawsNews implements Serializable{
	
	private String picID;//图片ID
	private String createrName;//图片作者
	private String picALT;//图片标题
	/**
	 * Text, not an integer, so incrementing it means parsing, adding and writing back a new
	 * string, for example "7" becoming "8".
	 */
	private String picSigns;//喜欢数量
	private String picURL;//图片URL
	/**
	 * Separate from picURL; the class never derives one from the other, so both must be set.
	 */
	private String picThumb;//图片缩略图
	private String picNotes;//图片介绍
	private String cameraMen;//图片相机
	/**
	 * Stored exactly as received; no date format is parsed or checked.
	 */
	private String createDate;//更新时间
	private String picWeight;//图片类别
	public String getPicID() {
		return picID;
	}
	public void setPicID(String picID) {
		this.picID = picID;
	}
	public String getCreaterName() {
		return createrName;
	}
	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}
	public String getPicALT() {
		return picALT;
	}
	public void setPicALT(String picALT) {
		this.picALT = picALT;
	}
	public String getPicSigns() {
		return picSigns;
	}
	public void setPicSigns(String picSigns) {
		this.picSigns = picSigns;
	}
	public String getPicURL() {
		return picURL;
	}
	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}
	public String getPicThumb() {
		return picThumb;
	}
	public void setPicThumb(String picThumb) {
		this.picThumb = picThumb;
	}
	public String getPicNotes() {
		return picNotes;
	}
	public void setPicNotes(String picNotes) {
		this.picNotes = picNotes;
	}
	public String getCameraMen() {
		return cameraMen;
	}
	public void setCameraMen(String cameraMen) {
		this.cameraMen = cameraMen;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getPicWeight() {
		return picWeight;
	}
	public void setPicWeight(String picWeight) {
		this.picWeight = picWeight;
	}
	@Override
	public String toString() {
		// Lists all ten fields in declaration order; null fields print as null.
		return "DrawsNews [picID=" + picID + ", createrName=" + createrName
				+ ", picALT=" + picALT + ", picSigns=" + picSigns + ", picURL="
				+ picURL + ", picThumb=" + picThumb + ", picNotes=" + picNotes
				+ ", cameraMen=" + cameraMen + ", createDate=" + createDate
				+ ", picWeight=" + picWeight + "]";
	}
	
	
}
