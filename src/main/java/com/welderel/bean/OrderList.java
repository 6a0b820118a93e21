/*
 * Holds one order row as 38 String fields, each with a getter and setter that store and return the
 * value unchanged. Nothing is computed or checked: amounts, counts, dates and status codes are all
 * text, and each starts as null. The class has only the default constructor and defines no
 * toString, equals or hashCode, so printing shows the default Object text and instances compare by
 * identity. Default serialization handles instances because every field is a String.
 */
package com.welderel.bean;

import java.io.Serializable;

public class OrderList implements Serializable {

	private String id;
	private String maga_id;
	/**
	 * price, totalprice and quantity are independent text values, and totalprice is never derived
	 * from price times quantity here. A caller that changes one must update the others itself. For
	 * example, setting quantity to 3 leaves totalprice as it was.
	 */
	private String price;
	private String totalprice;
	private String quantity;

	/**
	 * renewtime, order_time and the other date and time fields are raw text with no format or time
	 * zone applied.
	 */
	private String renewtime;
	private String user_id;
	private String used_ip;
	/**
	 * order_status and the order_type field are free text, and no allowed set of values is
	 * enforced here.
	 */
	private String order_status;
	private String ifzy;

	private String order_time;
	private String order_type;
	/**
	 * begin_date and end_date are never compared, so nothing stops an end before a begin or a
	 * malformed date string.
	 */
	private String begin_date;
	private String end_date;
	/**
	 * how_many_issue is a count held as text. Before use it must be parsed, for example with
	 * Integer.parseInt, which throws NumberFormatException for null or non-numeric input.
	 */
	private String how_many_issue;

	private String cont_type;
	private String set_id;
	private String issue_id;
	/**
	 * transactionId, originalTransactionId and the orig_ fields sit side by side with no link kept
	 * between them, and the class never fills one from another.
	 */
	private String transactionId;
	private String productIdentifier;

	private String originalPurchaseDate;
	private String expiresDate;
	private String orig_productid;
	private String orig_orderid;
	private String orig_startissue;

	private String orig_startissue_date;
	private String orig_purchasedate;
	private String order_comment;
	private String code_id;
	private String code_str;
	
	private String orig_zk_id;
	private String orig_hy_id;
	private String sell_id;
	private String ware_id;
	private String order_from;
	
	private String originalTransactionId;
	private String from_adm;
	private String issue_date;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * JavaBeans-style property names come from the accessor names. getMaga_id exposes a property
	 * named maga_id and getTransactionId exposes transactionId, so renaming an accessor changes
	 * the name any property-based mapping sees.
	 */
	public String getMaga_id() {
		return maga_id;
	}

	public void setMaga_id(String maga_id) {
		this.maga_id = maga_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getRenewtime() {
		return renewtime;
	}

	public void setRenewtime(String renewtime) {
		this.renewtime = renewtime;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUsed_ip() {
		return used_ip;
	}

	public void setUsed_ip(String used_ip) {
		this.used_ip = used_ip;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getIfzy() {
		return ifzy;
	}

	public void setIfzy(String ifzy) {
		this.ifzy = ifzy;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getBegin_date() {
		return begin_date;
	}

	public void setBegin_date(String begin_date) {
		this.begin_date = begin_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getHow_many_issue() {
		return how_many_issue;
	}

	public void setHow_many_issue(String how_many_issue) {
		this.how_many_issue = how_many_issue;
	}

	public String getCont_type() {
		return cont_type;
	}

	public void setCont_type(String cont_type) {
		this.cont_type = cont_type;
	}

	public String getSet_id() {
		return set_id;
	}

	public void setSet_id(String set_id) {
		this.set_id = set_id;
	}

	public String getIssue_id() {
		return issue_id;
	}

	public void setIssue_id(String issue_id) {
		this.issue_id = issue_id;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getProductIdentifier() {
		return productIdentifier;
	}

	public void setProductIdentifier(String productIdentifier) {
		this.productIdentifier = productIdentifier;
	}

	public String getOriginalPurchaseDate() {
		return originalPurchaseDate;
	}

	public void setOriginalPurchaseDate(String originalPurchaseDate) {
		this.originalPurchaseDate = originalPurchaseDate;
	}

	public String getExpiresDate() {
		return expiresDate;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	public String getOrig_productid() {
		return orig_productid;
	}

	public void setOrig_productid(String orig_productid) {
		this.orig_productid = orig_productid;
	}

	public String getOrig_orderid() {
		return orig_orderid;
	}

	public void setOrig_orderid(String orig_orderid) {
		this.orig_orderid = orig_orderid;
	}

	public String getOrig_startissue() {
		return orig_startissue;
	}

	public void setOrig_startissue(String orig_startissue) {
		this.orig_startissue = orig_startissue;
	}

	public String getOrig_startissue_date() {
		return orig_startissue_date;
	}

	public void setOrig_startissue_date(String orig_startissue_date) {
		this.orig_startissue_date = orig_startissue_date;
	}

	public String getOrig_purchasedate() {
		return orig_purchasedate;
	}

	public void setOrig_purchasedate(String orig_purchasedate) {
		this.orig_purchasedate = orig_purchasedate;
	}

	public String getOrder_comment() {
		return order_comment;
	}

	public void setOrder_comment(String order_comment) {
		this.order_comment = order_comment;
	}

	public String getCode_id() {
		return code_id;
	}

	public void setCode_id(String code_id) {
		this.code_id = code_id;
	}

	public String getCode_str() {
		return code_str;
	}

	public void setCode_str(String code_str) {
		this.code_str = code_str;
	}

	public String getOrig_zk_id() {
		return orig_zk_id;
	}

	public void setOrig_zk_id(String orig_zk_id) {
		this.orig_zk_id = orig_zk_id;
	}

	public String getOrig_hy_id() {
		return orig_hy_id;
	}

	public void setOrig_hy_id(String orig_hy_id) {
		this.orig_hy_id = orig_hy_id;
	}

	public String getSell_id() {
		return sell_id;
	}

	public void setSell_id(String sell_id) {
		this.sell_id = sell_id;
	}

	public String getWare_id() {
		return ware_id;
	}

	public void setWare_id(String ware_id) {
		this.ware_id = ware_id;
	}

	public String getOrder_from() {
		return order_from;
	}

	public void setOrder_from(String order_from) {
		this.order_from = order_from;
	}
	public String getOriginalTransactionId() {
		return originalTransactionId;
	}
	public void setOriginalTransactionId(String originalTransactionId) {
		this.originalTransactionId = originalTransactionId;
	}
	public String getFrom_adm() {
		return from_adm;
	}
	public void setFrom_adm(String from_adm) {
		this.from_adm = from_adm;
	}
	
	public String getIssue_date() {
		return issue_date;
	}
	/**
	 * Stores the argument as issue_date unchanged, and passing null clears it.
	 */
	public void setIssue_date(String issue_data) {
		this.issue_date = issue_data;
	}

	

}
