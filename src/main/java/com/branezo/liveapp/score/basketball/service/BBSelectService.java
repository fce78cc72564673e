/*
 * Keeps the user's basketball league filter and applies it to fetched match lists. A selection
 * saved while BBSelectConst.REQ_DATE is null goes to BBCompetitionSelectDao. That stored selection
 * is bounded by a deadline string and a has-selected flag in shared preferences. A selection saved
 * with a date goes into the static selectList and into the list of the child fragment at position
 * 3 or 4. filter(BBImdlRes) reads the DAO, while filter(BBResultRes) reads and then clears
 * selectList, so a dated selection is applied to one response. Other helpers turn server league
 * counts into adapter rows, flip their states and total the shown match counts.
 */
package com.branezo.liveapp.score.basketball.service;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.main.BBProcessFragment;
import com.branezo.liveapp.score.basketball.main.BBResultFragment;
import com.branezo.liveapp.score.basketball.result.entity.BBResultRes;
import com.branezo.liveapp.score.football.entity.FbLeagueViewRes;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.select.dao.BBCompetitionSelectDao;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.score.select.entity.CompRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBSelectService {

    // 内存中缓存用户选中的赛事
    public static List<BBCompSelect> selectList = new ArrayList<>();

    // 获得全部赛事
    public void getAllCometition(int matchType, final CompCallback callback) {
        // The date key is sent only when REQ_DATE is set, and selType always comes from
        // BBSelectConst.CURRENT_COMP_BB. Both failure paths hand null to the callback, so
        // CompCallback implementations must accept null.
        ViseLog.d("获取日期：" + BBSelectConst.REQ_DATE);
        Map<String, Object> prams = new HashMap<>();
        if (BBSelectConst.REQ_DATE != null) {
            prams.put("date", BBSelectConst.REQ_DATE);
        }
        prams.put("matchType", matchType);
        prams.put("selType", BBSelectConst.CURRENT_COMP_BB);
        Api.requestSelectList_bb(prams, new RequestCallback<CompRes>() {
            @Override
            public void onSucceed(CompRes compRes) {
                callback.result(compRes);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.result(null);
            }

            @Override
            public void onError() {
                callback.result(null);
            }
        });
    }

    // 按当前选择的按钮保存相应的赛事筛选数据
    public static void saveHideCompList(List<BBCompSelect> list) {
        // The flag is set before either branch, so a dated save also turns on the DAO filter in
        // filter(BBImdlRes) and the DAO-based states in change2AdapterList.
        setHasSelecteData(true);
        if (BBSelectConst.REQ_DATE == null) {
            // The deadline is refreshed first because an expired deadline makes it call
            // BBCompetitionSelectDao.deleteAll(); refreshing after the insert would wipe the rows
            // just written.
            setSelectValid_immediately(); // 更新用户选择操作的有效期
            saveHideCompListToDao(list);
        } else {
            saveHideCompListToConst(list);
        }
    }


    // 保存选中的赛事到数据库
    public static void saveHideCompListToDao(List<BBCompSelect> list) {
        // A null or empty list returns without deleting, so the previous stored selection
        // survives. Otherwise the table is replaced and only SELECT_TRUE rows are inserted, so the
        // table holds shown leagues rather than hidden ones. A row with a null state throws here.
        if (list != null && list.size() != 0) {
            BBCompetitionSelectDao.deleteAll();
            for (BBCompSelect bean : list) {
                if (bean.getState().equals(Const.SELECT_TRUE)) {
                    BBCompetitionSelectDao.insert(bean);
                }
            }
        }
    }

    // 保存选中的赛事到缓存
    public static void saveHideCompListToConst(List<BBCompSelect> list) {

        // selectList and the fragment list for position 3 or 4 are cleared before the null check,
        // so saving a null or empty list leaves them empty. For any other position neither
        // fragment list is touched.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        selectList.clear();
        if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
            BBProcessFragment.filterScheduleList.clear();
        } else if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
            BBResultFragment.filterResultList.clear();
        }
        if (list != null && list.size() != 0) {
            for (BBCompSelect bean : list) {
                if (bean.getState().equals(Const.SELECT_TRUE)) {
                    ViseLog.d("已被选中，即需要展示出来，添加到list里面");
                    selectList.add(bean);
                } else {
                    ViseLog.d("未被选中，即已被隐藏，则不添加到list里面");
                }
            }
            // The fragment list receives the same BBCompSelect objects as selectList, so it still
            // holds them after filter(BBResultRes) clears selectList.
            if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 3) {
                BBProcessFragment.filterScheduleList.addAll(selectList);
            } else if (BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION == 4) {
                BBResultFragment.filterResultList.addAll(selectList);
            }
        }
    }

    // 计算分钟数
    public static void countMinutes(List<Imdl> list) {
        // Only rows with s equal to 2 or 4 are updated. ot is read as epoch seconds and must parse
        // as a long, or NumberFormatException escapes. Minutes are whole elapsed minutes plus one:
        // with ot 600 seconds ago, 600/60+1 gives "11".
        for (int i = list.size() - 1; i >= 0; i--) {

            if (list.get(i).getS() == 2) {
                long diff = System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt());
                long second = diff / 60 + 1;

                String minutes;
                // Past 45 the text is pinned to "45" and plus is set to 1; nothing here sets plus
                // back to 0.
                if (second > 45) {
                    list.get(i).setPlus(1);
                    minutes = "45";
                } else {
                    minutes = "" + second;
                }
                list.get(i).setMinutes(minutes);
            } else if (list.get(i).getS() == 4) {
                long diff = System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt());
                // For s equal to 4 the count is offset by 45 and capped at 90. With ot 3000
                // seconds ago, 50+45+1 gives 96, so the text becomes "90" and plus becomes 1.
                long second = diff / 60 + 45 + 1;
                String minutes;
                if (second > 90) {
                    list.get(i).setPlus(1);
                    minutes = "90";
                } else {
                    minutes = "" + second;
                }
                list.get(i).setMinutes(minutes);
            }
        }
    }

    // 计算分钟数
    public static void countMinutes(ImdlRes imdlRes) {
        // Same minute rules as the list overload, but each match first gets its league name from
        // the league map by li. An li missing from the map makes getN() throw a
        // NullPointerException.
        List<Imdl> list = imdlRes.getData().getMatchs();
        Map<Integer, FbLeagueViewRes> leagueMap = imdlRes.getData().getLeague();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).setL(leagueMap.get(list.get(i).getLi()).getN());
            if (list.get(i).getS() == 2) {
                long diff = System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt());
                long second = diff / 60 + 1;

                String minutes;
                if (second > 45) {
                    list.get(i).setPlus(1);
                    minutes = "45";
                } else {
                    minutes = "" + second;
                }
                list.get(i).setMinutes(minutes);
            } else if (list.get(i).getS() == 4) {
                long diff = System.currentTimeMillis() / 1000 - Long.parseLong(list.get(i).getOt());
                long second = diff / 60 + 45 + 1;
                String minutes;
                if (second > 90) {
                    list.get(i).setPlus(1);
                    minutes = "90";
                } else {
                    minutes = "" + second;
                }
                list.get(i).setMinutes(minutes);
            }
        }
    }

    // 只保留数据库中已选中的赛事
    public static void filter(BBImdlRes res) {
        if (!hasSelecteData()) {//从未筛选过赛事,不需要过滤
            ViseLog.i("没有筛选过数据，默认全部展示");
            return;
        }
        // The filter applies only when the position saved by updateImmediatelyFilterPosition
        // equals the current child fragment position; getImmediatelyFilterPosition yields -1 when
        // none was saved.
        if (getImmediatelyFilterPosition(BBSelectConst.BB_IMMEDIATELY_FILTER_POSITION) != BBSelectConst.BB_CURRENT_CHILD_FRAGMENT_POSITION) {
            return;
        }
        // A match is kept, in original order, when the DAO has a row for its leagueId, at one DAO
        // lookup per match. The result list is replaced on the response object itself.
        List<BBImdlEntity> list = res.getData().getResult();
        List<BBImdlEntity> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (BBCompetitionSelectDao.findByLeagueId(list.get(i).getLeagueId()) != null) {
                newList.add(list.get(i));
            }
        }
        res.getData().setResult(newList);
    }

    // 只保留内存中已选中的赛事
    public static void filter(BBResultRes res) {
        List<BBImdlEntity> list = res.getData().getResult();
        List<BBImdlEntity> newList = new ArrayList<>();
        // An empty selectList leaves the response unchanged. selectList is also empty after any
        // earlier call, since it is cleared at the end.
        if (Utils.isEmpty(selectList)) {
            ViseLog.i("未筛选数据，内存里没有保存筛选过的数据，不需要过滤");
            return;
        }
        ViseLog.d("删除被隐藏的赛事前，原来list长度 ：" + list.size());
        for (int i = 0; i < list.size(); i++) {
            int leagueId = list.get(i).getLeagueId();
            // A match is added once for each selectList entry with the same leagueId, in the order
            // of the response.
            for (BBCompSelect item : selectList) {
                if (leagueId == item.getLeagueId()) {
                    newList.add(list.get(i));
                }
            }
        }
        res.getData().setResult(newList);
        // Clearing here makes a dated selection apply to one response only; the fragment lists
        // filled by saveHideCompListToConst keep their own entries.
        selectList.clear();
        ViseLog.d("删除被隐藏的赛事后，剩下list长度 ：" + list.size());
    }

    // 用户是否手动筛选过赛事
    public static boolean hasSelecteData() {
        // The flag is set true by saveHideCompList and reset to false by
        // getCurrentOptions_immediately once the deadline is no longer valid.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        return sp.getBoolean("HAS_SELECT_DATA_BB");
    }

    public static void setHasSelecteData(boolean isSelected) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        sp.putBoolean("HAS_SELECT_DATA_BB", isSelected);
    }
    
    // 是否是隐藏的赛事
    public static boolean isHide(int leagueId) {
        // Returns true when rows are stored and leagueId has none. saveHideCompListToDao only
        // writes entries whose state is SELECT_TRUE.
        List<BBCompSelect> list = BBCompetitionSelectDao.findAll();
        // An empty table yields false, so with no stored selection every league counts as shown.
        boolean result = !list.isEmpty();
        for (BBCompSelect item : list) {
            if (leagueId == item.getLeagueId()) {
                ViseLog.d("推送过来的赛事已被选中展示，提示用户 id：" + leagueId);
                result = false;
                break;
            }
        }
        return result;
    }

    // 是否展示该赛事
    public static String getStatus(int leagueId) {
        // A stored league maps to SELECT_TRUE because only shown leagues are written to the DAO.
        if (BBCompetitionSelectDao.findByLeagueId(leagueId) != null) {
            return Const.SELECT_TRUE;
        } else {
            return Const.SELECT_FALSE;
        }
    }

    public interface CompCallback {
        void result(CompRes res);
    }

    // 网络返回的数据变成适配器需要的数据
    public static List<BBCompSelect> change2AdapterList(CompRes compRes, int options) {
        // Every countList entry of every group becomes one row, in server order, and the league
        // name fills both compName and ATOz.
        List<BBCompSelect> list = new ArrayList<>();
        try {
            List<CompRes.DataBean> dataList = compRes.getData();
            for (int i = 0; i < dataList.size(); i++) {
                List<CompRes.DataBean.CountListBean> sublist = dataList.get(i).getCountList();
                for (int j = 0; j < sublist.size(); j++) {
                    BBCompSelect selectBean = new BBCompSelect();
                    selectBean.setCompName(sublist.get(j).getLeagueName());
                    selectBean.setATOz(sublist.get(j).getLeagueName());
                    selectBean.setLeagueId(sublist.get(j).getLeagueId());
                    selectBean.setCount(sublist.get(j).getCount());
                    selectBean.setColor(sublist.get(j).getColor());

                    // getCurrentOptions_immediately runs first and may clear the has-selected flag
                    // when the deadline has passed, so hasSelecteData then returns false and rows
                    // default to SELECT_TRUE. Stored states apply only when the passed option
                    // matches the saved one and no date is requested.
                    if (getCurrentOptions_immediately()==options && BBSelectConst.REQ_DATE == null && hasSelecteData()) {//滚球的选择操作只在当前有效
                        selectBean.setState(BBSelectService.getStatus(sublist.get(j).getLeagueId()));
                    } else {
                        selectBean.setState(Const.SELECT_TRUE);
                    }
                    list.add(selectBean);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null compRes or group list, ends the loop and returns the
            // rows built so far, possibly none.
            e.printStackTrace();
        }
        return list;
    }

    // 筛选有竞彩编号的赛事
    public static List<BBImdlEntity> filterJingCai(List<BBImdlEntity> list) {
        // Keeps entries whose officialCode passes StringUtils.isNotNull, in order; a null list
        // gives an empty list.
        List<BBImdlEntity> listNew = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.isNotNull(list.get(i).getOfficialCode())) {
                    listNew.add(list.get(i));
                }
            }
        }
        return listNew;
    }

    // 计算已被选中的赛事的总场数
    public static int count(List<BBCompSelect> list) {
        // Sums count over SELECT_TRUE rows: counts 5, 3 and 2 with states true, false and true
        // give 7. An exception, such as a null list or state, returns the sum reached so far.
        int count = 0;
        try {
            for (BBCompSelect entity : list) {
                if (entity.getState().equals(Const.SELECT_TRUE)) {
                    count += entity.getCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    //批量改变赛事的选中/隐藏状态
    public static List<BBCompSelect> setSelectAdapterState(String type, String state, List<BBCompSelect> list) {
        // Rows are changed in place and the same list is returned. SELECT_All sets every row to
        // state, while SELECT_REVERSE ignores state and flips each row. Any other type leaves the
        // list as is.
        if (type.equals(Const.SELECT_All)) {
            for (BBCompSelect entity : list) {
                entity.setState(state);
            }
        } else if (type.equals(Const.SELECT_REVERSE)) {
            for (BBCompSelect entity : list) {
                if (entity.getState().equals(Const.SELECT_TRUE))
                    entity.setState(Const.SELECT_FALSE);
                else
                    entity.setState(Const.SELECT_TRUE);
            }
        }
        return list;
    }

    // 滚球赛事选择操作是否在有效期内
    public static boolean isSelectValid_immediately() {
        // The selection is valid only when a deadline string is stored and DateUtils.compare of
        // the current timestamp against it holds; a missing deadline counts as invalid.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        String selectValid = sp.getString(BBSelectConst.SELECTED_VALID_BB);
        if (StringUtils.isNotNull(selectValid) && DateUtils.compare(DateUtils.getTimestamp(), selectValid)) {
            return true;
        }
        return false;
    }

    // 设置新的滚球赛事选择操作的有效期
    public static void setSelectValid_immediately() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        String selectValid = sp.getString(BBSelectConst.SELECTED_VALID_BB);
        // Deadlines are a date followed by " 15:00:00". A stored deadline that still compares
        // valid is kept unchanged.
        String timestamp = DateUtils.getTimestamp();
        String dateEnd2 = DateUtils.getTomorrow() + " 15:00:00";
        if (StringUtils.isNotNull(selectValid)) {
            if (DateUtils.compare(timestamp, selectValid)) {
                //选择操作还有效，不更新新的有效期
                ViseLog.i("筛选操作还在有效期内，不重置有效期");
            } else {
                //选择操作无效，删除所有的已选择或者已隐藏赛事数据 ，更新选择操作有效时间
                BBCompetitionSelectDao.deleteAll();
                sp.removeSP(BBSelectConst.SELECTED_VALID_BB);
                sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
                sp.putSP(BBSelectConst.SELECTED_VALID_BB, dateEnd2);
            }
        } else {
            // With no stored deadline, today's 15:00:00 is used if the current time compares valid
            // against it, otherwise tomorrow's.
            String dateEnd1 = DateUtils.getDate() + " 15:00:00";
            if (DateUtils.compare(timestamp, dateEnd1)) {
                sp.putSP(BBSelectConst.SELECTED_VALID_BB, dateEnd1);
            } else {
                sp.putSP(BBSelectConst.SELECTED_VALID_BB, dateEnd2);
            }
        }
    }

    //获取全部滚球的当前用户选择操作
    public static int getCurrentOptions_immediately() {
        // Reading the option has side effects. An invalid or missing deadline resets the stored
        // option to 0 and the has-selected flag to false before the value is returned.
        if (!isSelectValid_immediately()) {
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB, 0);
            //重置在线推送赛事隐藏标志位
            setHasSelecteData(false);
        }
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB);
    }

    //获取非滚球的当前用户选择操作
    public static int getCurrentOptions_others() {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(BBSelectConst.CURRENT_OPTIONS_OTHERS_BB);
    }

    public static void updateCurrentOptions(int options) {
        // REQ_DATE picks the key as in saveHideCompList. Null writes the option read by
        // getCurrentOptions_immediately; otherwise it writes the one read by
        // getCurrentOptions_others.
        if (BBSelectConst.REQ_DATE == null) {//滚球
            SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB);
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(BBSelectConst.CURRENT_OPTIONS_IMMEDIATELY_BB, options);
        } else {//非滚球
            SharedPreferencesUtil.getInstance(MyApp.getContext()).removeSP(BBSelectConst.CURRENT_OPTIONS_OTHERS_BB);
            SharedPreferencesUtil.getInstance(MyApp.getContext()).putInt(BBSelectConst.CURRENT_OPTIONS_OTHERS_BB, options);
        }
    }

    public static void updateImmediatelyFilterPosition(String key, int position) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        sp.putInt(key, position);
    }

    public static int getImmediatelyFilterPosition(String key) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(MyApp.getContext());
        // -1 is returned when the key has never been written.
        int filterposition = sp.getInt(key, -1);
        return filterposition;
    }
}
