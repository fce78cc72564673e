/*
 * Keeps the basketball preference record. getSettings returns a cached BBSysSettings, or loads the
 * first stored row from BBSettingsDao, or builds a default row and inserts it when none is stored.
 * update clears that cache before writing, so the next getSettings call reloads from storage. The
 * Wi-Fi autoplay flag is kept apart in shared preferences.
 */
package com.branezo.liveapp.score.settings.service;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.settings.dao.BBSettingsDao;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import java.util.List;

public class BBSettingsService {

    /**
     * Cache shared by getSettings and update; null means the next getSettings call goes back to
     * the DAO.
     */
    public static BBSysSettings mSettings;

    /**
     * 获取读取设置信息
     */
    public static BBSysSettings getSettings() {
        if (mSettings != null)
            return mSettings;

        // When several rows exist, only the first is used.
        List<BBSysSettings> settingsList = BBSettingsDao.findAll();

        BBSysSettings settings;
        if (settingsList == null || settingsList.size() == 0) {// 首次初始化
            settings = new BBSysSettings();
            settings.setRange(1);//范围 1：所有赛事,2：我的关注
            settings.setScore_tip_voice(1);//进球提示 1:打开,2:关闭
            settings.setScore_shake(2);//进球震动 1:开启,2:关闭
            settings.setNotice_bar_push(1);// 通知栏消息推送
            settings.setRanking(2);//显示球队排名 1:显示，2：不显示
            settings.setPush_pop(2);// 比赛事件推送
            settings.setPush_single_score(1);//单节比分通知 1：通知，2：不通知
            settings.setPush_start_game(1);//比赛开始 1：通知，2：不通知
            settings.setPush_end_game(1);//比赛结束 1：通知，2：不通知

            BBSettingsDao.insert(settings);// 初始化存储数据
        } else {
            settings = settingsList.get(0);
        }
        mSettings = settings;
        return mSettings;
    }

    public static void update(BBSysSettings mSettings) {
        // Clearing the cache first forces the next getSettings to call findAll instead of
        // returning the object held here.
        BBSettingsService.mSettings = null;
        BBSettingsDao.update(mSettings);
    }

    /**
     * 是否进入APP自动播放视频
     */
    public static boolean wifiAutoPlay() {
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(MyApp.getContext());
        // A missing key yields true, so autoplay is on until it is set to false.
        return preferencesUtil.getBoolean("key_auto_play_on_wifi", true);
    }

    public static void setWifiAutoPlay(boolean wifiAutoPlay) {
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(MyApp.getContext());
        preferencesUtil.putBoolean("key_auto_play_on_wifi", wifiAutoPlay);
    }
}
