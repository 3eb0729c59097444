package com.ralvovo.ileyunlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the period calendar and the message list. Dates travel as strings in the
 * format the caller names; "yyyy-MM-dd" where none is named.
 */
public class DateUtil {

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * text read in pattern; null when it cannot be read.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same as parseDate.
     */
    public static Date stringToDate(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /**
     * A "yyyy-MM-dd" date; null when it cannot be read.
     */
    public static Date toDate(String text) {
        return parseDate(text, DAY_FORMAT);
    }

    public static String formatDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * date moved by days (negative goes back), written in pattern.
     */
    public static String addDays(Date date, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), pattern);
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String formatNow(String pattern) {
        return formatDate(getNowDate(), pattern);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getToday() {
        return formatNow(DAY_FORMAT);
    }

    /**
     * Negative, zero or positive as first is before, equal to or after second; both are written
     * in pattern.
     */
    public static int compareDate(String first, String second, String pattern) {
        return parseDate(first, pattern).compareTo(parseDate(second, pattern));
    }

    /**
     * Days from second to first, both "yyyy-MM-dd": positive when first is later.
     */
    public static int compareDay(String first, String second) {
        long diff = toDate(first).getTime() - toDate(second).getTime();
        return (int) Math.round((double) diff / DAY_MILLIS);
    }

    /**
     * The date the cycle pickers work from: today, "yyyy-MM-dd".
     */
    public static String getPickerRange() {
        return getToday();
    }

    /**
     * A message time ("yyyy-MM-dd HH:mm[:ss]") as the list shows it: "HH:mm" for today, "昨天 HH:mm"
     * for yesterday, "MM-dd" in this year, else "yyyy-MM-dd". Unreadable text is shown as it is.
     */
    public static String formatMsgDate(String text) {
        if (text == null) {
            return "";
        }
        Date date = parseDate(text, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = parseDate(text, "yyyy-MM-dd HH:mm");
        }
        if (date == null) {
            return text;
        }
        int days = compareDay(getToday(), formatDate(date, DAY_FORMAT));
        if (days == 0) {
            return formatDate(date, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + formatDate(date, "HH:mm");
        }
        if (formatDate(date, "yyyy").equals(formatNow("yyyy"))) {
            return formatDate(date, "MM-dd");
        }
        return formatDate(date, DAY_FORMAT);
    }
}
