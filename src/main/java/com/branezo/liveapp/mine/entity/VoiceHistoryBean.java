/*
 * One entry pairing a creation time string with content text.
 */
package com.branezo.liveapp.mine.entity;

public class VoiceHistoryBean {
    public String createTime;
    public String content;

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
