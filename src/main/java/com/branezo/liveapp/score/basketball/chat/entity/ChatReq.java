/*
 * Holds five values, channel, content, matchId, platform and token. Each has a getter and a setter
 * that assign directly and check nothing.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class ChatReq {

    public String channel;
    public String content;
    /**
     * matchId and platform are ints and read 0 until set.
     */
    public int matchId;
    public int platform;
    /**
     * token is a public String field with a public getter, so any code holding this object can
     * read it.
     */
    public String token;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
