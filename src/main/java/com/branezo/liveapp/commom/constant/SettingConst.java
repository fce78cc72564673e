/*
 * Holds setting keys and option codes for the follow range, odds company choice, Wi-Fi autoplay
 * switch and goal alert sound.
 */
package com.branezo.liveapp.commom.constant;

public class SettingConst {

    public static final int RANGE_ATTENTION = 1;
    public static final int RANGE_ALL = 2;

    public static final String ODDS_COMPANY_ID = "ODDS_COMPANY_ID";
    public static final int ODDS_COMPANY_BET = 2;
    public static final int ODDS_COMPANY_CROWN = 3;
    public static final int ODDS_COMPANY_AUS = 7;
    public static final int ODDS_COMPANY_WIllIAM = 9;

    public static final String SETTING_WIFI_AUTO_PLAY = "SETTING_WIFI_AUTO_PLAY";

    /**
     * Switch states use 1 for on and 2 for off, so the value 0 matches neither state.
     */
    public static final int BTN_ON = 1;
    public static final int BTN_OFF = 2;

    // 进球提醒
    public static final int GOAL_VOICE_MUTE = 0;
    public static final int GOAL_VOICE_DEFAULT = 1;
    public static final int GOAL_VOICE_WHISTLE = 2;
    public static final int GOAL_VOICE_BROADCAST = 3;
}
