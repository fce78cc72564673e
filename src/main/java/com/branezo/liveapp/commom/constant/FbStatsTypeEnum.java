/*
 * Maps football live-event and statistic type codes to labels. The codes are sparse: none for 14,
 * 18, 20 or 29 to 49, for example. valueOf(Integer) returns the label for a code and is an
 * overload beside the enum's built-in valueOf(String), which still looks up a constant by its
 * name. getLiveEventTypeList returns a fresh list of the eight codes for live match statistics on
 * each call.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球技术统计类型
 */
public enum FbStatsTypeEnum {
    COMING(0, "即将开始"),
    GOAL(1, "进球"),
    CORNER(2, "角球"),
    YELLOW(3, "黄牌"),
    RED(4, "红牌"),
    FOUL_BALL(5, "界外球"),
    KICK_BALL(6, "任意球"),
    GOAL_BALL(7, "球门球"),
    PENALTY_BALL(8, "点球"),
    SUBSTITUTION(9, "换人"),
    BEGIN(10,"上半场开始"),
    MIDFIELD(11,"中场"),
    END(12,"比赛结束"),
    HALF_SCORE(13,"半场比分"),
    TWO_YELLOW_TO_RED(15,"两黄变红"),
    PENALTY_MISS_BALL(16,"点球未进"),
    OWN_GOAL(17,"乌龙球"),
    INJURY_TIME(19, "伤停补时"),
    SHOT_ON_GOAL(21, "射正"),
    SHOT_WIDE_GOAL(22, "射偏"),
    ATTACK(23, "进攻"),
    DANGEROUS_ATTACK(24, "危险进攻"),
    BALL_CONTROL(25, "控球率"),
    OVER_TIME_END(26,"加时赛结束"),
    PENALTY_WAR_END(27,"点球大战结束"),
    SECOND_HALF(28,"下半场开始"),
    NO_GOAL(50,"进球取消"),
    NO_YELLOW(51,"黄牌取消"),
    NO_RED(52,"红牌取消"),
    NO_CORNER(53,"角球取消"),
    OPEN_TIME(54,"开赛时间变化"),
    STATE_MODIFY(55,"比赛状态异常变动"),
    HIDE_MATCH(60,"隐藏比赛"),
    SHOT(70,"射门");

    /**
     * Fields are final and have no setters, so, unlike the match status enums, codes and labels
     * cannot change at runtime.
     */
    public final Integer code;
    public final String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Codes are boxed Integers.
     */
    FbStatsTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 根据code获取描述
     */
    public static String valueOf(Integer code) {
        // A linear scan over all constants; an unknown code such as 14, or null, matches none and
        // yields the empty string.
        for (FbStatsTypeEnum typeEnum : FbStatsTypeEnum.values()) {
            if (typeEnum.getCode() == code) {
                return typeEnum.getDesc();
            }
        }
        return "";
    }

    /**
     * The order is 23, 24, 25, 2, 3, 4, 21, 22, and callers may change the returned list without
     * affecting later calls.
     */
    public static List<Integer> getLiveEventTypeList(){
        List<Integer> types = new ArrayList<>();
        types.add(ATTACK.code);
        types.add(DANGEROUS_ATTACK.code);
        types.add(BALL_CONTROL.code);
        types.add(CORNER.code);
        types.add(YELLOW.code);
        types.add(RED.code);
        types.add(SHOT_ON_GOAL.code);
        types.add(SHOT_WIDE_GOAL.code);
        return types;
    }
}
