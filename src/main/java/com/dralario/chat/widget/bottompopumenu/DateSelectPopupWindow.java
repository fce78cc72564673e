/*
 * A bottom sheet with year, month and day wheels that pick a date between startDate and endDate,
 * both inclusive. setDate stores a caller-owned Date and fills the wheels through setDateRange,
 * falling back to the first valid entry wherever a part is out of range. Each wheel's listener
 * then writes its value straight into that same object and rebuilds the lower wheels, and confirm
 * hands the object back. Months and days are 1-based, and labels carry a suffix that the listeners
 * strip before parsing.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.shengrendan.wheelview.util.DateUtils;
import com.shengrendan.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectPopupWindow extends BottomPopupMenu {
    public final String TAG = DateSelectPopupWindow.class.getSimpleName();
    public WheelView yearWheel, monthWheel, dayWheel;
    public OnConfirmListener onConfirmListener;
    public Date date;
    /**
     * Earliest selectable date; month and day are 1-based, matching getCurrentDate.
     */
    public Date startDate = new Date(2018, 1, 1);
    /**
     * Latest selectable date, which is today when the popup is built.
     */
    public Date endDate = getCurrentDate();
    /**
     * Labels currently on each wheel; wheel indexes point into these lists, which are rebuilt
     * whenever the range or a higher wheel changes.
     */
    public List<String> years = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> days = new ArrayList<>();


    public DateSelectPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public void helpYourself() {
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        yearWheel = findViewById(R.id.wheel_year);
        monthWheel = findViewById(R.id.wheel_month);
        dayWheel = findViewById(R.id.wheel_day);
        if (tvCancel != null)
            tvCancel.setOnClickListener(v -> dismiss());
        if (tvConfirm != null)
            tvConfirm.setOnClickListener((v) -> {
                dismiss();
                if (onConfirmListener != null) onConfirmListener.onConfirm(getSelectedDate());
            });
        // All three wheels must exist in the layout; initWheel and the listeners use them without
        // null checks.
        initWheel(yearWheel, monthWheel, dayWheel);
        // The listeners write into date, so setDate must have been called before the user turns a
        // wheel.
        yearWheel.setOnItemSelectListener(index -> {
            date.year = Utils.parseSafeStringToInt(years.get(index).replace("年", ""));
            // A new year keeps the month if it is still valid, then rebuilds the days.
            changeMonth();
        });
        monthWheel.setOnItemSelectListener(index -> {
            date.month = Utils.parseSafeStringToInt(months.get(index).replace("月", ""));
            // A month change always resets the day to the first valid one.
            changeDay();
        });
        dayWheel.setOnItemSelectListener(index -> {
            date.day = Utils.parseSafeStringToInt(days.get(index).replace("日", ""));
        });
    }

    private void changeDay() {
        // Example: with startDate 2018-03-15 and date at 2018-03, the list runs from day 15 to the
        // month's last day from DateUtils, and date.day becomes 15.
        int maxIndex = DateUtils.getMonthLastDay(date.year, date.month);
        int minIndex = 0;
        if (startDate.year == date.year && date.month == startDate.month) minIndex = startDate.day - 1;
        // In endDate's month the list stops at endDate.day, so later days are never offered.
        if (endDate.year == date.year && date.month == endDate.month) maxIndex = endDate.day;
        int selectIndex = minIndex;
        days.clear();
        for (int i = minIndex; i < maxIndex; i++) {
            days.add((i + 1) + "日");
        }

        // the first item in the list is selected
        dayWheel.setItems(days, 0);
        // selectIndex is the first listed day minus one, so this stores the day shown at wheel
        // index 0.
        date.day = selectIndex + 1;

    }

    private void changeMonth() {
        int maxIndex = DateUtils.getYearLastMonth(date.year);
        int minIndex = 0;
        // Months are narrowed to startDate.month onward in the start year and to endDate.month in
        // the end year.
        if (startDate.year == date.year) minIndex = startDate.month - 1;
        if (endDate.year == date.year) maxIndex = endDate.month;
        // The fallback is the first listed month; it is replaced when date.month is in the list.
        int selectIndex = minIndex + 1;
        int start = minIndex + 1;
        months.clear();
        for (int i = minIndex; i < maxIndex; i++) {
            months.add((i + 1) + "月");
            if (date != null) {
                if (date.month == i + 1) selectIndex = i + 1;
            }
        }
        // Turns the month number into a wheel index, e.g. a list of 3..12 with date.month 7 gives
        // index 4.
        monthWheel.setItems(months, selectIndex - start);
        date.month = selectIndex;
        changeDay();
    }

    private void setDateRange(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) return;
        this.startDate = startDate;
        this.endDate = endDate;
        // The fallback year is startDate.year, replaced when date.year is within range.
        int selectYear = startDate.year;
        years.clear();
        for (int i = startDate.year; i <= endDate.year; i++) {
            years.add(i + "年");
            if (date != null) {
                if (date.year == i) selectYear = i;
            }
        }
        // Example: range 2018-01-01 to 2020-06-10 with date 2020-09-05 lists 2018..2020 and
        // selects index 2. Months then stop at 6, so 9 is absent and month 1 is chosen, while day
        // 5 is kept, giving 2020-01-05.
        yearWheel.setItems(years, selectYear - startDate.year);


        int monthStart = 0;
        int monthEnd = DateUtils.getYearLastMonth(selectYear);
        if (startDate.year == selectYear) monthStart = startDate.month - 1;
        if (endDate.year == selectYear) monthEnd = endDate.month;
        int selectMonth = monthStart + 1;
        months.clear();
        int monthDefaultSelect = monthStart + 1;
        for (int i = monthStart; i < monthEnd; i++) {
            months.add((i + 1) + "月");
            if (date != null) {
                if (date.month == i + 1) selectMonth = i + 1;
            }
        }
        // The wheel index is the month's offset from the first listed month.
        monthWheel.setItems(months, selectMonth - monthDefaultSelect);

        int dayStart = 0;
        int dayEnd = DateUtils.getMonthLastDay(selectYear, selectMonth);
        if (startDate.year == selectYear && selectMonth == startDate.month)
            dayStart = startDate.day - 1;
        if (endDate.year == selectYear && selectMonth == endDate.month) dayEnd = endDate.day;
        days.clear();
        int dayDefaultSelect = dayStart + 1;
        int selectDay = dayStart + 1;
        for (int i = dayStart; i < dayEnd; i++) {
            days.add((i + 1) + "日");
            if (date != null) {
                if (date.day == i + 1) selectDay = i + 1;
            }
        }
        // Same offset rule for days.
        dayWheel.setItems(days, selectDay - dayDefaultSelect);
        // Writes the chosen values back so the caller's object matches what the wheels show.
        if (date != null) {
            date.year = selectYear;
            date.month = selectMonth;
            date.day = selectDay;
        }
    }

    public void setDate(Date date) {
        this.date = date;
        // Reuses the current range, by default startDate and endDate.
        this.setDateRange(startDate, endDate);
    }

    public void setDate(Date date, Date startDate, Date endDate) {
        this.date = date;
        // A null bound makes setDateRange return early, leaving the date stored but the wheels
        // unfilled.
        this.setDateRange(startDate, endDate);
    }

    private Date getSelectedDate() {

        // Returns the same object given to setDate, changed in place by the wheels.
        return date;

    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }


    public interface OnConfirmListener {
        void onConfirm(Date date);
    }

    @Override
    @SuppressLint("InflateParams")
    public View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popu_window_date_select, null, false);
    }

    private void initWheel(WheelView... wheelViews) {
        if (wheelViews != null && wheelViews.length > 0) {
            for (WheelView view : wheelViews) {
                view.setVisibleItemCount(7);
                view.setOffset(3);
                view.setTextSize(17);
                view.setCycleDisable(true);
                view.setGravity(Gravity.CENTER);
                WheelView.DividerConfig config = new WheelView.DividerConfig();
                config.setRatio(0);
                view.setDividerConfig(config);
                view.setUseWeight(true);//此处为true
                view.setDividerColor(ResourceUtils.getColorById(R.color.color_divider_picker));
                view.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_focus_picker));

            }

        }

    }

    private Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based months used here.
        Date date = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        return date;
    }

    /**
     * Mutable year-month-day holder with a 1-based month; the popup edits its fields directly.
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

        public String formatDate() {
            // Zero-pads month and day below 10, e.g. 2020, 1, 5 becomes "2020-01-05"; the year is
            // not padded.
            return getYear() + "-" + (getMonth() < 10 ? ("0" + getMonth()) : getMonth()) + "-" + (getDay() < 10 ? ("0" + getDay()) : getDay());
        }
    }


}
