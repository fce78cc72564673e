/*
 * One version entry with name, date and detail, all strings, each with a getter and setter so it
 * can be built in code as well as read.
 */
package com.branezo.liveapp.mine.entity;

public class VersionHistory {
    public String versionName;
    /**
     * date is a string; nothing here parses or checks its format.
     */
    public String date;
    public String detail;

    public String getVersionName() {
        return versionName;
    }

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
