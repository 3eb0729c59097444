/*
 * Wrappers around version-dependent Activity, View, Window and media calls. The three guarded
 * methods do nothing when the running SDK is below the level the call needs, so callers skip their
 * own version checks. init runs disableHiddenApiWarning, which on Android P and later uses
 * reflection to mark the current ActivityThread's hidden-API warning as already shown.
 */
package com.ralvovo.ileyunlibrary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CompatUtil {

	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public static void overrideTransition(Activity activity, int enterAnim, int exitAnim) {
		activity.overridePendingTransition(enterAnim, exitAnim);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void recreateActivity(Activity activity) {
		// Below Honeycomb the activity is left running as it is instead of being restarted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			activity.recreate();
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setLayerTypeCompat(View view, int layerType, Paint paint) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			view.setLayerType(layerType, paint);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void setUiOptionsCompat(Window window, int uiOptions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			window.setUiOptions(uiOptions);
		}
	}

	@TargetApi(Build.VERSION_CODES.P)
	/**
	 * Start-up adjustments: turns off the hidden-API warning dialog.
	 */
	public static void init() {
		disableHiddenApiWarning();
	}

	/**
	 * The reflective steps share one try. If the constructor lookup, the currentActivityThread
	 * call or the field lookup fails, the exception is printed and mHiddenApiWarningShown is never
	 * written.
	 */
	public static void disableHiddenApiWarning() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {

				Class cls = Class.forName("android.content.pm.PackageParser$Package");
				Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
				declaredConstructor.setAccessible(true);

				Class activityThreadClass = Class.forName("android.app.ActivityThread");
				Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
				currentActivityThread.setAccessible(true);
				// The method is static, so it is invoked with a null receiver and returns the
				// process's ActivityThread.
				Object activityThread = currentActivityThread.invoke(null);
				Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
				mHiddenApiWarningShown.setAccessible(true);
				mHiddenApiWarningShown.setBoolean(activityThread, true);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public static File getExternalCacheDirectory (Context context) {
		return context.getExternalCacheDir();
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public static Bitmap getImageThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
		// kind selects the thumbnail size, such as MediaStore.Images.Thumbnails.MINI_KIND, and
		// options are forwarded to bitmap decoding.
		return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
	}
}
