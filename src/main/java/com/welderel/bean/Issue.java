/*
 * Holds one issue record as eleven String fields with plain getters and setters and no toString.
 * The date appears three times (maga_ym, maga_ymd, issue_date) as independent strings. The class
 * never derives one from another, so setting one leaves the others unchanged and they can
 * disagree.
 */
package com.welderel.bean;

import java.io.Serializable;

public class Issue implements Serializable {
	
	private String id;//期刊ID
	/**
	 * Text, not a boolean, so a selection toggle must write whatever strings callers agree on;
	 * nothing here checks them.
	 */
	private String if_checked;//表示是否选中
	private String number;//期刊的期数
	private String maga_ym;// 期刊的 年-月
	private String maga_ymd;//期刊的年-月-日
	private String issue_date;//期刊的纯日期
	private String maga_note;//期刊备注
	/**
	 * Three cover strings are kept apart; none falls back to another when null.
	 */
	private String cover_img;//期刊标准封面
	private String cover_img_orig;//期刊原图封面
	private String cover_img_pad;//期刊平板封面
	/**
	 * Any string is accepted; the class itself grants or denies nothing, so access decisions rest
	 * entirely on callers reading this value.
	 */
	private String flag;//是否有权限阅读此期刊
	
	
	
	
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIf_checked() {
		return if_checked;
	}
	public void setIf_checked(String if_checked) {
		this.if_checked = if_checked;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getMaga_ym() {
		return maga_ym;
	}
	public void setMaga_ym(String maga_ym) {
		this.maga_ym = maga_ym;
	}
	public String getMaga_ymd() {
		return maga_ymd;
	}
	public void setMaga_ymd(String maga_ymd) {
		this.maga_ymd = maga_ymd;
	}
	public String getIssue_date() {
		return issue_date;
	}
	public void setIssue_date(String issue_date) {
		this.issue_date = issue_date;
	}
	public String getMaga_note() {
		return maga_note;
	}
	public void setMaga_note(String maga_note) {
		this.maga_note = maga_note;
	}
	public String getCover_img() {
		return cover_img;
	}
	public void setCover_img(String cover_img) {
		this.cover_img = cover_img;
	}
	public String getCover_img_orig() {
		return cover_img_orig;
	}
	public void setCover_img_orig(String cover_img_orig) {
		this.cover_img_orig = cover_img_orig;
	}
	public String getCover_img_pad() {
		return cover_img_pad;
	}
	public void setCover_img_pad(String cover_img_pad) {
		this.cover_img_pad = cover_img_pad;
	}
	
	

}
