/*
 * Turns a BBHistoryRes response into HistoryEntity rows for display: one method builds the
 * head-to-head list, and one each builds the home and away teams' recent lists. Each row copies
 * team names, full-time and half-time scores, flags and team ids. It also packs a date cell, a
 * handicap cell and an over/under cell as two-line strings. Outcome codes 3, 1 and 0 become
 * Chinese labels and colour ints read through MyApp's context, which must be available when these
 * run. getCompList returns a fixed list and takes no input.
 */
package com.branezo.liveapp.score.football.detail.service;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DetialCompEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大小球数据 方法
 */

public class BBDataService {

    public interface Callback {
        void result(String result);
    }

    /**
     * 斗球大小球赔率 历史记录转换
     */
    public static List<HistoryEntity> jsonToHistory(BBHistoryRes job) {
        List<HistoryEntity> listRe = new ArrayList<>();
        // A null data or vs list (teams that never met) gives an empty list.
        if (job == null || job.getData() == null || Utils.isEmpty(job.getData().getVs())) {
            return listRe;
        }
        for (int i = 0; i < job.getData().getVs().size(); i++) {
            HistoryEntity historyEntity = new HistoryEntity();
            // substring(2) drops the first two characters of matchTime (a 10-character value keeps
            // its last 8), and the event name goes on a second line. A null or shorter matchTime
            // throws.
            historyEntity.setDate(job.getData().getVs().get(i).getMatchTime().substring(2) + "\n" + job.getData().getVs().get(i).getEventName());
            historyEntity.setHomeName(job.getData().getVs().get(i).getHomeTeamName());
            historyEntity.setScore_home_top(job.getData().getVs().get(i).getHomeScore() + "");
            historyEntity.setScore_away_top(job.getData().getVs().get(i).getAwayScore() + "");
            historyEntity.setScore_home_bottom(job.getData().getVs().get(i).getHomeHalfScore() + "");
            historyEntity.setScore_away_bottom(job.getData().getVs().get(i).getAwayHalfScore() + "");
            historyEntity.setAwayName(job.getData().getVs().get(i).getAwayTeamName());
            // When winOrLose is null, the handicap cell is empty even if concedeBall is set.
            // Otherwise it holds the formatted handicap, a newline and the win/lose label.
            if (job.getData().getVs().get(i).getWinOrLose() == null) {
                historyEntity.setConcedePoints("");
            } else {
                historyEntity.setConcedePoints(IndexNumService.getIntegerStr(job.getData().getVs().get(i).getConcedeBall()) + "\n" + getWinOrLose(job.getData().getVs().get(i).getWinOrLose()));
            }
            // The over/under cell follows the same rule keyed on bs: it is empty when bs is null,
            // otherwise it holds the bigPlate value, a newline and the over/under label.
            if (job.getData().getVs().get(i).getBs() == null) {
                historyEntity.setBigOrSmall("");
            } else {
                historyEntity.setBigOrSmall(IndexNumService.getIntegerStr(job.getData().getVs().get(i).getBigPlate()) + "\n" + getBigOrSmall(job.getData().getVs().get(i).getBs()));
            }
            // teamId is the response's home team id on every row, while homeTeamId and awayTeamId
            // come from each match.
            historyEntity.setTeamId(job.getData().getHomeTeamId());
            historyEntity.setHomeTeamId(job.getData().getVs().get(i).getHomeTeamId());
            historyEntity.setAwayTeamId(job.getData().getVs().get(i).getAwayTeamId());
            historyEntity.setHomeFlag(job.getData().getVs().get(i).getHomeFlag());
            historyEntity.setAwayFlag(job.getData().getVs().get(i).getAwayFlag());
            // Both colours use the same 3/1/0 mapping, so a win and an over get the same colour. A
            // null code gives 0.
            historyEntity.setColor_winOrLose(getColor_winOrLose_bigOrSmall(job.getData().getVs().get(i).getWinOrLose()));
            historyEntity.setColor_bigOrSmall(getColor_winOrLose_bigOrSmall(job.getData().getVs().get(i).getBs()));
            listRe.add(historyEntity);
        }
        return listRe;
    }


    /**
     * 大小
     *
     * @param bs 3 大 1 走 0 小
     */
    public static String getBigOrSmall(Integer bs) {
        // The result starts empty, so null or any code other than 3, 1 or 0 (for example 2)
        // returns "".
        String result = "";
        if (bs == null) {
            return result;
        }
        if (bs == 3) {
            result = "大";
        } else if (bs == 1) {
            result = "走";
        } else if (bs == 0) {
            result = "小";
        }
        return result;
    }

