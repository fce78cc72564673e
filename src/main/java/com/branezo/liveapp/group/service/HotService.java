package com.branezo.liveapp.group.service;

import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.utils.DateUtils;

/**
 * Match-state helpers for lists that mix football (sport 1, states as in CompEnum) and basketball
 * (sport 2, states as in BBCompEnum).
 */
public class HotService {

    public static final int SPORT_FOOTBALL = 1;

    /** Not started yet, as planned. */
    public static boolean isNormalNoStart(int sportType, int s) {
        return s == 1;
    }

    /** No play and no score: abnormal, postponed, cancelled or pending. */
    public static boolean isExceptionNoStart(int sportType, int s) {
        if (sportType == SPORT_FOOTBALL) {
            return s == 0 || s == 9 || s == 12 || s == 13;
        }
        return s == 0 || s == 12 || s == 13 || s == 15;
    }

    /** No score to show yet. */
    public static boolean isAllNoStart(int sportType, int s) {
        return isNormalNoStart(sportType, s) || isExceptionNoStart(sportType, s);
    }

    /** Being played (breaks included). */
    public static boolean isStarting(int sportType, int s) {
        if (sportType == SPORT_FOOTBALL) {
            return s >= 2 && s <= 7;
        }
        return s >= 2 && s <= 9;
    }

    /** Played to the end. */
    public static boolean isFinish(int sportType, int s) {
        return sportType == SPORT_FOOTBALL ? s == 8 : s == 10;
    }

    /** The state's label. */
    public static String getStatus(int sportType, int s) {
        return sportType == SPORT_FOOTBALL ? CompEnum.getValueByKey(s) : BBCompEnum.getValueByKey(s);
    }

    public static boolean isNormalNoStart(Imdl imdl) {
        return isNormalNoStart(imdl.getSportId(), imdl.getS());
    }

    public static boolean isExceptionNoStart(Imdl imdl) {
        return isExceptionNoStart(imdl.getSportId(), imdl.getS());
    }

    public static boolean isAllNoStart(Imdl imdl) {
        return isAllNoStart(imdl.getSportId(), imdl.getS());
    }

    public static boolean isStarting(Imdl imdl) {
        return isStarting(imdl.getSportId(), imdl.getS());
    }

    public static String getStatus(Imdl imdl) {
        return getStatus(imdl.getSportId(), imdl.getS());
    }

    /** Clock of a match being played: football minutes, basketball period and time left. */
    public static String getTime(Imdl imdl) {
        if (imdl.getSportId() == SPORT_FOOTBALL) {
            return imdl.getMinutes() == null ? CompEnum.getValueByKey(imdl.getS()) : imdl.getMinutes();
        }
        Integer progress = imdl.getProgressTime();
        return BBCompEnum.getValueByKey(imdl.getS()) + (progress == null ? "" : " " + DateUtils.long2Time(progress));
    }
}
