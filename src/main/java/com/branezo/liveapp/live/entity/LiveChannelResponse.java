/*
 * Wraps a list of LiveChannel entries; the getter hands back the stored list itself.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class LiveChannelResponse {

    public List<LiveChannel> list;

    public List<LiveChannel> getList() {
        return list;
    }

    public void setList(List<LiveChannel> list) {
        this.list = list;
    }
}
