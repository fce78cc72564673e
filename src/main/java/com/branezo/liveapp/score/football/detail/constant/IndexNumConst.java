package com.branezo.liveapp.score.football.detail.constant;

//指数常量类
public class IndexNumConst {
    //欧赔
    public static final int TYPE_OUPEI = 1;

    //亚盘
    public static final int TYPE_YAPAN = 2;

    //大小球
    public static final int TYPE_TOTAL = 3;

    //角球
    public static final int TYPE_CORNER = 4;

}
