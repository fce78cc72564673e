// Stand-in for the WheelView library (not served by any registry here): only the members this app calls.
package com.shengrendan.wheelview.util;

import java.util.Calendar;

/** Calendar sizes the date wheels need. */
public class DateUtils {

    /** Number of days of a month (month 1..12), leap years included. */
    public static int getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Number of the last month of a year. */
    public static int getYearLastMonth(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        return c.getActualMaximum(Calendar.MONTH) + 1;
    }
}
