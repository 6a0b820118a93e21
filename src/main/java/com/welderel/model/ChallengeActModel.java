package com.welderel.model;

/**
 * The user's entry in one reading challenge. finishStatus: 0 running, 1 failed, 2 succeeded.
 */
public class ChallengeActModel {
    public int readActivityId;
    public int completeDays;
    public int totalDays;
    public int finishStatus;
    public ReadActModel readActivityVO;
}
