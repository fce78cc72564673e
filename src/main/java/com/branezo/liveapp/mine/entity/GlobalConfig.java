/*
 * Holds three int values and a version string as public fields. Getters come before setters, and
 * none of them checks input. The ints start at 0 and configVersion starts at null.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class GlobalConfig extends BaseExtBean{

    public int channelId ;
    public String configVersion ;
    public int id ;

    /**
     * Read through getVideoWatchTime; the setter stores any int, zero or negative included,
     * without checks.
     */
    public int videoWatchTime ;


    public int getVideoWatchTime() {
        return videoWatchTime;
    }

    public int getId() {
        return id;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setVideoWatchTime(int videoWatchTime) {
        this.videoWatchTime = videoWatchTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
