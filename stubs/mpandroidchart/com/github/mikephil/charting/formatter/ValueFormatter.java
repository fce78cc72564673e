// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns values into the texts drawn on the chart; subclasses override what they need. */
public abstract class ValueFormatter {

    /** The number, with one decimal only where it has one (2 gives "2", 2.5 gives "2.5"). */
    public static String plain(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    public String getFormattedValue(float value) {
        return plain(value);
    }

    /** Axis labels go through getFormattedValue unless overridden. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
