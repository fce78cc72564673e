/*
 * Holds socket switch settings and syncs push switches with the server. save stores a JSON string
 * in shared preferences, and getSettings parses it back or returns a default object with every
 * switch set to 1. initUmengMatchConfig fetches server switch states and copies them into both the
 * football and basketball settings, writing each through its service's update. It also stores the
 * anchor-live tip flag. updateUmengMatchConfig sends changed switches and ignores the reply.
 */
package com.branezo.liveapp.score.settings.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.score.settings.entity.UmengMatchConfig;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import java.util.Map;

public class SocketSettingsService {

    /**
     * Preference key under which the settings JSON is stored.
     */
    public static String KEY = "SocketSettings";

    /**
     * 保存Socket配置信息
     * @param json SocketSettings.DataBean
     */
    public static void save(String json){
        // The returned instance is not used; the value is written by the static putSP.
        SharedPreferencesUtil.getInstance(MyApp.getContext());
        SharedPreferencesUtil.putSP(KEY, json);
    }

    /**
     * 获取读取Socket设置信息
     */
    public static SocketSettings.DataBean getSettings(){
        SharedPreferencesUtil pref = SharedPreferencesUtil.getInstance(MyApp.getContext());
        String json = pref.getString(KEY);
        SocketSettings.DataBean settings;
        // A stored JSON string is parsed with fastjson; otherwise defaults are built.
        if (StringUtils.isNotNull(json)){
            settings = JSON.parseObject(json, SocketSettings.DataBean.class);
        }else{
            // These defaults are not saved, so each call with nothing stored returns a new all-on
            // object.
            settings = new SocketSettings.DataBean();
            settings.setArticleBtn(1);
            settings.setBeforeBtn(1);
            settings.setCommunityBtn(1);
            settings.setEndBtn(1);
            settings.setFinalBtn(1);
            settings.setGoalBtn(1);
            settings.setMatchBtn(1);
            settings.setPushBtn(1);
            settings.setQuietTimeBtn(1);
            settings.setRecommendBtn(1);
            settings.setRedBtn(1);
            settings.setScoreBtn(1);
            settings.setSysBtn(1);
        }
        return settings;
    }

    /**
     * 获取开关状态
     */
    public static void initUmengMatchConfig() {
        // The request is asynchronous; onError and onFailed do nothing, so local settings keep
        // their previous values on failure.
        Api.getUmengMatchConfig(new RequestCallback<UmengMatchConfig>() {
            @Override
            public void onSucceed(UmengMatchConfig umengMatchConfig) {
                // These setters change the cached instances returned by getSettings(); update
                // then stores them.
                FbSysSettings settings = SettingsService.getSettings();

                // Each server boolean maps to 1 for on and 2 for off, matching the local coding;
                // for example, isFbCornerBtn false stores 2.
                settings.setPush_event_corner(umengMatchConfig.isFbCornerBtn() ? 1 : 2);
                settings.setPush_yellow_card(umengMatchConfig.isFbYellowBtn() ? 1 : 2);
                settings.setPush_start_game(umengMatchConfig.isFbComingBtn() ? 1 : 2);
                settings.setPush_end_game(umengMatchConfig.isFbEndingBtn() ? 1 : 2);
                settings.setPush_starting_lineup(umengMatchConfig.isFbLineupBtn() ? 1 : 2);
                settings.setPush_red_card(umengMatchConfig.isFbRedBtn() ? 1 : 2);
                settings.setPush_event_goal(umengMatchConfig.isFbGoalBtn() ? 1 : 2);
                settings.setNotice_bar_push(umengMatchConfig.isFootballBar() ? 1 : 2);
                // update clears the football cache and persists the changed object.
                SettingsService.update(settings);

                // The basketball record is changed the same way, then written by its own update.
                BBSysSettings bbSysSettings = BBSettingsService.getSettings();
                bbSysSettings.setNotice_bar_push(umengMatchConfig.isBasketBar() ? 1 : 2);
                bbSysSettings.setPush_start_game(umengMatchConfig.isBkComingBtn() ? 1 : 2);//比赛开始 1：通知，2：不通知
                bbSysSettings.setPush_end_game(umengMatchConfig.isBkEndingBtn() ? 1 : 2);//比赛结束 1：通知，2：不通知
                bbSysSettings.setPush_single_score(umengMatchConfig.isBkSectionBtn() ? 1 : 2);
                BBSettingsService.update(bbSysSettings);

                // This value is stored as a plain boolean, not in the 1/2 coding.
                SharedPreferencesUtil.getInstance(MyApp.getContext())
                        .putBoolean("key_startliving_tip", umengMatchConfig.isZbAnchorLiveBtn());

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 更新推送设置
     *
     * @param params Map
     */
    public static void updateUmengMatchConfig(Map<String, Object> params) {
        // The reply is ignored on every path, and local settings are not changed by this call.
        Api.updateUmengMatchConfig(params, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue obj) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }
}
