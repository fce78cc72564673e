package com.branezo.liveapp.score.football.util;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.AppUtil;

/**
 * Football match-state and clock helpers (states as in CompDetailEnum: 1 not started, 2 first
 * half, 3 half time, 4 second half, 5 extra time, 7 penalties, 8 finished, 0/9/12/13 no play).
 */
public class FbUtils {

    /** Not started yet, as planned. */
    public static boolean isNormalNoStart(int s) {
        return s == 1;
    }

    /** No play and no score: abnormal, postponed, cancelled or pending. */
    public static boolean isExceptionNoStart(int s) {
        return s == 0 || s == 9 || s == 12 || s == 13;
    }

    /** No score to show yet. */
    public static boolean isAllNoStart(int s) {
        return isNormalNoStart(s) || isExceptionNoStart(s);
    }

    /** Ball in play: first half, second half, extra time or penalties (half time excluded). */
    public static boolean isStarting_no_center(int s) {
        return s == 2 || s == 4 || s == 5 || s == 7;
    }

    /** Minute of the first half from its kick-off time in seconds, "45+" past 45. */
    public static String getFirstHalfTime(long openTimeSeconds) {
        long minute = (System.currentTimeMillis() / 1000 - openTimeSeconds) / 60 + 1;
        return minute > 45 ? "45+" : String.valueOf(Math.max(minute, 1));
    }

    /** Minute of the second half from its kick-off time in seconds, counted from 46, "90+" past 90. */
    public static String getSecondHalfTime(long openTimeSeconds) {
        long minute = (System.currentTimeMillis() / 1000 - openTimeSeconds) / 60 + 46;
        return minute > 90 ? "90+" : String.valueOf(Math.max(minute, 46));
    }

    /** Width of a match card in a horizontal list: two cards fit the screen beside the margins. */
    public static int getInformationMatchItemWidth_parent_normal() {
        return (AppUtil.getScreenWidth(MyApp.getContext()) - AppUtil.dp2px(MyApp.getContext(), 36)) / 2;
    }
}
