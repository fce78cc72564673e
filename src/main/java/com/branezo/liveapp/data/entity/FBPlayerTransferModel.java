/*
 * Holds one transfer as logo and time Strings, a nullable Integer fee and an int type, with plain
 * getters and setters.
 */
package com.branezo.liveapp.data.entity;

public class FBPlayerTransferModel {

    public String fromLogo;
    public String toLogo;
    /**
     * Integer, so a missing fee is null and unboxing it to int throws NullPointerException,
     * whereas type, an int, defaults to 0.
     */
    public Integer transferFee;
    public String transferTime;
    public int type;

    public String getFromLogo() {
        return fromLogo;
    }

    public void setFromLogo(String fromLogo) {
        this.fromLogo = fromLogo;
    }

    public String getToLogo() {
        return toLogo;
    }

    public void setToLogo(String toLogo) {
        this.toLogo = toLogo;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