    /**
     * 输赢
     *
     * @param bs 3 赢 1 走 0 输
     */
    public static String getWinOrLose(Integer bs) {
        // Same shape as getBigOrSmall: only 3, 1 and 0 map to labels, and anything else, including
        // null, gives "".
        String result = "";
        if (bs == null) {
            return result;
        }
        if (bs == 3) {
            result = "赢";
        } else if (bs == 1) {
            result = "走";
        } else if (bs == 0) {
            result = "输";
        }
        return result;
    }

    /**
     * 获取颜色。输赢、大小的颜色
     *
     * @param bs 3 红 1 蓝 0 绿
     */
    public static int getColor_winOrLose_bigOrSmall(Integer bs) {
        // Returns 0 for null or an unknown code. As an Android colour int, 0 is fully transparent.
        int result = 0;
        if (bs == null) {
            return result;
        }
        if (bs == 3) {
            result = MyApp.getContext().getResources().getColor(R.color.red_mile5);
        } else if (bs == 1) {
            result = MyApp.getContext().getResources().getColor(R.color.blue3);
        } else if (bs == 0) {
            result = MyApp.getContext().getResources().getColor(R.color.green5);
        }
        return result;
    }
    /**
     * 斗球大小球赔率 主队最近比赛转换
     */
    public static List<HistoryEntity> jsonToRecentHome(BBHistoryRes job) {
        List<HistoryEntity> listRe = new ArrayList<>();
        // Expects job, its data and homeList to be non-null; an empty homeList returns an empty
        // list. Rows keep the list's order.
        for (int i = 0; i < job.getData().getHomeList().size(); i++) {
            HistoryEntity historyEntity = new HistoryEntity();
            historyEntity.setDate(job.getData().getHomeList().get(i).getMatchTime().substring(2) + "\n" + job.getData().getHomeList().get(i).getEventName());
            historyEntity.setHomeName(job.getData().getHomeList().get(i).getHomeTeamName());
            historyEntity.setScore_home_top(job.getData().getHomeList().get(i).getHomeScore() + "");
            historyEntity.setScore_away_top(job.getData().getHomeList().get(i).getAwayScore() + "");
            historyEntity.setScore_home_bottom(job.getData().getHomeList().get(i).getHomeHalfScore() + "");
            historyEntity.setScore_away_bottom(job.getData().getHomeList().get(i).getAwayHalfScore() + "");
            historyEntity.setAwayName(job.getData().getHomeList().get(i).getAwayTeamName());
            // A null or zero handicap is written as "0" rather than formatted. The label is
            // appended even when winOrLose is null, so both null gives "0\n".
            if (job.getData().getHomeList().get(i).getConcedeBall() == null || job.getData().getHomeList().get(i).getConcedeBall() == 0) {
                historyEntity.setConcedePoints("0" + "\n" + getWinOrLose(job.getData().getHomeList().get(i).getWinOrLose()));
            } else {
                historyEntity.setConcedePoints(IndexNumService.getIntegerStr(job.getData().getHomeList().get(i).getConcedeBall()) + "\n" + getWinOrLose(job.getData().getHomeList().get(i).getWinOrLose()));
            }
            // Same rule for bigPlate: null or 0 gives "0", then a newline and the label from bs,
            // which may be empty.
            if (job.getData().getHomeList().get(i).getBigPlate() == null || job.getData().getHomeList().get(i).getBigPlate() == 0) {
                historyEntity.setBigOrSmall("0" + "\n" + getBigOrSmall(job.getData().getHomeList().get(i).getBs()));
            } else {
                historyEntity.setBigOrSmall(IndexNumService.getIntegerStr(job.getData().getHomeList().get(i).getBigPlate()) + "\n" + getBigOrSmall(job.getData().getHomeList().get(i).getBs()));
            }
            historyEntity.setTeamId(job.getData().getHomeTeamId());
            historyEntity.setHomeTeamId(job.getData().getHomeList().get(i).getHomeTeamId());
            historyEntity.setAwayTeamId(job.getData().getHomeList().get(i).getAwayTeamId());
            historyEntity.setHomeFlag(job.getData().getHomeList().get(i).getHomeFlag());
            historyEntity.setAwayFlag(job.getData().getHomeList().get(i).getAwayFlag());
            historyEntity.setColor_winOrLose(getColor_winOrLose_bigOrSmall(job.getData().getHomeList().get(i).getWinOrLose()));
            historyEntity.setColor_bigOrSmall(getColor_winOrLose_bigOrSmall(job.getData().getHomeList().get(i).getBs()));
            listRe.add(historyEntity);
        }
        return listRe;
    }
    /**
     * 斗球大小球赔率 客队最近比赛转换
     */
    public static List<HistoryEntity> jsonToRecentAway(BBHistoryRes job) {
        List<HistoryEntity> listRe = new ArrayList<>();
        // Mirrors jsonToRecentHome over awayList; job, its data and awayList must be non-null.
        for (int i = 0; i < job.getData().getAwayList().size(); i++) {
            HistoryEntity historyEntity = new HistoryEntity();
            historyEntity.setDate(job.getData().getAwayList().get(i).getMatchTime().substring(2) + "\n" + job.getData().getAwayList().get(i).getEventName());
            historyEntity.setHomeName(job.getData().getAwayList().get(i).getHomeTeamName());
            historyEntity.setScore_home_top(job.getData().getAwayList().get(i).getHomeScore() + "");
            historyEntity.setScore_away_top(job.getData().getAwayList().get(i).getAwayScore() + "");
            historyEntity.setScore_home_bottom(job.getData().getAwayList().get(i).getHomeHalfScore() + "");
            historyEntity.setScore_away_bottom(job.getData().getAwayList().get(i).getAwayHalfScore() + "");
            historyEntity.setAwayName(job.getData().getAwayList().get(i).getAwayTeamName());
            // A null or zero handicap prints "0", as in the home list.
            if (job.getData().getAwayList().get(i).getConcedeBall() == null || job.getData().getAwayList().get(i).getConcedeBall() == 0) {
                historyEntity.setConcedePoints("0" + "\n" + getWinOrLose(job.getData().getAwayList().get(i).getWinOrLose()));
            } else {
                historyEntity.setConcedePoints(IndexNumService.getIntegerStr(job.getData().getAwayList().get(i).getConcedeBall()) + "\n" + getWinOrLose(job.getData().getAwayList().get(i).getWinOrLose()));
            }
            if (job.getData().getAwayList().get(i).getBigPlate() == null || job.getData().getAwayList().get(i).getBigPlate() == 0) {
                historyEntity.setBigOrSmall("0" + "\n" + getBigOrSmall(job.getData().getAwayList().get(i).getBs()));
            } else {
                historyEntity.setBigOrSmall(IndexNumService.getIntegerStr(job.getData().getAwayList().get(i).getBigPlate()) + "\n" + getBigOrSmall(job.getData().getAwayList().get(i).getBs()));
            }
            // teamId here is the response's away team id. This is the only field set differently
            // from jsonToRecentHome.
            historyEntity.setTeamId(job.getData().getAwayTeamId());
            historyEntity.setHomeTeamId(job.getData().getAwayList().get(i).getHomeTeamId());
            historyEntity.setAwayTeamId(job.getData().getAwayList().get(i).getAwayTeamId());
            historyEntity.setHomeFlag(job.getData().getAwayList().get(i).getHomeFlag());
            historyEntity.setAwayFlag(job.getData().getAwayList().get(i).getAwayFlag());
            historyEntity.setColor_winOrLose(getColor_winOrLose_bigOrSmall(job.getData().getAwayList().get(i).getWinOrLose()));
            historyEntity.setColor_bigOrSmall(getColor_winOrLose_bigOrSmall(job.getData().getAwayList().get(i).getBs()));
            listRe.add(historyEntity);
        }
        return listRe;
    }
    /**
     * Builds five entries with identical fixed date, team, competition and time values. It reads
     * nothing and returns a new list on each call.
     */
    public static List<DetialCompEntity> getCompList() {
        List<DetialCompEntity> listRe = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DetialCompEntity detialCompEntity = new DetialCompEntity();
            detialCompEntity.setDate("12/2");
            detialCompEntity.setHomeName("阿可");
            detialCompEntity.setComp("德甲");
            detialCompEntity.setAwayName("让车");
            detialCompEntity.setTime("5");
            listRe.add(detialCompEntity);
        }
        return listRe;
    }

}
