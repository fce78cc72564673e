/*
 * Date-picker dialog. The constructor keeps a starting date string and an int type. onCreate gives
 * the window a transparent background, sets the layout and calls initView, which seeds the
 * CalendarView and the header from that date and limits the pickable range by type. Each date
 * change rewrites mSelectDate and the header. Confirm passes mSelectDate, reformatted by
 * DateUtils, to onSelectListener and closes the dialog; cancel only closes it.
 */
package com.branezo.liveapp.competition.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.DateUtils;

/**
 * @Package com.branezo.liveapp.competition.dialog
 */
@SuppressLint("NonConstantResourceId")
public class CalendarDialog extends Dialog implements View.OnClickListener {

    public CalendarView mCalendar;
    public TextView mTv_today;
    /**
     * Holds the current choice as text. It starts as the constructor's day, read as yyyy-MM-dd,
     * and each calendar change overwrites it in an unpadded year-month-day form.
     */
    public String mSelectDate;
    public int mType;

    public CalendarDialog(@NonNull Context context, String day, int type) {
        super(context);
        this.mSelectDate = day;
        this.mType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_calendar_layout);
        initView();
    }

    private void initView() {
        mCalendar = findViewById(R.id.calendar);

        TextView mTv_cancel = findViewById(R.id.tv_dialog_cancel);
        TextView mTv_enter = findViewById(R.id.tv_dialog_enter);
        mTv_today = findViewById(R.id.calendar_today_tv);
        mTv_cancel.setOnClickListener(this);
        mTv_enter.setOnClickListener(this);
        // Header text, start date and bounds are applied only when StringUtils.isNotNull accepts
        // the date. Otherwise the calendar keeps its default date and has no limits.
        if (StringUtils.isNotNull(mSelectDate)) {
            mTv_today.setText(DateUtils.getDateStringPattern(mSelectDate, "yyyy-MM-dd", "yyyy年MM月dd日") + " " + DateUtils.getDateToWeek(mSelectDate));
            mCalendar.setDate(DateUtils.getStringToDate(mSelectDate, "yyyy-MM-dd"));
            // Type 1 allows today onward. Type 4 allows from DateUtils.getDateAndSevenBefore() up
            // to today. Any other type allows any day up to today.
            if (mType == 1) {
                mCalendar.setMinDate(DateUtils.getStringToDate(DateUtils.getDate(), "yyyy-MM-dd"));
            } else if (mType == 4) {
                mCalendar.setMinDate(DateUtils.getStringToDate(DateUtils.getDateAndSevenBefore(), "yyyy-MM-dd"));
                mCalendar.setMaxDate(DateUtils.getStringToDate(DateUtils.getDate(), "yyyy-MM-dd"));
            } else {
                mCalendar.setMaxDate(DateUtils.getStringToDate(DateUtils.getDate(), "yyyy-MM-dd"));
            }
        }

        mCalendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // CalendarView reports months from 0, so 0 becomes 1. The day is not padded either, so
            // month 0 and day 5 end as "-1-5" after the year.
            month = month + 1;
            mSelectDate = year + "-" + month + "-" + dayOfMonth;
            mTv_today.setText(year + "年" + month + "月" + dayOfMonth + "日" + " " + DateUtils.getDateToWeek(mSelectDate));
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_enter:
                // onSelectListener is called with no null check, so setOnSelectListener must run
                // before this button can be tapped.
                onSelectListener.onSelectClick(DateUtils.getDateToString(mSelectDate, "yyyy-MM-dd"));
                dismiss();
                break;
        }
    }

    public onSelectListener onSelectListener;

    public void setOnSelectListener(onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface onSelectListener {
        void onSelectClick(String data);
    }
}
