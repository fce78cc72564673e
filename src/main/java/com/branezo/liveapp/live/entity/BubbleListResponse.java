/*
 * Carries a list of ListBean entries, each pairing a bubble image string with an int level and an
 * int number.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class BubbleListResponse {

    public List<BubbleListResponse.ListBean> list;

    public List<BubbleListResponse.ListBean> getList() {
        return list;
    }

    public void setList(List<BubbleListResponse.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type with no link to an outer instance; both int fields read 0 until set, so
     * an unset level and an explicit level 0 look the same.
     */
    public static class ListBean {

        public String bubbleImg;
        public int bubbleLevel;
        public int bubbleNum;

        public String getBubbleImg() {
            return bubbleImg;
        }

        public void setBubbleImg(String bubbleImg) {
            this.bubbleImg = bubbleImg;
        }

        public int getBubbleLevel() {
            return bubbleLevel;
        }

        public void setBubbleLevel(int bubbleLevel) {
            this.bubbleLevel = bubbleLevel;
        }

        public int getBubbleNum() {
            return bubbleNum;
        }

        public void setBubbleNum(int bubbleNum) {
            this.bubbleNum = bubbleNum;
        }
    }
}
