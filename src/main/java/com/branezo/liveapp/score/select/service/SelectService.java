/*
 * Builds, stores and applies the football league filter selections, and refreshes match minutes
 * and odds on the match beans in place. With no REQ_DATE a selection is written to
 * CompetitionSelectDao with a daily expiry kept in SharedPreferences. With a REQ_DATE it goes to
 * the static selectList and the schedule or result fragment list, and the ResultsRes and
 * ResultsIndexRes filters use that list and then clear it. The FbMatchViewRes and FbScoreMatchRes
 * filters query the DAO instead, by league id or by the middle value of the type-2 odds, and run
 * only when the saved flag is set and the stored filter position equals the current child
 * fragment. The odds helpers pick the run, end or plain values from getS() and write them only on
 * a forced refresh or when the stored values differ.
 */
package com.branezo.liveapp.score.select.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.competition.fragment.FbRaceResultFragment;
import com.branezo.liveapp.competition.fragment.FbRaceScheduleFragment;
import com.branezo.liveapp.group.entity.GCompSelectLeagueBean2;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.live.entity.HandicapData;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexDataBean;
import com.branezo.liveapp.score.football.entity.FbLeagueViewRes;
import com.branezo.liveapp.score.football.entity.FbMatchViewRes;
import com.branezo.liveapp.score.football.entity.FbScoreMatchRes;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlScoreCorner;
import com.branezo.liveapp.score.football.entity.IndexResultBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchBean;
import com.branezo.liveapp.score.football.entity.LeagueMatchScoreBean;
import com.branezo.liveapp.score.football.entity.ResultBean;
import com.branezo.liveapp.score.football.entity.ResultsIndexRes;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.select.dao.CompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.score.select.entity.FilterCountryData;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.branezo.liveapp.commom.constant.Const.SELECT_FALSE;
import static com.branezo.liveapp.commom.constant.Const.SELECT_TRUE;
import static com.branezo.liveapp.commom.constant.HttpConst.ADDRESS_FOOTBALL_COMPETITION_SELECT;
import static com.branezo.liveapp.score.select.utils.SelectConst.FB_CURRENT_CHILD_FRAGMENT_POSITION;
import static com.branezo.liveapp.score.select.utils.SelectConst.REQ_DATE;
import static com.branezo.liveapp.utils.SharedPreferencesUtil.getInstance;
import static com.branezo.liveapp.utils.Utils.isEmpty;

/**
 * Apart from getAllCometition every member is static, so all callers share selectList, the
 * fragment lists, the DAO table and the preference keys written here.
 */
public class SelectService {
    /**
     * Used only on the dated path. saveHideCompListToConst fills it with the selected rows. The
     * ResultsRes and ResultsIndexRes filter overloads read it and clear it after filtering, so
     * each saved selection narrows a single filter call.
     */
    public static List<CompSelect> selectList = new ArrayList<>(); // 所有未被隐藏的赛事，内存中记录
    /**
     * Time of day that setSelectValid_immediately appends, after a space, to today's or tomorrow's
     * date string to form the stored expiry.
     */
    public static String VALID_TIME_SELECE = "10:00:00";  // 筛选操作每日失效时间点


