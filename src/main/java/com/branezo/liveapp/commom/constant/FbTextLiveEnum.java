package com.branezo.liveapp.commom.constant;

import com.branezo.liveapp.R;

/**
 * Football text-live event types (the codes of {@link FbStatsTypeEnum}) with the icon each one
 * shows. valueOf gives the icon's drawable id (0 for a type without an icon) from the type as a
 * number or as the numeric text some beans carry. A class rather than an enum, because an enum's
 * own valueOf(String) would clash with the String overload.
 */
public final class FbTextLiveEnum {

    private static final int[] CODES = {1, 2, 3, 4, 8, 9, 15, 16, 17, 50};
    private static final String[] DESCS = {"进球", "角球", "黄牌", "红牌", "点球", "换人", "两黄变红", "点球未进", "乌龙球", "进球取消"};
    private static final int[] ICONS = {
            R.drawable.analysis_event_goal,
            R.drawable.analysis_event_corner,
            R.drawable.analysis_event_yellow,
            R.drawable.analysis_event_red,
            R.drawable.analysis_event_point_icon,
            R.drawable.ic_replace_event,
            R.drawable.analysis_event_turnred,
            R.drawable.analysis_event_notinto,
            R.drawable.analysis_event_oolong,
            R.drawable.ic_goal_loss_event,
    };

    private FbTextLiveEnum() {
    }

    /**
     * Drawable id of the type's icon, 0 when the type has none.
     */
    public static int valueOf(Integer code) {
        int index = indexOf(code);
        return index < 0 ? 0 : ICONS[index];
    }

    public static int valueOf(String code) {
        return valueOf(parse(code));
    }

    /**
     * Description of the type, "" when unknown.
     */
    public static String getDesc(Integer code) {
        int index = indexOf(code);
        return index < 0 ? "" : DESCS[index];
    }

    public static String getDesc(String code) {
        return getDesc(parse(code));
    }

    private static Integer parse(String code) {
        try {
            return code == null ? null : Integer.valueOf(code.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int indexOf(Integer code) {
        if (code == null) {
            return -1;
        }
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                return i;
            }
        }
        return -1;
    }
}
