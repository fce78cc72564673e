package com.branezo.liveapp.commom.util;

/**
 * Short forms of player names.
 */
public class NameUtil {

    /**
     * The last part of a name: after the last "·" (transliterated names) or the last space.
     */
    public static String subLastName(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        int cut = Math.max(Math.max(trimmed.lastIndexOf('·'), trimmed.lastIndexOf('•')), trimmed.lastIndexOf(' '));
        return cut >= 0 && cut < trimmed.length() - 1 ? trimmed.substring(cut + 1) : trimmed;
    }
}
