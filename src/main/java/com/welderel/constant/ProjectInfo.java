/*
 * Keeps app-wide playback state in one shared instance: whether music is playing, details of the
 * last listened audio, and the trial listening length and flag. getInstance returns the same
 * object on every call, and the nested holder class creates it on the first call. Values exist
 * only in memory, so each new process starts from the field defaults below. String getters turn
 * null into an empty string, so a setter passed null still reads back as an empty string.
 */
package com.welderel.constant;

/**
 * 项目的一些信息，每次启动应用会自动删除
 */
public class ProjectInfo {
    private boolean isMusicPlaying = false; // 是否有音乐在播放


    //============================ 以下是收听历史数据
    private String audio = ""; // 音频链接
    private String audio_id = ""; // 音频id
    private String audio_title = ""; // 音频标题
    private String audio_img = ""; // 音频对应的文章图片
    private String audio_content = "";
    //=========================== 试听数据
    private int free_duration = 0; // 藏匣音频可试听时长
    private boolean is_jurisdiction = true; // 藏匣音频可试听

    /**
     * Private so that the holder's instance is the only one.
     */
    private ProjectInfo() {}

    /**
     * The JVM initialises this class once, under its class-init lock, on the first getInstance
     * call, so no explicit locking is needed.
     */
    private static class SingletonHolder {
        public static final ProjectInfo INSTANCE = new ProjectInfo();
    }

    public static final ProjectInfo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getAudio() {
        return audio==null? "" : audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio_id() {
        return audio_id==null? "" : audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public String getAudio_title() {
        return audio_title==null? "" : audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    public String getAudio_img() {
        return audio_img==null? "" : audio_img;
    }

    public void setAudio_img(String audio_img) {
        this.audio_img = audio_img;
    }

    public String getAudio_content() {
        return audio_content==null? "" : audio_content;
    }

    public void setAudio_content(String audio_content) {
        this.audio_content = audio_content;
    }

    public int getFree_duration() {
        return free_duration;
    }

    public void setFree_duration(int free_duration) {
        this.free_duration = free_duration;
    }

    public boolean is_jurisdiction() {
        return is_jurisdiction;
    }

    public void setIs_jurisdiction(boolean is_jurisdiction) {
        this.is_jurisdiction = is_jurisdiction;
    }

    public boolean isMusicPlaying() {
        return isMusicPlaying;
    }

    public void setMusicPlaying(boolean musicPlaying) {
        isMusicPlaying = musicPlaying;
    }
}
