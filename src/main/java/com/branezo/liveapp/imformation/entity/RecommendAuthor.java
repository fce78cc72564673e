/*
 * Describes one user by id, name, head image, an attention state and an ArrayList of ShortVideo
 * items. Only attentionState has a setter; the other fields are read through getters or written
 * directly, and all of them keep their defaults (0 or null) until set.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.ArrayList;
import java.util.List;

public class RecommendAuthor {
    public int attentionState;
    public int userId;
    public ArrayList<ShortVideo> movie;
    public String headImg;
    public String userName;

    public int getUserId() {
        return userId;
    }

    public ArrayList<ShortVideo> getMovie() {
        return movie;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }
}
