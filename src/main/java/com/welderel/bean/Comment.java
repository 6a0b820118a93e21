package com.welderel.bean;

import java.io.Serializable;

public class Comment implements Serializable {
	private String avatar;
	private String comment_cont;
	private String nickname;
	private String time;
	private String comment_time;
	private String head;
	private String id;
	private String if_niming;
	private String parent_id;
	private String parent_sort;
	private String path;
	private String top_sort;
	private String uid;
	private String user_email;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getComment_cont() {
		return comment_cont;
	}

	public void setComment_cont(String comment_cont) {
		this.comment_cont = comment_cont;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getComment_time() {
		return comment_time;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIf_niming() {
		return if_niming;
	}

	public void setIf_niming(String if_niming) {
		this.if_niming = if_niming;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getParent_sort() {
		return parent_sort;
	}

	public void setParent_sort(String parent_sort) {
		this.parent_sort = parent_sort;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getTop_sort() {
		return top_sort;
	}

	public void setTop_sort(String top_sort) {
		this.top_sort = top_sort;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}
}
