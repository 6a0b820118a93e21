package com.welderel.bean;

import java.io.Serializable;

public class ArticleAuthor implements Serializable {
	private String reporter_name;
	private String cover_url;
	private String id;
	private String is_trainee;
	private String resume;
	private String state;

	public String getReporter_name() {
		return reporter_name;
	}

	public void setReporter_name(String reporter_name) {
		this.reporter_name = reporter_name;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIs_trainee() {
		return is_trainee;
	}

	public void setIs_trainee(String is_trainee) {
		this.is_trainee = is_trainee;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
