package com.branezo.liveapp.utils;

/**
 * Description : 球类型定义
 */
public class BallTypeConst {

    /**
     * NBA
     */
    public static final int TYPE_NBA = 0;
    /**
     * 足球
     */
    public static final int TYPE_FOOTBALL = 1;
    /**
     * 篮球
     */
    public static final int TYPE_BASKETBALL = 2;
    /**
     * 电竞
     */
    public static final int TYPE_E_SPORTS = 3;

    /**
     * 直播页搜索
     */
    public static final int TYPE_LIVE_SEARCH = 4;
}
