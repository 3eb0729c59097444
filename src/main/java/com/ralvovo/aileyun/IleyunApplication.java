/*
 * Starts the app process: it installs MultiDex, sets up the utility, cache and crash libraries,
 * stores a device identifier and starts the verification, analytics and push SDKs. It also offers
 * static helpers for posting work to the main thread or a shared background pool. The order is
 * attachBaseContext, then onCreate, then initSdks; reinitSdks can run initSdks again later. The
 * push callback writes the shared deviceToken, and MainActivity reads it to resend the token once
 * its receiver is registered.
 */
package com.ralvovo.aileyun;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.load.model.GlideUrl;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.receiver.QyReceiver;
import com.ralvovo.ileyunlibrary.AppContext;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.CrashHandler;
import com.ralvovo.ileyunlibrary.base.BaseActivity;
import com.ralvovo.ileyunlibrary.cache.CacheManager;
import com.ralvovo.ileyunlibrary.constants.StoragePaths;
import com.ralvovo.ileyunlibrary.util.CompatUtil;
import com.ralvovo.ileyunlibrary.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IleyunApplication extends AppContext {
    private static final String CONFIG_READ_STATE_PREFIX = "CONFIG_READ_STATE_PRE_";

    /**
     * Stays null until push registration succeeds. It is then set from the SDK callback, so a
     * reader may see null if it looks before registration finishes.
     */
    public static String deviceToken;

    /**
     * Created on first use by postToMain or postToMainDelayed and bound to the main looper, so
     * posted runnables run on the UI thread whatever thread posts them.
     */
    private static Handler mainHandler;

    /**
     * Built once by getThreadPool and then reused by every runInBackground call.
     */
    private static ExecutorService threadPool;

    public static final String EMPTY_TEXT_A = "";

    public static final String EMPTY_TEXT_B = "";

    public static final String EMPTY_TEXT_C = "";

    public static final Boolean FALSE_FLAG = Boolean.FALSE;


    private void reserveInit() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context to
        // load the secondary dex files, and it must finish before onCreate touches classes held in
        // them.
        MultiDex.install(IleyunApplication.this);
    }

    @Override
    public void clearAllCaches() {
        super.clearAllCaches();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode's own provider starts it on a device; AAR manifests are not merged here
        com.blankj.utilcode.util.Utils.init(this);
        // The cache is set up before initSdks so that the SDKs and preferences started there can
        // rely on it.
        CacheManager.init(this);
        initSdks();
    }

    private void initSdks() {
        BaseActivity.IS_ACTIVE = true;
        AppPrefs.init(this, "device_uuid");
        // The identifier is generated only when none is stored, so it is kept across launches and
        // across reinitSdks. ANDROID_ID is preferred; if that is empty, a random UUID with its
        // hyphens removed (32 hex characters) is used, and either value is passed through
        // StringUtil.encode before it is saved.
        if (TextUtils.isEmpty(AppPrefs.getInstance().getDeviceUuid())) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString().replaceAll("-", "") : androidId;
            AppPrefs.getInstance().setDeviceUuid(StringUtil.encode(uuid));
        }

        // Gives the image selector library a Glide-based loader so picked images load through the
        // same pipeline as the rest of the app.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                com.bumptech.glide.Glide.with(context).load(path).into(imageView);
            }
        });

        CrashHandler.getInstance().init(this);
        AccountHelper.init(this);
        reserveInit();
        // Shows the update prompt again when the user hid it for an older build. With VERSION_CODE
        // 200014, a stored update code of 200013 re-enables the prompt, while 200014 keeps it
        // hidden.
        if (AppPrefs.getInstance().shouldHideUpdate()) {
            if (BuildConfig.VERSION_CODE > AppPrefs.getInstance().getUpdateCode()) {
                AppPrefs.getInstance().setUpdateShow(true);
            }
        }

        // If one call in this block throws, the calls after it are skipped. For example, a failure
        // in CompatUtil.init means neither the verification SDK nor the analytics and push SDKs
        // start, but app startup goes on.
        try {
            CompatUtil.init();

            JVerificationInterface.setDebugMode(true);
            JVerificationInterface.init(this);
            initUmeng(false, "", "");
        } catch (Exception e) {

        }
    }

    /**
     * Umeng is configured first, then push registration is posted, and page statistics are set to
     * be collected automatically.
     */
    private void initUmeng(boolean debug, String appKey, String pushSecret) {
        UMConfigure.setLogEnabled(debug);
        UMConfigure.init(this, appKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        registerPush();
        // 设置页面统计搜集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void registerPush() {
        final PushAgent pushAgent = PushAgent.getInstance(this);

        Handler handler = new Handler(getMainLooper());
        // 通知声音与震动设置
        pushAgent.setNotificationPlaySound(1);
        pushAgent.setNotificationPlayVibrate(1);
        // new Handler() uses the looper of the calling thread. From onCreate that is the main
        // thread, so registration runs after the current main-thread message, once startup has
        // returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                pushAgent.register(
                        new IUmengRegisterCallback() {
                            @Override
                            public void onSuccess(String s) {
                                AppLogger.debug("注册成功：device token: -------->  " + s);
                                // The token is only broadcast when a user is logged in. Otherwise
                                // it stays here and MainActivity.initWidget resends it.
                                deviceToken = s;
                                if (AccountHelper.isLoggedIn()) {
                                    LocalBroadcastManager.getInstance(IleyunApplication.this).sendBroadcast(
                                            new Intent(StoragePaths.ACTION_UPDATE_UMENG).putExtra("deviceToken", s));
                                }
                            }

                            @Override
                            public void onFailure(String s, String s1) {
                                AppLogger.debug("注册失败：device token: -------->  s:" + s + s1);

                            }
                        });
            }
        });
    }

    /**
     * 重新初始化三方 SDK
     */
    public static void reinitSdks() {
        // Runs the whole initSdks again, including the crash handler, account helper and SDK
        // setup. The stored device identifier is kept because it is already set.
        IleyunApplication application = (IleyunApplication) getInstance();
        application.initSdks();
    }

    /**
     * 延迟执行
     */
    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        // Not created in Application.onCreate, so the first caller builds it; both post helpers
        // share this one handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }


    /**
     * 主线程执行任务
     *
     * @param runnable 执行内容
     */
    public static void postToMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /**
     * Tasks share a fixed pool of six threads. When more than six are running, the rest wait in
     * the pool's queue.
     */
    public static void runInBackground(Runnable runnable) {
        Executor executor = getThreadPool();
        executor.execute(runnable);
    }

    public static Executor getThreadPool() {
        // Double-checked creation, so the class lock is only taken while the pool has not yet been
        // built.
        if (threadPool == null) {
            synchronized (IleyunApplication.class) {
                if (threadPool == null) {
                    threadPool = java.util.concurrent.Executors.newFixedThreadPool(6);
                }
            }
        }
        return threadPool;
    }

    public static GlideUrl getGlideUrl(String url){
        return new GlideUrl(url);
    }

    /**
     * MainActivity both registers and unregisters the object returned here. Unregistering only
     * works if both calls get the same instance.
     */
    public static QyReceiver getQyReceiver() {
        return QyReceiver.getInstance();
    }
}
