// Stand-in for the jiadao corelibs library (not served by Maven Central): only the members this app calls.
package cn.jiadao.corelibs.utils;

public class StringUtils {

    /**
     * @return true for null and for "" (a blank string is not empty)
     */
    public static boolean isEmpty(String str) {
        return android.text.TextUtils.isEmpty(str);
    }
}
