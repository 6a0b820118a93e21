package com.welderel.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String uid;
	private String username;
	private String psw;
	private String nickname;
	private String avatar;
	private String uemail;
	private String ifmod;
	private boolean bind;
	private boolean isCBNUser;
	private String[] bindTypes;

	private static UserInfo userInfo;

	/** The one signed-in user record, made on first use. */
	public static UserInfo getUserInfo() {
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPsw() {
		return psw;
	}

	public void setPsw(String psw) {
		this.psw = psw;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUemail() {
		return uemail;
	}

	public void setUemail(String uemail) {
		this.uemail = uemail;
	}

	public String getIfmod() {
		return ifmod;
	}

	public void setIfmod(String ifmod) {
		this.ifmod = ifmod;
	}

	public boolean getBind() {
		return bind;
	}

	public void setBind(boolean bind) {
		this.bind = bind;
	}

	public boolean getIsCBNUser() {
		return isCBNUser;
	}

	public void setIsCBNUser(boolean isCBNUser) {
		this.isCBNUser = isCBNUser;
	}

	public String[] getBindTypes() {
		return bindTypes;
	}

	public void setBindTypes(String[] bindTypes) {
		this.bindTypes = bindTypes;
	}
}
