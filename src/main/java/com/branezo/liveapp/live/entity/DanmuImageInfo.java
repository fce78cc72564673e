/*
 * Records an image id and face name with a start and end index; the class does not check that
 * startIndex is at most endIndex or that either is non-negative, so a start of 5 with an end of 2
 * is stored as given.
 */
package com.branezo.liveapp.live.entity;

public class DanmuImageInfo {

    public int endIndex;
    public int imageId;
    public int startIndex;
    public String faceName;

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }
}
