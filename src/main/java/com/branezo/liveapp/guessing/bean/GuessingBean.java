/*
 * Holds a channel id, a platform number and a token as public fields with plain getters and
 * setters; nothing checks or transforms them, and the token is null until set.
 */
package com.branezo.liveapp.guessing.bean;

public class GuessingBean {

    public int channelId;
    public int platform;
    public String token;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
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
