/*
 * Holds one team transfer entry as name, image, position, height, weight and time Strings plus a
 * fee and a type, all public with plain getters and setters. Only transferFee and type are
 * numbers, and both are nullable Integer.
 */
package com.branezo.liveapp.data.entity;

public class FBTeamTransferModel {

    public String fromName;
    public String height;
    public String image;
    public String nameZh;
    public String position;
    /**
     * Both Integer fields are null when unset, so code like int fee = getTransferFee() throws
     * NullPointerException; check for null first.
     */
    public Integer transferFee;
    /**
     * transferTime is text with no date parsing, so it sorts lexically.
     */
    public String transferTime;
    /**
     * type here is Integer while FBPlayerTransferModel.type is int, so the same missing value
     * reads null here but 0 there.
     */
    public Integer type;
    public String weight;

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(Integer transferFee) {
        this.transferFee = transferFee;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
