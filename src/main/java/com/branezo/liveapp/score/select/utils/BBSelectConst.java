/*
 * Holds process-wide static state and key names for the BB select screens. None of the String
 * fields are final, so a reassignment by any class is seen by every reader.
 */
package com.branezo.liveapp.score.select.utils;

import com.branezo.liveapp.utils.DateUtils;

public class BBSelectConst {

    /**
     * Computed once when the class loads and kept until reassigned; SelectMainActivity restores a
     * saved tab only when this is null.
     */
    public static String REQ_DATE = DateUtils.getDate();//默认获取当日赛事信息
    public static boolean TO_SELECT = false;
    public static int CURRENT_COMP_BB = 0;
    public static int BB_CURRENT_CHILD_FRAGMENT_POSITION = 0;//当前显示fragment

    public static final int PAGE_IMDL_BB = 0;
    public static final int PAGE_PROCESS_BB = 1;
    public static final int PAGE_ATTENTION_BB = 2;
    public static final int PAGE_RESULT_BB = -1;

    public static String ATTENTION_LIST_INFO_BB = "ATTENTION_LIST_INFO_BB";//关注

    public static String SELECTED_VALID_BB = "SELECTED_VALID_BB";//筛选有效范围
    public static String CURRENT_OPTIONS_IMMEDIATELY_BB = "CURRENT_OPTIONS_IMMEDIATELY_BB";//已选赛程选项相关SharedPreferences
    public static String CURRENT_OPTIONS_OTHERS_BB = "CURRENT_OPTIONS_OTHERS_BB";//已选赛程选项相关SharedPreferences
    /**
     * Holds the same text as SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION, so the two name one
     * key in any store they share.
     */
    public static String BB_IMMEDIATELY_FILTER_POSITION = "IMMEDIATELY_FILTER_POSITION";//当前直播筛选条件位置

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

}
