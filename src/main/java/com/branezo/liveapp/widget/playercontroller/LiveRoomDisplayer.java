/*
 * Gives the danmaku engine a fixed height, set at construction, in place of the view's own height.
 */
package com.branezo.liveapp.widget.playercontroller;

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;

public class LiveRoomDisplayer extends AndroidDisplayer {
    public int height;

    public LiveRoomDisplayer(int height) {
        this.height = height;
    }

    @Override
    public int getHeight() {
        return height;
    }

}
