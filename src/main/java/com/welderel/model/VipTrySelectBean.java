package com.welderel.model;

import java.util.List;

/** The user's claimed trials (/v5/vipTry/select): result lists one per product. */
public class VipTrySelectBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String pId;
        /** How many days the trial lasts. */
        private int useDays;
        /** When it was claimed, "yyyy-MM-dd HH:mm:ss". */
        private String useTime;

        public String getpId() {
            return pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }
    }
}
