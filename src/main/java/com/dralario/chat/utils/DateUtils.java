/*
 * Converts between millisecond timestamps, "yyyy-MM-dd HH:mm:ss" strings and display text for chat
 * lists, search results and durations. Each method creates its own SimpleDateFormat, so no
 * formatter instance is shared between calls. Chat and search labels use the device's default time
 * zone, while several formatters are fixed to Asia/Shanghai. When input does not parse,
 * getLongTime and dateDiff return 0 and compare returns false.
 */
package com.dralario.chat.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dralario.chat.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {


    /**
     * This is the full date-time pattern that getLongTime(String) and formatChatTime(String)
     * expect.
     */
    public static final String FLL_TIME = "yyyy-MM-dd HH:mm:ss";


    /**
     * 格式化时间 如果是今年与非今年显示的格式不一样
     *
     * @param setTime
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatChatTime(long setTime) {
        // Today's fields are read first, because setTimeInMillis below reuses the same Calendar to
        // hold the message time.
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        // Month 月份是从0 开始的,所以要+1
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(setTime);
        int messageYear = calendar.get(Calendar.YEAR);
        int messageMonth = calendar.get(Calendar.MONTH) + 1;
        int messageDay = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat simpleDateFormat;
        // A message from an earlier year always gets the full date, even if it is only a day old;
        // within the current year, the time alone appears only when both month and day match.
        if (messageYear != curYear) {
            // 非今年,显示 年-月-日
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (messageMonth == curMonth && messageDay == curDay) {
            // 今天,显示时间   时:分
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        } else {
            // 今年非今天 显示 月-日
            simpleDateFormat = new SimpleDateFormat("MM-dd");
        }

        return simpleDateFormat.format(new Date(setTime));
    }

    /**
     * 按指定格式格式化时间
     *
     * @param setTime
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getFormatDate(long setTime,String formatStr) {

        SimpleDateFormat simpleDateFormat;

            // An invalid pattern makes this constructor throw IllegalArgumentException, and
            // nothing here catches it.
            simpleDateFormat = new SimpleDateFormat(formatStr);


        return simpleDateFormat.format(new Date(setTime));
    }

    /**
     * 格式化时间
     *
     * @param dateTime 时间字符串 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatChatTime(String dateTime) {

        // A string that does not parse gives 0, which falls in an earlier year and so shows as a
        // full year-month-day date.
        long setTime = getLongTime(dateTime, FLL_TIME);
        return formatChatTime(setTime);

    }


    /**
     * 时间转换时间戳
     *
     * @param dateStr
     * @param formatStr
     * @return
     */
    public static long getLongTime(String dateStr, String formatStr) {
        DateFormat sdf = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            // DateFormat.parse reads from the start of the string and ignores trailing text, so a
            // longer string still parses if its prefix matches.
            date = sdf.parse(dateStr);
            if (date != null) {

                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Zero marks a failed parse; callers cannot tell it apart from the epoch itself.
        return 0;
    }

    /**
     * 时间转换时间戳
     *
     * @param dateStr
     * @return
     */
    public static long getLongTime(String dateStr) {
        return getLongTime(dateStr, FLL_TIME);

    }


    /**
     * 获取现在时间
     *
     * @return 返回短时间格式 时:分
     */
    @SuppressLint("SimpleDateFormat")
    public static String getStringTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 获取现在时间
     *
     * @return 返回时间类型 yyyy-MM-dd HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 获取现在日期
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 时间计算并转换为分钟(不足一小时的部分)
     *
     * @param startTime
     * @param endTime
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static long dateDiff(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diffMinutes = 0;
        try {
            // If either string fails to parse, the exception skips the calculation and the method
            // returns 0.
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            long diff = end - start;
            // Only the minutes inside the last partial hour remain; for example, 1 day 2 h 30 min
            // is reduced to 2 h 30 min by the day modulus, then to 30 min by the hour modulus, and
            // divided by 60000 ms to give 30. A negative difference yields a negative value.
            diffMinutes = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }


    /**
     * 获取前天日期
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getBeforeYesterday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so two days before the 1st is still a
        // valid date.
        calendar.add(Calendar.DATE, -2);
        Date date = calendar.getTime();
        return dateFormat.format(date);
    }

    /**
     * 获取昨天日期
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getYesterday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        return dateFormat.format(date);
    }


    /**
     * 转换发送聊天时间显示
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String format2SearchDate(String dateTime) {

        // dateTime must start with yyyy-MM-dd and be at least 16 characters long; substring(11,
        // 16) takes HH:mm from "yyyy-MM-dd HH:mm:ss", and a shorter string throws
        // StringIndexOutOfBoundsException.
        if (dateTime.startsWith(getDate())) {
            String time = dateTime.substring(11, 16);
            return ResourceUtils.getString(R.string.search_today, time);
        } else if (dateTime.startsWith(getYesterday())) {
            String time = dateTime.substring(11, 16);
            return ResourceUtils.getString(R.string.search_yesterday, time);
        } else if (dateTime.startsWith(getBeforeYesterday())) {
            String time = dateTime.substring(11, 16);
            return ResourceUtils.getString(R.string.search_before_yesterday, time);
        } else {
            // Older dates keep only the date part, with slashes, in the form yyyy/MM/dd.
            return dateTime.substring(0, 10).replace("-", "/");
        }
    }

    /**
     * 把秒换成时间  ,传递进来单位为秒值，转换成 mm:ss 形式
     *
     * @param time
     * @return
     */
    public static String long2Time(long time) {
        // The pattern mm:ss wraps every hour; for example, 3725 s (1 h 2 min 5 s) shows as 02:05.
        // Shanghai's offset is a whole number of hours, so it never shifts the minutes or seconds.
        Date date = new Date(time * 1000);//秒换成毫秒
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(date);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String getTimestamp() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(date);
    }

    /**
     * @param start  开始日期
     * @param finish 结束日期
     * @return true (截止日期在开始日期之后，未开始) 否则 false
     */
    public static boolean compare(String start, String finish) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Date d1 = df.parse(start);
            Date d2 = df.parse(finish);
            if (d1!=null){
                // The result is true only when start is strictly earlier; equal times give false.
                return d1.before(d2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 获得明天
     * @return
     */
    public static String getTomorrow() {
        return getSomeday(1);
    }

    /**
     * 获得某一天
     * @return
     */
    public static String getSomeday(int days) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is formatted in the Asia/Shanghai zone, not the device zone, so near midnight
        // the result can differ from getYesterday or getDate.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        Date date = calendar.getTime();
        return dateFormat.format(date);
    }


    public static String format(String str, int ampm) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Parses the year, month and day, so the date is read in its own year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // This ParsePosition overload returns null instead of throwing when str does not start
        // with a yyyy-MM-dd date.
        Date date = sdf.parse(str, pos);
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // An ampm value of 1 selects the first suffix; every other value selects the second.
        String time = ampm == 1 ? " 11:00~次日10:59的比赛" : " 15:00~次日14:59的比赛";
        return formatter.format(date) + time;
    }

    /**
     * 把时间戳换成 MM-dd HH:mm   ,传递进来单位为毫秒值，
     *
     * @param time
     * @return
     */
    public static String long2Date(long time) {
        // time is in milliseconds; it is shown as month-day hour:minute on the Shanghai clock,
        // whatever the device zone.
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(date);
    }


    /**
     * 把时间戳换成 HH:mm   ,传递进来单位为毫秒值，
     *
     * @param time
     * @return
     */
    public static String long2Time3(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(date);
    }



    /**
     * 把时间戳换成 MM-dd HH:mm   ,传递进来单位为毫秒值，
     *
     * @return
     */
    public static String long2Date(String dateTime) {
        if (TextUtils.isEmpty(dateTime)){
            return "";
        }
        // The string must hold a millisecond count; non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        long time = Long.parseLong(dateTime);
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(date);
    }
}
