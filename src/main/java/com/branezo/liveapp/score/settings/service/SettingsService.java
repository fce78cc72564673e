/*
 * Keeps the football preference record. getSettings returns a cached FbSysSettings, or reads the
 * first stored row from MySettingsDao, or builds a default row and inserts it when none exists.
 * update drops the cache and then writes, so the following getSettings rereads storage. The Wi-Fi
 * autoplay flag is read and written through shared preferences.
 */
package com.branezo.liveapp.score.settings.service;

import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.settings.dao.MySettingsDao;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 更新个人偏好设置
 */
public class SettingsService {

    /**
     * Null until the first getSettings call and again after each update; any non-null value is
     * returned without touching the DAO.
     */
    public static FbSysSettings mSettings;

    /**
     * 获取读取设置信息
     */
    public static FbSysSettings getSettings() {
        if (mSettings != null)
            return mSettings;

        // A null or empty result is treated as first start and leads to inserting defaults.
        List<FbSysSettings> settingsList = MySettingsDao.findAll();

        FbSysSettings settings;
        if (settingsList == null || settingsList.size() == 0) {// 首次初始化
            settings = new FbSysSettings();
            settings.setRange(1);//范围 1：所有赛事,2：我的关注
            settings.setGoal_tip_voice(1);//进球提示
            settings.setGoal_voice_home(1);//进主队球声音
            settings.setGoal_voice_guest(1);//进客队球声音
            // Shake flags default to 2 (off) while sound flags default to 1 (on).
            settings.setGoal_shake(2);
            settings.setRed_card_voice(1);
            settings.setRed_card_shake(2);
            settings.setRanking(1);
            settings.setYellow(1);
            settings.setCorner(1);
            settings.setShow_time_axis(1);
            MySettingsDao.insert(settings);// 初始化存储数据
        } else {
            settings = settingsList.get(0);
        }
        mSettings = settings;
        return mSettings;
    }

    public static void update(FbSysSettings mSettings) {
        // The cache is reset before the write so later reads reload the stored row.
        SettingsService.mSettings = null;
        MySettingsDao.update(mSettings);
    }


    /**
     * 是否进入APP自动播放视频
     */
    public static boolean wifiAutoPlay() {
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(MyApp.getContext());
        // Same key and default (true) as the basketball service, so both read one shared flag.
        return preferencesUtil.getBoolean("key_auto_play_on_wifi", true);
    }

    public static void setWifiAutoPlay(boolean wifiAutoPlay) {
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(MyApp.getContext());
        preferencesUtil.putBoolean("key_auto_play_on_wifi", wifiAutoPlay);
    }
}
