/*
 * Holds one feedback entry and its reply, with helpers that turn the numeric prompt and status
 * codes into a tip flag, a completion flag and display text.
 */
package com.welderel.commot.bean;

import com.google.gson.annotations.SerializedName;

public class FeedbackBean {
    public String id;
    // 是否显示处理进度，1是，0不需要
    public int prompt;
    /**
     *  1已回复,2已处理,其他未回复
     */
    public int status;
    // 专属客服-图片地址
    public String avatar;
    // 图片地址
    public String pictureUrl;
    // 回复内容
    public String replyContent;
    // 回复时间
    @SerializedName("updated_at")
    public String replayTime;
    // 反馈内容
    public String content;
    // 创建时间
    public String createdAt;
    // 是否最后一条数据
    public boolean isEnd;
    public String userId;

    public boolean isShowTip() {
        return prompt == 1;
    }

    public boolean isCompleted() {
        return 2 == status;
    }

    /**
     * Starts from the unreplied text, so any status other than 1 or 2, such as 0 or -1, is shown
     * as unreplied.
     */
    public String getStatusText() {
        String text= "未回复";
        switch (status) {
            case 0:
                text = "未回复";
                break;
            case 1:
                text = "已回复";
                break;
            case 2:
                text = "已处理";
                break;
        }
        return text;
    }
}
