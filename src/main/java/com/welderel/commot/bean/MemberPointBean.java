/*
 * Holds a member's points earned today, total points and consecutive sign-in days.
 */
package com.welderel.commot.bean;

import java.io.Serializable;

public class MemberPointBean implements Serializable {
    // 今日获得
    public int todayPoint;
    // 积分总数
    public int totalPoint;
    //连续签到
    public int totalSinginDays;
}
