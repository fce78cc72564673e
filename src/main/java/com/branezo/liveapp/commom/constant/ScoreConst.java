/*
 * Groups the integer codes for score request types, result flags, match event kinds, event
 * cancellations, follow state and a display toggle.
 */
package com.branezo.liveapp.commom.constant;

public class ScoreConst {

    public static final int REQ_TYPE_RESULT = -1;   //赛事结果

    //数据类型（-1-赛事结果，0-即时赛事，1-进行中，2-我的关注，3-搜索结果，4-人工智能返回数据）
    public static final int REQ_TYPE_IMME = 0;
    public static final int REQ_TYPE_PROCESS = 1;
    public static final int REQ_TYPE_ATTENTION = 2;
    public static final int REQ_TYPE_SEARCH = 3;
    public static final int REQ_TYPE_AI = 4;

    /**
     * TYPE_RESULT (1) marks result data and TYPE_OTHER (0) everything else; these are separate
     * from the REQ_TYPE codes, where results are -1.
     */
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_RESULT = 1;

    /**
     * 进球
     */
    public static final int EVENT_GOAL = 1;
    /**
     * 主队
     */
    public static final int EVENT_TEAM_HOME = 1;
    /**
     * 客队
     */
    public static final int EVENT_TEAM_AWAY = 2;
    /**
     * 黄牌
     */
    public static final int EVENT_YELLOW = 3;
    /**
     * 红牌
     */
    public static final int EVENT_RED_CARD = 4;


    /**
     * 角球
     */
    public static final int EVENT_CORNER = 2;


    /**
     * Cancellation codes start at 50 so they stay clear of the event kinds 1 to 4. Those kinds
     * reuse the team codes 1 and 2, so which meaning applies depends on the field being read.
     */
    public static final int EVENT_GOAL_CANCEL = 50;//取消进球

    public static final int EVENT_YELLOW_CARD_CANCEL = 51;//取消黄牌

    public static final int EVENT_RED_CARD_CANCEL = 52;//取消红牌

    public static final int EVENT_CORNER_CANCEL = 53;//取消角球


    public static final int CODE_ATTENTION_FALSE = 0;//取消关注

    public static final int CODE_ATTENTION_TRUE = 1;//关注

    /**
     * The display flag uses 1 for shown and 0 for hidden, the same polarity as the follow flag
     * above.
     */
    public static final int PLUS_DISPLAY_TRUE = 1;

    public static final int PLUS_DISPLAY_FALSE = 0;

}
