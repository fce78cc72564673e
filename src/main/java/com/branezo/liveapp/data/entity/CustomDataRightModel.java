/*
 * Pairs one label, infoTag, with one boxed integer value, infoData, as in the sample below; both
 * are public and pass straight through their accessors.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;

public class CustomDataRightModel implements Serializable {

    /**
     * infoTag : 得失分
     * infoData : 1
     */
    //信息
    public String infoTag;
    //数据
    public Integer infoData;

    public String getInfoTag() {
        return infoTag;
    }

    public void setInfoTag(String infoTag) {
        this.infoTag = infoTag;
    }

    public Integer getInfoData() {
        return infoData;
    }

    public void setInfoData(Integer infoData) {
        this.infoData = infoData;
    }
}
