// Stand-in for the RangeSeekBar library (not served by any registry here): only the members this app calls.
package com.jaygoo.widget;

import java.text.DecimalFormat;

/** The thumb of a RangeSeekBar and the indicator text shown by it. */
public class SeekBar {
    private final RangeSeekBar owner;
    private String indicatorText;
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private String stringFormat = "%s";

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    /** Fixed indicator text; null shows the value again. */
    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    /** How the value is written, e.g. "0" or "0.00". */
    public void setIndicatorTextDecimalFormat(String pattern) {
        decimalFormat = new DecimalFormat(pattern);
        owner.invalidate();
    }

    /** Wraps the written value, e.g. "%s%%" gives "42%". */
    public void setIndicatorTextStringFormat(String format) {
        stringFormat = format;
        owner.invalidate();
    }

    /** The text shown for a value. */
    public String getIndicatorText(float value) {
        if (indicatorText != null) return indicatorText;
        return String.format(stringFormat, decimalFormat.format(value));
    }
}
