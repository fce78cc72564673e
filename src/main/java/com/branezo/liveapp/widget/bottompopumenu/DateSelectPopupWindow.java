/*
 * Shows a bottom popup with year, month and day wheels for picking a date between startDate and
 * endDate, by default from 2018-01-01 to the day the popup was built. setDate stores the caller's
 * Date and calls setDateRange, which fills all three wheels and clamps that Date to the range;
 * setDateRange uses the wheel fields, so helpYourself must have assigned them first. After that, a
 * year pick rebuilds the months through changeMonth, which calls changeDay to rebuild the days,
 * and a day pick only records the day. All edits go into one shared date object, which the confirm
 * button hands to OnConfirmListener.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shengrendan.wheelview.widget.WheelView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectPopupWindow extends BottomPopupMenu {
    public final String TAG = DateSelectPopupWindow.class.getSimpleName();
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public OnConfirmListener onConfirmListener;

    /**
     * Uses the inner Date, whose month and day are 1-based, so this is January 1, 2018; it is the
     * earliest selectable day unless setDate(date, start, end) replaces it.
     */
    public Date startDate = new Date(2018, 1, 1);
    /**
     * Fixed when the popup is constructed, so a popup kept past midnight still ends at the day it
     * was built.
     */
    public Date endDate = getCurrentDate();//当前最后日期
    /**
     * setDate sets this to the caller's own object, and each wheel listener then changes it in
     * place; getSelectedDate returns this same reference. It stays null until setDate, and the
     * wheel listeners dereference it, so setDate must come before the user scrolls.
     */
    public Date date;//默认选择的日期

    /**
     * Wheel labels carry a year, month or day suffix; the listeners read the label at the wheel
     * index, strip the suffix and parse it, so list order must match wheel order.
     */
    public List<String> years = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> days = new ArrayList<>();


    public DateSelectPopupWindow(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popu_window_date_select, null, false);
    }

    @Override
    public void helpYourself() {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        yearWheel = findViewById(R.id.wheel_year);
        monthWheel = findViewById(R.id.wheel_month);
        dayWheel = findViewById(R.id.wheel_day);

        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(v -> dismiss());
        }
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(v -> {
                // The popup is dismissed before the listener runs, and the listener receives the
                // shared date object itself.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(getSelectedDate());
                }
            });
        }

        initWheel(yearWheel, monthWheel, dayWheel);
        // Example: years 2018年..2024年 and index 2 gives "2020年", which is stripped and parsed to
        // 2020.
        yearWheel.setOnItemSelectListener(index -> {
            date.year = Utils.parseInt(years.get(index).replace("年", ""));
            changeMonth();
        });
        monthWheel.setOnItemSelectListener(index -> {
            date.month = Utils.parseInt(months.get(index).replace("月", ""));
            changeDay();
        });
        dayWheel.setOnItemSelectListener(index -> {
            date.day = Utils.parseInt(days.get(index).replace("日", ""));
        });
    }


    /**
     * Rebuilds the month wheel for date.year. start is the 0-based index of the first allowed
     * month and end is the exclusive bound; both are narrowed only in the range's first and last
     * years. The previous month is kept if it is still listed, otherwise the first listed month is
     * chosen, and then the day wheel is rebuilt.
     */
    private void changeMonth() {
        int count = DateUtils.getYearLastMonth(date.year);
        int start = 0;
        int end = count;
        if (startDate.year == date.year) {
            start = startDate.month - 1;
        }
        if (endDate.year == date.year) {
            end = endDate.month;
        }
        // Fallback when date.month is not in the new list. Example: date.month 8 and a last year
        // that ends in May gives 01月..05月, so there is no match and month 1 (start 0) is picked.
        int aimMonth = start + 1;
        months.clear();
        for (int i = start; i < end; i++) {
            // i is 0-based, so i < 9 covers months 1..9, which get a leading zero: i 8 gives "09月"
            // and i 9 gives "10月".
            if (i < 9) {
                months.add("0" + (i + 1) + "月");
            } else {
                months.add(i + 1 + "月");
            }

            if (date != null && date.month == (i + 1)) {
                aimMonth = i + 1;
            }
        }
        // Turns the month number back into a wheel index: month 3 with start 0 is index 2.
        monthWheel.setItems(months, aimMonth - start - 1);
        date.month = aimMonth;//重置月份为选中月份
        changeDay();
    }

    /**
     * Rebuilds the day wheel for date.year and date.month, limited by startDate's day in the first
     * month and by endDate's day in the last month. It always moves the selection to the first
     * listed day, whereas changeMonth keeps the previous month when it can.
     */
    private void changeDay() {
        int daySize = DateUtils.getMonthLastDay(date.year, date.month);
        int dayStart = 0;
        int dayEnd = daySize;
        if (startDate.year == date.year && date.month == startDate.month) {
            dayStart = startDate.day - 1;
        }
        // Example: endDate 2024-05-15 with May 2024 selected gives dayEnd 15 and labels 01日..15日.
        if (endDate.year == date.year && date.month == endDate.month) {
            dayEnd = endDate.day;
        }

        days.clear();
        for (int i = dayStart; i < dayEnd; i++) {
            if (i < 9) {
                days.add("0" + (i + 1) + "日");
            } else {
                days.add(i + 1 + "日");
            }
        }
        dayWheel.setItems(days, 0);
        date.day = dayStart + 1;//重置日期为该月首个可选日期
    }


    /**
     * 设置日期范围
     */
    private void setDateRange(Date dateStart, Date dateEnd) {
        // With a null bound, the range, lists and wheels stay unchanged.
        if (dateStart == null || dateEnd == null) {
            return;
        }
        startDate = dateStart;
        endDate = dateEnd;
        // Holds a year, not a wheel index. It stays dateStart.year unless date.year falls inside
        // the range, and the wheel index is that year minus dateStart.year. Example: range
        // 2018..2024 with date.year 2020 selects index 2.
        int yearInitIndex = dateStart.year;
        years.clear();
        for (int i = dateStart.year; i <= dateEnd.year; i++) {
            years.add(i + "年");
            if (date != null && date.year == i) {
                yearInitIndex = i;
            }
        }
        yearWheel.setItems(years, yearInitIndex - dateStart.year);

        int monthCount = DateUtils.getYearLastMonth(yearInitIndex);
        int monthStart = 0;
        int monthEnd = monthCount;
        if (dateStart.year == yearInitIndex) {
            monthStart = dateStart.month - 1;
        }
        if (dateEnd.year == yearInitIndex) {
            monthEnd = dateEnd.month;
        }
        months.clear();
        int pointMonth = monthStart + 1;
        for (int i = monthStart; i < monthEnd; i++) {
            if (i < 9) {
                months.add("0" + (i + 1) + "月");
            } else {
                months.add(i + 1 + "月");
            }
            if (date != null && date.month == (i + 1)) {
                pointMonth = i + 1;
            }
        }
        monthWheel.setItems(months, pointMonth - monthStart - 1);

        // Days are built for the chosen year and month. Unlike changeDay, the loop below keeps
        // date.day when it is among the listed days and otherwise falls back to the first listed
        // day.
        int dayCount = DateUtils.getMonthLastDay(yearInitIndex, pointMonth);
        int dayStart = 0;
        int dayEnd = dayCount;
        if (dateStart.year == yearInitIndex && pointMonth == dateStart.month) {
            dayStart = dateStart.day - 1;
        }
        if (dateEnd.year == yearInitIndex && pointMonth == dateEnd.month) {
            dayEnd = dateEnd.day;
        }
        days.clear();
        int pointDay = dayStart + 1;
        for (int i = dayStart; i < dayEnd; i++) {
            if (i < 9) {
                days.add("0" + (i + 1) + "日");
            } else {
                days.add(i + 1 + "日");
            }
            if (date != null && date.day == (i + 1)) {
                pointDay = i + 1;
            }
        }

        dayWheel.setItems(days, pointDay - dayStart - 1);
        // Writes the clamped year, month and day back into date, so the Date passed to setDate
        // ends up matching the wheels.
        if (date != null) {
            date.year = yearInitIndex;
            date.month = pointMonth;
            date.day = pointDay;
        }
    }

    /**
     * Mutable year, month and day holder; month and day are 1-based, matching the labels and
     * getCurrentDate.
     */
    public static class Date {
        public int year;
        public int month;
        public int day;

        public Date(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        @Override
        public String toString() {
            return "Date{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    '}';
        }
    }

    /**
     * Keeps the current range, by default 2018-01-01 to the day the popup was built, and moves the
     * wheels to the given date.
     */
    public void setDate(Date date) {
        this.date = date;
        setDateRange(startDate, endDate);//重置日期范围
    }

    /**
     * Replaces both the date and the range. If either bound is null, setDateRange returns early,
     * so the new date is stored but the wheels are not refilled.
     */
    public void setDate(Date date, Date dateStart, Date dateEnd) {
        this.date = date;
        setDateRange(dateStart, dateEnd);
    }

    private Date getSelectedDate() {
        return date;
    }

    /**
     * Gives each wheel the same styling: 7 visible items, no wrap-around, centered text, a
     * zero-ratio divider and separate colors for normal and focused text.
     */
    private void initWheel(WheelView... wheelViews) {
        if (wheelViews != null && wheelViews.length > 0) {
            for (WheelView wheelView : wheelViews) {
                wheelView.setVisibleItemCount(7);
                wheelView.setOffset(3);
                wheelView.setTextSize(17);
                wheelView.setCycleDisable(true);
                wheelView.setGravity(Gravity.CENTER);
                WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
                dividerConfig.setRatio(0);
                wheelView.setDividerConfig(dividerConfig);
                wheelView.setUseWeight(true);
                wheelView.setDividerColor(ResourceUtils.getColorById(R.color.color_divider_picker));
                wheelView.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_fouces_picker));
            }
        }
    }

    private Date getCurrentDate() {
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based month used by Date and by the
        // labels.
        Date date = new Date(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return date;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(Date date);
    }
}
