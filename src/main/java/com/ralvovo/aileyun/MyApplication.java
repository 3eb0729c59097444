package com.ralvovo.aileyun;

import android.os.Handler;
import android.os.Looper;

import com.ralvovo.aileyun.manager.UserManager;

/**
 * The application as the older screens use it: the running application (IleyunApplication) holds
 * the login, so this only hands them its user manager.
 */
public class MyApplication {

    private static MyApplication instance;

    public final UserManager userManager = new UserManager();

    private final Handler workHandler = new Handler(Looper.getMainLooper());

    /** Runs the older screens' delayed work on the main thread. */
    public Handler getWorkHandler() {
        return workHandler;
    }

    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }
}
