package com.welderel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One reading challenge with the user's progress in it. condition is the reading time a day needs,
 * in seconds. pointReward holds the prizes of the day nodes, finalReward the prize of the last day.
 */
public class ChallengeDetailModel {
    public String name;
    public String picture;
    public String content;
    public int condition;
    public int totalDays;
    public int completeDays;
    public boolean todayCompleteStatus;
    public int waitEndDay;
    public List<RewardModel> pointReward;
    public List<RewardModel> finalReward;

    /**
     * One prize. prizeType "0" is a physical prize that needs an address. type and resId are set
     * by the app for the lottery grid: 1 draws prizeImage, -1 the local resId.
     */
    public static class PrizeModel {
        public int id;
        public String prizeName;
        public String prizeImage;
        public String prizeType;
        public int type;
        public int resId;
    }

    /**
     * The reward of one day node (point). status and nodeStatus: 0 not reached, 1 to draw, 2 to
     * claim, 3 done, 4 address to fill in. recodeId is the user's record of it.
     */
    public static class RewardModel {
        public int id;
        public int recodeId;
        public int point;
        public int status;
        public int nodeStatus;
        public String prizeName;
        public String prizeImage;
        public List<PrizeModel> prizeList = new ArrayList<>();

        /** The reward's first prize, or one made of its own name and image. */
        public PrizeModel singlePrizeModel() {
            if (prizeList != null && !prizeList.isEmpty()) {
                return prizeList.get(0);
            }
            PrizeModel prize = new PrizeModel();
            prize.prizeName = prizeName;
            prize.prizeImage = prizeImage;
            return prize;
        }

        public String getStatusText() {
            return statusText(status);
        }

        public String getNodeStatusText() {
            return statusText(nodeStatus);
        }

        private static String statusText(int status) {
            switch (status) {
                case 1:
                    return "去抽奖";
                case 2:
                    return "领取";
                case 3:
                    return "已领取";
                case 4:
                    return "填写地址";
                default:
                    return "未达成";
            }
        }
    }
}
