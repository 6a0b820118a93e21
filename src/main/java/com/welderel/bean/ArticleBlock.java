package com.welderel.bean;

import java.util.List;

import java.io.Serializable;

public class ArticleBlock implements Serializable {
	private String content;
	private List<ArticleDrawItem> drawList;
	private String height;
	private String image_title;
	private String image_url;
	private String type;
	private String width;
	private String id;
	private String if_chart;
	private String image_name;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<ArticleDrawItem> getDrawList() {
		return drawList;
	}

	public void setDrawList(List<ArticleDrawItem> drawList) {
		this.drawList = drawList;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getImage_title() {
		return image_title;
	}

	public void setImage_title(String image_title) {
		this.image_title = image_title;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIf_chart() {
		return if_chart;
	}

	public void setIf_chart(String if_chart) {
		this.if_chart = if_chart;
	}

	public String getImage_name() {
		return image_name;
	}

	public void setImage_name(String image_name) {
		this.image_name = image_name;
	}
}
