// Stand-in for the Umeng SDK (common 9.5.6 + push 6.0.1 are served, but their classes fail the JVM
// verifier under Robolectric: no stack map frames): only the members this app calls.
// Push is a service the vendor's servers drive: this stand-in registers the device with a token
// made from the app and the device's ANDROID_ID, and keeps the do-not-disturb hours and the aliases.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int[] noDisturb = {23, 0, 7, 0};
    private final Set<String> aliases = new HashSet<>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    // Sound and vibration are the vendor's notification settings; nothing here plays them.
    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void register(final IUmengRegisterCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String token = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId)
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public void enable(final IUmengCallback callback) {
        answer(callback);
    }

    public void disable(final IUmengCallback callback) {
        answer(callback);
    }

    private void answer(final IUmengCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** Hours 0-23 and minutes 0-59, as the SDK takes them; a value out of range is refused. */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23
                || startMinute < 0 || startMinute > 59 || endMinute < 0 || endMinute > 59) {
            throw new IllegalArgumentException("no-disturb time out of range");
        }
        noDisturb[0] = startHour;
        noDisturb[1] = startMinute;
        noDisturb[2] = endHour;
        noDisturb[3] = endMinute;
    }

    public int getNoDisturbStartHour() {
        return noDisturb[0];
    }

    public int getNoDisturbEndHour() {
        return noDisturb[2];
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.add(type + ":" + alias);
        callback.onMessage(true, "");
    }

    /** Reports failure when the alias was not set under that type. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = aliases.remove(type + ":" + alias);
        callback.onMessage(removed, removed ? "" : "alias not found");
    }
}
