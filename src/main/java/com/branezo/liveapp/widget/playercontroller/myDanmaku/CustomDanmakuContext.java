/*
 * Subclasses the danmaku library's context to carry a frame update value, defaulting to 1000 / 60,
 * which integer division makes 16, and readable or replaceable.
 */
package com.branezo.liveapp.widget.playercontroller.myDanmaku;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class CustomDanmakuContext extends DanmakuContext {

    public int mUpdateRate = 1000 / 60;


    public int getFrameUpdateRate() {
        return mUpdateRate;
    }


    public void setFrameUpdateRate(int value) {
        mUpdateRate = value;

    }

    /**
     * Returns a new instance of this subclass, so the frame update value comes with it.
     */
    public static CustomDanmakuContext create(){
        return new CustomDanmakuContext();
    }


}
