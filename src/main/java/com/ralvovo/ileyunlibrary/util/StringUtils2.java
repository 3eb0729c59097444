package com.ralvovo.ileyunlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * String and date-string helpers.
 */
public class StringUtils2 {

    /**
     * True for null, "" and blank strings.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Seconds from start to end, both written in format; 0 when either cannot be read.
     */
    public static long getSecondsBetween(String start, String end, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return (sdf.parse(end).getTime() - sdf.parse(start).getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
