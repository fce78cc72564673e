/*
 * Holds a list of BallFanMoreDetail entries under data, the same element type BallFanMoreDetailRes
 * uses.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class BallFanRes {

    public List<BallFanMoreDetail> data;

    public List<BallFanMoreDetail> getData() {
        return data;
    }

    public void setData(List<BallFanMoreDetail> data) {
        this.data = data;
    }
}
