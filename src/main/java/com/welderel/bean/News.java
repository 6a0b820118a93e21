/*
 * Holds one news record as text fields, each with a getter and setter that store and return the
 * value unchanged. Every field is a String that starts as null, and nothing is parsed, checked or
 * defaulted, so the caller must interpret dates, type codes and links. Default Java serialization
 * handles instances because every field is a String. toString joins most of the fields into one
 * bracketed line for logging.
 */
package com.welderel.bean;

import java.io.Serializable;

/** 周刊在线的数据字段 **/
public class News implements Serializable{

	/**
	 * newsID is not checked for uniqueness or null, and equals and hashCode are not overridden, so
	 * two News objects with the same newsID are still distinct.
	 */
	private String newsID;
	private String storeID;
	private String newsTitle;
	private String categorys;
	/**
	 * lastDate is raw text with no format check, so comparing two values as String compares
	 * characters, not dates.
	 */
	private String lastDate;
	private String tags;
	private String newsSigns;
	private String newsNotes;
	private String newsThumb;
	private String thumbNotes;
	/**
	 * newsType is free text, and no set of allowed values is enforced here.
	 */
	private String newsType;
	private String newsParas;
	private String outerLinks;
	private String sourceName;
	private String stockCode;
	private String keywords;
	private String newsBody;
	private String slideThumb;
	private String slideId;
	private String slideNotes;
	private String videoThumb;
	private String videoId;
	private String videoNotes;
	private String videoURL;
	/**
	 * myType and the historyOrNew field below it are declared apart from the rest and are left out
	 * of toString, so their values never appear in its output.
	 */
	private String myType;

	private String historyOrNew;
	


	public String getHistoryOrNew() {
		return historyOrNew;
	}

	public void setHistoryOrNew(String historyOrNew) {
		this.historyOrNew = historyOrNew;
	}

	public String getMyType() {
		return myType;
	}

	public void setMyType(String myType) {
		this.myType = myType;
	}

	public String getNewsID() {
		return newsID;
	}

	/**
	 * Each setter stores the reference as given, and passing null clears the value.
	 */
	public void setNewsID(String newsID) {
		this.newsID = newsID;
	}

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getStoreID() {
		return storeID;
	}

	public void setStoreID(String storeID) {
		this.storeID = storeID;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getCategorys() {
		return categorys;
	}

	public void setCategorys(String categorys) {
		this.categorys = categorys;
	}

	public String getNewsSigns() {
		return newsSigns;
	}

	public void setNewsSigns(String newsSigns) {
		this.newsSigns = newsSigns;
	}

	public String getNewsThumb() {
		return newsThumb;
	}

	public void setNewsThumb(String newsThumb) {
		this.newsThumb = newsThumb;
	}

	public String getThumbNotes() {
		return thumbNotes;
	}

	public void setThumbNotes(String thumbNotes) {
		this.thumbNotes = thumbNotes;
	}

	public String getNewsNotes() {
		return newsNotes;
	}

	public void setNewsNotes(String newsNotes) {
		this.newsNotes = newsNotes;
	}

	public String getNewsParas() {
		return newsParas;
	}

	public void setNewsParas(String newsParas) {
		this.newsParas = newsParas;
	}

	public String getOuterLinks() {
		return outerLinks;
	}

	public void setOuterLinks(String outerLinks) {
		this.outerLinks = outerLinks;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getNewsBody() {
		return newsBody;
	}

	public void setNewsBody(String newsBody) {
		this.newsBody = newsBody;
	}

	public String getSlideThumb() {
		return slideThumb;
	}

	public void setSlideThumb(String slideThumb) {
		this.slideThumb = slideThumb;
	}

	public String getSlideId() {
		return slideId;
	}

	public void setSlideId(String slideId) {
		this.slideId = slideId;
	}

	public String getSlideNotes() {
		return slideNotes;
	}

	public void setSlideNotes(String slideNotes) {
		this.slideNotes = slideNotes;
	}

	public String getVideoThumb() {
		return videoThumb;
	}

	public void setVideoThumb(String videoThumb) {
		this.videoThumb = videoThumb;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoNotes() {
		return videoNotes;
	}

	public void setVideoNotes(String videoNotes) {
		this.videoNotes = videoNotes;
	}

	public String getVideoURL() {
		return videoURL;
	}

	public void setVideoURL(String videoURL) {
		this.videoURL = videoURL;
	}

	@Override
	public String toString() {
		// Builds the text by concatenation in declaration order, and a null field prints as the
		// word null. A new field appears only if it is added here by hand. For example, with only
		// newsID set to 7 the result starts News [newsID=7, storeID=null, newsTitle=null.
		return "News [newsID=" + newsID + ", storeID=" + storeID
				+ ", newsTitle=" + newsTitle + ", categorys=" + categorys
				+ ", lastDate=" + lastDate + ", tags=" + tags + ", newsSigns="
				+ newsSigns + ", newsNotes=" + newsNotes + ", newsThumb="
				+ newsThumb + ", thumbNotes=" + thumbNotes + ", newsType="
				+ newsType + ", newsParas=" + newsParas + ", outerLinks="
				+ outerLinks + ", sourceName=" + sourceName + ", stockCode="
				+ stockCode + ", keyword=" + keywords + ", newsBody="
				+ newsBody + ", slideThumb=" + slideThumb + ", slideId="
				+ slideId + ", slideNote=" + slideNotes + ", videoThumb="
				+ videoThumb + ", videoId=" + videoId + ", videoNotes="
				+ videoNotes + ", videoURL=" + videoURL + "]";
	}
}
