package com.welderel.commot.bean;

import com.welderel.commot.utils.UrlUtils;

import java.io.Serializable;

/**
 * Serializable so Java serialization can write it out whole; every field is a String, int or
 * boolean, so all of them can be serialized.
 */
public class MyAcDataBean implements Serializable {

    private boolean IsEntity;
    private int NewsID;
    private int ChannelID;
    private int UniqueTag;
    private String NewsTitle;
    private int TagColor;
    private String OuterUrl;
    private int NewsType;
    private String ChannelName;
    private int SubChannelID;
    private String SubChannelName;
    private String NewsThumbs;
    private String NewsAddons;
    private String CreateDate;
    private String CreaterName;
    private int LiveState;
    private int NewsHot;
    private int EntityChannel;
    private String Tags;
    private String SpeechAddress;
    private int SpeechLength;
    private String NewsSource;
    private String NewsAuthor;
    private String EntityName;
    private int EntityNews;
    private String EntityPath;
    private String LiveDate;
    private String VideoUrl;
    private String VideoSource;
    private String LastDate;
    private String VideoUrlOrignal;
    private String VideoUrl8k;
    private String VideoUrl4k;

    private String VideoUrlFhd;
    private String VideoUrlHd;

    private String NewsNotes;

    private String NewsUrl;
    private int NewsLength;
    private boolean isTextToSpeech;
    private boolean ChainType;
    private String topics;
    private String pdfUrl;

    /**
     * Unlike BaseWebViewBean, these getters return the stored values as they are, so String fields
     * can come back null and int fields default to 0.
     */
    public int getNewsID() {
        return NewsID;
    }

    public void setNewsID(int newsID) {
        NewsID = newsID;
    }

    public boolean isChainType() {
        return ChainType;
    }

    public void setChainType(boolean chainType) {
        ChainType = chainType;
    }

    public int getChannelID() {
        return ChannelID;
    }

    public void setChannelID(int channelID) {
        ChannelID = channelID;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String createrName) {
        CreaterName = createrName;
    }

    /**
     * The flag is read through isEntity and written through setEntity, not through methods named
     * after the field IsEntity.
     */
    public boolean isEntity() {
        return IsEntity;
    }

    public void setEntity(boolean entity) {
        IsEntity = entity;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getNewsNotes() {
        return NewsNotes;
    }

    public void setNewsNotes(String newsNotes) {
        NewsNotes = newsNotes;
    }

    /**
     * A null path stays null rather than becoming the bare prefix. Otherwise the stored path is
     * appended to UrlUtils.getImgUrl(), so a prefix P and a path "a.jpg" give P + "a.jpg". The
     * setter stores the path unchanged, so a value read here and passed back to setNewsThumbs
     * would get the prefix twice.
     */
    public String getNewsThumbs() {
        return NewsThumbs == null ? null : UrlUtils.getImgUrl()+NewsThumbs;
    }

    public void setNewsThumbs(String newsThumbs) {
        NewsThumbs = newsThumbs;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public int getNewsType() {
        return NewsType;
    }

    public void setNewsType(int newsType) {
        NewsType = newsType;
    }

    public String getOuterUrl() {
        return OuterUrl;
    }

    public void setOuterUrl(String outerUrl) {
        OuterUrl = outerUrl;
    }
}
