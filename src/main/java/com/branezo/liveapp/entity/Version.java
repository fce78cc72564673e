/*
 * Holds a response made of a message, an int code and a nested DataBean describing an app release:
 * a version number and name, a download location, update flags, release date text, an update title
 * and description, and an extra link name and URL. Both classes extend BaseExtBean and expose
 * public fields plus plain accessors. Nothing here parses, validates or compares versions, so
 * callers decide how to interpret code, updateForce and updateUrlType.
 */
package com.branezo.liveapp.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Version extends BaseExtBean {

    public String message;
    public int code;
    /**
     * data stays null until it is set, since no initializer or constructor creates a DataBean;
     * callers must check it before reading nested fields.
     */
    public DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be created without an enclosing Version instance.
     */
    public static class DataBean extends BaseExtBean {

        public int channel;
        /**
         * latestVersion is an int, while versionName and releaseDate are strings kept exactly as
         * given; neither is parsed here.
         */
        public int latestVersion;
        public String versionName;
        public String downloadUrl;
        public int updateUrlType;
        /**
         * updateForce and updateUrlType are raw ints with no named constants; their meaning is set
         * by whoever reads them.
         */
        public int updateForce;
        public String releaseDate;
        public String updateTitle;
        public String updateDesc;
        public String extraLinkName;
        public String extraLinkUrl;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(int latestVersion) {
            this.latestVersion = latestVersion;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getUpdateUrlType() {
            return updateUrlType;
        }

        public void setUpdateUrlType(int updateUrlType) {
            this.updateUrlType = updateUrlType;
        }

        public int getUpdateForce() {
            return updateForce;
        }

        public void setUpdateForce(int updateForce) {
            this.updateForce = updateForce;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getUpdateTitle() {
            return updateTitle;
        }

        public void setUpdateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public String getExtraLinkName() {
            return extraLinkName;
        }

        public void setExtraLinkName(String extraLinkName) {
            this.extraLinkName = extraLinkName;
        }

        public String getExtraLinkUrl() {
            return extraLinkUrl;
        }

        public void setExtraLinkUrl(String extraLinkUrl) {
            this.extraLinkUrl = extraLinkUrl;
        }
    }
}
