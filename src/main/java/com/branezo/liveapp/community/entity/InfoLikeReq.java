/*
 * Request body for a like: a numeric item id, with the user id as a String.
 */
package com.branezo.liveapp.community.entity;

public class InfoLikeReq {
    public int id;
    public String userId;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
