package com.ralvovo.ileyunlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * String and date-string checks. isNotEmpty remembers the string it last found not empty, which
 * getCurrentString returns.
 */
public class StringUtils {

    private static String currentString = "";

    public static String getCurrentString() {
        return currentString == null ? "" : currentString;
    }

    /**
     * True when s has characters (after trimming, if trim is set); s, so trimmed, then becomes
     * the current string.
     */
    public static boolean isNotEmpty(String s, boolean trim) {
        if (s == null) {
            return false;
        }
        if (trim) {
            s = s.trim();
        }
        if (s.length() <= 0) {
            return false;
        }
        currentString = s;
        return true;
    }

    /**
     * s without leading and trailing blanks; "" for null.
     */
    public static String getTrimmedString(String s) {
        return s == null ? "" : s.trim();
    }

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
