/*
 * Holds app-wide constants as static fields with no methods: key strings, directory paths on
 * external storage, integer codes and action strings. Other code reads these fields directly.
 * REQUEST_TIMEOUT_MS is not final, so it can be reassigned at runtime; its initial 30 * 1000 is
 * 30000 ms, i.e. 30 seconds. The directory paths are built once, when the class is first
 * initialized, from the external storage root at that moment, so they do not follow a later change
 * of that root. Each directory path ends in a separator, so a file name can be appended directly.
 */
package com.ralvovo.ileyunlibrary.constants;

import android.os.Environment;

import java.io.File;

/**
 * @des ${常量类}
 */


public class StoragePaths {

    public static final String BASE_URL = "https://api.example";
    /**
     * cekuiConfig variables
     */
    public static final String APP_UNIQUE_ID_KEY = "appUniqueID";
    /**
     * These keys are plain strings, and a lookup matches on the string value, not the field name.
     * Changing a value here means anything stored under the old string is no longer reached
     * through this constant.
     */
    public static final String SERVER_URL_KEY = "serverUrl";

    /**
     * http request timeout in milliseconds
     */
    public static long REQUEST_TIMEOUT_MS = 30 * 1000;
    /**
     * user info variables
     */
    public static final String USER_BEAN_KEY = "KEY_USER_BEAN";
    public static final String VERSION_CODE_KEY = "versionCode";
    /**
     * config variables
     */
    public static final String SYSTEM_CONFIG_TIMESTAMP_KEY = "systemConfigTimeStamp";
    /**
     * The key strings in this class mix camelCase, KEY_-prefixed and snake_case forms, so copy the
     * exact value rather than inferring it from the field name.
     */
    public static final String LOCATION_INFO_KEY = "locationInfo";
    public static final String LOCATION_PERMISSION_KEY = "locationPermission";
    public static final String LOCATION_APP_CODE_KEY = "locationAppCode";
    public static final String SOFT_KEYBOARD_HEIGHT_KEY = "softKeyboardHeight";
    public static final String BASE_CYCLE_INFO_KEY = "baseCycleInfo";
    public static final String LOAD_IMAGE_KEY = "KEY_LOAD_IMAGE";
    public static final String NOTIFICATION_DISABLE_ON_EXIT_KEY = "KEY_NOTIFICATION_DISABLE_WHEN_EXIT";
    public static final String CHECK_UPDATE_KEY = "KEY_CHECK_UPDATE";
    public static final String DOUBLE_CLICK_EXIT_KEY = "KEY_DOUBLE_CLICK_EXIT";

    /**
     * update variables
     */
    public static final String UPDATE_CODE_KEY = "update_code";
    public static final String UPDATE_SHOW_KEY = "update_show";
    public static final String ERROR_CODE_KEY = "error_code";
    public static final String ERROR_MSG_KEY = "error_msg";
    public static final String OPEN_CRASH_FLAG_KEY = "open_crash_flag";
    /**
     * first install flag
     */
    public static final String FIRST_INSTALL_KEY = "first_install";
    public static final String HOLD_USERNAME_KEY = "holdUsernameKey";
    /**
     * device uuid key
     */
    public static final String DEVICE_UUID_KEY = "device_uuid";
    public static final String QQ_APP_URL_AILEYUN = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun";
    public static final String QQ_APP_URL_DOCTOR = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyundoctor";
    /**
     * shared preferences name
     */
    public static final String PREFS_NAME = "qiaoyun.pref";
    /**
     * config name
     */
    public static final String CONFIG_NAME = "config";
    /**
     * app dir name
     */
    public static final String APP_DIR_NAME = "aileyun";
    /**
     * image dir
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + APP_DIR_NAME + File.separator + "img" + File.separator;
    /**
     * download dir
     */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + APP_DIR_NAME + File.separator + "download" + File.separator;
    /**
     * app 根目录
     **/
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + APP_DIR_NAME + File.separator;
    /**
     * collect log info and crash info
     */
    public static final String LOG_DIR = ROOT_DIR + "logs" + File.separator;
    /**
     * This appends a literal "/" rather than File.separator, which is also "/" on Android. With
     * root /storage/emulated/0 this gives /storage/emulated/0/aileyun/logs/crash/. LOG_DIR and
     * ROOT_DIR must stay declared above it, since static initializers run in textual order.
     */
    public static final String CRASH_DIR = LOG_DIR + "crash/";
    /**
     * 缓存目录
     */
    public static final String CACHE_DIR = ROOT_DIR + "c" + File.separator;
    /**
     * These are single-letter subdirectories of ROOT_DIR. With root /storage/emulated/0/aileyun/
     * they resolve to /storage/emulated/0/aileyun/c/, i/, a/, v/ and s/, each ending in a
     * separator.
     */
    public static final String INDEX_DIR = ROOT_DIR + "i" + File.separator;
    public static final String APK_DIR = ROOT_DIR + "a" + File.separator;
    public static final String VIDEO_DIR = ROOT_DIR + "v" + File.separator;
    public static final String SOUND_DIR = ROOT_DIR + "s" + File.separator;

