/*
 * Holds the string tags that identify event-bus messages: year and season changes for several
 * views, logout, follow and gift selection, unread-count reset and the AI analysis sections. Each
 * value equals its constant's name. Because a tag is matched by its string, every new tag needs a
 * value not already used here, or its events would reach the wrong subscribers.
 */
package com.branezo.liveapp.commom.constant;

/**
 * 定义总线TAG常量
 */
public interface BusTagConstants {

    /**
     * 更新年份
     */
    String UPDATE_YEAR_VALUE = "UPDATE_YEAR_VALUE";

    /**
     * 阵容更新年份
     */
    String UPDATE_LINE_UP_YEAR_VALUE = "UPDATE_LINE_UP_YEAR_VALUE";

    /**
     * 退出登录
     */
    String LOGOUT = "LOGOUT";

    /**
     * 小窗选择阵容
     */
    String TO_LINE_UP = "TO_LINE_UP";

    /**
     * 篮球杯赛更新年份
     */
    String UPDATE_BB_YEAR_VALUE = "UPDATE_BB_YEAR_VALUE";

    /**
     * 篮球杯赛更新年份
     */
    String UPDATE_BL_YEAR_VALUE = "UPDATE_BL_YEAR_VALUE";
    /**
     * 篮球赛程更新年份
     */
    String UPDATE_BB_SCHEDULE_YEAR_VALUE = "UPDATE_BB_SCHEDULE_YEAR_VALUE";

    /**
     * 篮球阵容更新年份
     */
    String UPDATE_BB_LINE_UP_YEAR_VALUE = "UPDATE_BB_LINE_UP_YEAR_VALUE";
    /**
     * 赛程更新年份
     */
    String UPDATE_SCHEDULE_YEAR_VALUE = "UPDATE_SCHEDULE_YEAR_VALUE";

    /**
     * 备注更新
     */
    String UPDATE_REMARK = "UPDATE_REMARK";

    /**
     * 转换队伍logo
     */
    String TRANSFER_TEAM_LOGO = "TRANSFER_TEAM_LOGO";

    /**
     * 关注操作
     */
    String FOLLOW_OPERATION = "FOLLOW_OPERATION";

    /**
     * 关注列表刷新
     */
    String FOCUS_LIST_REFRESH = "FOCUS_LIST_REFRESH";

    /**
     * 礼物改变选择
     */
    String GIFT_CHANGE_SELECT = "GIFT_CHANGE_SELECT";
    /**
     * 礼物退出重置选择
     */
    String GIFT_RESET_SELECT = "GIFT_RESET_SELECT";
    /**
     * 在个人清空未读消息数量
     */
    String MINE_COUNT_CLEAR = "MINE_COUNT_CLEAR";
    /**
     * 热门联赛
     */
    String HOT_LEAGUE = "HOT_LEAGUE";

    /**
     * 篮球赛事赛季ID
     */
    String BB_BEST_SEASON_ID = "BB_BEST_SEASON_ID";
    /**
     * Unlike the tags above, these season-id tags have no description, but they follow the same
     * rule: each value equals its name, and each base tag has a NEW_ variant of its own.
     */
    String BB_BEST_NEW_SEASON_ID = "BB_BEST_NEW_SEASON_ID";
    String BB_SCHEDULE_SEASON_ID = "BB_SCHEDULE_SEASON_ID";
    String BB_SCHEDULE_NEW_SEASON_ID = "BB_SCHEDULE_NEW_SEASON_ID";
    String BB_SCORE_SEASON_ID = "BB_SCORE_SEASON_ID";
    String BB_SCORE_NEW_SEASON_ID = "BB_SCORE_NEW_SEASON_ID";

    /**
     * The AI_ tags form their own group and reuse no value from the tags above.
     */
    String AI_CHASE = "AI_CHASE";
    String AI_TRENDS = "AI_TRENDS";
    String AI_POISSON = "AI_POISSON";
    String AI_GOALS = "AI_GOALS";
    String AI_STANDARD = "AI_STANDARD";
    String AI_CONCLUSION = "AI_CONCLUSION";


}
