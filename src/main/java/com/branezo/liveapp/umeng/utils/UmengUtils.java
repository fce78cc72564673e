package com.branezo.liveapp.umeng.utils;

import com.branezo.liveapp.score.settings.entity.SocketSettings;
import com.branezo.liveapp.score.settings.service.SocketSettingsService;
import com.branezo.liveapp.umeng.constant.UmengConst;

/**
 * Whether a push of a given notification type may be acted on, by the user's push switches
 * (SocketSettingsService): the master switch first, then the switch of the type.
 */
public class UmengUtils {

    public static boolean allowNotice(String notificationType) {
        SocketSettings.DataBean settings = SocketSettingsService.getSettings();
        if (settings == null) {
            return true;
        }
        if (settings.getPushBtn() == 0) {
            return false;
        }
        if (notificationType == null) {
            return true;
        }
        switch (notificationType) {
            case UmengConst.NOTIFICATION_TYPE_MATCH_DETAIL:
                return settings.getMatchBtn() == 1;
            case UmengConst.NOTIFICATION_TYPE_NEWS:
                return settings.getArticleBtn() == 1;
            case UmengConst.NOTIFICATION_TYPE_MAIN:
                return settings.getSysBtn() == 1;
            default:
                return true;
        }
    }
}
