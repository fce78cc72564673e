/*
 * Holds one content string behind a getter and setter, null until set.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

public class ScoreInfoBean {

    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
