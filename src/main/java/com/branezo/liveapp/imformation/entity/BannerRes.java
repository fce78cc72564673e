/*
 * Carries a reply made of an integer code, a message and a list of entries, where each entry holds
 * a title, a banner image string and the data for where a tap should lead. The outer class extends
 * BaseExtBean and keeps its fields public. Each getter and setter reads or writes the same public
 * field, so code using either path sees the same state.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** Adverts of one place: banners and pop-ups. */
public class BannerRes extends BaseExtBean {
    public int code;
    public String message;
    /**
     * getData returns the stored list itself, so edits to the returned list change this object,
     * and the result is null until data is set.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** jumpType 1 opens a screen of the app (innerPageId, targetId), 2 opens outerLink in the browser. */
    public static class DataBean {
        public int id;
        public String title;
        public String bannerImg;
        /**
         * Nothing here checks the value, so any int can be stored, including values other than 1
         * and 2.
         */
        public int jumpType;
        /**
         * The fields for both jump kinds sit side by side. An entry of one kind keeps the defaults
         * (0 or null) in the other kind's fields unless they were set.
         */
        public int innerPageId;
        public String targetId;
        public String outerLink;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getInnerPageId() {
            return innerPageId;
        }

        public void setInnerPageId(int innerPageId) {
            this.innerPageId = innerPageId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getOuterLink() {
            return outerLink;
        }

        public void setOuterLink(String outerLink) {
            this.outerLink = outerLink;
        }
    }
}
