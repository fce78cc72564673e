package com.branezo.liveapp.score.football.util;

import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;

/**
 * Fills a ring gauge with the left side's share of two rates.
 */
public class ProgressBarUtil {

    /** The ring shows left / (left + right); half when both are zero. */
    public static void setCircleProgressBar(CircleProgressBar bar, double left, double right) {
        double total = left + right;
        bar.setPercentage(total <= 0 ? 50 : (int) Math.round(left * 100 / total));
    }

    /** Rates given as text, e.g. "45.5"; missing or unreadable text counts as zero. */
    public static void setCircleProgressBar(CircleProgressBar bar, String left, String right) {
        setCircleProgressBar(bar, parse(left), parse(right));
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
