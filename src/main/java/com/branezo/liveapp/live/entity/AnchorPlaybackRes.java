/*
 * Carries a list of PlaybackDateListRes entries and an int named next, storing both as given with
 * no check linking them.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class AnchorPlaybackRes {

    public List<PlaybackDateListRes> list;
    public int next;

    public List<PlaybackDateListRes> getList() {
        return list;
    }

    public void setList(List<PlaybackDateListRes> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
