/*
 * Carries a token and a url as two strings; nothing here joins, checks or opens them.
 */
package com.branezo.liveapp.live.entity;

public class SocketEntity {

    public String token;
    public String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
