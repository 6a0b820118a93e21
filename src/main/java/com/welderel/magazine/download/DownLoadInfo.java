package com.welderel.magazine.download;

/**
 * A magazine package download: its issue, url, state (0 waiting, 1 loading, 2 done) and sizes
 * (total in MB, downloaded in bytes).
 */
public class DownLoadInfo {
    private final int magazineId;
    private final String url;
    private int state;
    private double totalSize;
    private long downloadSize;

    public DownLoadInfo(int magazineId, String url) {
        this.magazineId = magazineId;
        this.url = url;
    }

    public int getMagazineId() {
        return magazineId;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
