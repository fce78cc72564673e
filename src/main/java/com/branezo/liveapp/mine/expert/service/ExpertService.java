package com.branezo.liveapp.mine.expert.service;

import java.math.BigDecimal;

/**
 * Text for expert tips and odds lines: the play method of a tip, and goal lines written the way
 * the app shows them. Values may arrive as numbers or as numeric strings; anything that is not a
 * number is shown as it came.
 */
public class ExpertService {

    private static final String[] GOALS = {"平手", "一球", "两球", "三球", "四球", "五球", "六球", "七球", "八球", "九球", "十球"};
    private static final String[] HALF_GOALS = {"半球", "球半", "两球半", "三球半", "四球半", "五球半", "六球半", "七球半", "八球半", "九球半"};

    /**
     * Play method of a tip: type 1 win/draw/lose, 2 handicap, 3 over/under; a lotType above 1 is a
     * parlay of that many matches.
     */
    public static String getLotType(Object type, Object lotType) {
        String name;
        switch (formatDouble(type)) {
            case "1":
                name = "胜平负";
                break;
            case "2":
                name = "让球";
                break;
            case "3":
                name = "大小球";
                break;
            default:
                name = "";
                break;
        }
        int lot = toInt(lotType);
        if (lot > 1) {
            return name + " " + lot + "串1";
        }
        return name;
    }

    /** Handicap line in words for the home side, e.g. 0.75 → 半/一, -0.5 → 受半球. */
    public static String Goal2GoalCn(Object value) {
        return Goal2GoalCn3(value);
    }

    /** Over/under line in figures, e.g. 2.25 → 2/2.5, 2.5 → 2.5. */
    public static String Goal2GoalCn2(Object value) {
        Double d = toDouble(value);
        if (d == null) {
            return value == null ? "" : String.valueOf(value);
        }
        double quarters = d * 4;
        if (quarters != Math.rint(quarters) || Math.rint(quarters) % 2 == 0) {
            return plain(d);
        }
        return plain(d - 0.25) + "/" + plain(d + 0.25);
    }

    /** Goal line in words, e.g. 0.25 → 平/半, 1.5 → 球半, -1 → 受一球; other values in figures. */
    public static String Goal2GoalCn3(Object value) {
        Double d = toDouble(value);
        if (d == null) {
            return value == null ? "" : String.valueOf(value);
        }
        double abs = Math.abs(d);
        double quarters = abs * 4;
        if (quarters != Math.rint(quarters) || abs > 10) {
            return plain(d);
        }
        int q = (int) Math.rint(quarters);
        String text;
        if (q % 2 == 0) {
            text = halfStep(q / 2);
        } else {
            text = shortName(halfStep((q - 1) / 2)) + "/" + shortName(halfStep((q + 1) / 2));
        }
        return d < 0 ? "受" + text : text;
    }

    /** A number without trailing zeros, e.g. 10.0 → 10, 2.50 → 2.5; other values as they came. */
    public static String formatDouble(Object value) {
        Double d = toDouble(value);
        if (d == null) {
            return value == null ? "" : String.valueOf(value);
        }
        return plain(d);
    }

    /** Name of a line given in half goals: 0 平手, 1 半球, 2 一球, 3 球半 … */
    private static String halfStep(int halves) {
        return halves % 2 == 0 ? GOALS[halves / 2] : HALF_GOALS[halves / 2];
    }

    /** Names inside a split line drop the trailing 球: 平/半, 半/一, 一/球半. */
    private static String shortName(String name) {
        if ("平手".equals(name)) {
            return "平";
        }
        if ("半球".equals(name)) {
            return "半";
        }
        if (name.endsWith("球") && name.length() == 2) {
            return name.substring(0, 1);
        }
        return name;
    }

    private static String plain(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null) {
            return null;
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(Object value) {
        Double d = toDouble(value);
        return d == null ? 0 : d.intValue();
    }
}
