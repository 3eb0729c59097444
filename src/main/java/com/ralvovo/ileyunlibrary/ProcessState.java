package com.ralvovo.ileyunlibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import java.util.List;

/**
 * Facts about the running process, and the last phone number entered at login.
 */
public class ProcessState {

    private static final String PREF_NAME = "process_state";
    private static final String KEY_LAST_PHONE = "last_phone";

    /**
     * True when this is the app's main process, whose name is the package name.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static void setLastPhone(Context context, String phone) {
        getPrefs(context).edit().putString(KEY_LAST_PHONE, phone).apply();
    }

    /**
     * The phone number saved by setLastPhone, or "" when none is saved.
     */
    public static String getLastPhone(Context context) {
        return getPrefs(context).getString(KEY_LAST_PHONE, "");
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
