/*
 * Holds static state, SharedPreferences key names and numeric request codes for the select
 * screens. The String fields are not final, so a reassignment by any class is seen everywhere.
 */
package com.branezo.liveapp.score.select.utils;

import com.branezo.liveapp.utils.DateUtils;

public class SelectConst {

    /**
     * Set once at class load to DateUtils.getDate() and kept until reassigned;
     * SelectMainActivity.initData reads a saved tab position only when this is null.
     */
    public static String REQ_DATE = DateUtils.getDate();//默认获取当日赛事信息
    /**
     * Starts false and is set to true by SelectMainActivity when type 1 builds its pages.
     */
    public static boolean TO_SELECT = false;
    public static String SELECTED_VALID = "SELECTED_VALID";//筛选有效范围
    public static String CURRENT_OPTIONS_IMMEDIATELY = "CURRENT_OPTIONS_IMMEDIATELY";//已选赛程选项相关SharedPreferences
    public static String CURRENT_OPTIONS_OTHERS = "CURRENT_OPTIONS_OTHERS";//已选赛程选项相关SharedPreferences
    public static String CURRENT_OPTIONS_LEAGUE_MATCH = "CURRENT_OPTIONS_LEAGUE_MATCH";//已选赛程选项相关SharedPreferences

    public static String CURRENT_SCORE_MODEL_TYPE = "SCORE_MODEL_TYPE";//当前显示比分
    public static String CURRENT_IMMEDIATELY_FILTER_TYPE = "IMMEDIATELY_FILTER_TYPE";//当前进行筛选标签
    public static String CURRENT_SCHEDULE_FILTER_TYPE = "SCHEDULE_FILTER_TYPE";
    public static String CURRENT_RESULT_FILTER_TYPE = "RESULT_FILTER_TYPE";
    public static String CURRENT_IMMEDIATELY_FILTER_POSITION = "IMMEDIATELY_FILTER_POSITION";//当前直播筛选条件位置

    public static String INDEX_CORNER = "INDEX_CORNER";//角球模式
    public static String INDEX_SCORE = "INDEX_SCORE";//比分模式
    public static String NORMAL_SCORE = "NORMAL_SCORE";//普通模式
    public static int FB_CURRENT_CHILD_FRAGMENT_POSITION = 0;

    public static final int TYPE_COUNTRY = 8;
    public static final String REQ_LETTER_TYPE_BIG_SMALL = "大小球";
    public static final String REQ_LETTER_TYPE_LET_BALL = "让球";
    /**
     * TYPE_0 to TYPE_4 are the string forms of REQ_CODE_TYPE_0 to REQ_CODE_TYPE_4. Codes 5 to 7
     * have no string twin, and TYPE_COUNTRY takes the next value, 8.
     */
    public static String TYPE_0 = "0";
    public static String TYPE_1 = "1";
    public static String TYPE_2 = "2";
    public static final int REQ_CODE_TYPE_0 = 0;
    public static final int REQ_CODE_TYPE_1 = 1;
    public static final int REQ_CODE_TYPE_2 = 2;
    public static String TYPE_3 = "3";
    public static final int REQ_CODE_TYPE_3 = 3;
    public static String TYPE_4 = "4";
    public static final int REQ_CODE_TYPE_4 = 4;
    public static final int REQ_CODE_TYPE_5 = 5;
    public static final int REQ_CODE_TYPE_6 = 6;
    public static final int REQ_CODE_TYPE_7 = 7;

}
