/*
 * Holds one matchId plus a type code and three pieces of text placed left, middle and right, each
 * with a plain getter and setter that do no checking.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ZhiBean extends BaseExtBean {
    /**
     * matchId is a long, unlike type, so it holds ids beyond the int range.
     */
    public long matchId;
    public int type;
    /**
     * desc: 左边文本内容
     */
    public String left;
    /**
     * desc: 中间文本内容
     */
    public String middle;
    /**
     * desc: 右边文本内容
     */
    public String right;

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getLeft() {
        return left;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getMiddle() {
        return middle;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getRight() {
        return right;
    }
}