    /**
     * Requests the league list for the current REQ_DATE and match type and passes the parsed
     * CompRes to the callback. The date parameter is added only when REQ_DATE is set, so the
     * undated request sends matchType alone.
     */
    public void getAllCometition(int matchType, CompCallback callback) {
        ViseLog.d("获取日期：" + REQ_DATE);
        Map<String, Object> params = new HashMap<>();
        if (REQ_DATE != null) {
            params.put("date", REQ_DATE);
        }
        params.put("matchType", matchType);
        // A null or empty response calls callback.result(null). A parse failure, or an exception
        // thrown inside the callback itself, is only printed, so in that case the callback may
        // never be reached.
        HttpUtils.get(ADDRESS_FOOTBALL_COMPETITION_SELECT, params, response -> {
            try {
                if (StringUtils.isNotNull(response)) {
                    CompRes compRes = JSON.parseObject(response, CompRes.class);
                    callback.result(compRes);
                } else {
                    callback.result(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 保存隐藏赛事列表；刷新可选赛事状态
     */
    public static void saveHideCompList(List<CompSelect> units) {
      // On the undated path the flag is set first, then the expiry is refreshed, then the rows are
      // rewritten. The expiry step may call CompetitionSelectDao.deleteAll when the old expiry has
      // passed, so it has to run before saveHideCompListToDao or it would remove the rows just
      // inserted.
      if (REQ_DATE == null) {
            setHasSelecteData(true);  // 只有在立即赛的地方才需要设置值为true
            setSelectValid_immediately();  // 操作后重置失效期
            saveHideCompListToDao(units);  // 删除数据库存的筛选赛事 && 保存筛选赛事至数据库
        } else {
            // A dated selection clears the persisted flag, which makes filter and filter_index
            // return early, and keeps the selection in memory only.
            setHasSelecteData(false);
            saveHideCompListToConst(units);  // 删除隐藏赛事 && 保存筛选赛事
        }
    }

    /**
     * 删除数据库存的筛选赛事 & 保存筛选赛事至数据库
     */
    public static void saveHideCompListToDao(List<CompSelect> units) {
        // A null or empty list returns before deleteAll, so rows stored earlier stay in the table.
        if (units == null || units.size() == 0) {
            return;
        }

        // The table is replaced, not merged. Only entries whose state equals SELECT_TRUE are
        // inserted, so lookups by league id or odds value return null for every unselected entry.
        CompetitionSelectDao.deleteAll();
        for (CompSelect model : units) {
            if (model.getState().equals(SELECT_TRUE)) {
                CompetitionSelectDao.insert(model);
            }
        }
    }

    /**
     * 保存筛选赛事至常量
     * 先清空已保存的赛事，再重新保存选中的赛事
     */
    public static void saveHideCompListToConst(List<CompSelect> units) {
        // Both the shared list and the fragment list for the current position are cleared before
        // the empty check, so a null or empty input wipes any earlier in-memory selection.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        selectList.clear();

        // Position 3 targets the schedule fragment list and 4 the result fragment list. Any other
        // position touches only selectList.
        if (FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {  // 赛程
            FbRaceScheduleFragment.filterScheduleList.clear();
        } else if (FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {  // 赛果
            FbRaceResultFragment.filterResultList.clear();
        }

        if (units == null || units.size() == 0) {
            return;
        }

        for (CompSelect model : units) {
            if (model.getState().equals(SELECT_TRUE)) {   //选中状态
                ViseLog.d("已被选中，即需要展示出来，添加到list里面");
                selectList.add(model);
            } else {
                ViseLog.d("未被选中，即已被隐藏，则不添加到list里面");
            }
        }

        // The same selected rows are copied into whichever fragment list the position test above
        // cleared.
        if (FB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            FbRaceScheduleFragment.filterScheduleList.addAll(selectList);
        } else if (FB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            FbRaceResultFragment.filterResultList.addAll(selectList);
        }
    }

    /**
     * 累加动态比分（指数赛果）
     */
    public static void countMinutes_Index(List<IndexResultBean> result) {
        // Only rows whose getS() is 2 or 4 change. getOt() is treated as epoch seconds and
        // compared with System.currentTimeMillis()/1000; the elapsed whole minutes plus one give
        // the text, with 45 more added in the 4 branch.
        IndexResultBean item;
        for (int i = result.size() - 1; i >= 0; i--) {
            item = result.get(i);
            if (result.get(i).getS() == 2) {  //判断上半场进行中
                // Example: 1000 seconds elapsed gives 1000/60 = 16, plus 1, so "17". 2760 seconds
                // gives 47, which is above 45, so the text is "45" and plus becomes 1.
                long st = (System.currentTimeMillis() / 1000 - item.getOt()) / 60 + 1;
                String minute;
                if (st > 45) {
                    item.setPlus(1);  // 大于45分钟，增加补时圆点标识
                    minute = "45";
                } else {
                    minute = st + "";
                }
                item.setMinutes(minute);
            } else if (result.get(i).getS() == 4) {  //下半场进行中
                // Example: 600 seconds elapsed gives 10 + 45 + 1 = "56". 3000 seconds gives 96,
                // which is above 90, so the text is "90" with plus set.
                long st = (System.currentTimeMillis() / 1000 - item.getOt()) / 60 + 45 + 1;
                String minute;
                if (st > 90) {
                    item.setPlus(1);  // 大于90分钟，增加补时圆点标识
                    minute = "90";
                } else {
                    minute = st + "";
                }
                item.setMinutes(minute);
            }
        }
    }

    /**
     * 累加动态比分（标准赛果）
     */
    public static void countMinutes(List<ResultBean> result) {
        // Same arithmetic and caps as countMinutes_Index, for ResultBean rows. plus is only ever
        // set to 1 here and never reset, so a row that once passed a cap keeps the flag.
        ResultBean item;
        for (int i = result.size() - 1; i >= 0; i--) {
            item = result.get(i);
            if (result.get(i).getS() == 2) {  //判断上半场进行中
                long st = (System.currentTimeMillis() / 1000 - item.getOt()) / 60 + 1;
                String minute;
                if (st > 45) {
                    item.setPlus(1);  // 大于45分钟，增加补时圆点标识
                    minute = "45";
                } else {
                    minute = st + "";
                }
                item.setMinutes(minute);
            } else if (result.get(i).getS() == 4) {  //下半场进行中
                long st = (System.currentTimeMillis() / 1000 - item.getOt()) / 60 + 45 + 1;
                String minute;
                if (st > 90) {
                    item.setPlus(1);  // 大于90分钟，增加补时圆点标识
                    minute = "90";
                } else {
                    minute = st + "";
                }
                item.setMinutes(minute);
            }
        }
    }

    /**
     * 累加动态时间
     */
    public static void countMinutes(FbMatchViewRes result,boolean league) {
        // The league map is keyed by the value each match returns from getLi(). After the minutes
        // are refreshed, the league name, color, hot flag and full name are copied from that entry
        // onto the match. The hot flag copied from getIh() is the value hotData_time later
        // compares with 1.
        Map<Integer, FbLeagueViewRes> map = result.getLeague();
        // With league set, matches come grouped under getLeagueMatch(), and a null group list
        // leaves the response untouched. Otherwise the flat getMatchs() list is processed.
        if (league){
            List<LeagueMatchBean> leagueMatch = result.getLeagueMatch();
            if (leagueMatch!=null){
                for (LeagueMatchBean bean : leagueMatch) {
                    List<Imdl> matchs = bean.getMatchs();
                    setMinutesList(matchs);
                    for (int i = matchs.size() - 1; i >= 0; i--) {
                        matchs.get(i).setL(map.get(matchs.get(i).getLi()).getN());
                        matchs.get(i).setLeagueColor(map.get(matchs.get(i).getLi()).getColor());
                        matchs.get(i).setLeagueHot(map.get(matchs.get(i).getLi()).getIh());
                        matchs.get(i).setLeagueFullName(map.get(matchs.get(i).getLi()).getLeagueFullName());
                    }
                }
            }
        }else {
            List<Imdl> result1 = result.getMatchs();
            setMinutesList(result1);
            for (int i = result1.size() - 1; i >= 0; i--) {
                result1.get(i).setL(map.get(result1.get(i).getLi()).getN());
                result1.get(i).setLeagueColor(map.get(result1.get(i).getLi()).getColor());
                result1.get(i).setLeagueHot(map.get(result1.get(i).getLi()).getIh());
                result1.get(i).setLeagueFullName(map.get(result1.get(i).getLi()).getLeagueFullName());
            }
        }
    }

    /**
     * Same minute rules as countMinutes, but getOt() is a string here. If it is empty by
     * StringUtils.isNotNull, or does not parse as a long, the elapsed seconds stay 0, so the text
     * becomes "1" in the 2 branch and "46" in the 4 branch.
     */
    public static void setMinutesList(List<Imdl> result){
        Imdl item;
        for (int i = result.size() - 1; i >= 0; i--) {
            item = result.get(i);
            if (result.get(i).getS() == 2) {  //判断上半场进行中
                long n = System.currentTimeMillis() / 1000;
                long s = 0;
                if (StringUtils.isNotNull(item.getOt())){
                    try {
                        // Parsing comes before the subtraction, so on a parse failure s is still 0
                        // rather than the raw now value.
                        s = Long.parseLong(item.getOt());
                        s = n - s;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long st = s / 60 + 1;
                String minute;
                if (st > 45) {
                    item.setPlus(1);  // 大于45分钟，增加补时圆点标识
                    minute = "45";
                } else {
                    minute = st + "";
                }
                item.setMinutes(minute);
            } else if (result.get(i).getS() == 4) {  //下半场进行中
                long n = System.currentTimeMillis() / 1000;
                long s = 0;
                if (StringUtils.isNotNull(item.getOt())){
                    try {
                        s = Long.parseLong(item.getOt());
                        s = n - s;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long st = (s) / 60 + 45 + 1;
                String minute;
                if (st > 90) {
                    minute = "90";
                } else {
                    minute = st + "";
                }
                item.setMinutes(minute);
            }
        }
    }


    /**
     * 刷新赛果指数
     */
    public static void countMinutes_index(FbScoreMatchRes result,boolean isLeague) {
        // Here the league fields are copied before the minutes are computed, and in grouped mode
        // setMinutes_Index runs once per group after that group's matches are labelled.
        Map<Integer, FbLeagueViewRes> map = result.getLeague();
        if (isLeague){
            List<LeagueMatchScoreBean> leagueMatch = result.getLeagueMatch();
            if (leagueMatch!=null){
                for (LeagueMatchScoreBean bean : leagueMatch) {
                    for (int i = bean.getMatchs().size() - 1; i >= 0; i--) {
                        bean.getMatchs().get(i).setL(map.get(bean.getMatchs().get(i).getLi()).getN());
                        bean.getMatchs().get(i).setLeagueColor(map.get(bean.getMatchs().get(i).getLi()).getColor());
                        bean.getMatchs().get(i).setLeagueHot(map.get(bean.getMatchs().get(i).getLi()).getIh());
                        bean.getMatchs().get(i).setLeagueFullName(map.get(bean.getMatchs().get(i).getLi()).getLeagueFullName());
                    }
                    setMinutes_Index(bean.getMatchs());
                }
            }
        }else {
            for (int i = result.getMatchs().size() - 1; i >= 0; i--) {
                result.getMatchs().get(i).setL(map.get(result.getMatchs().get(i).getLi()).getN());
                result.getMatchs().get(i).setLeagueColor(map.get(result.getMatchs().get(i).getLi()).getColor());
                result.getMatchs().get(i).setLeagueHot(map.get(result.getMatchs().get(i).getLi()).getIh());
                result.getMatchs().get(i).setLeagueFullName(map.get(result.getMatchs().get(i).getLi()).getLeagueFullName());
            }
            setMinutes_Index(result.getMatchs());
        }
    }

    /**
     * getOt() is parsed without a guard here. A row with getS() 2 or 4 whose value is null or not
     * numeric throws NumberFormatException out of the method, and the lower-index rows not yet
     * reached by the reverse loop keep their old text.
     */
    public static void setMinutes_Index(List<ImdlScoreCorner> matchs){
        for (int i = matchs.size() - 1; i >= 0; i--) {
            if (matchs.get(i).getS() == 2) {  //判断上半场进行中
                long star = Long.parseLong(matchs.get(i).getOt());
                long n = System.currentTimeMillis() / 1000;
                long st = (n - star) / 60 + 1;
                String minute;
                if (st > 45) { //大于45分钟，增加补时圆点标识
                    matchs.get(i).setPlus(1);
                    minute = "45";
                } else {
                    minute = st + "";
                }
                matchs.get(i).setMinutes(minute);
            } else if (matchs.get(i).getS() == 4) {  //下半场进行中
                long star = Long.parseLong(matchs.get(i).getOt());
                long n = System.currentTimeMillis() / 1000;
                long st = (n - star) / 60 + 45 + 1;
                String minute;
                if (st > 90) {
                    minute = "90";
                } else {
                    minute = st + "";
                }
                matchs.get(i).setMinutes(minute);
            }
        }
    }

    /**
     * 过滤有数据源的数据：标准赛果
     */
    public static List<ResultBean> filter_jingcai(List<ResultBean> matches) {
        // Returns a new list holding, in input order, the rows whose getOfficialCode() passes
        // StringUtils.isNotNull. The input is not modified, and a null or empty input gives an
        // empty list.
        List<ResultBean> temp = new ArrayList<>();
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                if (StringUtils.isNotNull(matches.get(i).getOfficialCode())) {
                    temp.add(matches.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * Same official-code filter, for Imdl rows.
     */
    public static List<Imdl> filterJingCai(List<Imdl> matchs) {
        List<Imdl> temp = new ArrayList<>();
        if (matchs != null) {
            for (int i = 0; i < matchs.size(); i++) {
                if (StringUtils.isNotNull(matchs.get(i).getOfficialCode())) {
                    temp.add(matchs.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * Same official-code filter, for ImdlScoreCorner rows.
     */
    public static List<ImdlScoreCorner> filterJingCai_Index(List<ImdlScoreCorner> matchs) {
        List<ImdlScoreCorner> temp = new ArrayList<>();
        if (matchs != null) {
            for (int i = 0; i < matchs.size(); i++) {
                if (StringUtils.isNotNull(matchs.get(i).getOfficialCode())) {
                    temp.add(matchs.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * Same official-code filter, for IndexResultBean rows.
     */
    public static List<IndexResultBean> filterJingCai_race_index(List<IndexResultBean> matches) {
        List<IndexResultBean> temp = new ArrayList<>();
        if (matches != null) {
            for (int i = 0; i < matches.size(); i++) {
                if (StringUtils.isNotNull(matches.get(i).getOfficialCode())) {
                    temp.add(matches.get(i));
                }
            }
        }
        return temp;
    }


    /**
     * 过滤热门数据：标准赛果
     */
    public static List<ResultBean> filterHot_race_time(List<ResultBean> matches) {
        // Keeps, in a new list and in input order, only the rows whose getLeagueHot() is exactly
        // 1. A null input gives an empty list.
        List<ResultBean> temp = new ArrayList<>();
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).getLeagueHot() == 1) {
                    temp.add(matches.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * 过滤热门数据：指数赛果
     */
    public static List<IndexResultBean> filterHot_race_index(List<IndexResultBean> matches) {
        // Same hot-flag filter as filterHot_race_time, for IndexResultBean rows.
        List<IndexResultBean> temp = new ArrayList<>();
        if (matches != null) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).getLeagueHot() == 1) {
                    temp.add(matches.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * 过滤热门数据：赛果指数
     */
    public static List<ImdlScoreCorner> hotData_time_index(List<ImdlScoreCorner> matches) {
        // Same hot-flag filter, for ImdlScoreCorner rows whose hot value countMinutes_index copied
        // from the league map.
        List<ImdlScoreCorner> temp = new ArrayList<>();
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).getLeagueHot() == 1) {
                    temp.add(matches.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * 过滤热门数据
     */
    public static List<Imdl> hotData_time(List<Imdl> matches) {
        // Same hot-flag filter, for Imdl rows whose hot value countMinutes copied from the league
        // map's getIh().
        List<Imdl> temp = new ArrayList<>();
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).getLeagueHot() == 1) {
                    temp.add(matches.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * 根据筛选的赛事列表进行过滤：即时盘
     */
    public static void filter(FbMatchViewRes result, boolean isLeague) {
        // Both guards have to pass: the flag saved by saveHideCompList, and a stored filter
        // position equal to FB_CURRENT_CHILD_FRAGMENT_POSITION. getImmediatelyFilterPosition
        // returns -1 when no position was ever stored.
        if (!hasSelecteData()) {
            ViseLog.i("没有筛选过数据，默认全部展示");
            return;
        }

        if (getImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION) != FB_CURRENT_CHILD_FRAGMENT_POSITION) {
            return;
        }

        // This is read after the flag check. If the expiry has passed, this call itself resets the
        // option to 0 and clears the flag, and 0 then takes the league-id branch below. Options 6
        // and 7 filter by odds value, and every other option filters by league id.
        int optionsPosition = getCurrentOptions_immediately();
        Map<Integer, Map<Integer, IndexDataBean>> odds = result.getOdds();
        if (isLeague){
            List<LeagueMatchBean> leagueMatch = result.getLeagueMatch();
            if (leagueMatch!=null){
                for (LeagueMatchBean bean : leagueMatch) {
                    List<Imdl> list = new ArrayList<>();
                    List<Imdl> matchs = bean.getMatchs();
                    for (int i = 0; i < matchs.size(); i++) {
                        if (optionsPosition == 7 || optionsPosition == 6) {  // 按赔率筛选
                            // A match stays only when odds exist for its id under inner key 2 and
                            // the string form of that entry's getMiddle() is a stored odds value.
                            // For example, a middle of 0.5 is looked up as "0.5".
                            if (odds != null && odds.get(matchs.get(i).getId()) != null
                                    && odds.get(matchs.get(i).getId()).get(2) != null
                                    && CompetitionSelectDao.findByOddsValue(String.valueOf(odds.get(matchs.get(i).getId()).get(2).getMiddle())) != null) {
                                list.add(matchs.get(i));
                            }
                        } else {  // 按联赛筛选
                            if (CompetitionSelectDao.findByLeagueId(matchs.get(i).getLi()) != null) {
                                list.add(matchs.get(i));
                            }
                        }
                    }
                    // Each group's match list is replaced even when nothing is kept. Empty groups
                    // remain in getLeagueMatch().
                    bean.setMatchs(list);
                }
            }
        }else {
            List<Imdl> matchs = result.getMatchs();
            List<Imdl> list = new ArrayList<>();
            for (int i = 0; i < matchs.size(); i++) {
                if (optionsPosition == 7 || optionsPosition == 6) {  // 按赔率筛选
                    if (odds != null && odds.get(matchs.get(i).getId()) != null
                            && odds.get(matchs.get(i).getId()).get(2) != null
                            && CompetitionSelectDao.findByOddsValue(String.valueOf(odds.get(matchs.get(i).getId()).get(2).getMiddle())) != null) {
                        list.add(matchs.get(i));
                    }
                } else {  // 按联赛筛选
                    if (CompetitionSelectDao.findByLeagueId(matchs.get(i).getLi()) != null) {
                        list.add(matchs.get(i));
                    }
                }
            }
            result.setMatchs(list);
        }
    }

    /**
     * 根据筛选的赛事列表进行过滤：赛果指数
     */
    public static void filter_index(FbScoreMatchRes result, boolean isLeague) {
        // Same guards, option test and DAO lookups as filter(FbMatchViewRes), applied to the
        // ImdlScoreCorner rows of a FbScoreMatchRes. Groups left empty also stay in place.
        if (!hasSelecteData()) {
            ViseLog.i("没有筛选过数据，默认全部展示");
            return;
        }

        if (getImmediatelyFilterPosition(SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION) != FB_CURRENT_CHILD_FRAGMENT_POSITION) {
            return;
        }

        int optionsPosition = getCurrentOptions_immediately();
        Map<Integer, Map<Integer, IndexDataBean>> odds = result.getOdds();
        if (isLeague){
            List<LeagueMatchScoreBean> leagueMatch = result.getLeagueMatch();
            if (leagueMatch!=null){
                for (LeagueMatchScoreBean bean : leagueMatch) {
                    List<ImdlScoreCorner> matchs = bean.getMatchs();
                    List<ImdlScoreCorner> list = new ArrayList<>();
                    for (int i = 0; i < matchs.size(); i++) {
                        if (optionsPosition == 7 || optionsPosition == 6) {  // 按赔率筛选
                            if (odds != null && odds.get(matchs.get(i).getId()) != null
                                    && odds.get(matchs.get(i).getId()).get(2) != null
                                    && CompetitionSelectDao.findByOddsValue(String.valueOf(odds.get(matchs.get(i).getId()).get(2).getMiddle())) != null) {
                                list.add(matchs.get(i));
                            }
                        } else {  // 按联赛筛选
                            if (CompetitionSelectDao.findByLeagueId(matchs.get(i).getLi()) != null) {
                                list.add(matchs.get(i));
                            }
                        }
                    }
                    bean.setMatchs(list);
                }
            }
        }else {
            List<ImdlScoreCorner> matchs = result.getMatchs();
            List<ImdlScoreCorner> list = new ArrayList<>();
            for (int i = 0; i < matchs.size(); i++) {
                if (optionsPosition == 7 || optionsPosition == 6) {  // 按赔率筛选
                    if (odds != null && odds.get(matchs.get(i).getId()) != null
                            && odds.get(matchs.get(i).getId()).get(2) != null
                            && CompetitionSelectDao.findByOddsValue(String.valueOf(odds.get(matchs.get(i).getId()).get(2).getMiddle())) != null) {
                        list.add(matchs.get(i));
                    }
                } else {  // 按联赛筛选
                    if (CompetitionSelectDao.findByLeagueId(matchs.get(i).getLi()) != null) {
                        list.add(matchs.get(i));
                    }
                }
            }
            result.setMatchs(list);
        }
    }

    /**
     * 赛程：标准赛果
     */
    public static void filter(ResultsRes result, boolean isLeague) {
        // Uses the in-memory selectList instead of the DAO. A match is added once for each
        // selectList entry carrying its league id, so a duplicated id duplicates the match. The
        // list is cleared afterwards, so the next call without a new selection returns early and
        // shows everything.
        if (isLeague){
            List<LeagueMatchBean> leagueMatch = result.getData().getLeagueMatch();
            if (leagueMatch!=null){
                // This emptiness check runs only when the group list is non-null. A null group
                // list skips filtering and leaves selectList as it is.
                if(isEmpty(selectList)) {   //没有筛选过数据，默认全部展示
                    return;
                }
                for (LeagueMatchBean bean : leagueMatch) {
                    List<Imdl> list1 = new ArrayList<>();
                    List<Imdl> matchs = bean.getMatchs();
                    for (int i = 0; i < matchs.size(); i++) {
                        int page_id = matchs.get(i).getLi();
                        for (CompSelect unit : selectList) {
                            if (page_id == unit.getLeagueId()) {
                                list1.add(matchs.get(i));
                            }
                        }
                    }
                    bean.setMatchs(list1);
                }
                selectList.clear();
            }
        }else {
            List<ResultBean> list = result.getData().getResult();
            List<ResultBean> temp = new ArrayList<>();
            ViseLog.e("selectList====null" + " isLeague ====" + isLeague);
            if(isEmpty(selectList)) {   //没有筛选过数据，默认全部展示
                ViseLog.i("未筛选数据，内存里没有保存筛选过的数据，不需要过滤");
                return;
            }

            ViseLog.d("删除被隐藏的赛事前，原来list长度 ：" + list.size());
            for (int i = 0; i < list.size(); i++) {
                int page_id = list.get(i).getLi();
                for (CompSelect unit : selectList) {
                    if (page_id == unit.getLeagueId()) {
                        temp.add(list.get(i));
                    }
                }
            }

            result.getData().setResult(temp);
            selectList.clear();
        }
    }

    /**
     * 赛果指数
     */
    public static void filter(ResultsIndexRes result, boolean isLeague) {
        // In grouped mode this overload differs from the ResultsRes one: groups with no kept match
        // are dropped and the group list is replaced by the survivors. An empty result therefore
        // means no selected league had matches.
        if (isLeague){
            List<LeagueMatchScoreBean> leagueMatch = result.getData().getLeagueMatch();
            if (leagueMatch!=null){
                List<LeagueMatchScoreBean> leagues = new ArrayList<>();
                if(isEmpty(selectList)) {   //没有筛选过数据，默认全部展示
                    return;
                }
                for (LeagueMatchScoreBean bean : leagueMatch) {
                    List<ImdlScoreCorner> temp = new ArrayList<>();
                    for (int i = 0; i < bean.getMatchs().size(); i++) {
                        int page_id = bean.getMatchs().get(i).getLi();
                        for (CompSelect unit : selectList) {
                            if (page_id == unit.getLeagueId()) {
                                temp.add(bean.getMatchs().get(i));
                            }
                        }
                    }
                    if (temp.size()>0){
                        bean.setMatchs(temp);
                        leagues.add(bean);
                    }
                }
                result.getData().setLeagueMatch(leagues);
                selectList.clear();
            }
        }else {
            List<IndexResultBean> list = result.getData().getResult();
            List<IndexResultBean> temp = new ArrayList<>();
            if(isEmpty(selectList)) {   //没有筛选过数据，默认全部展示
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                int page_id = list.get(i).getLi();
                for (CompSelect unit : selectList) {
                    if (page_id == unit.getLeagueId()) {
                        temp.add(list.get(i));
                    }
                }
            }
            result.getData().setResult(temp);
            selectList.clear();
        }
    }


    /**
     * 是否有筛选过数据
     */
    public static boolean hasSelecteData() {
        // This flag is read by the DAO-based filters and the adapter builders. saveHideCompList
        // sets it on the undated path and clears it on a dated one, and
        // getCurrentOptions_immediately clears it once the expiry has passed.
        return getInstance(MyApp.getContext()).getBoolean("HAS_SELECT_DATA");
    }

    public static void setHasSelecteData(boolean hasSelecteData) {
        getInstance(MyApp.getContext()).putBoolean("HAS_SELECT_DATA", hasSelecteData);
    }


    /**
     * 数据库中已有隐藏赛事，是否包含此赛事
     */
    public static boolean isHide(int sheetLeagueId) {
        // Scans every stored row and stops at the first with the given league id; an empty table
        // gives false. The stored rows are those saveHideCompListToDao inserted, which are the
        // entries whose state was SELECT_TRUE.
        boolean isHide = false;
        List<CompSelect> selectDatas = CompetitionSelectDao.findAll();
        for (CompSelect unit : selectDatas) {
            int current = sheetLeagueId;
            if (current == unit.getLeagueId()) {
                isHide = true;
                ViseLog.d("推送过来的赛事已被隐藏，不提示用户 id：" + sheetLeagueId);
                break;
            } else {
                isHide = false;
            }
        }
        return isHide;
    }

    


    /**
     * Maps the presence of a stored row with this league id to SELECT_TRUE and its absence to
     * SELECT_FALSE. change2AdapterList uses it to restore each row's state.
     */
    public static String getStatus(int id) {
        String status;
        if (CompetitionSelectDao.findByLeagueId(id) != null) {
            status = SELECT_TRUE;
        } else {
            status = SELECT_FALSE;
        }
        return status;
    }

    /**
     * Same mapping as getStatus, but the lookup is by odds value. handicapAdapterList passes a
     * league name string here.
     */
    public static String getOddsStatus(String id) {
        String status;
        if (CompetitionSelectDao.findByOddsValue(id) != null) {
            status = SELECT_TRUE;
        } else {
            status = SELECT_FALSE;
        }
        return status;
    }

    /**
     * 根据联赛数据组装筛选列表
     *
     * @param data    所有联赛
     * @param tabType 当前标签
     */
    public static List<CompSelect> change2AdapterList(CompRes data, int tabType) {
        // Flattens every group's count list into one CompSelect per entry, labelled with the name
        // and count. For example, a league "X" with count 12 gives "X(12)". Any exception, such as
        // a null data or count list, stops the build, and the rows made so far are returned.
        List<CompSelect> adapters = new ArrayList<>();
        try {
            List<CompRes.DataBean> datas = data.getData();
            for (int i = 0; i < datas.size(); i++) {
                List<CompRes.DataBean.CountListBean> countList = datas.get(i).getCountList();
                for (int j = 0; j < countList.size(); j++) {
                    CompSelect item = new CompSelect();
                    item.setCompName(countList.get(j).getLeagueName());
                    item.setATOz(countList.get(j).getLeagueName() + "(" + countList.get(j).getCount() + ")");
                    item.setLeagueId(countList.get(j).getLeagueId());
                    item.setCount(countList.get(j).getCount());

                    /**
                     * 即时盘且当前标签筛选过时，按数据库记录设置选中状态
                     * 否则默认选中
                     */
                    if (getCurrentOptions_immediately() == tabType && REQ_DATE == null && hasSelecteData()) {
                        // This branch needs the stored option to equal tabType, no REQ_DATE and
                        // the flag set. getCurrentOptions_immediately is evaluated first and may
                        // itself clear the flag once the expiry has passed, so an expired
                        // selection falls back to SELECT_TRUE for every row.
                        String status = getStatus(countList.get(j).getLeagueId());
                        item.setState(status);
                    } else {
                        item.setState(Const.SELECT_TRUE);
                    }
                    adapters.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapters;
    }

    /**
     * 让球盘亚盘字母列表数据
     *
     * @param data       所有数据
     * @param currLetter 当前字母
     * @param tabType    当前标签
     */
    public static List<CompSelect> handicapAdapterList(List<HandicapData> data, String currLetter, int tabType) {
        // Builds rows only for groups whose getLetter() equals currLetter. No league id is set;
        // the league name is stored instead, and the restore path looks up the saved state by odds
        // value using that name.
        List<CompSelect> adapters = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getLetter().equals(currLetter)) {
                    List<HandicapData.HandicapList> list = data.get(i).getCountList();
                    for (int j = 0; j < list.size(); j++) {
                        CompSelect item = new CompSelect();
                        item.setCompName(list.get(j).getLeagueName());
                        item.setATOz(list.get(j).getLeagueName() + "(" + list.get(j).getCount() + ")");
                        item.setCount(list.get(j).getCount());
                        item.setLeagueName(list.get(j).getLeagueName());
                        /**
                         * 即时盘且当前标签筛选过时，按数据库记录设置选中状态
                         * 否则默认选中
                         */
                        if (getCurrentOptions_immediately() == tabType && REQ_DATE == null && hasSelecteData()) {
                            // A null league name on the restore path leaves the row's state unset
                            // rather than defaulting it.
                            if (list.get(j).getLeagueName() != null) {
                                String status = getOddsStatus(list.get(j).getLeagueName());
                                ViseLog.e("Competition==" + status);
                                item.setState(status);
                            }
                        } else {
                            item.setState(Const.SELECT_TRUE);
                        }
                        adapters.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapters;
    }

    /**
     * Builds one row per entry of the response's league map, all SELECT_TRUE, without consulting
     * stored state. Row order follows the map's iteration order.
     */
    public static List<CompSelect> change2AdapterList_group(GCompSelectRes data, int tabType) {
        List<CompSelect> adapters = new ArrayList<>();
        try {
            Map<String, GCompSelectLeagueBean2> map = data.getData().getLeague();
            for (Map.Entry<String, GCompSelectLeagueBean2> entry : map.entrySet()) {
                GCompSelectLeagueBean2 bean = entry.getValue();
                CompSelect item = new CompSelect();
                item.setCompName(bean.getN());
                item.setATOz(bean.getN() + "(" + bean.getC() + ")");
                item.setLeagueId(bean.getId());
                item.setCount(bean.getC());
                item.setState(SELECT_TRUE);
                adapters.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapters;
    }

    /**
     * Sums getCount() over rows whose state is SELECT_TRUE. For example, states TRUE, FALSE, TRUE
     * with counts 3, 5, 2 give 5. A null list or a row with a null state raises an exception that
     * is caught, and the sum reached so far is returned.
     */
    public static int count(List<CompSelect> units) {
        int count = 0;
        try {
            for (CompSelect unit : units) {
                if (unit.getState().equals(SELECT_TRUE)) {
                    count += unit.getCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 设置国家界面adapter状态
     * 筛选界面使用
     *
     * @param currentState 当前界面的状态
     * @param units        数据源
     */
    public static List<FilterCountryData> setCountryAdapterState(String currentState, String setState, List<FilterCountryData> units) {
        // The given list is changed in place and returned. SELECT_All gives every row setState.
        // SELECT_REVERSE ignores setState and flips each row, with any state other than
        // SELECT_TRUE becoming SELECT_TRUE. Any other currentState leaves the rows unchanged.
        if (currentState.equals(Const.SELECT_All)) {   // 全选
            for (FilterCountryData unit : units) {
                unit.setState(setState);
            }
        } else if (currentState.equals(Const.SELECT_REVERSE)) {   // 反选
            for (FilterCountryData unit : units) {
                if (unit.getState().equals(SELECT_TRUE)) {
                    unit.setState(Const.SELECT_FALSE);
                } else {
                    unit.setState(Const.SELECT_TRUE);
                }
            }
        }
        return units;
    }

    /**
     * 设置赛事页面adapter状态
     * 筛选界面使用
     *
     * @param currentState 当前界面的状态
     * @param units        数据源
     */
    public static List<CompSelect> setSelectAdapterState(String currentState, String setState, List<CompSelect> units) {
        // Same select-all and reverse rules as setCountryAdapterState, for CompSelect rows.
        if (currentState.equals(Const.SELECT_All)) {   // 全选
            for (CompSelect unit : units) {
                unit.setState(setState);
            }
        } else if (currentState.equals(Const.SELECT_REVERSE)) {   // 反选
            for (CompSelect unit : units) {
                if (unit.getState().equals(SELECT_TRUE)) {
                    unit.setState(Const.SELECT_FALSE);
                } else {
                    unit.setState(Const.SELECT_TRUE);
                }
            }
        }
        return units;
    }


    /**
     * 批量设置数据
     */
    public static void setLeagueIndexData(boolean isLive, List<ImdlScoreCorner> mFbMatchesList, Map<Integer, Map<Integer, IndexDataBean>> fb) {
        // Always passes isFresh true, so every available type overwrites the row whether or not
        // the values changed. isLive applies types 1, 2 and 3, otherwise only type 4, which
        // checkOddsValues writes into the type-1 fields. The change results are discarded.
        for (int i = 0; i < mFbMatchesList.size(); i++) {
            if (isLive) {
                if (fb != null && fb.get(mFbMatchesList.get(i).getId()) != null
                        && fb.get(mFbMatchesList.get(i).getId()).get(1) != null) {
                    checkOddsValues(true, fb.get(mFbMatchesList.get(i).getId()).get(1), mFbMatchesList.get(i), 1);
                }
                if (fb != null && fb.get(mFbMatchesList.get(i).getId()) != null
                        && fb.get(mFbMatchesList.get(i).getId()).get(2) != null) {
                    checkOddsValues(true, fb.get(mFbMatchesList.get(i).getId()).get(2), mFbMatchesList.get(i), 2);
                }
                if (fb != null && fb.get(mFbMatchesList.get(i).getId()) != null
                        && fb.get(mFbMatchesList.get(i).getId()).get(3) != null) {
                    checkOddsValues(true, fb.get(mFbMatchesList.get(i).getId()).get(3), mFbMatchesList.get(i), 3);
                }
            } else {
                if (fb != null && fb.get(mFbMatchesList.get(i).getId()) != null
                        && fb.get(mFbMatchesList.get(i).getId()).get(4) != null) {
                    checkOddsValues(true, fb.get(mFbMatchesList.get(i).getId()).get(4), mFbMatchesList.get(i), 4);
                }
            }
        }
    }

    /**
     * 批量设置数据
     */
    public static boolean setOddsData_Time(boolean isFresh, boolean isLive, List<IndexResultBean> data, Map<Integer, Map<Integer, IndexDataBean>> mGSocketUnit) {
        // isSet is true once any check of any type or match wrote values.
        boolean isSet = false;
        int oddsType;
        // Same type choice as setLeagueIndexData but for IndexResultBean rows and with the
        // caller's isFresh. With isFresh false, only rows whose values already exist and differ
        // are rewritten.
        for (int i = 0; i < data.size(); i++) {
            if (mGSocketUnit != null && mGSocketUnit.get(data.get(i).getId()) != null) {
                if (isLive) {
                    if (mGSocketUnit.get(data.get(i).getId()).get(1) != null) {
                        oddsType = 1;
                        isSet |= checkResultOddsValues(isFresh, mGSocketUnit.get(data.get(i).getId()).get(1), data.get(i), oddsType);
                    }
                    if (mGSocketUnit.get(data.get(i).getId()).get(2) != null) {
                        oddsType = 2;
                        isSet |= checkResultOddsValues(isFresh, mGSocketUnit.get(data.get(i).getId()).get(2), data.get(i), oddsType);
                    }
                    if (mGSocketUnit.get(data.get(i).getId()).get(3) != null) {
                        oddsType = 3;
                        isSet |= checkResultOddsValues(isFresh, mGSocketUnit.get(data.get(i).getId()).get(3), data.get(i), oddsType);
                    }
                } else {
                    if (mGSocketUnit.get(data.get(i).getId()).get(4) != null) {
                        oddsType = 4;
                        isSet |= checkResultOddsValues(isFresh, mGSocketUnit.get(data.get(i).getId()).get(4), data.get(i), oddsType);
                    }
                }
            }
        }
        return isSet;
    }

    /**
     * 批量设置数据 标准赛果
     */
    public static void setOddsNormalData_Time(List<Imdl> ownLeague, Map<Integer, Map<Integer, IndexDataBean>> mGSocketUnit) {
        // Forces the type-2 values onto each Imdl row that has them. No other odds type is used
        // for these rows.
        for (int i = 0; i < ownLeague.size(); i++) {
            if (mGSocketUnit != null && mGSocketUnit.get(ownLeague.get(i).getId()) != null) {
                if (mGSocketUnit.get(ownLeague.get(i).getId()).get(2) != null) {
                    int type = 2;
                    checkNormalOddsValues(true, mGSocketUnit.get(ownLeague.get(i).getId()).get(type), ownLeague.get(i));
                }
            }
        }
    }

    /**
     * 批量设置数据 标准赛果
     */
    public static boolean setOddsNormalData_race(boolean isFresh, List<ResultBean> data, Map<Integer, Map<Integer, IndexDataBean>> fb) {
        // As in setOddsData_Time, isSet stays true once any match is updated.
        boolean isSet = false;
        int oddsType;
        // Null data returns false. The status test and change rule are the same as in
        // checkNormalOddsValues, written out here for ResultBean rows.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (fb != null && fb.get(data.get(i).getId()) != null) {
                    if (fb.get(data.get(i).getId()).get(2) != null) {
                        oddsType = 2;
                        IndexDataBean indexData = fb.get(data.get(i).getId()).get(oddsType);
                        if (indexData != null) {
                            double left, top, bottom;
                            // getS() from 2 to 7 selects the run values and exactly 8 the end
                            // values. Anything else, such as 0 or 9, selects the plain values.
                            if (data.get(i).getS() > 1 && data.get(i).getS() < 8) {  //滚球，走地
                                left = indexData.getRunLeft();
                                top = indexData.getRunMiddle();
                                bottom = indexData.getRunRight();
                            } else if (data.get(i).getS() == 8) {   //完场
                                left = indexData.getEndLeft();
                                top = indexData.getEndMiddle();
                                bottom = indexData.getEndRight();
                            } else {
                                left = indexData.getLeft();
                                top = indexData.getMiddle();
                                bottom = indexData.getRight();
                            }

                            // Without isFresh a row is rewritten only when getLeft() is already
                            // non-null and one of the three values differs, so rows never filled
                            // stay empty until a forced refresh.
                            if (isFresh || (data.get(i).getLeft() != null
                                    && (data.get(i).getLeft() != left || data.get(i).getMiddle() != top || data.get(i).getRight() != bottom))) {    //赔率发生变化，需要更新
                                data.get(i).setLeft(left);
                                data.get(i).setMiddle(top);
                                data.get(i).setRight(bottom);
                                isSet = true;
                            }
                        }
                    }
                }
            }
        }
        return isSet;
    }

    /**
     * 检查赔率是否发生变化 标准赛果
     */
    public static boolean checkOddsChange_Normal(Imdl data, Map<Integer, Map<Integer, IndexDataBean>> mGSocketUnit) {
        boolean isSet = false;
        // All three stored values must be non-null before the check, and it runs with isFresh
        // false, so true means the type-2 values differed and were written.
        if (data != null && data.getMiddle() != null && data.getLeft() != null && data.getRight() != null &&
                mGSocketUnit != null && mGSocketUnit.get(data.getId()) != null) {
            if (mGSocketUnit.get(data.getId()).get(2) != null) {
                isSet = checkNormalOddsValues(false, mGSocketUnit.get(data.getId()).get(2), data);
            }
        }
        return isSet;
    }

    /**
     * 检测单个数据是否有变化过
     */
    public static boolean checkOddsChange_Score(boolean isLive, ImdlScoreCorner data, Map<Integer, Map<Integer, IndexDataBean>> mGSocketUnit) {
        // As in setOddsData_Time, the result is true once any odds type checked wrote values.
        boolean isSet = false;
        // Single-row, non-forced form of setLeagueIndexData. It returns true when any applied type
        // found a difference and wrote it.
        if (mGSocketUnit != null && data != null && mGSocketUnit.get(data.getId()) != null) {
            if (isLive) {
                int oddsType;
                if (mGSocketUnit.get(data.getId()).get(1) != null) {
                    oddsType = 1;
                    isSet |= checkOddsValues(false, mGSocketUnit.get(data.getId()).get(1), data, oddsType);
                }
                if (mGSocketUnit.get(data.getId()).get(2) != null) {
                    oddsType = 2;
                    isSet |= checkOddsValues(false, mGSocketUnit.get(data.getId()).get(2), data, oddsType);
                }
                if (mGSocketUnit.get(data.getId()).get(3) != null) {
                    oddsType = 3;
                    isSet |= checkOddsValues(false, mGSocketUnit.get(data.getId()).get(3), data, oddsType);
                }
            } else {
                if (mGSocketUnit.get(data.getId()).get(4) != null) {
                    int oddsType = 4;
                    isSet |= checkOddsValues(false, mGSocketUnit.get(data.getId()).get(4), data, oddsType);
                }
            }
        }
        return isSet;
    }

    /**
     * The chosen triple goes into the field set for oddsType: 2 into Left2, Middle2 and Right2, 3
     * into the type-3 fields, and any other value, including 1 and 4, into the type-1 fields. A
     * null stored left value for that set blocks a non-forced write. For example, getS() 8 with
     * oddsType 4 copies the end values into the type-1 fields.
     */
    public static boolean checkResultOddsValues(boolean isFresh, IndexDataBean indexData, IndexResultBean data, int oddsType) {
        if (indexData != null) {
            double left, top, bottom;
            if (data.getS() > 1 && data.getS() < 8) {  //滚球，走地
                left = indexData.getRunLeft();
                top = indexData.getRunMiddle();
                bottom = indexData.getRunRight();
            } else if (data.getS() == 8) {   //完场
                left = indexData.getEndLeft();
                top = indexData.getEndMiddle();
                bottom = indexData.getEndRight();
            } else {
                left = indexData.getLeft();
                top = indexData.getMiddle();
                bottom = indexData.getRight();
            }

            if (oddsType == 2) {
                if (isFresh || (data.getLeft2() != null && (left != data.getLeft2() || top != data.getMiddle2() || bottom != data.getRight2()))) {    //赔率发生变化，需要更新
                    data.setLeft2(left);
                    data.setMiddle2(top);
                    data.setRight2(bottom);
                    return true;
                }
            } else if (oddsType == 3) {
                if (isFresh || (data.getLeft3() != null && (left != data.getLeft3() || top != data.getMiddle3() || bottom != data.getRight3()))) {    //赔率发生变化，需要更新
                    data.setLeft3(left);
                    data.setMiddle3(top);
                    data.setRight3(bottom);
                    return true;
                }
            } else {
                if (isFresh || (data.getLeft1() != null && (left != data.getLeft1() || top != data.getMiddle1() || bottom != data.getRight1()))) {    //赔率发生变化，需要更新
                    data.setLeft1(left);
                    data.setMiddle1(top);
                    data.setRight1(bottom);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查赔率是否变化并更新
     */
    public static boolean checkOddsValues(boolean isFresh, IndexDataBean indexData, ImdlScoreCorner data, int oddsType) {
        if (indexData != null) {
            double left, top, bottom;
            if (data.getS() > 1 && data.getS() < 8) {  //滚球，走地
                left = indexData.getRunLeft();
                top = indexData.getRunMiddle();
                bottom = indexData.getRunRight();
            } else if (data.getS() == 8) {   //完场
                left = indexData.getEndLeft();
                top = indexData.getEndMiddle();
                bottom = indexData.getEndRight();
            } else {
                left = indexData.getLeft();
                top = indexData.getMiddle();
                bottom = indexData.getRight();
            }

            if (oddsType == 2) {
                if (isFresh || (data.getLeft2() != null && (left != data.getLeft2() || top != data.getMiddle2() || bottom != data.getRight2()))) {    //赔率发生变化，需要更新
                    data.setLeft2(left);
                    data.setMiddle2(top);
                    data.setRight2(bottom);
                    return true;
                }
            } else if (oddsType == 3) {
                if (isFresh || (data.getLeft3() != null && (left != data.getLeft3() || top != data.getMiddle3() || bottom != data.getRight3()))) {    //赔率发生变化，需要更新
                    data.setLeft3(left);
                    data.setMiddle3(top);
                    data.setRight3(bottom);
                    return true;
                }
            } else {
                if (isFresh || (data.getLeft1() != null && (left != data.getLeft1() || top != data.getMiddle1() || bottom != data.getRight1()))) {    //赔率发生变化，需要更新
                    data.setLeft1(left);
                    data.setMiddle1(top);
                    data.setRight1(bottom);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 检测单个数据是否有变化过
     */
    public static boolean checkNormalOddsValues(boolean isFresh, IndexDataBean indexData, Imdl data) {
        // Single-triple form used for Imdl rows, whose callers pass the type-2 entry. A null
        // indexData returns false.
        if (indexData != null) {
            double left, top, bottom;
            if (data.getS() > 1 && data.getS() < 8) {  //滚球，走地
                left = indexData.getRunLeft();
                top = indexData.getRunMiddle();
                bottom = indexData.getRunRight();
            } else if (data.getS() == 8) {   //完场
                left = indexData.getEndLeft();
                top = indexData.getEndMiddle();
                bottom = indexData.getEndRight();
            } else {
                left = indexData.getLeft();
                top = indexData.getMiddle();
                bottom = indexData.getRight();
            }

            if (isFresh || (data.getLeft() != null && (left != data.getLeft() || top != data.getMiddle() || bottom != data.getRight()))) {    //赔率发生变化，需要更新
                data.setLeft(left);
                data.setMiddle(top);
                data.setRight(bottom);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断上次筛选操作是否仍在有效期内
     *
     * @return true 仍有效
     */
    public static boolean isSelectValid_immediately() {
        // Returns DateUtils.compare(now, stored expiry). With no stored expiry it returns false,
        // so a selection that was never saved counts as expired. setSelectValid_immediately treats
        // a false result from the same comparison as the stored expiry having passed.
        String valid = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SelectConst.SELECTED_VALID);
        String now = DateUtils.getTimestamp();
        boolean isInvalid = false;
        if (StringUtils.isNotNull(valid)) {
            isInvalid = DateUtils.compare(now, valid);
        }
        return isInvalid;
    }


    /**
     * 设置筛选操作的有效期
     * 24小时制
     */
    public static void setSelectValid_immediately() {
        String sharedValue = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(SelectConst.SELECTED_VALID);
        String now = DateUtils.getTimestamp();
        String today = DateUtils.getDate();
        String nowValid = today + " " + VALID_TIME_SELECE;
        String tomorrow = DateUtils.getTomorrow();
        String tomorrowValid = tomorrow + " " + VALID_TIME_SELECE;

        // If a stored expiry still passes DateUtils.compare(now, it), nothing changes, so repeated
        // saves within one period keep the first expiry. Otherwise the DAO rows and the old key
        // are removed, and tomorrow's date plus VALID_TIME_SELECE is stored.
        if (StringUtils.isNotNull(sharedValue)) {
            if (!DateUtils.compare(now, sharedValue)) {  // 上次已失效
                CompetitionSelectDao.deleteAll();  // 删除数据库记录
                SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(SelectConst.SELECTED_VALID);  // 删除SP失效期
                SharedPreferencesUtil.getInstance(MyApp.getContext());
                SharedPreferencesUtil.putSP(SelectConst.SELECTED_VALID, tomorrowValid);  // 设置第二天失效期
            } else {
                ViseLog.i("筛选操作还在有效期内，不重置有效期");
            }
        } else {
            // With no stored expiry, today's date plus VALID_TIME_SELECE is stored when
            // compare(now, that) holds; otherwise the same time on tomorrow's date is stored.
            if (DateUtils.compare(now, nowValid)) {  // 未到当天失效时间点
                SharedPreferencesUtil.getInstance(MyApp.getContext());
                SharedPreferencesUtil.putSP(SelectConst.SELECTED_VALID, nowValid);  // 设置当天失效期
            } else {
                SharedPreferencesUtil.getInstance(MyApp.getContext());
                SharedPreferencesUtil.putSP(SelectConst.SELECTED_VALID, tomorrowValid);  // 设置第二天失效期
            }
        }
    }

    /**
     * 获取上次标签
     */
    public static int getCurrentOptions_immediately() {
        // Reading this has side effects. Once isSelectValid_immediately returns false, the stored
        // option becomes 0 and the flag is cleared, which makes filter and filter_index return
        // early and the adapter builders fall back to all selected.
        if (!isSelectValid_immediately()) {
            getInstance(MyApp.getContext()).putInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY, 0);
            setHasSelecteData(false);
        }
        return getInstance(MyApp.getContext()).getInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY);
    }

    /**
     * 获取上次标签
     */
    public static int getCurrentOptions_others() {
        // Dated-request counterpart, with no expiry check and no reset.
        return getInstance(MyApp.getContext()).getInt(SelectConst.CURRENT_OPTIONS_OTHERS);
    }

    /**
     * 更新当前标签
     */
    public static void updateCurrentOptions(int option) {
        // REQ_DATE chooses the key, as in saveHideCompList. A null date writes the option read by
        // getCurrentOptions_immediately; any date writes the one read by getCurrentOptions_others.
        if (REQ_DATE == null) {
            getInstance(MyApp.getContext()).removeSP(SelectConst.CURRENT_OPTIONS_IMMEDIATELY);
            getInstance(MyApp.getContext()).putInt(SelectConst.CURRENT_OPTIONS_IMMEDIATELY, option);
        } else {
            getInstance(MyApp.getContext()).removeSP(SelectConst.CURRENT_OPTIONS_OTHERS);
            getInstance(MyApp.getContext()).putInt(SelectConst.CURRENT_OPTIONS_OTHERS, option);
        }
    }

    /**
     * 联赛或赛事
     */
    public static void updateCurrentLeagueMatch(boolean hasSelecteData) {
        // Stored under CURRENT_OPTIONS_LEAGUE_MATCH; getCurrentLeagueMatch reads it back, with
        // false when it was never written.
        getInstance(MyApp.getContext()).putBoolean(SelectConst.CURRENT_OPTIONS_LEAGUE_MATCH, hasSelecteData);
    }

    /**
     * 联赛或赛事
     */
    public static boolean getCurrentLeagueMatch() {
        return getInstance(MyApp.getContext()).getBoolean(SelectConst.CURRENT_OPTIONS_LEAGUE_MATCH, false);
    }

    /**
     * 更新当前比分模式
     */
    public static void updateCurrentScoreModel(String option) {
        // Written through the static putSP after obtaining the instance, the same pattern
        // setSelectValid_immediately uses. getCurrentScoreModel reads the value back with
        // getString.
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(SelectConst.CURRENT_SCORE_MODEL_TYPE, option);
    }


    /**
     * 获取当前比分模式
     */
    public static String getCurrentScoreModel() {
        return getInstance(MyApp.getContext()).getString(SelectConst.CURRENT_SCORE_MODEL_TYPE);
    }

    /**
     * 筛选国家||类型
     */
    public static void updateCurrentFilterType(String type, int reqType) {
        // The preference key comes from the caller; getCurrentFilterType reads the same key, with
        // -1 when it is unset.
        getInstance(MyApp.getContext()).putInt(type, reqType);
    }

    public static int getCurrentFilterType(String type) {
        return getInstance(MyApp.getContext()).getInt(type, -1);
    }


    //筛选
    public static void updateImmediatelyFilterPosition(String type, int reqType) {
        // The filters read this position only under
        // SelectConst.CURRENT_IMMEDIATELY_FILTER_POSITION, so only writes under that key change
        // their outcome.
        getInstance(MyApp.getContext()).putInt(type, reqType);
    }

    /**
     * Returns -1 when the key was never written.
     */
    public static int getImmediatelyFilterPosition(String type) {
        return getInstance(MyApp.getContext()).getInt(type, -1);
    }

    /**
     * Receives the parsed league list from getAllCometition, or null when the response was empty.
     */
    public interface CompCallback {
        void result(CompRes res);
    }
}
