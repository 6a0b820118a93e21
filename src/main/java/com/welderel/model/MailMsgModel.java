package com.welderel.model;

/** A message of /v5/mail/list; isRead is 0 (unread) or 1. */
public class MailMsgModel {
    public String mailId;
    public String mailTitle;
    public String mailMsg;
    public String sendTime;
    public int isRead;

    public boolean isRead() {
        return isRead == 1;
    }
}
