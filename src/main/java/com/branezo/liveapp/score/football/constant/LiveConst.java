/*
 * Groups the int codes the live-room screens use for room type, danmaku display style, danmaku
 * text size, stream quality and gift flags; a code only has meaning within its own group, because
 * the groups reuse the same small integers.
 */
package com.branezo.liveapp.score.football.constant;

public class LiveConst {
    //　房间类型
    public static final int ROOM_TYPE_ALL_ROOM = 0; // 全部房间
    public static final int ROOM_TYPE_SELF_ROOM = 1; //　自己房间
    public static final int ROOM_TYPE_NORMAL_ROOM = 2;// 普通房间
    public static final int ROOM_TYPE_ROBOT_ROOM = 3;// 自动房间
    public static final int ROOM_TYPE_NEW_ANCHOR = 4;// 新人主播

    // 房间弹幕风格
    public static final int ROOM_DANMUKAN_STYLE_FULL = 1;//满屏
    public static final int ROOM_DANMUKAN_STYLE_HALF = 2;//半屏
    public static final int ROOM_DANMUKAN_STYLE_CLOSE = 3;//关闭

    // 房间弹幕大小
    public static final int ROOM_DANMAKU_TEXT_SMALL = 0;//小
    public static final int ROOM_DANMAKU_TEXT_MIDDLE = 1;//中
    public static final int ROOM_DANMAKU_TEXT_BIG = 2;//大

    // 房间画质选择
    public static final int ROOM_QUALITY_TYPE_ORIGINAL = 1;//原画
    public static final int ROOM_QUALITY_TYPE_BLU_RAY = 2;//蓝光
    public static final int ROOM_QUALITY_TYPE_HIGH = 3;//高清
    public static final int ROOM_QUALITY_TYPE_STANDARD = 4;//标清
    public static final int ROOM_QUALITY_TYPE_SMOOTH = 5;//流畅
    public static final int ROOM_QUALITY_TYPE_AUTO= 6;//自动

    //魔法礼物
    public static final int HAS_ANIMATION_TRUE = 1;
    public static final int HAS_VIDEO_TRUE = 1;



}
