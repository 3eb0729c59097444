package com.ralvovo.ileyunlibrary.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row for the foot of the settings list that shows the system configuration the app runs with:
 * package, version, Android version and device. It is only added to debuggable builds, so a
 * release build shows the settings list unchanged.
 */
public class SystemConfigView extends LinearLayout {

    public SystemConfigView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView configText = new TextView(context);
        configText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        configText.setTextColor(0xFF999999);
        configText.setGravity(Gravity.CENTER_HORIZONTAL);
        configText.setText(context.getPackageName() + " " + versionName
                + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\n" + Build.BRAND + " " + Build.MODEL);
        addView(configText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends the configuration row to the given list. A null list is skipped.
     */
    public static void applyConfig(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        Context context = parent.getContext();
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        parent.addView(new SystemConfigView(context));
    }
}
