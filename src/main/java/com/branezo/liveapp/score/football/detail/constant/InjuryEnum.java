package com.branezo.liveapp.score.football.detail.constant;

/**
 * Player positions as the lineup and injury data name them (F, M, D, G), with their labels.
 */
public enum InjuryEnum {
    FORWARD("F", "前锋"),
    MIDFIELDER("M", "中场"),
    DEFENDER("D", "后卫"),
    GOALKEEPER("G", "守门员");

    public final String key;
    public final String value;

    InjuryEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** The label of a position key, or "" for an unknown or missing key. */
    public static String getValueByKey(String key) {
        for (InjuryEnum e : values()) {
            if (e.key.equals(key)) {
                return e.value;
            }
        }
        return "";
    }
}
