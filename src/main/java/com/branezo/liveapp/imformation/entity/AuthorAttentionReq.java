/*
 * Request bean extending BaseExtBean that carries three int values, an info id, a platform value
 * and a follow value, each held in a public field with a plain getter and setter.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class AuthorAttentionReq extends BaseExtBean{

    /**
     * informId : 综合资讯id
     * follow : 关注
     */

    public int informId;
    public int platform;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * No setter checks the range of the value it is given.
     */
    public int follow;

    public int getInformId() {
        return informId;
    }

    public void setInformId(int informId) {
        this.informId = informId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
