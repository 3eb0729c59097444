package com.ralvovo.aileyun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.api.HeaderInterceptor;
import com.ralvovo.aileyun.util.LoginHelper;

import standin.server.StandInServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: starts the launcher activity from the
 * manifest, then follows each activity the app itself starts (Robolectric records the intents,
 * this builds them), tapping through the first-run introduction like a new user.
 */
public final class AppDriver {

    /** Classes whose static singletons live as long as the process (one test here). */
    private static final String[] PROCESS_STATE = {
            "com.ralvovo.ileyunlibrary.AppPrefs", "com.ralvovo.ileyunlibrary.AppContext",
            "com.ralvovo.ileyunlibrary.BaseApplication", "com.ralvovo.ileyunlibrary.CrashHandler",
            "com.ralvovo.ileyunlibrary.cache.CacheManager", "com.ralvovo.ileyunlibrary.http.HttpManager",
            "com.ralvovo.ileyunlibrary.location.LocaltionManagerment", "com.ralvovo.ileyunlibrary.util.MarketUtil",
            "com.ralvovo.aileyun.account.AccountHelper", "com.ralvovo.aileyun.api.PatientApi",
            "com.ralvovo.aileyun.util.LoginHelper", "com.ralvovo.aileyun.util.LocalImageQuery",
            "com.ralvovo.aileyun.receiver.QyReceiver", "com.ralvovo.aileyun.IleyunApplication",
            "com.ralvovo.aileyun.MainActivity", "com.ralvovo.aileyun.web.GlideImageEngine",
            "com.umeng.message.PushAgent", "com.tencent.liteav.trtccalling.model.TRTCCalling",
            "com.tencent.imsdk.v2.V2TIMManager", "com.ralvovo.aileyun.service.CallService",
            "com.ralvovo.aileyun.ui.nav.TRTCVideoCallActivity",
            "com.ralvovo.aileyun.MyApplication", "com.ralvovo.aileyun.http.JDHttpClient",
            "com.ralvovo.aileyun.activity.ShareActivity",
            "com.yuyh.library.imgsel.ISNav", "org.greenrobot.eventbus.EventBus", "de.greenrobot.event.EventBus",
            "com.ralvovo.aileyun.ui.doctor.DoctorListActivity", "com.ralvovo.aileyun.ui.hospital.HospitalListActivity"};

    private AppDriver() {
    }

    /**
     * Robolectric runs every test of a JVM in one class loader, so the app's singletons would
     * outlive the test's application: clear them after each test, as a new process would have them.
     */
    public static void resetProcess() {
        try {
            // the city picker's remembered province starts at none
            Field province = Class.forName("com.ralvovo.aileyun.ui.hospital.ProvinceCityPopupView").getDeclaredField("selectedProvinceId");
            province.setAccessible(true);
            province.set(null, 0L);
            // ButterKnife's click debounce waits for a main-looper task the ended test never ran
            Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            // the HTTP stack's holder is final: drop what it built for the old application
            Field retrofit = Class.forName("com.ralvovo.ileyunlibrary.http.HttpManager").getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            retrofit.set(HeaderInterceptor.getInstance(), null);
            for (String name : PROCESS_STATE) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        if (Collection.class.isAssignableFrom(field.getType())) {
                            ((Collection<?>) field.get(null)).clear();
                        } else {
                            field.set(null, null);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(start(launcher));
    }

    /** Starts the activity an intent names, and runs it to the resumed state. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activities the app starts until it stays on one; the intro is tapped through. */
    public static Activity follow(Activity current) {
        for (int hops = 0; hops < 10; hops++) {
            Intent next = waitForStartedActivity(5000);
            if (next == null) {
                return current;
            }
            current = start(next);
            if (current.getClass().getSimpleName().equals("IntroduceActivityNew")) {
                ViewPager pager = current.findViewById(R.id.vp_introduce);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                idle();
                current.findViewById(R.id.tv_enter).performClick();
            }
        }
        return current;
    }

    /** One-key login from the activity on a device whose number is phone (the property stays set). */
    public static void oneKeyLogin(Activity from, String phone) {
        System.setProperty("jverify.phone", phone);
        LoginHelper.getInstance().startOneKeyLogin(from, null);
        waitUntil(AccountHelper::isLoggedIn);
    }

    /** Starts the stand-in API server on a free loopback port and points the app's hosts at it. */
    public static StandInServer startServer() {
        try {
            StandInServer server = StandInServer.start(0);
            System.setProperty("aileyun.api.server", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopServer(StandInServer server) {
        System.clearProperty("aileyun.api.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public static Intent waitForStartedActivity(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown (plain or, as utilcode shows them, with a custom view). */
    public static String latestToast() {
        idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<String> texts = visibleTexts(toast.getView());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** Taps the shown view whose text is the given one (a button, a popup's choice). */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + visibleTexts(activity.getWindow().getDecorView()));
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the views a user sees, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
