package com.welderel.bean.AD;

import java.io.Serializable;

public class ADOpen implements Serializable {
	private ADSlice[] slices;
	private String action;
	private String bgcolor;
	private String cid;
	private String h;
	private String intval;
	private String percent;
	private String track;
	private String transition;
	private String w;

	public ADSlice[] getSlices() {
		return slices;
	}

	public void setSlices(ADSlice[] slices) {
		this.slices = slices;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getH() {
		return h;
	}

	public void setH(String h) {
		this.h = h;
	}

	public String getIntval() {
		return intval;
	}

	public void setIntval(String intval) {
		this.intval = intval;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public String getTrack() {
		return track;
	}

	public void setTrack(String track) {
		this.track = track;
	}

	public String getTransition() {
		return transition;
	}

	public void setTransition(String transition) {
		this.transition = transition;
	}

	public String getW() {
		return w;
	}

	public void setW(String w) {
		this.w = w;
	}
}
