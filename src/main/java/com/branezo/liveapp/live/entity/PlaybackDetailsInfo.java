/*
 * Carries a single url string with its getter and setter.
 */
package com.branezo.liveapp.live.entity;

public class PlaybackDetailsInfo {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
