package com.ralvovo.ileyunlibrary.util;

/**
 * String checks. isNotEmpty remembers the string it last found not empty, which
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
}
