package com.ralvovo.ileyunlibrary;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Base Application: keeps the application context so that static helpers can show toasts
 * without a screen at hand.
 */
public class BaseApplication extends Application {

    private static Context _context;

    @Override
    public void onCreate() {
        super.onCreate();
        _context = getApplicationContext();
    }

    /**
     * Long toast of a string resource. Does nothing before the application is created.
     */
    public static void showToast(int message) {
        if (_context == null) {
            return;
        }
        Toast.makeText(_context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Short toast of a text. Does nothing before the application is created.
     */
    public static void showShortToast(String message) {
        if (_context == null) {
            return;
        }
        Toast.makeText(_context, message, Toast.LENGTH_SHORT).show();
    }
}
