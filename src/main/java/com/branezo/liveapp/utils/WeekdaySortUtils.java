/*
 * Builds the seven weekday labels for a picker that starts at today. getWeekdays reads Calendar's
 * DAY_OF_WEEK (1 = Sunday to 7 = Saturday). getOrderedWeekdaysByCurrent then lists the days from
 * today to Saturday, followed by Sunday up to yesterday. Each number is mapped to a Chinese label,
 * and the first label is replaced with the one for today.
 */
package com.branezo.liveapp.utils;

import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WeekdaySortUtils {

    public static String[] getWeekdays() {
        // Indexed by DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1.
        String[] weekdays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        List<String> weekdayList = new ArrayList();

        Set<Integer> weekdaySet = getOrderedWeekdaysByCurrent(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        ViseLog.d(weekdaySet + "");
        Iterator<Integer> iterator = weekdaySet.iterator();

        while(iterator.hasNext()) {
            Integer weekday = iterator.next();
            weekdayList.add(weekdays[weekday - 1]);
        }
        // Position 0 always holds today's day, so its name is replaced with the "today" label.
        weekdayList.set(0 , "今天"  );
        String[] orderedWeekdays = new String[7];

        for(int i = 0; i < weekdayList.size(); ++i) {
            orderedWeekdays[i] = weekdayList.get(i);
        }

        return orderedWeekdays;
    }

    public static Set<Integer> getOrderedWeekdaysByCurrent(Integer weekday) {
        // LinkedHashSet keeps the ahead days before the rear days; for Wednesday (4), ahead holds
        // 4–7 and rear holds 1–3, giving 4,5,6,7,1,2,3.
        Set<Integer> orderedWeekdaySet = new LinkedHashSet();
        // Values outside Calendar's 1–7 range are rejected with an unchecked exception.
        if (weekday < 1 || weekday > 7) {
            throw new RuntimeException("weekday should be between 1 to 7");
        } else {
            orderedWeekdaySet.addAll(getWeekdaysAhead(weekday ));
            orderedWeekdaySet.addAll(getWeekdaysRear(weekday ));
            return orderedWeekdaySet;
        }
    }

    public static Set<Integer> getWeekdaysRear(int start) {
        Set<Integer> weekdaySet = new HashSet();

        // Holds the days strictly before start; the set is empty when start is 1 (Sunday).
        for(int i = 1; i < start; ++i) {
            weekdaySet.add(i);
        }

        return weekdaySet;
    }

    public static Set<Integer> getWeekdaysAhead(int start) {
        Set<Integer> weekdaySet = new HashSet();

        // Holds the days from start through 7 (Saturday), both ends included.
        for(int i = start; i < 8; ++i) {
            weekdaySet.add(i);
        }

        return weekdaySet;
    }
}
