/*
 * Static wrappers over android.util.Log, one per priority level. Each passes the tag and message
 * straight through, and the debug-throwable variant also logs the throwable's stack trace.
 */
package com.ralvovo.ileyunlibrary.util;

import android.util.Log;

public class LogUtil {

	public static void logError(String name, String msg) {
		Log.e(name, msg);
	}

	public static void logVerbose(String name, String msg) {
		Log.v(name, msg);
	}

	public static void logWarn(String name, String msg) {
		Log.w(name, msg);
	}

	public static void logInfo(String name, String msg) {
		Log.i(name, msg);
	}

	public static void logDebug(String name, String msg) {
		Log.d(name, msg);
	}

	public static void logDebugThrowable(String name, String msg,
			Throwable throwable) {
		Log.d(name, msg, throwable);
	}

}
