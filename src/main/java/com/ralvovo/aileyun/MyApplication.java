package com.ralvovo.aileyun;

import com.ralvovo.aileyun.manager.UserManager;

/**
 * The application as the older screens use it: the running application (IleyunApplication) holds
 * the login, so this only hands them its user manager.
 */
public class MyApplication {

    private static MyApplication instance;

    public final UserManager userManager = new UserManager();

    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }
}
