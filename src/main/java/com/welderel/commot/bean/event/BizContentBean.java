/*
 * Holds four order fields as strings: order number, subject, total amount and timeout. Setters
 * store values as given, and getters turn a null field into an empty string, so callers never get
 * null back.
 */
package com.welderel.commot.bean.event;

import java.io.Serializable;

public class BizContentBean implements Serializable {
    private String out_trade_no;//订单号
    private String subject;
    private String total_amount;
    private String timeout_express;

    public String getTimeout_express() {
        // This getter and the other three treat an unset field and an empty one alike, since both
        // read back as "".
        return timeout_express == null ? "" : timeout_express;
    }

    public void setTimeout_express(String timeout_express) {
        this.timeout_express = timeout_express;
    }

    public String getTotal_amount() {
        return total_amount == null ? "" : total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOut_trade_no() {
        return out_trade_no == null ? "" : out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
