package com.branezo.liveapp.commom.util;

/**
 * Basketball match-state helpers (states as in BBCompEnum).
 */
public class BBUtils {

    /**
     * True for states without any score yet: abnormal (0), not started (1), cancelled (12),
     * postponed (13), pending (15).
     */
    public static boolean isAllNoStart(int state) {
        return state == 0 || state == 1 || state == 12 || state == 13 || state == 15;
    }
}
