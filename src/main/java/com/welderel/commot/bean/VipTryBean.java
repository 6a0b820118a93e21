package com.welderel.commot.bean;

import java.io.Serializable;

/** A product that can be tried as a member (/v5/vipTry/list); isGet is set by the app once claimed. */
public class VipTryBean implements Serializable {
    private int id;
    private int pId;
    private String rpName;
    private String rpAbstract;
    private String rpResume;
    private String rpCoverImageUrl;
    private boolean isGet;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getRpName() {
        return rpName;
    }

    public void setRpName(String rpName) {
        this.rpName = rpName;
    }

    public String getRpAbstract() {
        return rpAbstract;
    }

    public void setRpAbstract(String rpAbstract) {
        this.rpAbstract = rpAbstract;
    }

    public String getRpResume() {
        return rpResume;
    }

    public void setRpResume(String rpResume) {
        this.rpResume = rpResume;
    }

    public String getRpCoverImageUrl() {
        return rpCoverImageUrl;
    }

    public void setRpCoverImageUrl(String rpCoverImageUrl) {
        this.rpCoverImageUrl = rpCoverImageUrl;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }
}
