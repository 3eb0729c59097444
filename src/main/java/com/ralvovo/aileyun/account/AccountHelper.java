/*
 * Keeps the signed-in user as a process-wide singleton that caches a UserBean loaded from
 * PreferenceStore. Every static accessor reads through getUser, which loads the stored user on
 * first use after init or after the cache is cleared. login and saveUser update both the cached
 * copy and the store. runWhenLoggedIn wipes both and, once no user with a positive id is stored,
 * clears the app cache and runs the caller's action. getUser and the write in saveUser share the
 * class lock.
 */
package com.ralvovo.aileyun.account;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.SystemClock;
import android.view.View;

import com.ralvovo.aileyun.api.HeaderInterceptor;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.cache.CacheManager;
import com.ralvovo.ileyunlibrary.util.CommonUtil;
import com.ralvovo.ileyunlibrary.util.PreferenceStore;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * init must run before saveUser, runWhenLoggedIn or clearUser, which use instance without a null
 * check.
 */
public final class AccountHelper {

    private static final String TAG = "AccountHelper";
    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instance;
    private Application application;
    /**
     * Null means not loaded yet or cleared; getUser fills it again from PreferenceStore on the
     * next access.
     */
    private UserBean user;

    private AccountHelper(Application application) {
        this.application = application;
    }

    public static String getCookies() {
        if (getUser() == null) {
            return null;
        }

        return getUser().getCookies();
    }

    public static String getToken() {
        if (getUser() == null) {
            return null;
        }

        return getUser().getToken();
    }

    public static Long getUnitId() {
        if (getUser() == null) {
            return null;
        }

        return getUser().getUnitId();
    }

    /**
     * Before init this logs an error and returns a new empty UserBean on every call. That bean is
     * never cached, so changes made to it are lost.
     */
    public static synchronized UserBean getUser() {
        if (instance == null) {
            AppLogger.e("AccountHelper instances is null, you need call init() method.");
            return new UserBean();
        }

        if (instance.user == null) {
            instance.user = PreferenceStore.load(instance.application, UserBean.class);
        }

        return instance.user;
    }

    /**
     * 获取当前登录用户的ID.
     *
     * @return The id = null -- no login. > 0 -- logged in.
     */
    public static Long getUserId() {
        if (getUser() == null) {
            return 0L;
        }
        // The id is returned as stored and may be null, which isLoggedIn treats as logged out.
        return getUser().getId();
    }

    public static String getVisitCard() {
        if (getUser() == null) {
            return null;
        }

        return getUser().getVisitCard();
    }

    /**
     * The first call creates the singleton. Later calls only reload the user from the store and
     * keep the first Application, ignoring the argument.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new AccountHelper(application);
        } else {
            instance.user = PreferenceStore.load(instance.application, UserBean.class);
            AppLogger.d(TAG, "init reload:" + instance.user);
        }
    }

    public static boolean isLoggedIn() {
        Long userId = AccountHelper.getUserId();
        // Example: an id of 42 gives true; null, 0 or -1 give false.
        return userId != null && userId > 0;
    }

    public static boolean login(UserBean user, Headers body, HttpUrl cookieHost) {
        //先通过域名获取对应的cookie
        List<Cookie> cookies = HeaderInterceptor.getInstance().getCookieJar().loadForRequest(cookieHost);

        // Cookies stored for cookieHost are joined with commas, each in OkHttp's Cookie.toString
        // form with its attributes. A null list leaves the user's cookies null, and an empty list
        // gives an empty string.
        String value = null;
        if (cookies != null) {
            StringBuilder builder = new StringBuilder();
            //再将cookie遍历出来
            for (Cookie cookie : cookies) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(cookie.toString());
            }
            value = builder.toString();
        }
        user.setCookies(value);

        // Try his best to save login info, ensure it works well.
        int loginResult = 10;
        boolean saveSuccess;

        while (true) {
            saveSuccess = AccountHelper.saveUser(user);
            if (saveSuccess || loginResult-- <= 0) {
                break;
            }
            SystemClock.sleep(100);
        }

        return saveSuccess;
    }

    /**
     * The cached and stored user are wiped first, then the store is read again. With a view, a
     * runnable checks every 200 ms on the view's thread and, once no user with a positive id is
     * stored, clears the caches and runs action. Without a view the check runs once, and action is
     * skipped if a user is still stored.
     */
    public static void runWhenLoggedIn(final View view, final Runnable action) {
        AccountHelper.clearUser();

        final UserBean cachedUser = PreferenceStore.read(instance.application, UserBean.class);
        if (view != null) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Drops any other queued copy of this runnable, so at most the one re-posted
                    // below stays pending.
                    view.removeCallbacks(this);
                    if (cachedUser == null || cachedUser.getId() <= 0 || cachedUser.getId() == null) {
                        AccountHelper.clearCache(instance.application);
                        action.run();
                    } else {
                        view.postDelayed(this, 200);
                    }
                }
            }, 200);
        } else {
            if (cachedUser == null || cachedUser.getId() <= 0 || cachedUser.getId() == null) {
                AccountHelper.clearCache(instance.application);
                action.run();
            }
        }
    }

    /**
     * Null is rejected with false. The cache is replaced under the class lock shared with getUser
     * before persisting, so the in-memory user changes even when PreferenceStore.save reports
     * failure.
     */
    public static boolean saveUser(UserBean user) {
        if (user == null) {
            return false;
        }

        synchronized (AccountHelper.class) {
            instance.user = user;
        }
        return PreferenceStore.save(instance.application, user);
    }

    /**
     * Clears CacheManager data and sends the clean_cache action, which QyReceiver's switch accepts
     * without doing any work.
     */
    private static void clearCache(Application application) {
        CacheManager.clear(application.getApplicationContext(), "");
        CommonUtil.sendLocalBroadcast(application.getApplicationContext(), "com.qiaoyun.aileyun.clean_cache");
    }

    /**
     * Clearing only the cached field would let getUser reload the old user, so the stored copy is
     * removed too.
     */
    private static void clearUser() {
        instance.user = null;
        PreferenceStore.remove(instance.application, UserBean.class);
    }
}
