/*
 * Test helper that finds the first shown NumberPicker under an activity's decor view, turns it to
 * a given value and taps 确定.
 */
package com.branezo.liveapp.data;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.branezo.liveapp.score.ScoreScreens;

/** The season wheel the data screens open: turns it to a row and taps 确定, as a user would. */
final class Picker {

    private Picker() {
    }

    static void choose(Activity activity, int row) {
        View decor = activity.getWindow().getDecorView();
        NumberPicker wheel = wheel(decor);
        if (wheel == null) throw new AssertionError("no season wheel shown");
        // setValue takes the wheel value, not an index; the callers pass 1 to get the second
        // season.
        wheel.setValue(row);
        ScoreScreens.tap(decor, "确定");
    }

    /**
     * Searches depth-first in child order and skips pickers that are not shown; returns null if
     * none is found.
     */
    static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker && v.isShown()) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
