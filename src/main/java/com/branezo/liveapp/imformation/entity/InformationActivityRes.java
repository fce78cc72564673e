/*
 * Holds three separate lists, one of strings and two of boxed Integer ids, each with a getter and
 * setter over a public field. Nothing ties the list lengths together, and the getters return the
 * stored lists themselves. An Integer element may be null, and unboxing a null element to int
 * throws NullPointerException.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class InformationActivityRes {
    public List<String> contentList;
    public List<Integer> imgIdList;
    public List<Integer> infoIdList;

    public List<String> getContentList() {
        return contentList;
    }

    public List<Integer> getImgIdList() {
        return imgIdList;
    }

    public List<Integer> getInfoIdList() {
        return infoIdList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public void setImgIdList(List<Integer> imgIdList) {
        this.imgIdList = imgIdList;
    }

    public void setInfoIdList(List<Integer> infoIdList) {
        this.infoIdList = infoIdList;
    }
}
