/*
 * Bundles options for launching an Activity: an Intent, an action string, a request code, flags
 * and a result code, all held as plain mutable fields with no checks. The constructors chain, each
 * adding one value to the one before it, so unset ints stay 0 and an unset action or intent stays
 * null.
 */
package com.ralvovo.ileyunlibrary.model;

import android.content.Intent;

/**
 * Activity启动参数设置
 */
public class LaunchParams {
    private Intent intent;
    private int requestCode;
    private int flags;
    private String action;
    private int resultCode;

    public int getRequestCode() {
        return requestCode;
    }

    public int getFlags() {
        return flags;
    }

    public String getAction() {
        return action;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public LaunchParams() {
    }

    /**
     * Chains to the no-argument constructor, so action is the only value set here.
     */
    public LaunchParams(String action) {
        this();
        this.action = action;
    }

    public LaunchParams(String action, int requestCode) {
        this(action);
        this.requestCode = requestCode;
    }

    /**
     * For example, new LaunchParams("x", 5, f) passes through all three narrower constructors,
     * leaving intent null and resultCode 0.
     */
    public LaunchParams(String action, int requestCode, int flags) {
        this(action, requestCode);
        this.flags = flags;
    }


}
