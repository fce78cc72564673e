/*
 * Request type codes for the match detail screens; the values 1 to 3 appear in two sets, so a code
 * can only be read alongside its set.
 */
package com.branezo.liveapp.score.football.detail.constant;

public class DataConst {

    public static final int REQ_TYPE_SINGLE_SCORE = 1;//赛程
    public static final int REQ_TYPE_DIFF_STATISTIC = 2;//数据
    public static final int REQ_TYPE_PLATE_STATISTIC = 3;//红蓝框
    public static final int REQ_TYPE_HISTORY = 1;//历史交战
    public static final int REQ_TYPE_RECENT = 2;//近期战绩
    public static final int REQ_TYPE_COMP = 3;//完全赔率


}
