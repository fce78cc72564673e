/*
 * Static helpers that turn the current time, millisecond or second timestamps, and date strings
 * into formatted text, parse strings back into Date or long values, compute day, minute and age
 * differences, and build weekday and relative-day labels. Most methods build a new
 * SimpleDateFormat on each call and pin it to Asia/Shanghai, while several (getYesterday,
 * getStringToDate, stringToDate, formatTimestamp and the age code) use the device default zone
 * instead. Parse failures are mostly caught and turned into an empty string, the input, zero, the
 * current time or false. BirthdayToAge and stringToInt share the public static year, month, day,
 * birthday, ageStr and age fields, which hold whatever the last call wrote.
 */
package com.branezo.liveapp.utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间格式化 SimpleDateFormat 中的日期格式有：
 * <p/>
 * 　　yyyy 年
 * MM 月
 * dd 日
 * y 年
 * M 年中的月份
 * d 月中的天数
 * H 小时(0-23)
 * h 小时(1-12)
 * m 分钟
 * ss 秒
 * SS 毫秒
 * w 年中的周数
 * W 月份中的周数
 * D 年中的天数
 * F 月份中的星期
 * a 标识符,上午或下午 AM/PM
 */
public class DateUtils {

    /***小时：分钟：秒***/
    public static final String DATE_FORMAT_HH_mm_ss = "HH:mm:ss";
    /***年-月-日***/
    public static final String DATE_FORMAT_yyyy_MM_dd = "yyyy-MM-dd";
    /***年-月***/
    public static final String DATE_FORMAT_yyyy_MM = "yyyy-MM";
    /***年-月-日 小时:分钟:秒***/
    public static final String DATE_FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    /***小时:分钟***/
    public static final String DATE_FORMAT_HH_mm = "HH:mm";
    /*** 中文版日期格式 ***/
    public static final String DATE_FORMAT_CN_yyyy_MM_dd = "yyyy年MM月dd日";

    /**
     * Two-digit year, slash-separated pattern; yy keeps only the last two digits of the year.
     */
    public static final String DATE_FORMAT_yy_MM_dd = "yy/MM/dd";

    /***
     * 年月日转化
     **/
    public static int year;
    /**
     * year, month (1-12) and day are written by stringToInt and read by BirthdayToAge; they keep
     * their previous values when a parse fails, and stay 0 before the first success.
     */
    public static int month;
    public static int day;
    /**
     * birthday, ageStr and age record the input and result of the most recent BirthdayToAge call.
     */
    public static String birthday;
    public static String ageStr;
    public static int age;


