package com.branezo.liveapp.utils;

import com.branezo.liveapp.live.entity.ReplayListRes;

/**
 * Which team of a replay row goes on top: basketball (sport 2) lists the away team first and the
 * home team below, every other sport lists home first.
 */
public class ReplayUtil {

    private static boolean awayOnTop(ReplayListRes.DataBean.RecordsBean bean) {
        return bean.getSportId() == 2;
    }

    public static String getTopName(ReplayListRes.DataBean.RecordsBean bean) {
        return awayOnTop(bean) ? bean.getAway() : bean.getHome();
    }

    public static String getBottomName(ReplayListRes.DataBean.RecordsBean bean) {
        return awayOnTop(bean) ? bean.getHome() : bean.getAway();
    }

    public static String getTopLogo(ReplayListRes.DataBean.RecordsBean bean) {
        return awayOnTop(bean) ? bean.getAwayLogo() : bean.getHomeLogo();
    }

    public static String getBottomLogo(ReplayListRes.DataBean.RecordsBean bean) {
        return awayOnTop(bean) ? bean.getHomeLogo() : bean.getAwayLogo();
    }

    public static String getTopScore(ReplayListRes.DataBean.RecordsBean bean) {
        return nonNull(awayOnTop(bean) ? bean.getAwayScore() : bean.getHomeScore());
    }

    public static String getBottomScore(ReplayListRes.DataBean.RecordsBean bean) {
        return nonNull(awayOnTop(bean) ? bean.getHomeScore() : bean.getAwayScore());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
