/*
 * Like toggle result bean: an int like count and an int flag for whether the like is set, each
 * with a plain getter and setter.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ShortVideoLikeResponse extends BaseExtBean {

    /**
     * count : 点赞次数
     * hasStars : 是否点赞
     */

    public int count;
    public int hasStars;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHasStars() {
        return hasStars;
    }

    public void setHasStars(int hasStars) {
        this.hasStars = hasStars;
    }
}