    /**
     * 计算两个日期相差的天数(第一个日期减第二个日期), 不为正数时返回0
     */
    public static int getTowTimeDay(Date date1, Date date2) {
        // betweenDays stays 0 when date1 is not after date2, or when anything in the try block
        // throws.
        int betweenDays = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both values
            // become midnight in Asia/Shanghai and only calendar dates are compared.
            date2 = sdf.parse(sdf.format(date2));
            date1 = sdf.parse(sdf.format(date1));

            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(date2);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(date1);

            long from = fromCalendar.getTimeInMillis();
            long to = toCalendar.getTimeInMillis();
            // Integer division by one day's milliseconds; e.g. midnight of the 10th minus midnight
            // of the 7th gives 259200000 / 86400000 = 3.
            long days = (to - from) / (1000L * 3600 * 24);
            if (days > 0) {
                // A count beyond the int range would make parseInt throw, which the catch turns
                // into the default 0.
                betweenDays = Integer.parseInt(String.valueOf(days));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betweenDays;
    }

    /**
     * Same as getSomeday(1): the next day as yyyy-MM-dd in Asia/Shanghai.
     */
    public static String getTomorrow() {
        return getSomeday(1);
    }

    /**
     * Same as getSomeday_timestamp(1): this moment one day ahead, with time of day kept.
     */
    public static String getTomorrow_timestamp() {
        return getSomeday_timestamp(1);
    }

    /**
     * 获取任意天后的日期
     *
     * @param someday 距离今天天数
     * @return
     */
    public static String getSomeday(int someday) {
        // Negative values move backwards, so getSomeday(-1) and getSomeday(-2) give yesterday and
        // the day before, as format2SearchDate relies on.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Calendar calendar = Calendar.getInstance();
        // Adding to Calendar.DATE carries across month and year ends, e.g. adding 1 on the last
        // day of a month yields the 1st of the next month.
        calendar.add(Calendar.DATE, someday);
        return dateFormat.format(calendar.getTime());
    }

    public static String getSomeday_timestamp(int someday) {
        // Same day arithmetic as getSomeday, but the current time of day is kept in the output.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, someday);
        return dateFormat.format(calendar.getTime());
    }


    /**
     * Today in Asia/Shanghai; format2SearchDate compares string prefixes against this value.
     */
    public static String getDate() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    public static String getYear() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    /**
     * Returns 1-12 from the Shanghai-zone month; the fallback reads the default-zone Calendar,
     * whose MONTH is zero-based, hence the + 1.
     */
    public static int getMonth() {
        int i = 0;
        try {
            Date d = new Date();
            SimpleDateFormat df = new SimpleDateFormat("MM");
            df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            i = Integer.parseInt(df.format(d));
        } catch (Exception e) {
            e.printStackTrace();
            return Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
        return i;
    }

    /**
     * @param date = "2016-06-18"
     */
    public static String getChineseDayOfWeek(String date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the 1-7 indexes of
        // getWeekdays; input that cannot be parsed gives an empty string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date convertDate;
        try {
            convertDate = dateFormat.parse(date);
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            c.setTime(convertDate);
            int n = c.get(Calendar.DAY_OF_WEEK);
            String[] week_days = new DateFormatSymbols(Locale.CHINA).getWeekdays();
            return week_days[n];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Two-digit, zero-padded day of the month in Asia/Shanghai.
     */
    public static String getDay() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    public static String getTimestamp() {
        Date d = new Date();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    public static String getTime() {
        Date d = new Date();

        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    public static String getTimeNoSecond() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    public static String getMonthDay() {
        Date d = new Date();

        SimpleDateFormat df = new SimpleDateFormat("MM-dd");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    /**
     * Gives the same result as getDate.
     */
    public static String getYearMonthDay() {
        Date d = new Date();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return df.format(d);
    }

    /**
     * @param datein 2015-12-19
     * @return
     */
    public static String format(String datein) {
        // Input rejected by StringUtils.isNotNull returns an empty string before any parsing.
        if (!StringUtils.isNotNull(datein)) return "";
        // The year is parsed too, so 29 February is read in its own year.
        Date date = null;
        String retnStr = null;
        SimpleDateFormat inSDF = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match, which the null check below turns into an empty string.
        date = inSDF.parse(datein, new ParsePosition(0));
        SimpleDateFormat outSDF = new SimpleDateFormat("MM月dd日");
        outSDF.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        if (date == null) return "";
        retnStr = outSDF.format(date);
        // The output has month and day only, e.g. an input for 19 December gives 12月19日 followed
        // by the fixed 11:00 to next-day 10:59 window text.
        return retnStr + " 11:00~次日10:59的比赛";
    }

    public static String format_bb(String datein) {
        // Same parsing as format; only the appended window text differs, 16:00 to next-day 15:59.
        if (!StringUtils.isNotNull(datein)) return "";
        Date date = null;
        String retnStr = null;
        SimpleDateFormat inSDF = new SimpleDateFormat("yyyy-MM-dd");
        date = inSDF.parse(datein, new ParsePosition(0));
        SimpleDateFormat outSDF = new SimpleDateFormat("MM月dd日");
        outSDF.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        if (date == null) return "";
        retnStr = outSDF.format(date);
        return retnStr + " 16:00~次日15:59的比赛";
    }

    // 时间比较
    public static boolean compare(String date1, String date2) {
        // True only when date1 is strictly earlier than date2; equal times or either string
        // failing to parse give false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date d1;
        try {
            d1 = formatter.parse(date1);
            Date d2 = formatter.parse(date2);
            if (d1.before(d2)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据时间戳 lTime 格式化为 MM-dd HH:mm
     * 时间戳 lTime是长格式数据,e.i. 1450228140000
     */
    public static String long2Date(long lTime) {
        // lTime is epoch milliseconds; the output has no year.
        Date d = new Date(lTime);
        SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd HH:mm");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(d);
    }

    /**
     * Same input as long2Date, printed with Chinese month and day markers.
     */
    public static String long2Date2(long lTime) {
        Date d = new Date(lTime);
        SimpleDateFormat formatDate = new SimpleDateFormat("MM月dd日 HH:mm");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(d);
    }


    /**
     * 根据时间戳 stime 格式化为 MM-dd HH:mm
     * 时间戳 stime是长格式数据,e.i. 1450228140000
     */
    public static String long2Date(String stime) {
        // A non-numeric string makes Long.parseLong throw NumberFormatException, which is not
        // caught here.
        if (!StringUtils.isNotNull(stime)) return "";
        long ltime = Long.parseLong(stime);
        Date d = new Date(ltime);
        SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd HH:mm");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(d);
    }

    /**
     * Epoch milliseconds to hour and minute in Asia/Shanghai, as long2Time2 does.
     */
    public static String long2Time3(long lTime) {
        Date date = new Date(lTime);
        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(date);
    }

    /**
     * 根据时间戳 lTime 格式化为 mm:ss
     * 时间戳 lTime是秒数
     */
    public static String long2Time(long lTime) {
        // Seconds are scaled to milliseconds; mm:ss shows only the minute and second within the
        // hour, so 3725 seconds prints 02:05 and spans of an hour or more wrap.
        Date d = new Date(lTime * 1000);
        SimpleDateFormat formatDate = new SimpleDateFormat("mm:ss");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(d);
    }

    /**
     * 根据时间戳 sTime 格式化为 mm:ss
     * 时间戳 sTime是秒数
     */
    public static String long2Time(String sTime) {
        // Same as the long version; non-numeric text throws from parseLong, uncaught.
        Date d = new Date(Long.parseLong(sTime) * 1000);
        SimpleDateFormat formatDate = new SimpleDateFormat("mm:ss");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(d);
    }

    /**
     * Same output as long2Time3 for the same millisecond input.
     */
    public static String long2Time2(long lTime) {
        Date d = new Date(lTime);
        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm");
        formatDate.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatDate.format(d);
    }

    /**
     * 相同的格式
     * between: 判断是否在时间段内
     *
     * @param nowTime  当前时间
     * @param beginTime  开始时间
     * @param endTime  结束时间
     * @return
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Both bounds are exclusive: nowTime equal to beginTime or endTime returns false.
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param date "yyyy-MM-dd"
     * @return dateStr
     */
    public static String dateToWeek(String date) {
        // If parsing fails the Calendar keeps the current time, so today's weekday is returned
        // rather than an error value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")); // 获得一个日历
        Date datet = null;
        try {
            datet = sdf.parse(date);
            cal.setTime(datet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes weekDays from 0; the clamp below
        // keeps the index from going negative.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0) w = 0;
        return weekDays[w];
    }

    public static String getDateToWeek(String dateTime) {
        // Pattern E prints the short weekday name in the default locale and zone; input that
        // cannot be parsed gives an empty string.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleWeek = new SimpleDateFormat("E");
        Date date = null;
        try {
            date = simpleDate.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return simpleWeek.format(date);
    }

    /**
     * @param dateString 原日期数据
     * @param fromFormat 原日期格式
     * @param toFormat   转后日期格式
     * @return
     */
    public static String getDateStringPattern(String dateString, String fromFormat, String toFormat) {
        // When dateString cannot be parsed with fromFormat it comes back unchanged, so callers may
        // receive the original format.
        SimpleDateFormat fromSimpleDate = new SimpleDateFormat(fromFormat);
        SimpleDateFormat toSimpleDate = new SimpleDateFormat(toFormat);
        Date date = null;
        try {
            date = fromSimpleDate.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null) return dateString;
        return toSimpleDate.format(date);
    }

    /**
     * 获取这个月最大天数
     *
     * @param year
     * @param month 1~12
     * @return
     */
    public static int getMonthLastDay(int year, int month) {
        // Default-zone Calendar; only year, month and day fields are used.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year); //年
        calendar.set(Calendar.MONTH, month - 1); //注意,Calendar对象默认一月为0
        // Day 1 is set so the date is valid in the target month before rolling.
        calendar.set(Calendar.DAY_OF_MONTH, 1); //日期为第一天
        // roll changes DAY_OF_MONTH without carrying into the month, so stepping back from day 1
        // wraps to the month's last day: 28 or 29 for February, 30 or 31 otherwise.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);//日期回滚一天，也就是本月最后一天
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取本年度最大月份
     * 当前年份或以后,数据月份根据当前时间来
     * 当前年以前,数据显示固定12个月
     *
     * @param year 年份
     * @return 月份
     */
    public static int getYearLastMonth(int year) {
        // Past years return 12; the current or any later year returns the current month (1-12),
        // e.g. 5 in May; month is already at most 12 before Math.min.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        if (year < currentYear) {
            return 12;
        } else {
            int month = calendar.get(Calendar.MONTH) + 1;
            return Math.min(month, 12);
        }
    }

    /**
     * 字符串转换时间戳(long)
     *
     * @param dateString
     * @param fromFormat
     * @return
     */
    public static long getStringToDate(String dateString, String fromFormat) {
        SimpleDateFormat fromSimpleDate = new SimpleDateFormat(fromFormat);
        // date starts as now, so a parse failure returns the current time in milliseconds; parsing
        // uses the default zone.
        Date date = new Date();
        try {
            date = fromSimpleDate.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 按格式fromFormat解析日期字符串后再按同一格式输出
     *
     * @param dateString 日期时间字符串
     * @param fromFormat 时间格式，与参数dateString中的格式对应
     * @return 格式化后的字符串, 解析失败时返回原字符串
     */
    public static String getDateToString(String dateString, String fromFormat) {
        // Parsing and formatting with the same pattern normalizes the text, e.g. with yyyy-MM-dd a
        // month written as 3 comes back as 03.
        SimpleDateFormat fromSimpleDate = new SimpleDateFormat(fromFormat);
        Date date = null;
        try {
            date = fromSimpleDate.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date != null) {
            return fromSimpleDate.format(date);
        } else {
            return dateString;
        }
    }

    /**
     * 根据long格式的时间戳按formatType返回日期字符串
     */
    public static String getDateToString(long l, String formatType) {
        // Uses the default zone and locale, unlike the Asia/Shanghai formatters above.
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(date);
    }

    /**
     * Time conversion
     */
    public static String timeConversion(int totalSecond) {
        // seconds is the remainder within the hour and is only used when at least one hour is
        // given.
        int seconds = totalSecond % 3600;// 余数
        int hour = 0;
        int minute = 0;
        int second = 0;
        // e.g. 3725 gives hour 1, remainder 125, minute 2, second 5, printed 01:02:05; below one
        // hour, 125 gives 00:02:05.
        if (totalSecond >= 3600) {// 不少于一小时
            hour = totalSecond / 3600;
            if (seconds != 0) { // 有余数
                if (seconds >= 60) { // 不少于一分钟
                    minute = seconds / 60;
                    second = seconds % 60;
                    if (second == 0)
                        second = 0;
                } else {
                    // 小于一分钟
                    minute = 0;
                    second = seconds;
                }
            } else {
                // 能被整除,为整时
                minute = 0;
                second = 0;
            }
        } else {// 小于一小时,即分：秒
            minute = totalSecond / 60;
            second = totalSecond % 60;
            if (second == 0)
                second = 0;
        }
        // Each part gets a leading zero only when below 10; hours of 100 or more print in full.
        return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * Same split as timeConversion but without padding, e.g. 3725 gives 1时2分5秒 and 59 gives
     * 0时0分59秒.
     */
    public static String timeConversionCN(int totalSecond) {
        int seconds = totalSecond % 3600;// 余数
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (totalSecond >= 3600) {// 不少于一小时
            hour = totalSecond / 3600;
            if (seconds != 0) { // 有余数
                if (seconds >= 60) { // 不少于一分钟
                    minute = seconds / 60;
                    second = seconds % 60;
                    if (second == 0)
                        second = 0;
                } else {
                    // 小于一分钟
                    minute = 0;
                    second = seconds;
                }
            } else {
                // 能被整除,为整时
                minute = 0;
                second = 0;
            }
        } else {// 小于一小时,即分：秒
            minute = totalSecond / 60;
            second = totalSecond % 60;
            if (second == 0)
                second = 0;
        }
        return hour + "时" + minute + "分" + second + "秒";
    }

    /**
     * Values below 10 get one leading zero, e.g. 7 gives 07; negatives get it too, so -3 gives
     * 0-3.
     */
    public static String dateFormat(int time) {
        String timeString = "";
        if (time < 10) {
            timeString = "0" + time;

        } else {
            timeString = String.valueOf(time);

        }
        return timeString;
    }

    /**
     * Parses the text as yyyy-MM-dd HH:mm:ss through stringToInt, which writes the static year,
     * month and day, then compares them with today's default-zone date.
     */
    public static String BirthdayToAge(String birthdays) {
        birthday = birthdays;
        // If parsing fails the fields keep the previous values, and the age below is computed from
        // those.
        DateUtils.stringToInt(birthdays, DateUtils.DATE_FORMAT_yyyy_MM_dd_HH_mm_ss);
        Calendar calendar = Calendar.getInstance();
        int countYear = calendar.get(Calendar.YEAR);
        int countMonth = calendar.get(Calendar.MONTH) + 1;
        int countDay = calendar.get(Calendar.DAY_OF_MONTH);
        countYear = countYear - year;
        countMonth = countMonth - month;
        countDay = countDay - day;
        age = countYear;
        // A birth year equal to or later than the current year yields 0岁.
        if (age <= 0) {
            age = 0;
            ageStr = String.valueOf(age) + "岁";
            return ageStr;
        }
        // One year comes off while this year's birthday is still ahead (earlier month, or same
        // month and earlier day); e.g. born in month 10, now month 5, a year difference of 30
        // gives 29岁.
        if (countMonth < 0) {
            age = countYear - 1;
        } else if (countMonth == 0 && countDay < 0) {
            age = countYear - 1;
        }
        ageStr = String.valueOf(age) + "岁";
        return ageStr;
    }

    /**
     * A null date makes setTime throw before the fields are written; the empty catch swallows it,
     * so year, month and day keep their values.
     */
    public static void stringToInt(String dateString, String mPattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = DateUtils.stringToDate(dateString, mPattern);
            calendar.setTime(date);
            if (date != null) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 将指定的日期字符串按指定的格式转换成日期类型
     *
     * @param dateString 日期字符串
     * @param mPattern   指定的日期格式
     * @return 如果字符串不能转换为日期类型, 则返回null. 否则返回日期类型数据
     */
    public static Date stringToDate(String dateString, String mPattern) {
        Date date = null;
        try {
            // Uses the default zone; a null string or a bad pattern also lands in the catch and
            // yields null.
            SimpleDateFormat df = new SimpleDateFormat(mPattern);
            date = df.parse(dateString);
        } catch (Exception e) {
            date = null;
            return null;
        }
        return date;
    }

    /**
     * 计算时间差
     *
     * @param bs 开始
     * @param es 结束
     * @return
     */
    public static long dateDiff(String bs, String es) {
        // startTime holds es minus bs in milliseconds and stays 0 if either string fails to parse.
        long startTime = 0L;// 时间单位为毫秒
        // 改变时间格式
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            startTime = df.parse(es).getTime() - df.parse(bs).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole days and then whole hours are removed, so only minutes within the last partial
        // hour remain, e.g. 1 day 2 hours 35 minutes 20 seconds gives 35; a negative gap gives a
        // negative result.
        long split = startTime % (3600 * 24 * 1000);// 一天的毫秒数
        split = split % (3600 * 1000);// 一小时的毫秒数
        return split / (60 * 1000);// 一分钟的毫秒数
    }

    /**
     * 时间戳转时间
     *
     * @param timestamp
     * @return 12:36
     */
    public static String formatTimestamp(long timestamp) {
        // Timestamps on today's default-zone date show as HH:mm, any other day as yyyy/MM/dd.
        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyy/MM/dd");
        TimeZone timeZone = TimeZone.getDefault();

        Date date = new Date(timestamp);
        if (isToday(timestamp)) {
            formatDate.setTimeZone(timeZone);
            return formatDate.format(date);
        } else {
            formatDate2.setTimeZone(timeZone);
            return formatDate2.format(date);
        }
    }

    /**
     * 判断是否为今天
     *
     * @param timestamp
     * @return
     */
    public static boolean isToday(long timestamp) {
        TimeZone timeZone = TimeZone.getDefault();
        // Adding the zone offset shifts epoch milliseconds to local wall time, so dividing by one
        // day's milliseconds gives a local day number; the timestamp and now each use their own
        // offset.
        int day1 = (int) ((timestamp + timeZone.getOffset(timestamp)) / (1000L * 24L * 3600L));
        int day2 = (int) (((System.currentTimeMillis() + timeZone.getOffset(System.currentTimeMillis())) / (1000L * 24L * 3600L)));
        return day1 == day2;
    }

    public static String format2SearchDate(String dateTime) {
        // Expects yyyy-MM-dd HH:mm:ss text: the prefix is matched against Shanghai-zone today,
        // yesterday and the day before, and characters 11 to 16 (HH:mm) fill the string resource;
        // other dates become yyyy/MM/dd. A matching string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        if (dateTime.startsWith(getDate())) {
            return ResourceUtils.getString(R.string.search_today, dateTime.substring(11, 16));
        } else if (dateTime.startsWith(getSomeday(-1))) {
            return ResourceUtils.getString(R.string.search_yesterday, dateTime.substring(11, 16));
        } else if (dateTime.startsWith(getSomeday(-2))) {
            return ResourceUtils.getString(R.string.search_before_yesterday, dateTime.substring(11, 16));
        } else {
            return dateTime.substring(0, 10).replace("-", "/");
        }
    }

    /**
     * 获取系统当前"年月日"的前一天(yyyy-MM-dd)
     *
     * @return
     */
    public static String getYesterday() {
        // Uses the default zone, unlike getSomeday(-1), which formats in Asia/Shanghai; the two
        // agree only when the device zone matches.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd);
        return format.format(cal.getTime());
    }

    /**
     * 获取系统当前"年月日"的前两天(yyyy-MM-dd)
     *
     * @return
     */
    public static String getBeforeYesterday() {
        // Two days back, in the default zone like getYesterday.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -2);
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd);
        return format.format(cal.getTime());
    }

    /**
     * 格式化日期字符串，返回相应格式的字符串
     *
     * @param time      日期字符串
     * @param timeStamp 日期格式
     * @return
     */
    public static String formatDate(String time, String timeStamp) {
        // Input must be yyyy-MM-dd; timeStamp is the output pattern, and text that cannot be
        // parsed returns an empty string.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd, Locale.getDefault());
        SimpleDateFormat tSimpleDateFormat = new SimpleDateFormat(timeStamp, Locale.getDefault());
        String mtime = "";
        try {
            mtime = tSimpleDateFormat.format(mSimpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mtime;
    }

    public static String getDateAndSevenBefore() {
        Calendar now = Calendar.getInstance();
        now.setTime(now.getTime());
        // Subtracting 6 days gives the start of a seven-day span that includes today, e.g. on the
        // 10th it returns the 4th.
        now.add(Calendar.DAY_OF_YEAR, -6);
        Date sevenBeforeDay = now.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return dateFormat.format(sevenBeforeDay);
    }

}