    /**
     * These are boxed Integer, not int, so they are not compile-time constants and cannot be
     * switch case labels. Comparing two Integer objects with == compares references, and values
     * such as 0x1234 lie outside the small-value cache, so use equals or compare against an int.
     */
    public static final Integer MAGIC_CODE_A = 0x1234;
    public static final Integer MAGIC_CODE_B = 0x1235;

    /**
     * This is not final, so it can be reassigned at runtime like REQUEST_TIMEOUT_MS.
     */
    public static String TEXT_PLACEHOLDER_1 = "此处填写您自己服务端实现的获取手机号码API接口地址";
    public static String TEXT_PLACEHOLDER_2 = "此处填写您自己服务端实现的手机号验证API接口地址";

    /**
     * 0x0100 is 256 in decimal, matching the field name.
     */
    public static final int CODE_256 = 0x0100;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;

    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;

    /**
     * code from 2000 to 2998
     */
    public static final int CODE_2000 = 2000;
    /**
     * Only the two ends of the 2000 to 2998 range named above get constants, so values in between
     * have no field of their own here.
     */
    public static final int CODE_2998 = 2998;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3003 = 3003;
    public static final int CODE_3004 = 3004;


    /**
     * code from 6000 to 6002
     */
    public static final int CODE_6000 = 6000;
    public static final int CODE_6001 = 6001;
    public static final int CODE_6002 = 6002;
    /**
     * code from 9000
     */
    public static final int CODE_9000 = 9000;
    /**
     * code from 15000
     */
    public static final int CODE_15000 = 15000;

    /**
     * As with the other keys, the string value is what any lookup matches.
     */
    public static final String ACTION_KEY = "action";
    public static final String NUM_KEY = "num";
    public static final String TOKEN_KEY = "token";

    /**
     * CODE_12 holds 1, and CODE_8_ALT and CODE_8_ALT_2 both hold 8, so these equal CODE_1 and
     * CODE_8 above. A switch that uses constants with equal values as separate case labels will
     * not compile.
     */
    public static final int CODE_12 = 1;
    public static final int CODE_2_ALT = 2;
    public static final int CODE_4_ALT = 4;
    public static final int CODE_5_ALT = 5;
    public static final int CODE_6_ALT = 6;
    public static final int CODE_7_ALT = 7;
    public static final int CODE_8_ALT = 8;
    public static final int CODE_8_ALT_2 = 8;
    /**
     * All the ACTION_ strings share one prefix and differ from each other, so code matching one
     * exact value is not triggered by another.
     */
    public static final String ACTION_USER_INFO = "com.qiaoyun.aileyun.user_info";

    public static final String ACTION_UPDATE_UMENG = "com.qiaoyun.aileyun.update_umeng";
    /**
     * 推送消息广播
     */
    public static final String ACTION_RECEIVE_NOTIFICATION = "com.qiaoyun.aileyun.receive_notification";
    /**
     * 退出登录
     */
    public static final String ACTION_LOG_OUT = "com.qiaoyun.aileyun.log_out";
    /**
     * 清除缓存
     */
    public static final String ACTION_CLEAN_CACHE = "com.qiaoyun.aileyun.clean_cache";
    /**
     * 更新未读消息
     */
    public static final String ACTION_REFRESH_UNREAD = "com.qiaoyun.aileyun.refresh_unread";
    /**
     * 打开链接
     */
    public static final String ACTION_OPEN_URL = "com.qiaoyun.aileyun.open_url";

}
