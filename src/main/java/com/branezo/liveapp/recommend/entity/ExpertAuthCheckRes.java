/*
 * Holds nine values from one check result: attachment, hand card image and identity card strings,
 * a real name and mobile, an expertType and level, a status int and a failReason string. Each
 * getter and setter reads or writes its public field directly with no validation. Because status
 * and failReason are stored independently, nothing here ties a reason to any particular status.
 */
package com.branezo.liveapp.recommend.entity;

/**
 * 审批结果查询实体类
 */

public class ExpertAuthCheckRes {
    public String attachment;
    public int expertType;
    public String failReason;
    public String handCardImg;
    public String identityCard;
    public int level;
    public String mobile;
    public String realName;
    public int status;

    /**
     * The empty constructor leaves ints at zero and strings null until the fields or setters fill
     * them.
     */
    public ExpertAuthCheckRes() {
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setExpertType(int expertType) {
        this.expertType = expertType;
    }

    public int getExpertType() {
        return expertType;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setHandCardImg(String handCardImg) {
        this.handCardImg = handCardImg;
    }

    public String getHandCardImg() {
        return handCardImg;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
