/*
 * Groups one chapter response: a result string, the chapter id, an if_can_read string, three
 * ArticleInfo slots (chapt_info, prev_info, next_info), and lists of authors and blocks. Setters
 * store the given objects and lists by reference, so later changes to a list passed in show up
 * through the getters.
 */
package com.welderel.bean;

import java.io.Serializable;
import java.util.List;

public class Article implements Serializable {
	
	private String result;
	private String chapt_id;
	/**
	 * Stored as text; no yes/no value is enforced, so callers must compare the exact string.
	 */
	private String if_can_read;
	private ArticleInfo chapt_info;
	private ArticleInfo prev_info;
	private ArticleInfo next_info;
	private List<ArticleAuthor> authors;
	private List<ArticleBlock> blocks;
	
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getChapt_id() {
		return chapt_id;
	}
	public void setChapt_id(String chapt_id) {
		this.chapt_id = chapt_id;
	}
	public String getIf_can_read() {
		return if_can_read;
	}
	public void setIf_can_read(String if_can_read) {
		this.if_can_read = if_can_read;
	}
	public List<ArticleAuthor> getAuthors() {
		return authors;
	}
	public void setAuthors(List<ArticleAuthor> authors) {
		this.authors = authors;
	}
	public List<ArticleBlock> getBlocks() {
		return blocks;
	}
	public void setBlocks(List<ArticleBlock> blocks) {
		this.blocks = blocks;
	}
	public ArticleInfo getChapt_info() {
		return chapt_info;
	}
	public void setChapt_info(ArticleInfo chapt_info) {
		this.chapt_info = chapt_info;
	}
	public ArticleInfo getPrev_info() {
		return prev_info;
	}
	public void setPrev_info(ArticleInfo prev_info) {
		this.prev_info = prev_info;
	}
	public ArticleInfo getNext_info() {
		return next_info;
	}
	public void setNext_info(ArticleInfo next_info) {
		this.next_info = next_info;
	}
	@Override
	public String toString() {
		// Builds the text from each nested object's own toString; ArticleInfo defines none, so the
		// three info slots print as class name plus hash code, while null slots or lists print as
		// null.
		return "Article [result=" + result + ", chapt_id=" + chapt_id
				+ ", if_can_read=" + if_can_read + ", chapt_info=" + chapt_info
				+ ", prev_info=" + prev_info + ", next_info=" + next_info
				+ ", authors=" + authors + ", blocks=" + blocks + "]";
	}
	
	
	
	

}
