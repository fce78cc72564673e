/*
 * Describes one playback item by cover image, creation time, duration, title and watch count, each
 * with a plain getter and setter.
 */
package com.branezo.liveapp.live.entity;

public class PlaybackListBean {

    public String coverBg;
    public String createTime;
    /**
     * duration is a boxed Integer that may be null, so unboxing it to int without a check throws;
     * watchNum is a String, not a number.
     */
    public Integer duration;
    public String title;
    public String watchNum;

    public String getCoverBg() {
        return coverBg;
    }

    public void setCoverBg(String coverBg) {
        this.coverBg = coverBg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }
}
