/*
 * Builds football match-detail data requests and turns parsed history responses into display rows.
 * The instance methods send GET requests through HttpUtils to HttpConst endpoints and hand the raw
 * response text to a Callback, leaving parsing to the caller. The static jsonTo methods take an
 * already parsed HistoryRes and map each match from one of its lists (head-to-head, recent home or
 * recent away) to a HistoryEntity. They fill the handicap and over/under columns with the static
 * label and color helpers. Those helpers share one convention: result code 3, 1 or 0 picks a label
 * or resource color, and null or any other code gives an empty string or 0.
 */
package com.branezo.liveapp.score.football.detail.service;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取数据
 */
public class DataService {

    /**
     * Sends the history query and forwards the raw response string to callback. The list it
     * returns is the one created here with nothing added to it, so results reach the caller only
     * through callback. A null mainEntity returns that empty list without sending a request.
     */
    public List<HistoryEntity> getHistory(int type, boolean hasHomeAway, boolean hasLeague,
                                  int number, final DTMain mainEntity, final Callback callback){
        List<HistoryEntity> list = new ArrayList<>();
        if(mainEntity == null){
            return list;
        }

        Map<String, Object> partToService = new HashMap<>();
        partToService.put("count", number);
        // mainEntity.getData() is dereferenced directly, so a non-null mainEntity must also carry
        // data by this point.
        partToService.put("matchId", mainEntity.getData().getId());

        // These are optional filters. "theSame" is sent as 1 only when hasHomeAway is true, and
        // leagueId only when hasLeague is true, so the server sees absent keys rather than false
        // values.
        if(hasHomeAway) partToService.put("theSame", 1);
        if(hasLeague) partToService.put("leagueId", mainEntity.getData().getLeagueId());
        partToService.put("type", type);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_HISTORY, partToService,
                new HttpUtils.CallBack() {
                    @Override
                    public void execute(String string) {

                        callback.result(string);
                    }
                });
        return list;
    }

    /**
     * Requests the points table for a match, sending hasHomeAway and round as given.
     * callback::result adapts the Callback to HttpUtils.CallBack, so the raw response string
     * passes straight through.
     */
    public void getPoints(final int hasHomeAway, final String matchId, final int round,
                          final Callback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("hasHomeAway", hasHomeAway);
        params.put("round", round);
        params.put("matchId", matchId);
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_POINTS, params, callback::result);
    }


    /**
     * Names longer than 10 characters become their first 10 characters plus "...", so a
     * 12-character name comes back as 13 characters. Shorter names are returned unchanged, and a
     * null name throws NullPointerException.
     */
    public static String formatName(String name){
        if(name.length() > 10){
            name = name.substring(0,10) + "...";
        }
        return name;
    }

    /**
     * 解析历史数据
     */
    public static List<HistoryEntity> jsonToHistory(HistoryRes data){
        // Maps each head-to-head match in getVs() to one HistoryEntity in list order. A null
        // response, null data or an empty vs list yields an empty list.
        List<HistoryEntity> temp = new ArrayList<>();
        if(data == null || data.getData() == null || Utils.isEmpty(data.getData().getVs())){
            return temp;
        }
        HistoryEntity historyEntity;
        for(int i = 0; i < data.getData().getVs().size(); i++){
            historyEntity = new HistoryEntity();

            // The match time is reformatted between the two patterns passed to DateUtils for the
            // short date column.
            historyEntity.setDate(DateUtils.getDateStringPattern(data.getData().getVs().get(i).getMatchTime(), "yyyy-MM-dd",
                    "yy/MM/dd"));
            historyEntity.setHomeName(data.getData().getVs().get(i).getHomeTeamName());
            // The "top" scores hold full-time goals and the "bottom" scores hold half-time goals,
            // each turned into text by string concatenation.
            historyEntity.setScore_home_top(data.getData().getVs().get(i).getHomeScore()+"");
            historyEntity.setScore_away_top(data.getData().getVs().get(i).getAwayScore()+"");
            historyEntity.setScore_home_bottom(data.getData().getVs().get(i).getHomeHalfScore()+"");
            historyEntity.setScore_away_bottom(data.getData().getVs().get(i).getAwayHalfScore()+"");
            historyEntity.setAwayName(data.getData().getVs().get(i).getAwayTeamName());
            // The handicap cell has two lines: the concede value converted by
            // ExpertService.Goal2GoalCn3, then the win/push/lose label. When the winOrLose code is
            // null the cell is empty; for example, code 3 ends the text with 赢.
            if( data.getData().getVs().get(i).getWinOrLose() == null){
                historyEntity.setConcedePoints("");
            }else{
                historyEntity.setConcedePoints(ExpertService.Goal2GoalCn3(data.getData().getVs().get(i).getConcedeBall()) + "\n" + getWinOrLose(data.getData().getVs().get(i).getWinOrLose()));
            }
            // Over/under follows the same pattern, keyed on the bs code. A null bs empties the
            // cell; otherwise the cell holds the converted line value plus the 大/走/小 label.
            if(data.getData().getVs().get(i).getBs() == null){
                historyEntity.setBigOrSmall("");
            }else{
                historyEntity.setBigOrSmall(ExpertService.Goal2GoalCn3(data.getData().getVs().get(i).getBigOrSmall()) + "\n" + getBigOrSmall(data.getData().getVs().get(i).getBs()));
            }
            historyEntity.setAwayCorner(data.getData().getVs().get(i).getAwayCorner());
            historyEntity.setHomeCorner(data.getData().getVs().get(i).getHomeCorner());
            // teamId is the home side's id from getStatHomeInfo, so every row of this list carries
            // the same value.
            historyEntity.setTeamId(data.getData().getStatHomeInfo().getTeamId());
            historyEntity.setHomeTeamId(data.getData().getVs().get(i).getHomeTeamId());
            historyEntity.setAwayTeamId(data.getData().getVs().get(i).getAwayTeamId());
            historyEntity.setHomeFlag(data.getData().getVs().get(i).getHomeFlag());
            historyEntity.setAwayFlag(data.getData().getVs().get(i).getAwayFlag());
            // The background colors reuse the raw result codes: winOrLose drives the handicap
            // color and bs the over/under color. Each is 0 when its code is null or unmatched.
            historyEntity.setColor_winOrLose(getColor_winOrLose_bigOrSmall(data.getData().getVs().get(i).getWinOrLose()));
            historyEntity.setColor_bigOrSmall(getColor_winOrLose_bigOrSmall(data.getData().getVs().get(i).getBs()));
            temp.add(historyEntity);
        }
        return temp;
    }

    /**
     * 解析 最近赛事（主）
     */
    public static List<HistoryEntity> jsonToRecentHome(HistoryRes data){
        List<HistoryEntity> temp = new ArrayList<>();
        // Builds rows from the home team's recent matches in the same shape as jsonToHistory. It
        // returns an empty list for a null response, null data or an empty home list.
        if(data == null || data.getData() == null || Utils.isEmpty(data.getData().getHome())){
            return temp;
        }
        HistoryEntity historyEntity;
        for(int i = 0; i < data.getData().getHome().size(); i++){
            historyEntity = new HistoryEntity();

            historyEntity.setDate(DateUtils.getDateStringPattern(data.getData().getHome().get(i).getMatchTime(), "yyyy-MM-dd",
                    "yy/MM/dd"));
            historyEntity.setHomeName(data.getData().getHome().get(i).getHomeTeamName());
            historyEntity.setScore_home_top(data.getData().getHome().get(i).getHomeScore()+"");
            historyEntity.setScore_away_top(data.getData().getHome().get(i).getAwayScore()+"");
            historyEntity.setScore_home_bottom(data.getData().getHome().get(i).getHomeHalfScore()+"");
            historyEntity.setScore_away_bottom(data.getData().getHome().get(i).getAwayHalfScore()+"");
            historyEntity.setAwayName(data.getData().getHome().get(i).getAwayTeamName());
            // Unlike the head-to-head mapping, this cell is always filled. A zero concede value
            // prints as "0" instead of going through Goal2GoalCn3, and a null winOrLose leaves
            // only the label part after the newline empty.
            if( data.getData().getHome().get(i).getConcedeBall() == 0){

                historyEntity.setConcedePoints("0" + "\n" + getWinOrLose(data.getData().getHome().get(i).getWinOrLose()));
            }else{

                historyEntity.setConcedePoints(ExpertService.Goal2GoalCn3(data.getData().getHome().get(i).getConcedeBall()) + "\n" + getWinOrLose(data.getData().getHome().get(i).getWinOrLose()));
            }
            // The same zero rule applies to the over/under line: 0 prints as "0", any other value
            // goes through Goal2GoalCn3, and the bs label follows.
            if( data.getData().getHome().get(i).getBigOrSmall() == 0){

                historyEntity.setBigOrSmall("0" + "\n" + getBigOrSmall(data.getData().getHome().get(i).getBs()));
            }else{

                historyEntity.setBigOrSmall(ExpertService.Goal2GoalCn3(data.getData().getHome().get(i).getBigOrSmall()) + "\n" + getBigOrSmall(data.getData().getHome().get(i).getBs()));
            }
            historyEntity.setAwayCorner(data.getData().getHome().get(i).getAwayCorner());
            historyEntity.setHomeCorner(data.getData().getHome().get(i).getHomeCorner());
            // Each row's teamId is the home side's stat team id.
            historyEntity.setTeamId(data.getData().getStatHomeInfo().getTeamId());
            historyEntity.setHomeTeamId(data.getData().getHome().get(i).getHomeTeamId());
            historyEntity.setAwayTeamId(data.getData().getHome().get(i).getAwayTeamId());
            historyEntity.setHomeFlag(data.getData().getHome().get(i).getHomeFlag());
            historyEntity.setAwayFlag(data.getData().getHome().get(i).getAwayFlag());
            historyEntity.setColor_winOrLose(getColor_winOrLose_bigOrSmall(data.getData().getHome().get(i).getWinOrLose()));
            historyEntity.setColor_bigOrSmall(getColor_winOrLose_bigOrSmall(data.getData().getHome().get(i).getBs()));
            temp.add(historyEntity);
        }
        return temp;
    }

    /**
     * 解析 最近赛事（客）
     */
    public static List<HistoryEntity> jsonToRecentAway(HistoryRes data){
        List<HistoryEntity> temp = new ArrayList<>();
        // Same mapping as the recent-home list, but it reads the away team's recent matches from
        // getAway().
        if(data == null || data.getData() == null || Utils.isEmpty(data.getData().getAway())){
            return temp;
        }
        HistoryEntity historyEntity;
        for(int i = 0; i < data.getData().getAway().size(); i++){
            historyEntity = new HistoryEntity();

            historyEntity.setDate(DateUtils.getDateStringPattern(data.getData().getAway().get(i).getMatchTime(), "yyyy-MM-dd",
                    "yy/MM/dd"));
            historyEntity.setHomeName(data.getData().getAway().get(i).getHomeTeamName());
            historyEntity.setScore_home_top(data.getData().getAway().get(i).getHomeScore() + "");
            historyEntity.setScore_away_top(data.getData().getAway().get(i).getAwayScore() + "");
            historyEntity.setScore_home_bottom(data.getData().getAway().get(i).getHomeHalfScore() + "");
            historyEntity.setScore_away_bottom(data.getData().getAway().get(i).getAwayHalfScore() + "");
            historyEntity.setAwayName(data.getData().getAway().get(i).getAwayTeamName());
            if( data.getData().getAway().get(i).getConcedeBall() == 0){

                historyEntity.setConcedePoints("0" + "\n" + getWinOrLose(data.getData().getAway().get(i).getWinOrLose()));
            }else{

                historyEntity.setConcedePoints(ExpertService.Goal2GoalCn3(data.getData().getAway().get(i).getConcedeBall()) + "\n" + getWinOrLose(data.getData().getAway().get(i).getWinOrLose()));
            }
            if( data.getData().getAway().get(i).getBigOrSmall() == 0){

                historyEntity.setBigOrSmall("0" + "\n" + getBigOrSmall(data.getData().getAway().get(i).getBs()));
            }else{

                historyEntity.setBigOrSmall(ExpertService.Goal2GoalCn3(data.getData().getAway().get(i).getBigOrSmall()) + "\n" + getBigOrSmall(data.getData().getAway().get(i).getBs()));
            }
            historyEntity.setAwayCorner(data.getData().getAway().get(i).getAwayCorner());
            historyEntity.setHomeCorner(data.getData().getAway().get(i).getHomeCorner());
            // This is the only difference from the home list: teamId comes from getStatAwayInfo,
            // tying these rows to the away side.
            historyEntity.setTeamId(data.getData().getStatAwayInfo().getTeamId());
            historyEntity.setHomeTeamId(data.getData().getAway().get(i).getHomeTeamId());
            historyEntity.setAwayTeamId(data.getData().getAway().get(i).getAwayTeamId());
            historyEntity.setHomeFlag(data.getData().getAway().get(i).getHomeFlag());
            historyEntity.setAwayFlag(data.getData().getAway().get(i).getAwayFlag());
            historyEntity.setColor_winOrLose(getColor_winOrLose_bigOrSmall(data.getData().getAway().get(i).getWinOrLose()));
            historyEntity.setColor_bigOrSmall(getColor_winOrLose_bigOrSmall(data.getData().getAway().get(i).getBs()));
            temp.add(historyEntity);
        }
        return temp;
    }

    /**
     * 大小
     */
    public static String getBigOrSmall(Integer number){
        // Maps an over/under result code to its label: 3 gives 大, 1 gives 走 and 0 gives 小. Null or
        // any other code gives the empty string.
        String temp = "";
        if(number == null){
            return temp;
        }

        if(number == 3){
            temp = "大";
        }else if(number == 1){
            temp = "走";
        }else if(number == 0){
            temp = "小";
        }
        return temp;
    }

    /**
     * 胜负
     */
    public static String getWinOrLose(Integer number){
        // Uses the same 3/1/0 coding for the handicap result: 3 gives 赢, 1 gives 走 and 0 gives 输.
        // Anything else, or null, gives "".
        String temp = "";
        if(number == null){
            return temp;
        }

        if(number == 3){
            temp = "赢";
        }else if(number == 1){
            temp = "走";
        }else if(number == 0){
            temp = "输";
        }
        return temp;
    }

    /**
     * 比分文字的颜色
     */
    public static int getColor_name_score(Integer number){
        // Picks a text color through MyApp's context resources: 3 gives red_mile, 1
        // colorPrimaryTextDark and 0 green_ml. Null and other codes return 0, which as an Android
        // color int is fully transparent.
        int color = 0;
        if(number == null){
            return color;
        }

        if(number == 3){
            color = MyApp.getContext().getResources().getColor(R.color.red_mile);
        }else if(number == 1){
            color = MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark);
        }else if(number == 0){
            color = MyApp.getContext().getResources().getColor(R.color.green_ml);
        }
        return color;
    }

    /**
     * 比分背景的颜色
     */
    public static int getColor_score(Integer number){
        // Codes 3, 1 and 0 map to red_mile5, blue2 and green3, the same mapping as
        // getColor_winOrLose_bigOrSmall.
        int color = 0;
        if(number == null){
            return color;
        }

        if(number == 3){
            color = MyApp.getContext().getResources().getColor(R.color.red_mile5);
        }else if(number == 1){
            color = MyApp.getContext().getResources().getColor(R.color.blue2);
        }else if(number == 0){
            color = MyApp.getContext().getResources().getColor(R.color.green3);
        }
        return color;
    }

    /**
     * 赛事名字
     */
    public static int getColor_name(Integer vid){
        // Uses the same three-way mapping as getColor_score, except that code 3 gives red_mile4.
        int color = 0;
        if(vid == null){
            return color;
        }

        if(vid == 3){
            color = MyApp.getContext().getResources().getColor(R.color.red_mile4);
        }else if(vid == 1){
            color = MyApp.getContext().getResources().getColor(R.color.blue2);
        }else if(vid == 0){
            color = MyApp.getContext().getResources().getColor(R.color.green3);
        }
        return color;
    }


    /**
     * VS 的颜色
     */
    public static int getColor_vs(Integer big){
        // Apart from null there are only two outcomes: 1 gives blue2, and every other value, 0
        // included, gives colorPrimaryTextDark.
        if(big == null){
            return 0;
        }
        return big == 1? MyApp.getContext().getResources().getColor(R.color.blue2) : MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark);
    }

    /**
     * 胜负背景颜色
     */
    public static int getColor_winOrLose_bigOrSmall(Integer number){
        // The jsonTo mappers use this for both result columns. For example, a bs code of 0 yields
        // green3, while a code of 2 yields 0.
        int color = 0;
        if(number == null){
            return color;
        }

        if(number == 3){
            color = MyApp.getContext().getResources().getColor(R.color.red_mile5);
        }else if(number == 1){
            color = MyApp.getContext().getResources().getColor(R.color.blue2);
        }else if(number == 0){
            color = MyApp.getContext().getResources().getColor(R.color.green3);
        }
        return color;
    }

    /**
     * 列表
     */
    public void getCompList(String matchId, final Callback callback){
        // matchId goes into the URL path after a slash, and no query parameters are sent.
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.get(HttpConst.ADDRESS_FOOTBALL_DATA_COMPLIST + "/" + matchId, params, new HttpUtils.CallBack() {
            @Override
            public void execute(String string) {
                callback.result(string);
            }
        });
    }

    /**
     * Receives the raw response body text from each request method here; this class passes it on
     * undecoded.
     */
    public interface Callback{
        void result(String string);
    }

}
